/*
 * Binds a LinearLayout-rooted item with an image, a mask layout, a right-hand linear layout and
 * two text views. Both inflate overloads lead to bind. bind looks the five children up one after
 * another and constructs the binding only when every lookup succeeds. The first child not found
 * stops the search, and its resource name goes into the thrown NullPointerException.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.kuaima.R;

public final class ItemAdditionalEvaluateChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Private, and reached only from bind once all five children have been found.
   */
  private ItemAdditionalEvaluateChildBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFirst, @NonNull RelativeLayout layoutMask, @NonNull LinearLayout llRight,
      @NonNull TextView tvCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdditionalEvaluateChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdditionalEvaluateChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent may be null; it then supplies no layout params, and attachToParent must be false.
    View root = inflater.inflate(R.layout.item_additional_evaluate_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdditionalEvaluateChildBinding bind(@NonNull View rootView) {
    // id holds the child currently looked up, so a missing one can be reported by name
    int id;
    missingId: {
      // Lookups run in this order, so a layout missing several children reports the earliest one
      // in this sequence.
      id = 2131231036;
      ImageView ivFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivFirst == null) {
        break missingId;
      }

      id = 2131231205;
      RelativeLayout layoutMask = ViewBindings.findChildViewById(rootView, id);
      if (layoutMask == null) {
        break missingId;
      }

      id = 2131231223;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = 2131231623;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = 2131231631;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all children have
      // been found.
      return new ItemAdditionalEvaluateChildBinding((LinearLayout) rootView, ivFirst, layoutMask,
          llRight, tvCount, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view raises a NullPointerException instead of producing a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
