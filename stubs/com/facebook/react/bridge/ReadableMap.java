// Stand-in for React Native's ReadableMap (see README): a map that JS passes in.
package com.facebook.react.bridge;

import androidx.annotation.Nullable;

import java.util.HashMap;

public interface ReadableMap {
  boolean hasKey(String name);

  /** Null when the key is absent. */
  @Nullable
  String getString(String name);

  /** Throws when the key is absent. */
  boolean getBoolean(String name);

  ReadableMapKeySetIterator keySetIterator();

  /** Plain Java values: nested maps become HashMaps, numbers stay Doubles. */
  HashMap<String, Object> toHashMap();
}
