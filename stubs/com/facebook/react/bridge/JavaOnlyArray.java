// Stand-in for React Native's JavaOnlyArray (see README): a WritableArray held in Java.
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.List;

public class JavaOnlyArray implements WritableArray {
  private final List<Object> mBackingList = new ArrayList<>();

  @Override
  public int size() {
    return mBackingList.size();
  }

  @Override
  public String getString(int index) {
    return (String) mBackingList.get(index);
  }

  @Override
  public void pushString(String value) {
    mBackingList.add(value);
  }

  @Override
  public String toString() {
    return mBackingList.toString();
  }
}
