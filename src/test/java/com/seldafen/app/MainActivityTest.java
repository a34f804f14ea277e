package com.seldafen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.facebook.react.bridge.ReactContext;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class MainActivityTest extends AppTestBase {

  @Test
  public void launcherStartRunsTheRootComponentWithPropsAndInitializesTheModules() {
    Intent intent = launcherIntent();
    intent.putExtra("eventType", "push");
    intent.putExtra("count", 3);
    MainActivity activity = startApp(intent);

    String start = jsReceived("runApplication " + activity.getMainComponentName());
    assertTrue(start, start.contains("extras={"));
    assertTrue(start, start.contains("eventType=push"));
    assertTrue(start, start.contains("count=3.0"));
    assertTrue(start, start.contains("action=android.intent.action.MAIN"));
    assertNotNull(module(TerraAnalyticsModule.class));
    assertEquals(module(MainAppModule.class), MainAppModule.getSharedInstance());
    assertTrue(app.getSharedPreferences("app_install", Context.MODE_PRIVATE).getLong("app_install_time", 0) > 0);
  }

  @Test
  public void newIntentReachesJsWithTheNewestProps() {
    startApp(launcherIntent());

    controller.newIntent(new Intent("OPEN_SCAN").putExtra("button", "action"));

    String event = jsReceived("NewIntentEvent");
    assertTrue(event, event.contains("action=OPEN_SCAN"));
    assertTrue(event, event.contains("extras={button=action}"));
  }

  @Test
  public void newIntentWhilePausedIsHeldUntilResumeAndOnlyTheNewestIsSent() {
    startApp(launcherIntent());
    controller.pause();

    controller.newIntent(new Intent("FIRST"));
    controller.newIntent(new Intent("SECOND"));
    assertEquals("", jsReceived("NewIntentEvent"));

    controller.resume();
    idle();
    assertTrue(jsReceived("NewIntentEvent").contains("action=SECOND"));
    assertTrue(ShadowLog.getLogsForTag(ReactContext.JS_TAG).stream().noneMatch(item -> item.msg.contains("action=FIRST")));
  }
}
