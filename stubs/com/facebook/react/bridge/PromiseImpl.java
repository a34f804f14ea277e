// Stand-in for React Native's PromiseImpl (see README): the Promise that JS hands in, settled
// through its resolve and reject callbacks (the reject one gets the code and the message).
package com.facebook.react.bridge;

import androidx.annotation.Nullable;

public class PromiseImpl implements Promise {
  private static final String ERROR_DEFAULT_CODE = "EUNSPECIFIED";

  private final Callback mResolve;
  private final Callback mReject;

  public PromiseImpl(Callback resolve, Callback reject) {
    mResolve = resolve;
    mReject = reject;
  }

  @Override
  public void resolve(@Nullable Object value) {
    mResolve.invoke(value);
  }

  @Override
  public void reject(String code, String message, Throwable throwable) {
    // Drops the throwable, while React Native's PromiseImpl hands reject one error map.
    mReject.invoke(code, message);
  }

  @Override
  public void reject(String code, Throwable throwable) {
    reject(code, throwable.getMessage(), throwable);
  }

  @Override
  public void reject(Throwable throwable) {
    reject(ERROR_DEFAULT_CODE, throwable);
  }
}
