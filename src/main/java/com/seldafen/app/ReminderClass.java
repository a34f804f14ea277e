package com.seldafen.app;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

/**
 * The trigger push as a notification: built like MyWorker's, from the keys of ChargingActivity's
 * banner (bodyText, buttonText, icon as a drawable name) and notificationIcon.
 */
public final class ReminderClass {
  private ReminderClass() {}

  public static void showUninstallNotification(Context context, Bundle bundle) {
    final NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
    final boolean isV31 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    final boolean isXiaomi = DeviceUtil.isXiaomi(context);
    final int contentLayout = !isV31 ? R.layout.activity_push : isXiaomi ? R.layout.trigger_push_v31_xi : R.layout.trigger_push_v31;
    final int bigLayout = !isV31 ? R.layout.big_content : isXiaomi ? R.layout.big_content_v31_xi : R.layout.big_content_v31;
    RemoteViews contentView = buildRemoteViews(context, bundle, contentLayout, R.id.notifyIcon, R.id.notifyText, R.id.notifyButton);
    RemoteViews bigContentView = buildRemoteViews(context, bundle, bigLayout, R.id.big_icon, R.id.big_text, R.id.big_button);

    MyWorker.createNotificationChannel(notificationManager);
    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, MyWorker.channelId)
        .setSmallIcon(getDrawableId(context, bundle.getString("notificationIcon")))
        .setCustomContentView(contentView)
        .setCustomBigContentView(bigContentView)
        .setContentIntent(MyWorker.getMainActivityIntent(context, bundle))
        .setPriority(NotificationCompat.PRIORITY_HIGH)
        .setAutoCancel(true);
    if (!isXiaomi) {
      notificationBuilder.setCustomHeadsUpContentView(contentView);
    }
    if (isV31 || isXiaomi) {
      notificationBuilder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
    }
    notificationManager.notify((int) bundle.getDouble("notifyId"), notificationBuilder.build());
  }

  private static RemoteViews buildRemoteViews(Context context, Bundle bundle, int layoutId, int iconId, int textId, int buttonId) {
    RemoteViews remoteViews = new RemoteViews(context.getPackageName(), layoutId);
    remoteViews.setImageViewResource(iconId, getDrawableId(context, bundle.getString("icon")));
    remoteViews.setTextViewText(textId, bundle.getString("bodyText"));
    remoteViews.setTextViewText(buttonId, bundle.getString("buttonText"));
    return remoteViews;
  }

  private static int getDrawableId(Context context, String name) {
    return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
  }
}
