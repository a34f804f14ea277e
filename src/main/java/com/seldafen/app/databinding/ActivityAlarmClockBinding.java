/*
 * Inflates the alarm clock layout and holds typed references to its five required children, under
 * a LinearLayout root. Both inflate overloads end in bind, which looks up each child by id in a
 * fixed order. bind throws on the first child that is absent, so a returned binding has every
 * field set.
 */
package com.seldafen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldafen.app.R;

public final class ActivityAlarmClockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alarmButton;

  @NonNull
  public final ImageView alarmIcon;

  @NonNull
  public final Button alarmLaterButton;

  @NonNull
  public final TextView alarmText;

  @NonNull
  public final TextView alarmTime;

  private ActivityAlarmClockBinding(@NonNull LinearLayout rootView, @NonNull TextView alarmButton,
      @NonNull ImageView alarmIcon, @NonNull Button alarmLaterButton, @NonNull TextView alarmText,
      @NonNull TextView alarmTime) {
    this.rootView = rootView;
    this.alarmButton = alarmButton;
    this.alarmIcon = alarmIcon;
    this.alarmLaterButton = alarmLaterButton;
    this.alarmText = alarmText;
    this.alarmTime = alarmTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmClockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent supplies layout params and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view by hand below, so bind receives
    // the layout root rather than the parent; parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_alarm_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmClockBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing view's
    // id, which the code after the block turns into an error.
    missingId: {
      id = R.id.alarm_button;
      TextView alarmButton = ViewBindings.findChildViewById(rootView, id);
      if (alarmButton == null) {
        break missingId;
      }

      id = R.id.alarm_icon;
      ImageView alarmIcon = ViewBindings.findChildViewById(rootView, id);
      if (alarmIcon == null) {
        break missingId;
      }

      id = R.id.alarm_later_button;
      Button alarmLaterButton = ViewBindings.findChildViewById(rootView, id);
      if (alarmLaterButton == null) {
        break missingId;
      }

      id = R.id.alarm_text;
      TextView alarmText = ViewBindings.findChildViewById(rootView, id);
      if (alarmText == null) {
        break missingId;
      }

      id = R.id.alarm_time;
      TextView alarmTime = ViewBindings.findChildViewById(rootView, id);
      if (alarmTime == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityAlarmClockBinding((LinearLayout) rootView, alarmButton, alarmIcon,
          alarmLaterButton, alarmText, alarmTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view by resource name, for example "com.seldafen.app:id/alarm_time".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
