/*
 * Binds a LinearLayout category row holding an image and a text, with the root doubling as the
 * item layout. inflate creates the view and defers to bind, which requires both children and keeps
 * only the root.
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

public final class ItemStoreClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The child and layoutItem arguments are accepted but not kept; getRoot returns the only stored
   * view.
   */
  private ItemStoreClassBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout layoutItem, @NonNull TextView text) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so inflation itself never attaches; passing true with a
    // null parent fails there.
    View root = inflater.inflate(2131427596, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreClassBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131231051;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root is cast rather than searched, because the item layout is the root itself.
      LinearLayout layoutItem = (LinearLayout) rootView;

      id = 2131231693;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemStoreClassBinding((LinearLayout) rootView, image, layoutItem, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
