/*
 * Binds the big_content_v31_xi layout the same way as its sibling: a LinearLayout root, a TextView
 * for the button, an ImageView icon and a text TextView. inflate turns the layout resource into
 * views and delegates to bind. bind resolves big_button, big_icon and big_text in that order. Any
 * missing child ends binding with a NullPointerException instead of returning a partial object.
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

public final class BigContentV31XiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bigButton;

  @NonNull
  public final ImageView bigIcon;

  @NonNull
  public final TextView bigText;

  /**
   * The constructor is private, so the only way to get an instance is through bind, which has
   * already checked every view for null.
   */
  private BigContentV31XiBinding(@NonNull LinearLayout rootView, @NonNull TextView bigButton,
      @NonNull ImageView bigIcon, @NonNull TextView bigText) {
    this.rootView = rootView;
    this.bigButton = bigButton;
    this.bigIcon = bigIcon;
    this.bigText = bigText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BigContentV31XiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BigContentV31XiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned root is the layout's own root and not the
    // parent. That root is what bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.big_content_v31_xi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigContentV31XiBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The labeled block lets each null lookup jump straight to the error path with id left on the
    // failing view. This keeps the three checks in one linear sequence.
    missingId: {
      id = R.id.big_button;
      TextView bigButton = ViewBindings.findChildViewById(rootView, id);
      if (bigButton == null) {
        break missingId;
      }

      id = R.id.big_icon;
      ImageView bigIcon = ViewBindings.findChildViewById(rootView, id);
      if (bigIcon == null) {
        break missingId;
      }

      id = R.id.big_text;
      TextView bigText = ViewBindings.findChildViewById(rootView, id);
      if (bigText == null) {
        break missingId;
      }

      return new BigContentV31XiBinding((LinearLayout) rootView, bigButton, bigIcon, bigText);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view and not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
