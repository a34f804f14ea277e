// Stand-in for the SafeDK ad monitor's Logger (see README): logs its messages.
package com.safedk.android.utils;

import android.util.Log;

public final class Logger {
  private Logger() {}

  public static void d(String message) {
    Log.d("SafeDK", message);
  }
}
