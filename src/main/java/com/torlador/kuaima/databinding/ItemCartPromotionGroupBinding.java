/*
 * Wraps the item_cart_promotion_group layout, a FrameLayout root with shop icon and name, a goods
 * title, a warning text, a total block and a RecyclerView with id m_recycle_view. Both inflate
 * overloads inflate this layout and route the root through bind. bind checks seven children in a
 * fixed order before constructing the wrapper. Callers get only the root back through getRoot.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.kuaima.R;

public final class ItemCartPromotionGroupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The order of these parameters matches the order in which bind finds the views. Only rootView
   * is retained.
   */
  private ItemCartPromotionGroupBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivShopIn,
      @NonNull LinearLayout llPromotionTotal, @NonNull RecyclerView mRecycleView,
      @NonNull TextView tvTotalPrice, @NonNull TextView tvGoodsTitle,
      @NonNull TextView tvShopName, @NonNull TextView tvWarning) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartPromotionGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartPromotionGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done below by hand, so the same bind path
    // runs whether or not the view is attached.
    View root = inflater.inflate(R.layout.item_cart_promotion_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartPromotionGroupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Every step overwrites id before searching, so the value left when a null triggers break is
    // exactly the id that failed. Example: shop icon, total block and RecyclerView present but
    // tv_total_price absent means the exception names tv_total_price and tv_goods_title is never
    // checked.
    missingId: {
      id = R.id.iv_shop_in;
      ImageView ivShopIn = ViewBindings.findChildViewById(rootView, id);
      if (ivShopIn == null) {
        break missingId;
      }

      id = R.id.ll_promotion_total;
      LinearLayout llPromotionTotal = ViewBindings.findChildViewById(rootView, id);
      if (llPromotionTotal == null) {
        break missingId;
      }

      id = R.id.m_recycle_view;
      RecyclerView mRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (mRecycleView == null) {
        break missingId;
      }

      // The ids tv_total_price, iv_shop_in and tv_shop_name also appear in other cart group
      // layouts. Each lookup searches only under this rootView, so the shared names do not clash.
      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_title;
      TextView tvGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTitle == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // The FrameLayout cast ties this binding to a root of exactly that type (or a subclass).
      return new ItemCartPromotionGroupBinding((FrameLayout) rootView, ivShopIn, llPromotionTotal,
          mRecycleView, tvTotalPrice, tvGoodsTitle, tvShopName, tvWarning);
    }
    // On failure, nothing is constructed. The exception carries the resolved resource name of the
    // first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
