package com.seldafen.app;

import android.content.Context;
import android.content.res.Resources;

/**
 * Screen sizes from the system resources' display metrics, so that neither method needs a context
 * that is ready: ChargingActivity asks for the width before it has a base context.
 */
public final class DisplayUtil {
  private DisplayUtil() {}

  public static int getScreenWidth(Context context) {
    return Resources.getSystem().getDisplayMetrics().widthPixels;
  }

  /** For example 18 dp at density 3 is 54 px. */
  public static int dpToPixels(int dp) {
    return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
  }
}
