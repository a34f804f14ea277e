package com.seldafen.app;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Starts the app as the launcher does and plays its JS side: module calls, promises, events. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
  protected final Application app = RuntimeEnvironment.getApplication();
  protected ActivityController<MainActivity> controller;

  protected Intent launcherIntent() {
    return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
  }

  protected MainActivity startApp(Intent intent) {
    controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
    idle();
    return controller.get();
  }

  /** A module that the app's own host created, from the running app (started if it isn't). */
  protected <T extends NativeModule> T module(Class<T> moduleClass) {
    if (controller == null) {
      startApp(launcherIntent());
    }
    ReactContext context = ((ReactApplication) app).getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
    return context.getNativeModule(moduleClass);
  }

  protected static void idle() {
    shadowOf(getMainLooper()).idle();
  }

  /** The last thing JS received under this name (an event, or runApplication), else "". */
  protected static String jsReceived(String name) {
    String last = "";
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(ReactContext.JS_TAG)) {
      if (item.msg.startsWith(name + " ")) {
        last = item.msg;
      }
    }
    return last;
  }

  /** A map as JS passes it: numbers become doubles. */
  protected static WritableMap map(Object... keysAndValues) {
    WritableMap map = Arguments.createMap();
    for (int i = 0; i < keysAndValues.length; i += 2) {
      String key = (String) keysAndValues[i];
      Object value = keysAndValues[i + 1];
      if (value instanceof Boolean) {
        map.putBoolean(key, (Boolean) value);
      } else if (value instanceof Number) {
        map.putDouble(key, ((Number) value).doubleValue());
      } else {
        map.putString(key, (String) value);
      }
    }
    return map;
  }

  protected static WritableArray array(String... values) {
    WritableArray array = Arguments.createArray();
    for (String value : values) {
      array.pushString(value);
    }
    return array;
  }

  protected int drawable(String name) {
    return app.getResources().getIdentifier(name, "drawable", app.getPackageName());
  }

  /** The promise JS hands in: after settling, value (resolved) or code and message (rejected). */
  protected static final class JsPromise {
    boolean resolved;
    boolean rejected;
    Object value;
    String code;
    String message;
    final Promise promise = new PromiseImpl(args -> {
      resolved = true;
      value = args[0];
    }, args -> {
      rejected = true;
      code = (String) args[0];
      message = (String) args[1];
    });
  }
}
