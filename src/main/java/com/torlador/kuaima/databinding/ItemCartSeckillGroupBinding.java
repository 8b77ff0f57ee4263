/*
 * Wraps the item_cart_seckill_group layout, a FrameLayout root holding shop icon and name, a total
 * block, a timed block (ll_cat_time with four TextViews) and a RecyclerView with id
 * seckill_recycle_view. Inflation optionally attaches the root to a parent, then always runs bind.
 * bind checks ten children one after another and fails on the first missing one. After
 * construction, only the root is reachable through getRoot.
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

public final class ItemCartSeckillGroupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The constructor receives the ten children in lookup order after bind has confirmed each is
   * non-null, and keeps only the root.
   */
  private ItemCartSeckillGroupBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivShopIn,
      @NonNull LinearLayout llPromotionTotal, @NonNull LinearLayout llCatTime,
      @NonNull RecyclerView seckillRecycleView, @NonNull TextView tvTotalPrice,
      @NonNull TextView tvCatTime, @NonNull TextView tvCatTimeText,
      @NonNull TextView tvCatTimeTip, @NonNull TextView tvShopName,
      @NonNull TextView tvCatTimeUnit) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartSeckillGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // This convenience form inflates with a null parent and attachToParent false, so the null
    // parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartSeckillGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching, then adding the view separately, keeps the
    // attach decision with the caller. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_cart_seckill_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartSeckillGroupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The ten lookups run in this sequence, and each assigns id first. A break therefore reports
    // the earliest missing entry, and views after it are not examined.
    missingId: {
      id = R.id.iv_shop_in;
      ImageView ivShopIn = ViewBindings.findChildViewById(rootView, id);
      if (ivShopIn == null) {
        break missingId;
      }

      // This layout reuses the id ll_promotion_total for its total block, so code that expects
      // that id finds a LinearLayout here too.
      id = R.id.ll_promotion_total;
      LinearLayout llPromotionTotal = ViewBindings.findChildViewById(rootView, id);
      if (llPromotionTotal == null) {
        break missingId;
      }

      // The timed block and the four TextViews tv_cat_time, tv_cat_time_text, tv_cat_time_tip and
      // tv_cat_time_unit are all required. Removing any of them from the layout makes bind throw.
      id = R.id.ll_cat_time;
      LinearLayout llCatTime = ViewBindings.findChildViewById(rootView, id);
      if (llCatTime == null) {
        break missingId;
      }

      id = R.id.seckill_recycle_view;
      RecyclerView seckillRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (seckillRecycleView == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_cat_time;
      TextView tvCatTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCatTime == null) {
        break missingId;
      }

      id = R.id.tv_cat_time_text;
      TextView tvCatTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tvCatTimeText == null) {
        break missingId;
      }

      id = R.id.tv_cat_time_tip;
      TextView tvCatTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCatTimeTip == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_cat_time_unit;
      TextView tvCatTimeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCatTimeUnit == null) {
        break missingId;
      }

      // Reached only once all ten lookups succeed. The root must also be a FrameLayout, or the
      // cast throws ClassCastException.
      return new ItemCartSeckillGroupBinding((FrameLayout) rootView, ivShopIn, llPromotionTotal,
          llCatTime, seckillRecycleView, tvTotalPrice, tvCatTime, tvCatTimeText, tvCatTimeTip,
          tvShopName, tvCatTimeUnit);
    }
    // This runs only on the break path. The message uses getResourceName, so it shows the id's
    // resource name rather than its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
