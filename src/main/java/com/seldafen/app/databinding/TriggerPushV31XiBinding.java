/*
 * Binds the trigger_push_v31_xi layout: a LinearLayout root with a notifyButton TextView, a
 * notifyIcon ImageView and a notifyText TextView. The inflate overloads build the view hierarchy
 * from the resource and route it through bind. bind resolves notifyButton, notifyIcon and
 * notifyText in sequence and stops at the first that is absent. It throws a NullPointerException
 * naming that id, so a binding never exists with a null field.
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

public final class TriggerPushV31XiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView notifyButton;

  @NonNull
  public final ImageView notifyIcon;

  @NonNull
  public final TextView notifyText;

  /**
   * The constructor stores references without checks. Its private access ensures only bind, after
   * its null tests, can call it.
   */
  private TriggerPushV31XiBinding(@NonNull LinearLayout rootView, @NonNull TextView notifyButton,
      @NonNull ImageView notifyIcon, @NonNull TextView notifyText) {
    this.rootView = rootView;
    this.notifyButton = notifyButton;
    this.notifyIcon = notifyIcon;
    this.notifyText = notifyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TriggerPushV31XiBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a shortcut for a detached root with no parent layout params, equivalent to passing
    // null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TriggerPushV31XiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, which is
    // what bind expects to cast.
    View root = inflater.inflate(R.layout.trigger_push_v31_xi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TriggerPushV31XiBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups share the id names with trigger_push_v31, but they resolve against this layout's
    // tree. The same three views must exist here too, or bind throws.
    missingId: {
      id = R.id.notifyButton;
      TextView notifyButton = ViewBindings.findChildViewById(rootView, id);
      if (notifyButton == null) {
        break missingId;
      }

      id = R.id.notifyIcon;
      ImageView notifyIcon = ViewBindings.findChildViewById(rootView, id);
      if (notifyIcon == null) {
        break missingId;
      }

      id = R.id.notifyText;
      TextView notifyText = ViewBindings.findChildViewById(rootView, id);
      if (notifyText == null) {
        break missingId;
      }

      return new TriggerPushV31XiBinding((LinearLayout) rootView, notifyButton, notifyIcon,
          notifyText);
    }
    // The break leaves id on the lookup that returned null. That id is converted to its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
