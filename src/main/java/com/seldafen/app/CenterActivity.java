package com.seldafen.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.seldafen.app.databinding.ActivityCenterBinding;
import com.safedk.android.utils.Logger;

public final class CenterActivity extends Activity {

  private ActivityCenterBinding binding;

  private void updateWindow() {
    Window window = getWindow();
    WindowManager.LayoutParams layoutParams = window.getAttributes();
    layoutParams.gravity = Gravity.CENTER;
    // Window width is the screen width minus 18 dp, leaving a 9 dp margin on each side; on a 1080
    // px screen at density 3 that is 1080 - 54 = 1026 px.
    layoutParams.width = DisplayUtil.getScreenWidth(this) - DisplayUtil.dpToPixels(9 * 2);
    // Touches outside the window go to whatever lies behind it, so the card does not block the
    // rest of the screen.
    window.setFlags(
      WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
      WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
    );
  }

  private void updateViews() {
    if (getIntent() == null) {
      return;
    }

    // All content comes from the "data" bundle; with no intent or no bundle the views keep their
    // layout defaults and no button listeners are attached.
    Bundle bundle = getIntent().getBundleExtra("data");
    if (bundle == null) {
      return;
    }

    String bodyText = bundle.getString("bodyText");
    String buttonText = bundle.getString("buttonText");
    String laterText = bundle.getString("laterText");
    String icon = bundle.getString("icon");

    if (bodyText != null) {
      binding.centerText.setText(bodyText);
    }

    if (buttonText != null) {
      binding.rippleButton.setText(buttonText);
    }

    if (laterText != null) {
      binding.laterButton.setText(laterText);
    }

    // The icon value is first looked up as a drawable resource name in this package; only when no
    // resource matches is it decoded as image data.
    if (icon != null) {
      Context context = getApplicationContext();
      int iconResId = context.getResources().getIdentifier(icon, "drawable", context.getPackageName());

      // Any failure in lookup or decoding is swallowed so a bad icon value leaves the default
      // image instead of crashing the card.
      try {
        if (iconResId != 0) {
          binding.centerIcon.setImageDrawable(
            ContextCompat.getDrawable(this, iconResId)
          );
        } else {
          // Not a drawable name: treat the value as a Base64-encoded image
          byte[] decodedBytes = Base64.decode(icon, Base64.DEFAULT);
          Bitmap decodedBitmap = BitmapFactory.decodeByteArray(
            decodedBytes,
            0,
            decodedBytes.length
          );

          binding.centerIcon.setImageBitmap(decodedBitmap);
        }
      } catch (Throwable ignored) {

      }
    }

    binding.rippleButton.setOnClickListener(view -> startMainActivity(bundle));
    // The card closes first, then a "later" event carrying the same action is broadcast through
    // MainAppReceiver.
    binding.laterButton.setOnClickListener(view -> {
      finishThisActivity();

      Intent intent = new Intent(getIntent().getAction());
      intent.putExtra("eventType", bundle.getString("eventType"));
      intent.putExtra("button", "later");
      intent.putExtra("FROM_NOTIFICATION", true);
      MainAppReceiver.sendIntent(getApplicationContext(), intent);
    });
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = ActivityCenterBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    updateWindow();
  }

  @Override
  protected void onStart() {
    super.onStart();
    updateViews();

    // Reports every time the card becomes visible, including returns from the background, since
    // this runs in onStart rather than onCreate.
    Intent pushShowIntent = new Intent("BIG_PUSH_SHOW");
    pushShowIntent.putExtra("activityType", "centerActivity");
    MainAppReceiver.sendIntent(getApplicationContext(), pushShowIntent);
  }

  private void finishThisActivity() {
    finish();

    Bundle extras = getIntent().getBundleExtra("data");
    // notifyId arrives as a double and is truncated to int; a missing key reads as 0 and cancels
    // nothing, but a missing "data" bundle throws here.
    int notifyId = (int) extras.getDouble("notifyId");

    if (notifyId > 0 && Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
      NotificationManagerCompat.from(getApplicationContext()).cancel(notifyId);
    }
  }

  /**
   * Back is swallowed so the card can only be left through its buttons.
   */
  @Override
  public void onBackPressed() {

  }

  private void startMainActivity(Bundle bundle) {
    finishThisActivity();

    Intent intent = new Intent(this, MainActivity.class);

    // NEW_TASK with CLEAR_TOP reuses an existing MainActivity, which then receives this intent
    // through onNewIntent.
    int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP;
    intent.setFlags(flags);

    intent.putExtra("eventType", bundle.getString("eventType"));
    intent.putExtra("button", "action");
    intent.putExtra("FROM_NOTIFICATION", true);
    intent.setAction(getIntent().getAction());

    safedk_CenterActivity_startActivity(this, intent);
  }

  /**
   * Starts the activity only for a non-null intent and logs the call first.
   */
  public static void safedk_CenterActivity_startActivity(CenterActivity activity,
      Intent intent) {
    Logger.d("SafeDK-Special|SafeDK: Call> Lcom/seldafen/app/CenterActivity;->startActivity(Landroid/content/Intent;)V");
    if (intent == null) {
      return;
    }
    activity.startActivity(intent);
  }
}
