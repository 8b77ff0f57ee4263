/*
 * Wraps the item_cart_invalid_group layout, a FrameLayout root with a RecyclerView
 * (group_one_recycleview) and a TextView (tv_clear). The two inflate overloads build the view tree
 * and feed it to bind. bind requires both children, reports the first absent one, and exposes only
 * the root through getRoot.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.kuaima.R;

public final class ItemCartInvalidGroupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Called only from bind once both children are non-null; just the root is kept.
   */
  private ItemCartInvalidGroupBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView groupOneRecycleview, @NonNull TextView tvClear) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartInvalidGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartInvalidGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, this returns the detached root while still taking layout params
    // from parent when one is given.
    View root = inflater.inflate(R.layout.item_cart_invalid_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartInvalidGroupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The RecyclerView is checked before tv_clear. If both are missing, the error names
    // group_one_recycleview.
    missingId: {
      id = R.id.group_one_recycleview;
      RecyclerView groupOneRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (groupOneRecycleview == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      // The cast to FrameLayout means this binding cannot wrap a root of any other type.
      return new ItemCartInvalidGroupBinding((FrameLayout) rootView, groupOneRecycleview, tvClear);
    }
    // This builds the message from the id left over from the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
