// Stand-in for React Native's WritableArray (see README): an array that native code hands to JS.
package com.facebook.react.bridge;

public interface WritableArray extends ReadableArray {
  void pushString(String value);
}
