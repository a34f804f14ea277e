// Stand-in for React Native's ReactRootView (see README): the view that runs the app's root
// component with its launch props. Running it hands them to the JS side, which here logs them.
package com.facebook.react;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;

public class ReactRootView extends FrameLayout {
  private String mJSModuleName;
  private @Nullable Bundle mAppProperties;

  public ReactRootView(Context context) {
    super(context);
  }

  /** The stand-in has one renderer, so the choice is not kept. */
  public void setIsFabric(boolean isFabric) {}

  public void startReactApplication(
      ReactInstanceManager reactInstanceManager, String moduleName, @Nullable Bundle initialProperties) {
    mJSModuleName = moduleName;
    mAppProperties = initialProperties;
    reactInstanceManager.attachRootView(this);
  }

  void runApplication() {
    Log.i(ReactContext.JS_TAG, "runApplication " + mJSModuleName + " "
        + (mAppProperties == null ? null : Arguments.fromBundle(mAppProperties)));
  }
}
