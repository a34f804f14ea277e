// Stand-in for the SafeDK ad monitor's DetectTouchUtils (see README): there are no ads to watch.
package com.safedk.android.analytics.brandsafety;

import android.view.MotionEvent;

public final class DetectTouchUtils {
  private DetectTouchUtils() {}

  public static void activityOnTouch(String sdkPackage, MotionEvent event) {}
}
