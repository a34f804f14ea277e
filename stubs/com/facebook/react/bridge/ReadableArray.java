// Stand-in for React Native's ReadableArray (see README): an array that JS passes in.
package com.facebook.react.bridge;

public interface ReadableArray {
  int size();

  String getString(int index);
}
