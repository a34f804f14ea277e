package com.seldafen.app;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/** The banner (ChargingActivity) and the card (CenterActivity) that the pushes open. */
public class PushActivitiesTest extends AppTestBase {

  /**
   * Builds the activity through create, start and resume with its content in the "data" extra,
   * then idles so work posted during creation has run before any assert.
   */
  private <T extends Activity> T open(Class<T> activityClass, String action, WritableMap data) {
    // Numbers go into the Bundle as doubles, so a notifyId of 9 arrives as 9.0.
    Intent intent = new Intent(app, activityClass).setAction(action).putExtra("data", Arguments.toBundle(data));
    T activity = Robolectric.buildActivity(activityClass, intent).setup().get();
    idle();
    return activity;
  }

  /**
   * The intent has no action; the OPEN_BATTERY that a tap opens with comes from the data's
   * "action" entry.
   */
  private ChargingActivity banner() {
    return open(ChargingActivity.class, null, map("activityLayout", "activity_push", "bodyText", "Battery at 9%",
        "buttonText", "Save", "icon", "battery_red", "eventType", "battery", "action", "OPEN_BATTERY", "notifyId", 9));
  }

  /**
   * Touches the screen at (x, 20) with times and meta state 0; only x differs between calls.
   */
  private static void touch(Activity activity, int action, float x) {
    activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 20, 0));
  }

  /**
   * Drags from x 0 to distance, then idles 300 ms so work delayed after the release has run before
   * the caller checks isFinishing.
   */
  private static void swipe(Activity activity, float distance) {
    touch(activity, MotionEvent.ACTION_DOWN, 0);
    touch(activity, MotionEvent.ACTION_MOVE, distance);
    touch(activity, MotionEvent.ACTION_UP, distance);
    shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
  }

  @Test
  public void bannerShowsItsLayoutFromTheBundleAndATapOpensTheApp() {
    // Registered before the banner opens, so the show event sent during creation is caught.
    module(MainAppModule.class).registerReceiver(array("ACTIVITY_PUSH_SHOW"), null);
    ChargingActivity activity = banner();

    assertNotEquals("", jsReceived("ACTIVITY_PUSH_SHOW"));
    assertEquals("Battery at 9%", ((TextView) activity.findViewById(R.id.notifyText)).getText().toString());
    assertEquals("Save", ((TextView) activity.findViewById(R.id.notifyButton)).getText().toString());
    assertTrue(((ImageView) activity.findViewById(R.id.notifyIcon)).getDrawable() != null);

    // A 5-pixel move between down and up still counts as a tap, not a swipe.
    touch(activity, MotionEvent.ACTION_DOWN, 100);
    touch(activity, MotionEvent.ACTION_UP, 105);
    Intent opened = shadowOf(activity).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
    assertEquals("battery", opened.getStringExtra("eventType"));
    assertEquals("OPEN_BATTERY", opened.getAction());
    assertTrue(activity.isFinishing());
  }

  @Test
  public void bannerIsDismissedOnlyBySwipingPastAQuarterOfTheScreen() {
    ChargingActivity activity = banner();
    // With a 320-pixel-wide screen, quarter is 80: a swipe of 75 keeps the banner and a leftward
    // swipe of 80 dismisses it.
    int quarter = DisplayUtil.getScreenWidth(activity) / 4;

    swipe(activity, quarter - 5);
    assertFalse(activity.isFinishing());
    // Leftward and exactly a quarter: both the direction and the boundary count as a dismissal.
    swipe(activity, -quarter);
    assertTrue(activity.isFinishing());
    // A dismissal opens nothing.
    assertNull(shadowOf(activity).getNextStartedActivity());
  }

  private CenterActivity card(String icon) {
    return open(CenterActivity.class, "OPEN_THREATS", map("bodyText", "3 threats found", "buttonText", "Remove",
        "laterText", "Not now", "icon", icon, "eventType", "threats", "notifyId", 5));
  }

  @Test
  public void cardShowsTheBundleAndItsActionButtonOpensTheApp() {
    module(MainAppModule.class).registerReceiver(array("BIG_PUSH_SHOW"), null);
    CenterActivity activity = card("security");

    assertTrue(jsReceived("BIG_PUSH_SHOW").contains("activityType=centerActivity"));
    assertEquals("3 threats found", ((TextView) activity.findViewById(R.id.center_text)).getText().toString());
    assertEquals("Remove", ((TextView) activity.findViewById(R.id.ripple_button)).getText().toString());
    assertEquals("Not now", ((TextView) activity.findViewById(R.id.later_button)).getText().toString());
    // Drawable instances differ, so the resource ids they were created from are compared.
    assertEquals(shadowOf(app.getDrawable(drawable("security"))).getCreatedFromResId(),
        shadowOf(((ImageView) activity.findViewById(R.id.center_icon)).getDrawable()).getCreatedFromResId());

    activity.findViewById(R.id.ripple_button).performClick();
    Intent opened = shadowOf(activity).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
    assertEquals("action", opened.getStringExtra("button"));
    assertEquals("threats", opened.getStringExtra("eventType"));
    assertEquals("OPEN_THREATS", opened.getAction());
    assertTrue(activity.isFinishing());
  }

  @Test
  public void cardIconMayBeBase64() {
    // The icon is image data rather than a drawable name; a width of 1 shows it was decoded into a
    // bitmap.
    CenterActivity activity = card(MainAppModuleTest.PNG_BASE64);

    ImageView icon = activity.findViewById(R.id.center_icon);
    assertEquals(1, ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth());
  }

  @Test
  public void cardIgnoresBackAndItsLaterButtonTellsJs() {
    // The later button reports under the card's intent action, so that is the event registered.
    module(MainAppModule.class).registerReceiver(array("OPEN_THREATS"), null);
    CenterActivity activity = card("security");

    // Both key down and key up are sent, so a back press that only acts on release is also
    // covered.
    activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    assertFalse(activity.isFinishing());

    activity.findViewById(R.id.later_button).performClick();
    // Lets the later event reach JS before it is read.
    idle();
    assertTrue(activity.isFinishing());
    String later = jsReceived("OPEN_THREATS");
    assertTrue(later, later.contains("button=later"));
    assertTrue(later, later.contains("eventType=threats"));
    // The later button opens nothing.
    assertNull(shadowOf(activity).getNextStartedActivity());
  }
}
