package com.seldafen.app;

import android.content.Context;
import android.os.Build;

public final class DeviceUtil {
  private DeviceUtil() {}

  /** Xiaomi's system draws custom heads-up notifications its own way. */
  public static boolean isXiaomi(Context context) {
    return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
  }
}
