package com.seldafen.app;

import android.content.Context;
import android.os.PowerManager;

public final class AlarmClockWakeLock {
  private static final long TIMEOUT_MS = 60 * 1000L;

  private AlarmClockWakeLock() {}

  /** Turns the screen on for the alarm; the lock releases itself after TIMEOUT_MS. */
  @SuppressWarnings("deprecation")
  public static void acquire(Context context) {
    PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
    PowerManager.WakeLock wakeLock = powerManager.newWakeLock(
        PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "seldafen:alarmClock");
    wakeLock.acquire(TIMEOUT_MS);
  }
}
