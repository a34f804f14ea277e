/*
 * Maps the trigger_push_v31 layout to a binding with a LinearLayout root, a notifyButton TextView,
 * a notifyIcon ImageView and a notifyText TextView. inflate creates the views and delegates to
 * bind. bind looks up the three children in that order and either constructs the binding or throws
 * on the first missing one. getRoot returns the same LinearLayout that bind cast, without a
 * further lookup.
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

public final class TriggerPushV31Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView notifyButton;

  @NonNull
  public final ImageView notifyIcon;

  @NonNull
  public final TextView notifyText;

  private TriggerPushV31Binding(@NonNull LinearLayout rootView, @NonNull TextView notifyButton,
      @NonNull ImageView notifyIcon, @NonNull TextView notifyText) {
    this.rootView = rootView;
    this.notifyButton = notifyButton;
    this.notifyIcon = notifyIcon;
    this.notifyText = notifyText;
  }

  /**
   * The return type is narrowed from the interface's View to LinearLayout, so callers can use
   * layout-specific methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TriggerPushV31Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TriggerPushV31Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes from trigger_push_v31. Attachment is deferred to addView, which throws if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.trigger_push_v31, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TriggerPushV31Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each null check breaks out with id set to the view just searched. None of the later lookups
    // run after a failure.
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

      // The root is cast only after all three children are found, so a root of the wrong type
      // fails with ClassCastException at this point.
      return new TriggerPushV31Binding((LinearLayout) rootView, notifyButton, notifyIcon,
          notifyText);
    }
    // id names the failing view here. A layout missing notifyText, for example, is reported with
    // that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
