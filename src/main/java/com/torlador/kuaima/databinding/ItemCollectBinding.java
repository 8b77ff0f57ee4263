/*
 * Binds the item_collect layout, a LinearLayout root that must contain thirteen child views,
 * including a Button, a FlexboxLayout and a DeleteTextView. Both inflate overloads end in bind,
 * which looks the children up in one fixed sequence through the shared id variable and stops at
 * the first one missing. On success every found view is passed to the constructor, which keeps
 * only the root. On failure the resource name of the missing id goes into a NullPointerException.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.dravador.widget.DeleteTextView;
import com.torlador.kuaima.R;

public final class ItemCollectBinding implements ViewBinding {
  /**
   * Root of the item_collect tree, returned by getRoot; no child view is stored.
   */
  @NonNull
  private final LinearLayout root;

  private ItemCollectBinding(@NonNull LinearLayout root, @NonNull Button btnAddCart,
      @NonNull FlexboxLayout goodsActivityContainer, @NonNull ImageView goodsImg,
      @NonNull ImageView imgOutOfStock, @NonNull ImageView imgReduced, @NonNull ImageView limit,
      @NonNull TextView memberDesc, @NonNull TextView price, @NonNull DeleteTextView retailPrice,
      @NonNull TextView tvSold, @NonNull TextView tvStock, @NonNull TextView unit,
      @NonNull TextView userName) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the result is never attached and its root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on to the inflater. Adding the view afterwards keeps inflate
    // returning the layout root rather than parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.item_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by name below.
    int id;
    // For example, if btn_add_cart is present but goods_activity_container is not, the block is
    // left at the second check with id equal to goods_activity_container, and none of the eleven
    // later views are searched.
    missingId: {
      id = R.id.btn_add_cart;
      Button btnAddCart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCart == null) {
        break missingId;
      }

      id = R.id.goods_activity_container;
      FlexboxLayout goodsActivityContainer = ViewBindings.findChildViewById(rootView, id);
      if (goodsActivityContainer == null) {
        break missingId;
      }

      id = R.id.goods_img;
      ImageView goodsImg = ViewBindings.findChildViewById(rootView, id);
      if (goodsImg == null) {
        break missingId;
      }

      id = R.id.img_out_of_stock;
      ImageView imgOutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (imgOutOfStock == null) {
        break missingId;
      }

      id = R.id.img_reduced;
      ImageView imgReduced = ViewBindings.findChildViewById(rootView, id);
      if (imgReduced == null) {
        break missingId;
      }

      id = R.id.limit;
      ImageView limit = ViewBindings.findChildViewById(rootView, id);
      if (limit == null) {
        break missingId;
      }

      id = R.id.member_desc;
      TextView memberDesc = ViewBindings.findChildViewById(rootView, id);
      if (memberDesc == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.retail_price;
      DeleteTextView retailPrice = ViewBindings.findChildViewById(rootView, id);
      if (retailPrice == null) {
        break missingId;
      }

      id = R.id.tv_sold;
      TextView tvSold = ViewBindings.findChildViewById(rootView, id);
      if (tvSold == null) {
        break missingId;
      }

      id = R.id.tv_stock;
      TextView tvStock = ViewBindings.findChildViewById(rootView, id);
      if (tvStock == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // All thirteen checks passed; the cast to LinearLayout holds only if the layout's root
      // element is one.
      return new ItemCollectBinding((LinearLayout) rootView, btnAddCart, goodsActivityContainer,
          goodsImg, imgOutOfStock, imgReduced, limit, memberDesc, price, retailPrice, tvSold,
          tvStock, unit, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
