// Stand-in for React Native's ReactContext (see README): the context of a running React instance,
// holding its native modules and the current activity. The JS side that gets its events is, here,
// a log under JS_TAG.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;

import androidx.annotation.Nullable;

import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.util.ArrayList;
import java.util.List;

public class ReactContext extends ContextWrapper {
  /** The tag under which the stand-in logs what the JS side receives. */
  public static final String JS_TAG = "ReactNativeJS";

  private final List<NativeModule> mNativeModules = new ArrayList<>();
  private @Nullable Activity mCurrentActivity;

  public ReactContext(Context base) {
    super(base);
  }

  /** The only JS module here is the device event emitter, whose events JS receives as logs. */
  public <T> T getJSModule(Class<T> jsInterface) {
    DeviceEventManagerModule.RCTDeviceEventEmitter emitter =
        (eventName, data) -> Log.i(JS_TAG, eventName + " " + data);
    return jsInterface.cast(emitter);
  }

  public @Nullable <T extends NativeModule> T getNativeModule(Class<T> moduleInterface) {
    for (NativeModule module : mNativeModules) {
      if (moduleInterface.isInstance(module)) {
        return moduleInterface.cast(module);
      }
    }
    return null;
  }

  public void setNativeModules(List<NativeModule> modules) {
    mNativeModules.addAll(modules);
  }

  public @Nullable Activity getCurrentActivity() {
    return mCurrentActivity;
  }

  /**
   * Holds the activity strongly and notifies no lifecycle listeners, unlike React Native, which
   * keeps a weak reference.
   */
  public void onHostResume(@Nullable Activity activity) {
    mCurrentActivity = activity;
  }
}
