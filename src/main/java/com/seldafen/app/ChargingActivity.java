package com.seldafen.app;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import com.safedk.android.utils.Logger;

public final class ChargingActivity extends Activity {

  private static final int TOUCH_WIGGLE_ROOM = 10;

  /**
   * Both values are fixed when the instance is constructed; a swipe must cover a quarter of the
   * screen width to dismiss, e.g. 270 px on a 1080 px screen.
   */
  private final int SCREEN_WIDTH = DisplayUtil.getScreenWidth(this);
  private final int MIN_SWIPE_DISTANCE = SCREEN_WIDTH / 4;

  private boolean didSlide;
  private float touchOriginX;

  private void updateWindow(boolean hasFullscreen) {
    getWindow().setFlags(
      WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
      WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
    );

    // Pins the window to the top edge, like a banner, while FLAG_NOT_TOUCH_MODAL lets touches
    // outside it pass through.
    getWindow().setGravity(Gravity.TOP);

    if (hasFullscreen) {
      // API 30 and above hide system bars through WindowInsetsController; older versions use the
      // deprecated immersive-sticky UI flags.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        WindowInsetsController windowInsetsController = getWindow().getInsetsController();
        if (windowInsetsController != null) {
          windowInsetsController.hide(WindowInsets.Type.systemBars());
          windowInsetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        }
      } else {
        getWindow().getDecorView().setSystemUiVisibility(
          View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        );
      }
    }
  }

  /**
   * Expects "bodyText", "buttonText" and "icon" in the bundle; an unknown icon name resolves to id
   * 0.
   */
  private void updateViews(Bundle bundle) {
    ImageView iconView = findViewById(R.id.notifyIcon);
    TextView notifyText = findViewById(R.id.notifyText);
    TextView notifyButton = findViewById(R.id.notifyButton);

    notifyText.setText(bundle.getString("bodyText"));
    notifyButton.setText(bundle.getString("buttonText"));

    Context context = getApplicationContext();
    iconView.setImageResource(
      context.getResources().getIdentifier(bundle.getString("icon"), "drawable", context.getPackageName())
    );
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    requestWindowFeature(Window.FEATURE_NO_TITLE);

    // Requires a "data" bundle whose "activityLayout" names a layout resource in this package;
    // without the bundle this line throws.
    Bundle bundle = getIntent().getBundleExtra("data");
    Context context = getApplicationContext();

    setContentView(
      context.getResources().getIdentifier(bundle.getString("activityLayout"), "layout", context.getPackageName())
    );

    updateWindow(bundle.getBoolean("fullScreen"));

    View rootView = getWindow().getDecorView().getRootView();

    // Fades the whole window in from transparent over 200 ms.
    rootView.setAlpha(0);
    rootView.animate()
      .alpha(1)
      .setDuration(200)
      .start();

    // Tap versus swipe: movement under TOUCH_WIGGLE_ROOM px is still a tap and opens MainActivity;
    // a larger move drags the view with the finger.
    rootView.setOnTouchListener((view, motionEvent) -> {
      if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
        didSlide = false;
        touchOriginX = motionEvent.getRawX();
      } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
        float offset = motionEvent.getRawX() - touchOriginX;

        if (!didSlide) {
          if (Math.abs(offset) > TOUCH_WIGGLE_ROOM) {
            didSlide = true;
          }
        }

        if (didSlide) {
          rootView.animate()
            .x(offset)
            .setDuration(0)
            .start();
        }
      } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
        float offset = motionEvent.getRawX() - touchOriginX;

        if (!didSlide) {
          startMainActivity(bundle);
        } else if (Math.abs(offset) >= MIN_SWIPE_DISTANCE) {
          rootView.animate()
            .alpha(0.3F)
            .x((offset > 0 ? 1 : -1) * SCREEN_WIDTH)
            .setDuration(200)
            .setListener(new AnimatorListenerAdapter() {
              @Override
              public void onAnimationEnd(Animator animation) {
                finishThisActivity();
              }

              @Override
              public void onAnimationCancel(Animator animation) {
                finishThisActivity();
              }
            })
            .start();
        } else {
          rootView.animate()
            .x(0)
            .setDuration(200)
            .start();
        }
      }

      // Calls performClick for accessibility and consumes every event.
      view.performClick();

      return true;
    });

    updateViews(bundle);

    MainAppReceiver.sendIntent(
      getApplicationContext(),
      new Intent("ACTIVITY_PUSH_SHOW")
    );
  }

  private void finishThisActivity() {
    finish();

    Bundle extras = getIntent().getBundleExtra("data");
    // Reads notifyId as a double truncated to int; cancellation only runs on API levels above 28.
    int notifyId = (int) extras.getDouble("notifyId");

    if (notifyId > 0 && Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
      NotificationManagerCompat.from(getApplicationContext()).cancel(notifyId);
    }
  }

  @Override
  public void onBackPressed() {

  }

  private void startMainActivity(Bundle bundle) {
    finishThisActivity();

    Intent intent = new Intent(this, MainActivity.class);
    intent.putExtra("eventType", bundle.getString("eventType"));
    intent.putExtra("FROM_NOTIFICATION", true);
    // The action comes from the bundle's "action" key, unlike the center card, which copies the
    // launching intent's action.
    intent.setAction(bundle.getString("action"));

    safedk_ChargingActivity_startActivity(this, intent);
  }

  /**
   * Back is blocked both here and in onBackPressed, so the banner can only be tapped or swiped
   * away.
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      return false;
    }

    return super.onKeyDown(keyCode, event);
  }

  public static void safedk_ChargingActivity_startActivity(ChargingActivity activity,
      Intent intent) {
    Logger.d("SafeDK-Special|SafeDK: Call> Lcom/seldafen/app/ChargingActivity;->startActivity(Landroid/content/Intent;)V");
    if (intent == null) {
      return;
    }
    activity.startActivity(intent);
  }
}
