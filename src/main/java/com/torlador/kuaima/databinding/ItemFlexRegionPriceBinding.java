/*
 * Inflates a LinearLayout-rooted region-price item and checks that it contains one TextView. Only
 * the root is exposed through getRoot. inflate builds the view and passes it to bind, and bind
 * throws if the child is missing.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemFlexRegionPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemFlexRegionPriceBinding(@NonNull LinearLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlexRegionPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlexRegionPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only after inflation, so passing true needs a non-null parent.
    View root = inflater.inflate(2131427542, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlexRegionPriceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This ID is also searched by the sale-price, detail-SKU and expired-coupon bindings. Each
      // search stays inside rootView, so the layouts do not interfere.
      id = 2131231834;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout.
      return new ItemFlexRegionPriceBinding((LinearLayout) rootView, text);
    }
    // With only one lookup, the ID reported is always the TextView's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
