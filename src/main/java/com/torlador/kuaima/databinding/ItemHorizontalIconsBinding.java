/*
 * Inflates or wraps the item_horizontal_icons layout, whose root is a FrameLayout, and checks that
 * its two image children, icon and iconLi, are present. Both inflate overloads lead into bind.
 * bind looks up the children in a fixed order and either builds the binding or throws an exception
 * naming the first absent ID. getRoot then hands back the root view that bind was given.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.kuaima.R;

public final class ItemHorizontalIconsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemHorizontalIconsBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView iconLi) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorizontalIconsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which is
    // the view bind needs. Parent is still passed so that the root gets layout params from it.
    View root = inflater.inflate(R.layout.item_horizontal_icons, parent, false);
    // When this is true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalIconsBinding bind(@NonNull View rootView) {
    // id keeps the child being looked up so a missing one can be named in the exception.
    int id;
    // The labeled block takes the place of early returns. Any null lookup breaks out to the error
    // code below, skipping the rest of the lookups and the constructor.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconLi;
      ImageView iconLi = ViewBindings.findChildViewById(rootView, id);
      if (iconLi == null) {
        break missingId;
      }

      return new ItemHorizontalIconsBinding((FrameLayout) rootView, icon, iconLi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
