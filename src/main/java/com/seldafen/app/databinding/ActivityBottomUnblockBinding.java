/*
 * Inflates the bottom unblock layout, whose ConstraintLayout root holds an icon, a text and two
 * buttons, and exposes them as typed fields. bind finds the four children by id in order and
 * throws naming the first one missing. The root itself is also exposed as bottomActivityId.
 */
package com.seldafen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldafen.app.R;

public final class ActivityBottomUnblockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, not a separate child.
   */
  @NonNull
  public final ConstraintLayout bottomActivityId;

  @NonNull
  public final AppCompatButton laterButton;

  @NonNull
  public final AppCompatButton rippleButton;

  @NonNull
  public final AppCompatImageView unblockIcon;

  @NonNull
  public final TextView unblockText;

  private ActivityBottomUnblockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomActivityId, @NonNull AppCompatButton laterButton,
      @NonNull AppCompatButton rippleButton, @NonNull AppCompatImageView unblockIcon,
      @NonNull TextView unblockText) {
    this.rootView = rootView;
    this.bottomActivityId = bottomActivityId;
    this.laterButton = laterButton;
    this.rippleButton = rippleButton;
    this.unblockIcon = unblockIcon;
    this.unblockText = unblockText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBottomUnblockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBottomUnblockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bottom_unblock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBottomUnblockBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup leaves id at the missing view's id and jumps past the return to the error
    // path.
    missingId: {
      id = R.id.later_button;
      AppCompatButton laterButton = ViewBindings.findChildViewById(rootView, id);
      if (laterButton == null) {
        break missingId;
      }

      id = R.id.ripple_button;
      AppCompatButton rippleButton = ViewBindings.findChildViewById(rootView, id);
      if (rippleButton == null) {
        break missingId;
      }

      id = R.id.unblock_icon;
      AppCompatImageView unblockIcon = ViewBindings.findChildViewById(rootView, id);
      if (unblockIcon == null) {
        break missingId;
      }

      id = R.id.unblock_text;
      TextView unblockText = ViewBindings.findChildViewById(rootView, id);
      if (unblockText == null) {
        break missingId;
      }

      // Taken from the root rather than by lookup, so it needs no null check, but the root must be
      // a ConstraintLayout or this cast throws.
      ConstraintLayout bottomActivityId = (ConstraintLayout) rootView;

      return new ActivityBottomUnblockBinding((ConstraintLayout) rootView, bottomActivityId,
          laterButton, rippleButton, unblockIcon, unblockText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The error text names the missing resource, for example "com.seldafen.app:id/ripple_button".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
