/*
 * Builds and posts a high-priority custom notification from a push payload bundle:
 * sendNotification creates the channel, makes a tap intent for MainActivity and a full-screen
 * intent for CenterActivity, then builds the notification around a RemoteViews layout. The layout,
 * icons, colors, texts and corner radius are all read from bundle keys, and the background is a
 * gradient bitmap drawn at screen width. Missing or malformed color strings throw, which aborts
 * the post.
 */
package com.seldafen.app;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.Display;
import android.view.WindowManager;
import android.widget.RemoteViews;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

public class MyWorker {
    static final String channelId = "fcm_channel";
    /**
     * Android 12 requires a mutability flag on every PendingIntent; older versions get no extra
     * flag.
     */
    private static final int additionalFlags = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) ? PendingIntent.FLAG_IMMUTABLE : 0;

    static void sendNotification(Context context, Bundle bundle) {
        final NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        PendingIntent pendingIntent = getMainActivityIntent(context, bundle);
        PendingIntent fullscreenPendingIntent = getFullscreenIntent(context, bundle);

        createNotificationChannel(notificationManager);
        NotificationCompat.Builder notificationBuilder = getNotificationBuilder(context, pendingIntent, bundle, fullscreenPendingIntent);
        // Numbers arrive from JavaScript as doubles, so notifyId 12.9 becomes 12 and a missing key
        // gives 0; posting again with the same id replaces the shown notification.
        notificationManager.notify((int) bundle.getDouble("notifyId"), notificationBuilder.build());
    }

    /** The tap intent: MainActivity with the push's eventType and action. */
    static PendingIntent getMainActivityIntent(Context context, Bundle bundle) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("eventType", bundle.getString("eventType"));
        intent.putExtra("FROM_NOTIFICATION", true);
        intent.setAction(bundle.getString("action"));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The request code is fixed and extras do not take part in matching, so pushes with the
        // same action share one PendingIntent; FLAG_ONE_SHOT lets it be sent only once.
        return PendingIntent.getActivity(context, 3548, intent, PendingIntent.FLAG_ONE_SHOT | additionalFlags);
    }

    static PendingIntent getFullscreenIntent(Context context, Bundle bundle) {
        Intent fullscreenIntent = new Intent(context, CenterActivity.class);
        fullscreenIntent.putExtra("data", bundle);
        fullscreenIntent.putExtra("eventType", bundle.getString("eventType"));
        fullscreenIntent.putExtra("FROM_NOTIFICATION", true);
        fullscreenIntent.setAction(bundle.getString("action"));
        // setFlags replaces any earlier flags instead of adding to them; the full bundle goes
        // along so CenterActivity can render the whole push.
        fullscreenIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return PendingIntent.getActivity(context, 3549, fullscreenIntent, PendingIntent.FLAG_ONE_SHOT | additionalFlags);
    }

    /**
     * Channels exist only from Android 8; creating one that already exists keeps its original
     * importance and other behavior settings.
     */
    static void createNotificationChannel(NotificationManagerCompat notificationManager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannelCompat channel = new NotificationChannelCompat.Builder(channelId, NotificationManagerCompat.IMPORTANCE_HIGH)
                    .setName("Channel name")
                    .setDescription("Description")
                    .setLightsEnabled(false)
                    .setVibrationEnabled(true)
            .build();
            notificationManager.createNotificationChannel(channel);
        }
    }

    private static NotificationCompat.Builder getNotificationBuilder(Context context, PendingIntent pendingIntent, Bundle bundle, PendingIntent fullscreenPendingIntent) {
        // getIdentifier looks up a drawable by the name sent in the payload and returns 0 when no
        // such drawable exists.
        final int smallIcon = context.getResources().getIdentifier(bundle.getString("notificationIcon"), "drawable", context.getPackageName());
        RemoteViews remoteViews = buildRemoteViews(context, bundle);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channelId)
                .setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE)
                .setCustomContentView(remoteViews)
                .setContentIntent(pendingIntent)
                .setFullScreenIntent(fullscreenPendingIntent, true)
                .setSmallIcon(smallIcon)
                .setCategory(NotificationCompat.CATEGORY_ALARM)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true);
        // On Xiaomi devices the custom heads-up view is skipped and the decorated style is used
        // instead; Android 12 and later also get the decorated style.
        if (!DeviceUtil.isXiaomi(context)) {
            notificationBuilder.setCustomHeadsUpContentView(remoteViews);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S || DeviceUtil.isXiaomi(context)) {
            notificationBuilder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Before Android 8 the notification's own priority decides heads-up display, so it is
            // raised to the maximum.
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
        }
        return notificationBuilder;
    }

    private static RemoteViews buildRemoteViews(Context context, Bundle bundle) {
        Bitmap bitmap = null;
        if (bundle.getString("icon") != null) {
            // Invalid input throws IllegalArgumentException and aborts the whole notification.
            byte[] imageContent = Base64.decode(bundle.getString("icon"), Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(imageContent, 0, imageContent.length);
        }
        // parseColor accepts strings like "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException on anything else, including a missing key.
        final int textColor = Color.parseColor(bundle.getString("fontColor"));
        // The layout is chosen by name from the payload, but it must contain the serverRoot,
        // serverText, serverDescription and serverIcon views used below.
        final int remoteViewId = context.getResources().getIdentifier(bundle.getString("layout"), "layout", context.getPackageName());
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), remoteViewId);
        remoteViews.setTextColor(R.id.serverText, textColor);
        remoteViews.setTextColor(R.id.serverDescription, textColor);
        remoteViews.setCharSequence(R.id.serverText, "setText", bundle.getString("titleText"));
        remoteViews.setCharSequence(R.id.serverDescription, "setText", bundle.getString("description"));
        // A missing cornerRadius reads as 0.0 and gives square corners.
        Bitmap rounded = getGradientBitmap(context, Color.parseColor(bundle.getString("bgColorFrom")), Color.parseColor(bundle.getString("bgColorTo")), (float) bundle.getDouble("cornerRadius"));
        try {
            remoteViews.setImageViewBitmap(R.id.serverRoot, rounded);
            if (bitmap != null && !bitmap.isRecycled()) {
                remoteViews.setImageViewBitmap(R.id.serverIcon, bitmap);
            }
        } catch (Throwable e) {
            //ignore
        }
        return remoteViews;
    }

    /**
     * Draws a left-to-right two-color gradient with rounded corners into a bitmap as wide as the
     * default display and 180 pixels high; on a 1080-pixel-wide screen that is 1080 × 180 × 4
     * bytes = 777,600 bytes in ARGB_8888.
     */
    private static Bitmap getGradientBitmap(Context context, int leftColor, int rightColor, float roundRadius) {
        GradientDrawable drawable = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                new int[] {leftColor, rightColor});
        drawable.setCornerRadius(roundRadius);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = 180;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The drawable is stretched to the whole canvas, so the gradient and corners fill the full
        // bitmap.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
