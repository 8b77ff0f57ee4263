/*
 * Binds a LinearLayout-rooted layout that must contain one ImageView, with getRoot as its only
 * accessor; inflate builds the tree and forwards to bind.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHomeUpperAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemHomeUpperAdBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeUpperAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeUpperAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView so the inflater returns this layout's root; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(2131427553, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeUpperAdBinding bind(@NonNull View rootView) {
    // With a single required child, a plain null check replaces the labelled block the multi-view
    // bindings use to remember which id failed.
    int id = 2131231113;
    ImageView imageView = ViewBindings.findChildViewById(rootView, id);
    if (imageView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemHomeUpperAdBinding((LinearLayout) rootView, imageView);
  }
}
