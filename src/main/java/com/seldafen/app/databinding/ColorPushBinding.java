/*
 * Gives typed access to the color_push layout: a RelativeLayout root with a description TextView,
 * two ImageViews named serverIcon and serverRoot, and a serverText TextView. inflate builds the
 * views from the resource and hands them to bind. bind fetches the four children by id in
 * declaration order and fails fast on the first absent one. Unlike the other bindings in this
 * package, the root here is a RelativeLayout, and getRoot returns it with that type.
 */
package com.seldafen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldafen.app.R;

public final class ColorPushBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView serverDescription;

  @NonNull
  public final ImageView serverIcon;

  /**
   * serverRoot is an ImageView child found by id, not the binding's root. The root is held
   * privately in rootView.
   */
  @NonNull
  public final ImageView serverRoot;

  @NonNull
  public final TextView serverText;

  private ColorPushBinding(@NonNull RelativeLayout rootView, @NonNull TextView serverDescription,
      @NonNull ImageView serverIcon, @NonNull ImageView serverRoot,
      @NonNull TextView serverText) {
    this.rootView = rootView;
    this.serverDescription = serverDescription;
    this.serverIcon = serverIcon;
    this.serverRoot = serverRoot;
    this.serverText = serverText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root is added by hand afterwards, and a
    // true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.color_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorPushBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in the order serverDescription, serverIcon, serverRoot, serverText. Only the
    // first missing id is reported, so fixing one may reveal the next on a later run.
    missingId: {
      id = R.id.serverDescription;
      TextView serverDescription = ViewBindings.findChildViewById(rootView, id);
      if (serverDescription == null) {
        break missingId;
      }

      id = R.id.serverIcon;
      ImageView serverIcon = ViewBindings.findChildViewById(rootView, id);
      if (serverIcon == null) {
        break missingId;
      }

      id = R.id.serverRoot;
      ImageView serverRoot = ViewBindings.findChildViewById(rootView, id);
      if (serverRoot == null) {
        break missingId;
      }

      id = R.id.serverText;
      TextView serverText = ViewBindings.findChildViewById(rootView, id);
      if (serverText == null) {
        break missingId;
      }

      // The cast to RelativeLayout is only checked here, after all children resolve. A layout
      // whose root changed type fails with ClassCastException, not the missing-view message.
      return new ColorPushBinding((RelativeLayout) rootView, serverDescription, serverIcon,
          serverRoot, serverText);
    }
    // id is the last value assigned before the break, which is the view that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
