package com.seldafen.app;

import android.content.Intent;

import com.facebook.react.bridge.ReactContext;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as the launcher does, with the extras given as -Dextras=key=value,key=value, and
 * prints what the JS side received. Not part of the test run; see README.
 */
public class StartApp extends AppTestBase {

  @Test
  public void start() {
    Intent intent = launcherIntent();
    // Items without "=" are skipped; the limit of 2 keeps later "=" in the value, so a=b=c gives
    // key a with value b=c.
    for (String extra : System.getProperty("extras", "").split(",")) {
      String[] keyAndValue = extra.split("=", 2);
      if (keyAndValue.length == 2) {
        intent.putExtra(keyAndValue[0], keyAndValue[1]);
      }
    }
    startApp(intent);
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(ReactContext.JS_TAG)) {
      System.out.println("JS received: " + item.msg);
    }
  }
}
