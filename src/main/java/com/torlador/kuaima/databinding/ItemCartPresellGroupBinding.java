/*
 * Wraps the item_cart_presell_group layout: a LinearLayout root with a shop checkbox, shop icon,
 * shop name, and a total block made of a LinearLayout and two TextViews. inflate produces the view
 * tree, optionally adds it to a parent, and delegates to bind. bind verifies six required children
 * in order and throws on the first one missing. The resulting object offers only getRoot.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.kuaima.R;

public final class ItemCartPresellGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The constructor takes the six children in bind's lookup order but stores only the root.
   */
  private ItemCartPresellGroupBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbShopSelected, @NonNull ImageView ivShopIn,
      @NonNull LinearLayout llPresellTotal, @NonNull TextView tvTotalPrice,
      @NonNull TextView tvPresellTotalText, @NonNull TextView tvShopName) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartPresellGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // This single-argument form inflates with no parent and no attaching, so the root gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartPresellGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches. When attachToParent is true, the addView call below does
    // it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cart_presell_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartPresellGroupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run from cb_shop_selected to tv_shop_name. A break leaves id on the first missing
    // view, so a layout missing both ll_presell_total and tv_shop_name reports ll_presell_total.
    missingId: {
      id = R.id.cb_shop_selected;
      CheckBox cbShopSelected = ViewBindings.findChildViewById(rootView, id);
      if (cbShopSelected == null) {
        break missingId;
      }

      id = R.id.iv_shop_in;
      ImageView ivShopIn = ViewBindings.findChildViewById(rootView, id);
      if (ivShopIn == null) {
        break missingId;
      }

      id = R.id.ll_presell_total;
      LinearLayout llPresellTotal = ViewBindings.findChildViewById(rootView, id);
      if (llPresellTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_presell_total_text;
      TextView tvPresellTotalText = ViewBindings.findChildViewById(rootView, id);
      if (tvPresellTotalText == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      // The cast is done only after all six children are found, so a wrong root type surfaces as
      // ClassCastException rather than the missing-view message.
      return new ItemCartPresellGroupBinding((LinearLayout) rootView, cbShopSelected, ivShopIn,
          llPresellTotal, tvTotalPrice, tvPresellTotalText, tvShopName);
    }
    // The resource name of the missing id becomes the suffix of the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
