/*
 * Binds a LinearLayout promotion tile that must contain two ImageViews and three TextViews. bind
 * checks the five children in a fixed order and stops at the first one absent, reporting its
 * resource name. The resulting instance keeps only the root view.
 */
package com.torlador.kuaima.databinding;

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

public final class ItemSix2promotionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five child views are received but not stored; getRoot is the only accessor.
   */
  private ItemSix2promotionBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull ImageView imgTag, @NonNull TextView name, @NonNull TextView price,
      @NonNull TextView label) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSix2promotionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root gets no parent layout parameters and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSix2promotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131427592, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSix2promotionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order matters for the error: with both image and label missing, the exception names
      // the image id because checking stops there.
      id = 2131231015;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131231016;
      ImageView imgTag = ViewBindings.findChildViewById(rootView, id);
      if (imgTag == null) {
        break missingId;
      }

      id = 2131231793;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = 2131231834;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = 2131231939;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new ItemSix2promotionBinding((LinearLayout) rootView, image, imgTag, name, price,
          label);
    }
    // Reached only via break, when id holds the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
