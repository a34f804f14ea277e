/*
 * Wraps the widget layout, a LinearLayout root whose thirteen children are found by id:
 * alarm-clock, antihack, battery and threats groups, each a LinearLayout container, an ImageView
 * icon and a TextView, plus a closeIcon ImageView. Both inflate overloads produce the view tree
 * and pass it to bind. bind checks the children one by one in a fixed order, and the binding is
 * built only when every lookup succeeds. Otherwise a NullPointerException reports the first
 * missing id by resource name. Each group's three views are separate public final fields, so a
 * caller updating one group touches its container, icon and text individually.
 */
package com.seldafen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldafen.app.R;

/**
 * The binding has no mutable state. All fields are final and set once in the constructor, so the
 * same view references stay valid for as long as the caller keeps the binding.
 */
public final class WidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout alarmClockContainer;

  @NonNull
  public final ImageView alarmClockIcon;

  @NonNull
  public final TextView alarmClockText;

  @NonNull
  public final LinearLayout antihackContainer;

  @NonNull
  public final ImageView antihackIcon;

  @NonNull
  public final TextView antihackText;

  @NonNull
  public final LinearLayout batteryContainer;

  @NonNull
  public final ImageView batteryIcon;

  @NonNull
  public final TextView batteryText;

  /**
   * closeIcon is the only child that does not belong to a container, icon and text group.
   */
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout threatsContainer;

  @NonNull
  public final ImageView threatsIcon;

  @NonNull
  public final TextView threatsText;

  /**
   * The constructor has fourteen parameters, with repeated types in a fixed cycle of LinearLayout,
   * ImageView and TextView. Arguments must match this exact order, because swapping two of the
   * same type still compiles.
   */
  private WidgetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alarmClockContainer, @NonNull ImageView alarmClockIcon,
      @NonNull TextView alarmClockText, @NonNull LinearLayout antihackContainer,
      @NonNull ImageView antihackIcon, @NonNull TextView antihackText,
      @NonNull LinearLayout batteryContainer, @NonNull ImageView batteryIcon,
      @NonNull TextView batteryText, @NonNull ImageView closeIcon,
      @NonNull LinearLayout threatsContainer, @NonNull ImageView threatsIcon,
      @NonNull TextView threatsText) {
    this.rootView = rootView;
    this.alarmClockContainer = alarmClockContainer;
    this.alarmClockIcon = alarmClockIcon;
    this.alarmClockText = alarmClockText;
    this.antihackContainer = antihackContainer;
    this.antihackIcon = antihackIcon;
    this.antihackText = antihackText;
    this.batteryContainer = batteryContainer;
    this.batteryIcon = batteryIcon;
    this.batteryText = batteryText;
    this.closeIcon = closeIcon;
    this.threatsContainer = threatsContainer;
    this.threatsIcon = threatsIcon;
    this.threatsText = threatsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes a null parent and false, giving a detached root with no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if given, only informs layout params during inflation. Adding to it happens
    // below, and attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Thirteen lookups run in the order they appear. For example, if battery_icon is missing, the
    // first seven succeed, the eighth returns null, and the later five views are never searched.
    missingId: {
      id = R.id.alarm_clock_container;
      LinearLayout alarmClockContainer = ViewBindings.findChildViewById(rootView, id);
      if (alarmClockContainer == null) {
        break missingId;
      }

      id = R.id.alarm_clock_icon;
      ImageView alarmClockIcon = ViewBindings.findChildViewById(rootView, id);
      if (alarmClockIcon == null) {
        break missingId;
      }

      id = R.id.alarm_clock_text;
      TextView alarmClockText = ViewBindings.findChildViewById(rootView, id);
      if (alarmClockText == null) {
        break missingId;
      }

      id = R.id.antihack_container;
      LinearLayout antihackContainer = ViewBindings.findChildViewById(rootView, id);
      if (antihackContainer == null) {
        break missingId;
      }

      id = R.id.antihack_icon;
      ImageView antihackIcon = ViewBindings.findChildViewById(rootView, id);
      if (antihackIcon == null) {
        break missingId;
      }

      id = R.id.antihack_text;
      TextView antihackText = ViewBindings.findChildViewById(rootView, id);
      if (antihackText == null) {
        break missingId;
      }

      id = R.id.battery_container;
      LinearLayout batteryContainer = ViewBindings.findChildViewById(rootView, id);
      if (batteryContainer == null) {
        break missingId;
      }

      id = R.id.battery_icon;
      ImageView batteryIcon = ViewBindings.findChildViewById(rootView, id);
      if (batteryIcon == null) {
        break missingId;
      }

      id = R.id.battery_text;
      TextView batteryText = ViewBindings.findChildViewById(rootView, id);
      if (batteryText == null) {
        break missingId;
      }

      // close_icon is looked up after the battery group and before the threats group. If both
      // close_icon and a threats view are missing, only close_icon is reported.
      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.threats_container;
      LinearLayout threatsContainer = ViewBindings.findChildViewById(rootView, id);
      if (threatsContainer == null) {
        break missingId;
      }

      id = R.id.threats_icon;
      ImageView threatsIcon = ViewBindings.findChildViewById(rootView, id);
      if (threatsIcon == null) {
        break missingId;
      }

      id = R.id.threats_text;
      TextView threatsText = ViewBindings.findChildViewById(rootView, id);
      if (threatsText == null) {
        break missingId;
      }

      // This runs only after all thirteen lookups return non-null. The cast of the root to
      // LinearLayout is the last check, and it throws ClassCastException if the root has a
      // different type.
      return new WidgetBinding((LinearLayout) rootView, alarmClockContainer, alarmClockIcon,
          alarmClockText, antihackContainer, antihackIcon, antihackText, batteryContainer,
          batteryIcon, batteryText, closeIcon, threatsContainer, threatsIcon, threatsText);
    }
    // Because every failing branch exits via break immediately after assigning id, the name in the
    // message always matches the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
