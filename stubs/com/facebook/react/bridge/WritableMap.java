// Stand-in for React Native's WritableMap (see README): a map that native code hands to JS.
package com.facebook.react.bridge;

import androidx.annotation.Nullable;

public interface WritableMap extends ReadableMap {
  void putNull(String key);

  void putBoolean(String key, boolean value);

  void putDouble(String key, double value);

  void putString(String key, @Nullable String value);

  void putMap(String key, @Nullable ReadableMap value);
}
