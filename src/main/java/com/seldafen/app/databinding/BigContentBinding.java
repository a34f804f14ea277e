/*
 * Inflates the big_content layout and binds its button text, icon and text to typed fields under a
 * LinearLayout root. bind throws with the resource name of the first child that is absent.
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

public final class BigContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bigButton;

  @NonNull
  public final ImageView bigIcon;

  @NonNull
  public final TextView bigText;

  private BigContentBinding(@NonNull LinearLayout rootView, @NonNull TextView bigButton,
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
  public static BigContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the view is detached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BigContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; when attachToParent is true it is added below, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.big_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigContentBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in the order big_button, big_icon, big_text; the first null lookup
    // skips the constructor and jumps to the throw with id still set.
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

      // Reached only when all three lookups succeeded; the root must be a LinearLayout for the
      // cast.
      return new BigContentBinding((LinearLayout) rootView, bigButton, bigIcon, bigText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
