/*
 * Inflates or wraps the item_horizontal_me_ads layout, a FrameLayout root with one required
 * ImageView child whose ID is icon. inflate always goes through bind. bind returns the binding
 * only when that child is found, and otherwise throws a NullPointerException carrying the resource
 * name of the ID.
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

public final class ItemHorizontalMeAdsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemHorizontalMeAdsBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorizontalMeAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalMeAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the new root view, not parent, so bind receives the
    // layout root. The optional attach happens afterwards.
    View root = inflater.inflate(R.layout.item_horizontal_me_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalMeAdsBinding bind(@NonNull View rootView) {
    // id keeps the child being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new ItemHorizontalMeAdsBinding((FrameLayout) rootView, icon);
    }
    // This line is reached only through the break, so id is R.id.icon here, expanded into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
