/*
 * Wraps the item_category_goods layout, a LinearLayout root with an add button, a FlexboxLayout,
 * three ImageViews, a LinearLayout, a Space and nine TextViews for title, sales, prices, delivery
 * date, type and unit. Callers inflate it, optionally into a parent, or bind an existing view.
 * bind requires all sixteen children and builds the wrapper only when each one is found. Only the
 * root is exposed, through getRoot.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.torlador.kuaima.R;

public final class ItemCategoryGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The parameters follow bind's lookup order exactly. Only rootView is assigned.
   */
  private ItemCategoryGoodsBinding(@NonNull LinearLayout rootView, @NonNull Button btAdd,
      @NonNull FlexboxLayout flexboxLayout, @NonNull ImageView ivGoods,
      @NonNull ImageView ivStockEnough, @NonNull ImageView itemImg,
      @NonNull LinearLayout showGoodsType, @NonNull Space spaceAdd,
      @NonNull TextView tvDeliveryDate, @NonNull TextView tvGoodsSales,
      @NonNull TextView tvGoodsTitle, @NonNull TextView tvOldPrice, @NonNull TextView tvPrice,
      @NonNull TextView tvSend, @NonNull TextView tvDownPrice, @NonNull TextView tvType,
      @NonNull TextView tvUnitName) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent, so the root's layout params come from the inflater
    // alone, and it is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching. The explicit addView below does that
    // only when attachToParent is true, so a null parent is allowed only when the flag is false.
    View root = inflater.inflate(R.layout.item_category_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryGoodsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The sixteen lookups run top to bottom, each setting id first. If bt_add and flexbox_layout
    // exist but iv_goods does not, the loop breaks with id equal to R.id.iv_goods and skips the
    // other thirteen.
    missingId: {
      id = R.id.bt_add;
      Button btAdd = ViewBindings.findChildViewById(rootView, id);
      if (btAdd == null) {
        break missingId;
      }

      // FlexboxLayout comes from the Google flexbox library, so the layout must declare that class
      // under flexbox_layout for the typed lookup to match.
      id = R.id.flexbox_layout;
      FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = R.id.iv_goods;
      ImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.iv_stock_enough;
      ImageView ivStockEnough = ViewBindings.findChildViewById(rootView, id);
      if (ivStockEnough == null) {
        break missingId;
      }

      id = R.id.item_img;
      ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.show_goods_type;
      LinearLayout showGoodsType = ViewBindings.findChildViewById(rootView, id);
      if (showGoodsType == null) {
        break missingId;
      }

      // A Space is required too, so removing this spacer from the layout makes bind throw like any
      // other missing child.
      id = R.id.space_add;
      Space spaceAdd = ViewBindings.findChildViewById(rootView, id);
      if (spaceAdd == null) {
        break missingId;
      }

      id = R.id.tv_delivery_date;
      TextView tvDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryDate == null) {
        break missingId;
      }

      id = R.id.tv_goods_sales;
      TextView tvGoodsSales = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsSales == null) {
        break missingId;
      }

      id = R.id.tv_goods_title;
      TextView tvGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTitle == null) {
        break missingId;
      }

      // tv_old_price, tv_price and tv_down_price are three separate required TextViews, checked in
      // this order with tv_send and tv_type in between.
      id = R.id.tv_old_price;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_down_price;
      TextView tvDownPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDownPrice == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // tv_unit_name is the last lookup, so it is reported as missing only after the other fifteen
      // children are found.
      id = R.id.tv_unit_name;
      TextView tvUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitName == null) {
        break missingId;
      }

      // The LinearLayout cast is applied only after all sixteen lookups succeed. A mismatched root
      // type still fails here with ClassCastException.
      return new ItemCategoryGoodsBinding((LinearLayout) rootView, btAdd, flexboxLayout, ivGoods,
          ivStockEnough, itemImg, showGoodsType, spaceAdd, tvDeliveryDate, tvGoodsSales,
          tvGoodsTitle, tvOldPrice, tvPrice, tvSend, tvDownPrice, tvType, tvUnitName);
    }
    // The first missing id found above is converted to its resource name and appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
