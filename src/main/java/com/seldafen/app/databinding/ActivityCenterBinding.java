/*
 * Inflates the center layout and binds its icon, text and two buttons to typed fields. The
 * ConstraintLayout root is also exposed as centerActivityId. bind checks the four children in a
 * fixed order and stops at the first absent one, so only a complete set yields a binding.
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

public final class ActivityCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root view itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout centerActivityId;

  @NonNull
  public final AppCompatImageView centerIcon;

  @NonNull
  public final TextView centerText;

  @NonNull
  public final AppCompatButton laterButton;

  @NonNull
  public final AppCompatButton rippleButton;

  private ActivityCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout centerActivityId, @NonNull AppCompatImageView centerIcon,
      @NonNull TextView centerText, @NonNull AppCompatButton laterButton,
      @NonNull AppCompatButton rippleButton) {
    this.rootView = rootView;
    this.centerActivityId = centerActivityId;
    this.centerIcon = centerIcon;
    this.centerText = centerText;
    this.laterButton = laterButton;
    this.rippleButton = rippleButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the optional addView below does, and only then is a non-null
    // parent needed.
    View root = inflater.inflate(R.layout.activity_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCenterBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is center_icon, center_text, later_button, ripple_button; if two are missing,
    // the error names the earlier one, so center_icon is reported before ripple_button.
    missingId: {
      id = R.id.center_icon;
      AppCompatImageView centerIcon = ViewBindings.findChildViewById(rootView, id);
      if (centerIcon == null) {
        break missingId;
      }

      id = R.id.center_text;
      TextView centerText = ViewBindings.findChildViewById(rootView, id);
      if (centerText == null) {
        break missingId;
      }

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

      // Reuses the root instead of searching for a child, so no lookup can fail here; a root that
      // is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout centerActivityId = (ConstraintLayout) rootView;

      return new ActivityCenterBinding((ConstraintLayout) rootView, centerActivityId, centerIcon,
          centerText, laterButton, rippleButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Error text names the missing id, for example "com.seldafen.app:id/center_icon".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
