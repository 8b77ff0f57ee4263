/*
 * Wraps the item_cart_group layout, whose root is a FrameLayout holding a RecyclerView with id
 * group_two_recycle_view. Callers either inflate the layout, optionally adding it to a parent, or
 * pass an existing view to bind. bind checks that the RecyclerView is present before building the
 * wrapper, and getRoot then hands back the root view.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.kuaima.R;

public final class ItemCartGroupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemCartGroupBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView groupTwoRecycleView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets parent supply layout params without adding the view. The view is
    // added just below, and only on request, so parent must be non-null whenever attachToParent is
    // true or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_cart_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartGroupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.group_two_recycle_view;
      RecyclerView groupTwoRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (groupTwoRecycleView == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded. The cast still requires the root itself to be a
      // FrameLayout; any other root type throws ClassCastException.
      return new ItemCartGroupBinding((FrameLayout) rootView, groupTwoRecycleView);
    }
    // Reached only through break, with id still naming the view that was not found.
    // getResourceName turns that int into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
