// Stand-in for React Native's Promise (see README): the JS promise that a module method settles.
package com.facebook.react.bridge;

import androidx.annotation.Nullable;

public interface Promise {
  void resolve(@Nullable Object value);

  void reject(String code, String message, Throwable throwable);

  void reject(String code, Throwable throwable);

  void reject(Throwable throwable);
}
