/*
 * Binds the simple_widget layout, a LinearLayout root holding four LinearLayout containers for
 * antihack, battery, memory and threats, each paired with a TextView. Both inflate overloads end
 * in bind, the single place where views are resolved. bind looks up all eight children by id, each
 * container before its text, and builds the binding only if none is null. A single missing id
 * aborts the whole binding with a NullPointerException carrying that id's resource name. The
 * containers and texts are separate fields, so callers can change a container's state and its
 * label independently.
 */
package com.seldafen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldafen.app.R;

/**
 * All eight child fields are final and non-null once constructed, so code holding a
 * SimpleWidgetBinding never needs null checks on them.
 */
public final class SimpleWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout antihackContainer;

  @NonNull
  public final TextView antihackText;

  @NonNull
  public final LinearLayout batteryContainer;

  @NonNull
  public final TextView batteryText;

  @NonNull
  public final LinearLayout memoryContainer;

  @NonNull
  public final TextView memoryText;

  @NonNull
  public final LinearLayout threatsContainer;

  @NonNull
  public final TextView threatsText;

  private SimpleWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout antihackContainer, @NonNull TextView antihackText,
      @NonNull LinearLayout batteryContainer, @NonNull TextView batteryText,
      @NonNull LinearLayout memoryContainer, @NonNull TextView memoryText,
      @NonNull LinearLayout threatsContainer, @NonNull TextView threatsText) {
    this.rootView = rootView;
    this.antihackContainer = antihackContainer;
    this.antihackText = antihackText;
    this.batteryContainer = batteryContainer;
    this.batteryText = batteryText;
    this.memoryContainer = memoryContainer;
    this.memoryText = memoryText;
    this.threatsContainer = threatsContainer;
    this.threatsText = threatsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false, so the root is inflated without parent layout
    // params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent supplied, the inflater can use it to create layout params while still
    // returning the layout's own root. Attaching is left to the addView branch.
    View root = inflater.inflate(R.layout.simple_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleWidgetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The eight lookups share one id variable. For example, if memory_text is absent, the first
    // five succeed, id is set to memory_text, the sixth returns null, and the break leaves the
    // block with that value.
    missingId: {
      id = R.id.antihack_container;
      // findChildViewById is generic, so the LinearLayout type here is inferred from the
      // assignment and not checked at lookup time.
      LinearLayout antihackContainer = ViewBindings.findChildViewById(rootView, id);
      if (antihackContainer == null) {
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

      id = R.id.battery_text;
      TextView batteryText = ViewBindings.findChildViewById(rootView, id);
      if (batteryText == null) {
        break missingId;
      }

      id = R.id.memory_container;
      LinearLayout memoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (memoryContainer == null) {
        break missingId;
      }

      id = R.id.memory_text;
      TextView memoryText = ViewBindings.findChildViewById(rootView, id);
      if (memoryText == null) {
        break missingId;
      }

      id = R.id.threats_container;
      LinearLayout threatsContainer = ViewBindings.findChildViewById(rootView, id);
      if (threatsContainer == null) {
        break missingId;
      }

      id = R.id.threats_text;
      TextView threatsText = ViewBindings.findChildViewById(rootView, id);
      if (threatsText == null) {
        break missingId;
      }

      // Arguments follow the constructor's order: root, then each container before its text.
      // Reordering the two LinearLayout or two TextView arguments of the same type would compile
      // but swap fields.
      return new SimpleWidgetBinding((LinearLayout) rootView, antihackContainer, antihackText,
          batteryContainer, batteryText, memoryContainer, memoryText, threatsContainer,
          threatsText);
    }
    // The exception message comes from the resource table, so it reflects the id name as declared
    // in the layout resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
