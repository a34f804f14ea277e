package com.seldafen.app;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.facebook.react.bridge.ReactContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as the launcher does, with the extras given as -Dextras=key=value,key=value, and
 * prints what the JS side received. Not part of the test run; see README.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

  @Test
  public void start() {
    Application app = RuntimeEnvironment.getApplication();
    Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    for (String extra : System.getProperty("extras", "").split(",")) {
      String[] keyAndValue = extra.split("=", 2);
      if (keyAndValue.length == 2) {
        intent.putExtra(keyAndValue[0], keyAndValue[1]);
      }
    }
    Robolectric.buildActivity(MainActivity.class, intent).setup();
    shadowOf(getMainLooper()).idle();
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(ReactContext.JS_TAG)) {
      System.out.println("JS received: " + item.msg);
    }
  }
}
