/*
 * Binds a FrameLayout row whose children are a LinearLayout container and three TextViews.
 * Construction runs through bind, either directly on an existing view or after inflate builds one.
 * It fails with a NullPointerException naming the first child not found.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSkuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Stores the FrameLayout root only; the four child arguments are not kept as fields.
   */
  private ItemSkuBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView distance, @NonNull TextView name, @NonNull TextView time) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used for layout parameters only. With attachToParent true, addView
    // below attaches the row, and a null parent throws there.
    View root = inflater.inflate(2131427594, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131231151;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131231590;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = 2131231920;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = 2131231922;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new ItemSkuBinding((FrameLayout) rootView, container, distance, name, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
