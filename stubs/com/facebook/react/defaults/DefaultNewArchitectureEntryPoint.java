// Stand-in for React Native's DefaultNewArchitectureEntryPoint (see README). The app never calls
// load(), so, as in the real one before load(), both features are off.
package com.facebook.react.defaults;

public final class DefaultNewArchitectureEntryPoint {
  private DefaultNewArchitectureEntryPoint() {}

  public static boolean getFabricEnabled() {
    return false;
  }

  public static boolean getConcurrentReactEnabled() {
    return false;
  }
}
