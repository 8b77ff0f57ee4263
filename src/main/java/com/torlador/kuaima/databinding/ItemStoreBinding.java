/*
 * Binds a RelativeLayout store row made of a check box, an image and five TextViews, with the root
 * itself acting as the item container. bind searches the children one by one in a fixed order and
 * aborts on the first missing one. Only a root that passes all seven lookups yields an instance,
 * which then exposes just the root.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemStoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * layoutItem arrives as the same RelativeLayout as rootView; like the other child arguments it
   * is not stored.
   */
  private ItemStoreBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ImageView image, @NonNull RelativeLayout layoutItem, @NonNull TextView lbUnsold,
      @NonNull TextView lbWorth, @NonNull TextView lbZeroFee, @NonNull TextView postage,
      @NonNull TextView storeName) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131427595, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131230867;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = 2131231071;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Not looked up by id, because the root is the item layout and the child search would skip
      // it. This step cannot fail the binding, but a root that is not a RelativeLayout throws
      // ClassCastException.
      RelativeLayout layoutItem = (RelativeLayout) rootView;

      // The text lookups run in this order, so when several are absent the message names the
      // earliest, e.g. lbUnsold before postage.
      id = 2131231764;
      TextView lbUnsold = ViewBindings.findChildViewById(rootView, id);
      if (lbUnsold == null) {
        break missingId;
      }

      id = 2131231645;
      TextView lbWorth = ViewBindings.findChildViewById(rootView, id);
      if (lbWorth == null) {
        break missingId;
      }

      id = 2131231862;
      TextView lbZeroFee = ViewBindings.findChildViewById(rootView, id);
      if (lbZeroFee == null) {
        break missingId;
      }

      id = 2131231930;
      TextView postage = ViewBindings.findChildViewById(rootView, id);
      if (postage == null) {
        break missingId;
      }

      id = 2131231932;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      return new ItemStoreBinding((RelativeLayout) rootView, checkBox, image, layoutItem, lbUnsold,
          lbWorth, lbZeroFee, postage, storeName);
    }
    // id still holds the value from the failed step, which getResourceName turns into a readable
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
