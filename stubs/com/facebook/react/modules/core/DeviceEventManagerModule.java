// Stand-in for React Native's DeviceEventManagerModule (see README): its emitter hands native
// events to JS listeners; ReactContext.getJSModule gives the stand-in's one.
package com.facebook.react.modules.core;

import androidx.annotation.Nullable;

public final class DeviceEventManagerModule {
  private DeviceEventManagerModule() {}

  public interface RCTDeviceEventEmitter {
    void emit(String eventName, @Nullable Object data);
  }
}
