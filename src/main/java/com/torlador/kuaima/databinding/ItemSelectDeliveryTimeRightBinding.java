/*
 * Binds a LinearLayout row holding an image and a text, keeping references to both and to the
 * root. inflate creates the view and passes it to bind. bind looks up each child in order and
 * throws if any is absent, so a built instance holds only non-null views.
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

public final class ItemSelectDeliveryTimeRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Same object as rootView, since the root serves as the item container.
   */
  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final TextView text;

  private ItemSelectDeliveryTimeRightBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView image, @NonNull LinearLayout layoutItem, @NonNull TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.layoutItem = layoutItem;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectDeliveryTimeRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectDeliveryTimeRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131427590, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectDeliveryTimeRightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131231029;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Taken by cast, not searched: the child lookup would not find the root itself, and a root
      // that is not a LinearLayout throws ClassCastException.
      LinearLayout layoutItem = (LinearLayout) rootView;

      id = 2131231677;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemSelectDeliveryTimeRightBinding((LinearLayout) rootView, image, layoutItem,
          text);
    }
    // getResourceName turns the id of the first missing view into its readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
