/*
 * Wraps the big_content_v31 layout, whose root is a LinearLayout holding two TextViews and an
 * ImageView, in typed fields. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up each child by id and either returns a filled binding or throws, naming the first id it
 * could not find. Each call creates a new binding, and callers then read the public final fields
 * or getRoot.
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

public final class BigContentV31Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bigButton;

  @NonNull
  public final ImageView bigIcon;

  @NonNull
  public final TextView bigText;

  private BigContentV31Binding(@NonNull LinearLayout rootView, @NonNull TextView bigButton,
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
  public static BigContentV31Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BigContentV31Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so it only supplies layout params. Attaching
    // happens through addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.big_content_v31, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigContentV31Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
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

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, even when
      // all three children were found.
      return new BigContentV31Binding((LinearLayout) rootView, bigButton, bigIcon, bigText);
    }
    // This line is reached only through a break, so id still holds the lookup that returned null.
    // For example, a layout without big_icon fails here with that id's resource name, and big_text
    // is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
