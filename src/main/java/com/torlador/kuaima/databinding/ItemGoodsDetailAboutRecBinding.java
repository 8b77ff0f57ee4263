/*
 * Inflates a LinearLayout-rooted related-item layout and checks that it contains an ImageView and
 * two TextViews. Only the root is exposed. inflate builds the tree and passes it to bind, which
 * checks the children in order and throws at the first one missing.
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

public final class ItemGoodsDetailAboutRecBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemGoodsDetailAboutRecBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView text1, @NonNull TextView text2) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsDetailAboutRecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsDetailAboutRecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(2131427545, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsDetailAboutRecBinding bind(@NonNull View rootView) {
    int id;
    // The image is checked first. If it is missing, neither TextView is looked up, and the image's
    // ID is reported.
    missingId: {
      id = 2131231076;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // This ID is the same one used for the price layouts' TextView. Here it is searched only
      // inside this item's root.
      id = 2131231834;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = 2131231868;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // Reached only when all three children exist. The cast needs a LinearLayout root.
      return new ItemGoodsDetailAboutRecBinding((LinearLayout) rootView, image, text1, text2);
    }
    // id holds whichever of the three IDs failed, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
