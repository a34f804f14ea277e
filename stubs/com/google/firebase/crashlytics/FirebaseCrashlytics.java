// Stand-in for Firebase Crashlytics (see README): Google's crash-reporting service, whose SDK needs
// Google's build plugin output and services. Here a report is logged under the tag
// "FirebaseCrashlytics".
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {
  private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

  private FirebaseCrashlytics() {}

  public static FirebaseCrashlytics getInstance() {
    return INSTANCE;
  }

  /**
   * Real Crashlytics keeps this for the next crash report rather than Logcat.
   */
  public void log(String message) {
    Log.i("FirebaseCrashlytics", message);
  }
}
