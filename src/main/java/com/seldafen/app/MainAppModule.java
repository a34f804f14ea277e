/*
 * Exposes Android features to React Native JavaScript as one bridge module: it posts and launches
 * pushes, registers broadcast receivers, schedules and cancels alarms, toggles fullscreen, opens
 * URLs and answers state queries through promises. Each promise-based method resolves on success
 * or rejects with the caught error, so failures reach JavaScript instead of crashing the app.
 * Receivers and alarm broadcasts all go to MainAppReceiver instances. The static fields are shared
 * by every module instance, so a receiver created for a scheme outlives any single React context.
 * sendEvent and getSharedInstance work only after the bridge has called initialize.
 */
package com.seldafen.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class MainAppModule extends ReactContextBaseJavaModule {
    private static final String TAG = "MainAppModule";
    /**
     * Receiver used when no data scheme is given; one object serves every scheme-less
     * registration.
     */
    private static final BroadcastReceiver mainAppReceiver = new MainAppReceiver();
    /**
     * One receiver per data scheme, kept so that unregisterReceiver can find the same object that
     * was registered.
     */
    private static final HashMap<String, BroadcastReceiver> receiverHashMap = new HashMap<String, BroadcastReceiver>();

    MainAppModule(ReactApplicationContext context) {
        super(context);
    }

    /**
     * Stays null until the bridge calls initialize; afterwards it points at the most recently
     * initialized module, so native code outside the bridge can emit events through it.
     */
    private static MainAppModule sharedInstance;

    public static MainAppModule getSharedInstance() {
        return sharedInstance;
    }

    @Override
    public void initialize() {
        super.initialize();
        sharedInstance = this;
    }

    /**
     * Pushes a named event with its payload to JavaScript through the device event emitter, which
     * JavaScript listeners receive by event name.
     */
    public void sendEvent(String eventName, WritableMap params) {
        ReactContext context = getReactApplicationContext();
        if (context != null) {
            context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, params);
        }
    }

    @Override
    public String getName() {
        // The module name JavaScript uses to look this module up.
        return TAG;
    }

    @ReactMethod
    public void showServerPush(ReadableMap readableMap, Promise promise) {
        try {
            Bundle bundle = Arguments.toBundle(readableMap);
            // requireNonNull turns a null bundle into a NullPointerException, which the catch
            // below reports as a rejection.
            MyWorker.sendNotification(getReactApplicationContext(), Objects.requireNonNull(bundle));
            promise.resolve(null);
        } catch (Throwable e) {
            e.printStackTrace();
            promise.reject(e);
        }
    }

    @ReactMethod
    public void showTriggerPush(ReadableMap readableMap, Promise promise) {
        try {
            ReactApplicationContext context = getReactApplicationContext();
            Bundle bundle = Arguments.toBundle(readableMap);
            // getBoolean throws if the key is missing, so a payload without activityPush rejects
            // the promise instead of picking a branch.
            boolean activityPush = readableMap.getBoolean("activityPush");
            if (!activityPush) {
                ReminderClass.showUninstallNotification(context, bundle);
            } else {
                Intent intent = new Intent(context, ChargingActivity.class);
                // NEW_TASK is needed because the activity is started from the application context
                // rather than from an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("data", bundle);
                context.startActivity(intent);
            }
            promise.resolve(null);
        } catch (Throwable e) {
            e.printStackTrace();
            promise.reject(e);
        }
    }

    /**
     * Present so the JavaScript NativeEventEmitter can call it; nothing is tracked because
     * sendEvent emits whether or not listeners exist.
     */
    @ReactMethod
    public void addListener(String eventName) {
    }

    @ReactMethod
    public void removeListeners(Integer count) {
    }

    /**
     * Builds one filter with every action in the array and registers it at runtime; with a scheme
     * only intents whose data has that scheme match.
     */
    @ReactMethod
    public void registerReceiver(ReadableArray actions, String scheme) {
        IntentFilter filter = new IntentFilter();
        for (int i = 0; i < actions.size(); i++) {
            filter.addAction(actions.getString(i));
        }
        BroadcastReceiver broadcastReceiver = mainAppReceiver;
        // A null scheme selects the shared receiver; otherwise the receiver cached for that scheme
        // is reused or created on first use.
        if (scheme != null) {
            if (receiverHashMap.containsKey(scheme)) {
                broadcastReceiver = receiverHashMap.get(scheme);
            } else {
                broadcastReceiver = new MainAppReceiver();
                receiverHashMap.put(scheme, broadcastReceiver);
            }
            filter.addDataScheme(scheme);
        }

        ReactApplicationContext context = getReactApplicationContext();
        // From Android 14 a runtime-registered receiver must say whether it is exported;
        // NOT_EXPORTED keeps broadcasts from other apps out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            context.registerReceiver(broadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(broadcastReceiver, filter);
        }
    }

    @ReactMethod
    public void unregisterReceiver(String scheme) {
        BroadcastReceiver broadcastReceiver = mainAppReceiver;
        if (scheme != null) {
            // The map entry is kept after unregistering, so registering the same scheme again
            // reuses this object.
            broadcastReceiver = receiverHashMap.get(scheme);
        }
        ReactApplicationContext context = getReactApplicationContext();
        // The system throws for a receiver that is not registered (never, or already
        // unregistered) or null (a scheme never registered); there is nothing to undo then.
        try {
            context.unregisterReceiver(broadcastReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @ReactMethod
    public void setAlarm(String action, float seconds, int requestCode, String alarmType) {
        ReactApplicationContext context = getReactApplicationContext();
        Intent intent = new Intent(context, MainAppReceiver.class);
        intent.setAction(action);
        if (alarmType != null) {
            intent.putExtra("alarmType", alarmType);
        }
        // FLAG_UPDATE_CURRENT writes the new alarmType into an existing matching PendingIntent;
        // Android 12 and later require a mutability flag.
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT;
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, flags);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The float is truncated before scaling, so 2.7 seconds becomes 2 and the alarm fires 2000
        // ms from now; RTC_WAKEUP wakes the device at that wall-clock time.
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + ((long) seconds) * 1000, pendingIntent);
    }

    @ReactMethod
    public void stopActiveVibration() {
        try {
            ReactApplicationContext context = getReactApplicationContext();
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (v != null && v.hasVibrator()) {
                // Cancels this app's ongoing vibration; devices without a vibrator are skipped.
                v.cancel();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @ReactMethod
    public void canScheduleExactAlarms(Promise promise) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // From Android 12 exact alarms need user consent, so the check may open the
                // settings screen; older versions always allow them.
                promise.resolve(canScheduleExactAlarmsAndGetPermission());
            } else {
                promise.resolve(true);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            promise.reject(e);
        }
    }

    /**
     * Returns true at once if exact alarms are allowed; otherwise it opens the system screen for
     * this package and returns the permission as read again just after starting that screen.
     */
    public boolean canScheduleExactAlarmsAndGetPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            final Context context = getReactApplicationContext();
            final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            final boolean canSchedule = alarmManager.canScheduleExactAlarms();
            if (canSchedule) {
                return true;
            }

            Intent settingsIntent = new Intent();
            settingsIntent.setAction(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
            settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The package URI points the settings screen at this app's own entry.
            settingsIntent.setData(Uri.parse("package:" + context.getPackageName()));
            context.startActivity(settingsIntent);
            return alarmManager.canScheduleExactAlarms();
        }
        return true;
    }

    @ReactMethod
    public void setAlarmClock(String action, float timestamp, String id, String textMessage) {
        ReactApplicationContext context = getReactApplicationContext();
        Intent intent = new Intent(context, MainAppReceiver.class);
        intent.setAction(action);
        intent.putExtra("alarmId", id);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags = flags | PendingIntent.FLAG_IMMUTABLE;
        }
        // The request code comes from id.hashCode(); cancelAlarmClock has to rebuild the same
        // action and code, because extras such as alarmId do not take part in PendingIntent
        // matching.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id.hashCode(), intent, flags);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // As in setAlarm, the float is truncated to whole seconds before being added to the
        // current time.
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + ((long) timestamp) * 1000, pendingIntent);
        Toast.makeText(context, textMessage, Toast.LENGTH_LONG).show();
    }

    @ReactMethod
    public void cancelAlarmClock(String action, String id) {
        ReactApplicationContext context = getReactApplicationContext();
        Intent intent = new Intent(context, MainAppReceiver.class);
        intent.setAction(action);
        intent.putExtra("alarmId", id);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags = flags | PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id.hashCode(), intent, flags);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
    }

    @ReactMethod
    public void showAlarmClockPush(ReadableMap readableMap, Promise promise) {
        try {
            ReactApplicationContext context = getReactApplicationContext();
            Bundle bundle = Arguments.toBundle(readableMap);
            // Holds a wake lock before posting so the device stays awake while the alarm
            // notification is shown.
            AlarmClockWakeLock.acquire(context);
            AlarmClockNotification.showNotify(context, bundle);
            promise.resolve(null);
        } catch (Throwable e) {
            e.printStackTrace();
            promise.reject(e);
        }
    }

    @ReactMethod
    public void cancelAlert() {
        try {
            Activity activity = getCurrentActivity();
            if (activity instanceof FragmentActivity) {
                FragmentActivity fragmentActivity = (FragmentActivity) activity;
                for (Fragment fragment : fragmentActivity.getSupportFragmentManager().getFragments()) {
                    if (fragment instanceof DialogFragment) {
                        DialogFragment dialogFragment = (DialogFragment) fragment;
                        dialogFragment.dismiss();
                        break;
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @ReactMethod
    public void isAppInForeground(Promise promise) {
        try {
            promise.resolve(isAppOnForeground());
        } catch (Throwable e) {
            e.printStackTrace();
            promise.reject(e);
        }
    }

    /**
     * Reports true only when a running process named exactly like the package has foreground
     * importance, so processes whose names add a suffix to the package name do not count.
     */
    private boolean isAppOnForeground() {
        ReactApplicationContext context = getReactApplicationContext();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(
                Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        final String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && appProcess.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    @ReactMethod
    public void getAppUid(Promise promise) {
        try {
            // Resolves with the Linux user ID assigned to this app.
            promise.resolve(getReactApplicationContext().getApplicationInfo().uid);
        } catch (Throwable e) {
            e.printStackTrace();
            promise.reject(e);
        }
    }

    @ReactMethod
    public void enableFullscreen() {
        // Window and decor view changes must run on the UI thread, while bridge methods are called
        // from another thread.
        UiThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Activity activity = getCurrentActivity();
                if (activity == null || activity.isFinishing())
                    return;

                Window window = activity.getWindow();
                if (window == null)
                    return;

                // Android 11 and later use the insets controller; swiping brings the bars back
                // briefly and then they hide again.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    WindowInsetsController ins = window.getInsetsController();
                    if (ins != null) {
                        ins.hide(WindowInsets.Type.systemBars());
                        ins.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                    }
                } else {
                    View decorView = window.getDecorView();
                    // IMMERSIVE_STICKY needs API 19, so below KitKat nothing is changed.
                    if (Build.VERSION_CODES.KITKAT <= Build.VERSION.SDK_INT) {
                        if (decorView != null) {
                            int flags = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                            decorView.setSystemUiVisibility(flags);
                        }
                    }
                }

            }
        });
    }

    @ReactMethod
    public void disableFullscreen() {
        UiThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Activity activity = getCurrentActivity();
                if (activity == null || activity.isFinishing())
                    return;

                Window window = activity.getWindow();
                if (window == null)
                    return;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    WindowInsetsController ins = window.getInsetsController();
                    if (ins != null) {
                        // Only showing the bars is needed here; the swipe behavior set earlier can
                        // stay.
                        ins.show(WindowInsets.Type.systemBars());
                    }
                } else {
                    View decorView = window.getDecorView();
                    if (Build.VERSION_CODES.KITKAT <= Build.VERSION.SDK_INT) {
                        if (decorView != null) {
                            // Setting only LAYOUT_STABLE clears every hide and immersive flag set
                            // by enableFullscreen.
                            int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                            decorView.setSystemUiVisibility(flags);
                        }
                    }
                }
            }
        });
    }

    @ReactMethod
    public void openInChrome(String url, Promise promise) {
        ReactApplicationContext context = getReactApplicationContext();
        try {
            // Restricting the intent to the Chrome package throws ActivityNotFoundException when
            // Chrome cannot handle it, which leads to the fallback.
            Intent ci = new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    .setPackage("com.android.chrome")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(ci);
            promise.resolve(null);
        } catch (ActivityNotFoundException e) {
            // Chrome is not installed: fall back to any browser
            try {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
                promise.resolve(null);
            } catch (ActivityNotFoundException ex) {
                promise.reject("E_NO_BROWSER", "No browser found", ex);
            }
        } catch (Exception e) {
            // Any other failure, such as an unparsable URL, rejects with its own code, separate
            // from the no-browser case.
            promise.reject("E_CHROME_OPEN", e);
        }
    }

}
