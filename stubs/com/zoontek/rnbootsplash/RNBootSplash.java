// Stand-in for the boot splash library's RNBootSplash (see README): its Android half builds only
// inside a real React Native build. Here there is no splash to show.
package com.zoontek.rnbootsplash;

import android.app.Activity;

public final class RNBootSplash {
  private RNBootSplash() {}

  public static void init(Activity activity) {}
}
