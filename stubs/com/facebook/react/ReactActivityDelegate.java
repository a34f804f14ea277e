// Stand-in for React Native's ReactActivityDelegate (see README): creates and starts the root view
// of a ReactActivity and hands its lifecycle to the host's ReactInstanceManager.
package com.facebook.react;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

public class ReactActivityDelegate {
  private final Activity mActivity;
  private final String mMainComponentName;

  public ReactActivityDelegate(ReactActivity activity, String mainComponentName) {
    mActivity = activity;
    mMainComponentName = mainComponentName;
  }

  protected @Nullable Bundle getLaunchOptions() {
    return null;
  }

  protected ReactRootView createRootView() {
    return new ReactRootView(getContext());
  }

  protected Context getContext() {
    return mActivity;
  }

  private ReactNativeHost getReactNativeHost() {
    return ((ReactApplication) mActivity.getApplication()).getReactNativeHost();
  }

  public void onCreate(@Nullable Bundle savedInstanceState) {
    ReactRootView rootView = createRootView();
    rootView.startReactApplication(
        getReactNativeHost().getReactInstanceManager(), mMainComponentName, getLaunchOptions());
    mActivity.setContentView(rootView);
  }

  public void onResume() {
    getReactNativeHost().getReactInstanceManager().onHostResume(mActivity);
  }

  public void onDestroy() {
    getReactNativeHost().getReactInstanceManager().onHostDestroy(mActivity);
  }

  /** True when the React instance exists and so takes the intent. */
  public boolean onNewIntent(Intent intent) {
    // Unlike React Native's, this stub doesn't pass the intent to the instance manager.
    return getReactNativeHost().hasInstance();
  }
}
