package com.seldafen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.facebook.react.bridge.WritableMap;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

public class MainAppModuleTest extends AppTestBase {
  static final String PNG_BASE64 =
      "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";

  private Notification notification(int id) {
    return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(id);
  }

  private View shown(android.widget.RemoteViews remoteViews) {
    return remoteViews.apply(app, new FrameLayout(app));
  }

  private static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  private static WritableMap serverPush(String fontColor) {
    return map("layout", "color_push", "titleText", "3 threats found", "description", "Tap to remove them",
        "fontColor", fontColor, "bgColorFrom", "#1565C0", "bgColorTo", "#0D47A1", "cornerRadius", 16,
        "icon", PNG_BASE64, "notificationIcon", "notify_threats", "notifyId", 7, "eventType", "threats",
        "action", "OPEN_THREATS");
  }

  @Test
  public void serverPushPostsTheColorNotification() {
    JsPromise promise = new JsPromise();
    module(MainAppModule.class).showServerPush(serverPush("#FFFFFF"), promise.promise);

    assertTrue(promise.resolved);
    Notification notification = notification(7);
    assertEquals(drawable("notify_threats"), notification.getSmallIcon().getResId());
    View content = shown(notification.contentView);
    assertEquals("3 threats found", text(content, R.id.serverText));
    assertEquals("Tap to remove them", text(content, R.id.serverDescription));
    assertEquals(Color.WHITE, ((TextView) content.findViewById(R.id.serverText)).getCurrentTextColor());
    assertNotNull(((ImageView) content.findViewById(R.id.serverIcon)).getDrawable());
    assertNotNull(((ImageView) content.findViewById(R.id.serverRoot)).getDrawable());
    Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
    assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
    assertEquals("OPEN_THREATS", tap.getAction());
    Intent card = shadowOf(notification.fullScreenIntent).getSavedIntent();
    assertEquals(CenterActivity.class.getName(), card.getComponent().getClassName());
    assertEquals("threats", card.getBundleExtra("data").getString("eventType"));
  }

  @Test
  public void serverPushWithABadColourIsRejected() {
    JsPromise promise = new JsPromise();
    module(MainAppModule.class).showServerPush(serverPush("white-ish"), promise.promise);

    assertTrue(promise.rejected);
    assertNull(notification(7));
  }

  @Test
  public void triggerPushShowsTheBannerOrTheReminderNotification() {
    MainAppModule module = module(MainAppModule.class);
    JsPromise banner = new JsPromise();
    module.showTriggerPush(map("activityPush", true, "activityLayout", "activity_push", "bodyText", "Battery at 9%"), banner.promise);

    assertTrue(banner.resolved);
    Intent started = shadowOf(app).getNextStartedActivity();
    assertEquals(ChargingActivity.class.getName(), started.getComponent().getClassName());
    assertEquals("Battery at 9%", started.getBundleExtra("data").getString("bodyText"));

    JsPromise reminder = new JsPromise();
    module.showTriggerPush(map("activityPush", false, "bodyText", "Battery at 9%", "buttonText", "Save",
        "icon", "battery_red", "notificationIcon", "notify_battery", "notifyId", 9, "action", "OPEN_BATTERY"), reminder.promise);

    assertTrue(reminder.resolved);
    assertNull(shadowOf(app).getNextStartedActivity());
    Notification notification = notification(9);
    assertEquals(R.layout.trigger_push_v31, notification.contentView.getLayoutId());
    assertEquals(R.layout.trigger_push_v31, notification.headsUpContentView.getLayoutId());
    View content = shown(notification.contentView);
    assertEquals("Battery at 9%", text(content, R.id.notifyText));
    assertEquals("Save", text(content, R.id.notifyButton));
    assertNotNull(((ImageView) content.findViewById(R.id.notifyIcon)).getDrawable());
    View big = shown(notification.bigContentView);
    assertEquals(R.layout.big_content_v31, notification.bigContentView.getLayoutId());
    assertEquals("Battery at 9%", text(big, R.id.big_text));
    assertEquals("OPEN_BATTERY", shadowOf(notification.contentIntent).getSavedIntent().getAction());
  }

  @Test
  public void triggerPushOnXiaomiUsesTheXiLayoutsWithoutACustomHeadsUp() {
    ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "Xiaomi");
    JsPromise promise = new JsPromise();
    module(MainAppModule.class).showTriggerPush(map("activityPush", false, "bodyText", "Memory full",
        "icon", "phone_full", "notificationIcon", "notify_memory", "notifyId", 10), promise.promise);

    Notification notification = notification(10);
    assertEquals(R.layout.trigger_push_v31_xi, notification.contentView.getLayoutId());
    assertEquals(R.layout.big_content_v31_xi, notification.bigContentView.getLayoutId());
    assertNull(notification.headsUpContentView);
  }

  @Test
  public void triggerPushWithoutActivityPushIsRejected() {
    JsPromise promise = new JsPromise();
    module(MainAppModule.class).showTriggerPush(map("bodyText", "Battery at 9%", "notifyId", 9), promise.promise);

    assertTrue(promise.rejected);
    assertNull(shadowOf(app).getNextStartedActivity());
    assertNull(notification(9));
  }

  @Test
  public void registeredBroadcastsReachJsUntilUnregistered() {
    MainAppModule module = module(MainAppModule.class);
    module.registerReceiver(array("SCAN_DONE", "CLEAN_DONE"), null);
    app.sendBroadcast(new Intent("CLEAN_DONE").putExtra("freed", "120 MB"));
    idle();
    assertTrue(jsReceived("CLEAN_DONE").contains("freed=120 MB"));

    module.unregisterReceiver(null);
    app.sendBroadcast(new Intent("SCAN_DONE"));
    idle();
    assertEquals("", jsReceived("SCAN_DONE"));
  }

  @Test
  public void receiversAreKeptPerScheme() {
    MainAppModule module = module(MainAppModule.class);
    module.registerReceiver(array("APP_ADDED"), "package");
    module.registerReceiver(array("LINK_OPENED"), "https");
    module.unregisterReceiver("https");

    app.sendBroadcast(new Intent("APP_ADDED", Uri.parse("package:com.example.game")));
    app.sendBroadcast(new Intent("LINK_OPENED", Uri.parse("https://example.com")));
    idle();
    assertTrue(jsReceived("APP_ADDED").contains("data=package:com.example.game"));
    assertEquals("", jsReceived("LINK_OPENED"));
    module.unregisterReceiver("package");
    module.unregisterReceiver("package");
    module.unregisterReceiver("ftp");
    module.unregisterReceiver(null);
  }

  @Test
  public void alarmFiresAfterTheDelayAndReachesJsWithItsType() {
    ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
    MainAppModule module = module(MainAppModule.class);
    long now = System.currentTimeMillis();
    module.setAlarm("CHECK_BATTERY", 2.9f, 4, "battery");

    ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
    assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
    assertEquals(2000, alarm.triggerAtTime - now, 500);
    alarms.fireAlarm(alarm);
    idle();
    assertTrue(jsReceived("CHECK_BATTERY").contains("alarmType=battery"));
  }

  @Test
  public void exactAlarmStateIsResolvedAndTheSettingsOpenOnlyWhenNotAllowed() {
    MainAppModule module = module(MainAppModule.class);
    ShadowAlarmManager.setCanScheduleExactAlarms(false);
    JsPromise denied = new JsPromise();
    module.canScheduleExactAlarms(denied.promise);

    assertEquals(false, denied.value);
    Intent settings = shadowOf(app).getNextStartedActivity();
    assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, settings.getAction());
    assertEquals("package:" + app.getPackageName(), settings.getDataString());

    ShadowAlarmManager.setCanScheduleExactAlarms(true);
    JsPromise allowed = new JsPromise();
    module.canScheduleExactAlarms(allowed.promise);
    assertEquals(true, allowed.value);
    assertNull(shadowOf(app).getNextStartedActivity());
  }

  @Test
  public void alarmClockIsSetWithItsIdAndTheCancelFindsIt() {
    MainAppModule module = module(MainAppModule.class);
    ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
    module.setAlarmClock("WAKE_UP", 3600, "morning", "Alarm set for 7:00");
    module.setAlarmClock("WAKE_UP", 7200, "evening", "Alarm set for 8:00");

    assertEquals("Alarm set for 8:00", ShadowToast.getTextOfLatestToast());
    assertEquals(2, alarms.getScheduledAlarms().size());
    assertTrue(alarms.getScheduledAlarms().get(0).isAllowWhileIdle());

    module.cancelAlarmClock("WAKE_UP", "morning");
    List<ShadowAlarmManager.ScheduledAlarm> left = alarms.getScheduledAlarms();
    assertEquals(1, left.size());
    assertEquals("evening", shadowOf(left.get(0).operation).getSavedIntent().getStringExtra("alarmId"));
  }

  @Test
  public void alarmClockPushWakesTheDeviceAndPostsTheAlarm() {
    JsPromise promise = new JsPromise();
    module(MainAppModule.class).showAlarmClockPush(map("bodyText", "Time to scan", "buttonText", "Scan",
        "notificationIcon", "notify_alarm_clock", "notifyId", 11, "action", "ALARM_SCAN"), promise.promise);

    assertTrue(promise.resolved);
    assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
    Notification notification = notification(11);
    assertEquals(Notification.CATEGORY_ALARM, notification.category);
    Intent card = shadowOf(notification.fullScreenIntent).getSavedIntent();
    assertEquals(CenterActivity.class.getName(), card.getComponent().getClassName());
    assertEquals("Time to scan", card.getBundleExtra("data").getString("bodyText"));
  }

  @Test
  public void stopActiveVibrationCancelsIt() {
    Vibrator vibrator = app.getSystemService(Vibrator.class);
    vibrator.vibrate(VibrationEffect.createOneShot(10_000, VibrationEffect.DEFAULT_AMPLITUDE));
    assertTrue(shadowOf(vibrator).isVibrating());

    module(MainAppModule.class).stopActiveVibration();
    assertFalse(shadowOf(vibrator).isVibrating());
  }

  @Test
  public void cancelAlertDismissesOnlyTheFirstDialog() {
    MainActivity activity = startApp(launcherIntent());
    FragmentManager fragments = activity.getSupportFragmentManager();
    new DialogFragment().show(fragments, "first");
    new DialogFragment().show(fragments, "second");
    idle();

    module(MainAppModule.class).cancelAlert();
    idle();
    assertNull(fragments.findFragmentByTag("first"));
    assertNotNull(fragments.findFragmentByTag("second"));
  }

  @Test
  public void foregroundStateAndUidAreResolved() {
    MainAppModule module = module(MainAppModule.class);
    JsPromise foreground = new JsPromise();
    module.isAppInForeground(foreground.promise);
    JsPromise uid = new JsPromise();
    module.getAppUid(uid.promise);

    assertEquals(true, foreground.value);
    assertEquals(app.getApplicationInfo().uid, uid.value);
  }

  @Test
  public void fullscreenHidesAndShowsTheSystemBarsOfTheCurrentActivity() {
    MainActivity activity = startApp(launcherIntent());
    WindowInsetsController insets = activity.getWindow().getInsetsController();
    MainAppModule module = module(MainAppModule.class);

    module.enableFullscreen();
    idle();
    assertEquals(0, insets.getRequestedVisibleTypes() & WindowInsets.Type.systemBars());

    module.disableFullscreen();
    idle();
    assertEquals(WindowInsets.Type.systemBars(), insets.getRequestedVisibleTypes() & WindowInsets.Type.systemBars());
  }

  private void installBrowser(String packageName, Intent handled) {
    ResolveInfo info = new ResolveInfo();
    info.activityInfo = new ActivityInfo();
    info.activityInfo.packageName = packageName;
    info.activityInfo.name = packageName + ".Browser";
    shadowOf(app.getPackageManager()).addResolveInfoForIntent(handled, info);
  }

  @Test
  public void openInChromePrefersChromeThenAnyBrowserElseRejects() {
    shadowOf(app).checkActivities(true);
    MainAppModule module = module(MainAppModule.class);
    String url = "https://example.com/offer";
    JsPromise none = new JsPromise();
    module.openInChrome(url, none.promise);
    assertEquals("E_NO_BROWSER", none.code);

    Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    installBrowser("org.example.browser", view);
    JsPromise browser = new JsPromise();
    module.openInChrome(url, browser.promise);
    assertTrue(browser.resolved);
    Intent opened = shadowOf(app).getNextStartedActivity();
    assertEquals(url, opened.getDataString());
    assertNull(opened.getPackage());

    installBrowser("com.android.chrome", new Intent(view).setPackage("com.android.chrome"));
    module.openInChrome(url, new JsPromise().promise);
    assertEquals("com.android.chrome", shadowOf(app).getNextStartedActivity().getPackage());
  }
}
