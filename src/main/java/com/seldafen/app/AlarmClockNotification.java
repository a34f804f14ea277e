package com.seldafen.app;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

/**
 * The alarm-clock push: a high-priority alarm notification whose full-screen intent opens the
 * CenterActivity card, with the bundle as "data", over the lock screen.
 */
public final class AlarmClockNotification {
  private AlarmClockNotification() {}

  public static void showNotify(Context context, Bundle bundle) {
    final NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
    PendingIntent cardIntent = MyWorker.getFullscreenIntent(context, bundle);
    MyWorker.createNotificationChannel(notificationManager);
    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, MyWorker.channelId)
        .setSmallIcon(context.getResources().getIdentifier(bundle.getString("notificationIcon"), "drawable", context.getPackageName()))
        .setContentText(bundle.getString("bodyText"))
        .setContentIntent(cardIntent)
        .setFullScreenIntent(cardIntent, true)
        .setCategory(NotificationCompat.CATEGORY_ALARM)
        .setPriority(NotificationCompat.PRIORITY_HIGH)
        .setAutoCancel(true);
    notificationManager.notify((int) bundle.getDouble("notifyId"), notificationBuilder.build());
  }
}
