/*
 * Inflates the push layout and binds its icon, text and notifyButton view to typed fields under a
 * LinearLayout root. bind looks up each child by id and throws naming the first missing one, so a
 * returned binding never holds a null field.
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

public final class ActivityPushBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView notifyButton;

  @NonNull
  public final ImageView notifyIcon;

  @NonNull
  public final TextView notifyText;

  private ActivityPushBinding(@NonNull LinearLayout rootView, @NonNull TextView notifyButton,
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
  public static ActivityPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by addView rather than by the inflater, so a null parent is fine unless
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out with id naming it; the three lookups run in the order
    // notifyButton, notifyIcon, notifyText.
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

      // Fails with ClassCastException if the layout root is not a LinearLayout.
      return new ActivityPushBinding((LinearLayout) rootView, notifyButton, notifyIcon, notifyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message gives the full resource name, for example "com.seldafen.app:id/notifyIcon".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
