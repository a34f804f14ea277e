// Stand-in for React Native's Arguments (see README): converts between JS maps and Bundles. Numbers
// from JS are doubles, so toBundle puts them as doubles.
package com.facebook.react.bridge;

import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.Map;

public class Arguments {
  private Arguments() {}

  public static WritableMap createMap() {
    return new JavaOnlyMap();
  }

  public static WritableArray createArray() {
    return new JavaOnlyArray();
  }

  public static @Nullable Bundle toBundle(@Nullable ReadableMap readableMap) {
    return readableMap == null ? null : toBundle(readableMap.toHashMap());
  }

  @SuppressWarnings("unchecked")
  private static Bundle toBundle(Map<String, Object> map) {
    Bundle bundle = new Bundle();
    for (Map.Entry<String, Object> entry : map.entrySet()) {
      String key = entry.getKey();
      Object value = entry.getValue();
      if (value == null || value instanceof String) {
        bundle.putString(key, (String) value);
      } else if (value instanceof Boolean) {
        bundle.putBoolean(key, (Boolean) value);
      } else if (value instanceof Number) {
        bundle.putDouble(key, ((Number) value).doubleValue());
      } else if (value instanceof Map) {
        bundle.putBundle(key, toBundle((Map<String, Object>) value));
      } else {
        // Unlike React Native's, arrays throw here instead of being converted.
        throw new IllegalArgumentException("Could not convert " + value.getClass() + " of key " + key);
      }
    }
    return bundle;
  }

  public static WritableMap fromBundle(Bundle bundle) {
    WritableMap map = createMap();
    for (String key : bundle.keySet()) {
      Object value = bundle.get(key);
      if (value == null) {
        map.putNull(key);
      } else if (value instanceof String) {
        map.putString(key, (String) value);
      } else if (value instanceof Boolean) {
        map.putBoolean(key, (Boolean) value);
      } else if (value instanceof Number) {
        map.putDouble(key, ((Number) value).doubleValue());
      } else if (value instanceof Bundle) {
        map.putMap(key, fromBundle((Bundle) value));
      } else {
        // Arrays and lists throw here; React Native's converts them.
        throw new IllegalArgumentException("Could not convert " + value.getClass() + " of key " + key);
      }
    }
    return map;
  }
}
