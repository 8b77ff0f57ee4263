/*
 * Wraps the item_cart_invalid layout, a LinearLayout root that holds goods image, price, name,
 * end-time and swipe views plus a RecyclerView. inflate creates the layout and optionally attaches
 * it to a parent, then both entry points go through bind. bind looks up thirteen required children
 * in a fixed order and builds the wrapper only if all are found. Of those children, only the root
 * and the view with id line are kept for callers: the root through getRoot and line through a
 * public final field.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.kuaima.R;
import com.torlador.kuaima.widget.swipelayout.SwipeLayout;

public final class ItemCartInvalidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with id line, found under the root by bind and exposed directly so callers can reach
   * it without a lookup of their own.
   */
  @NonNull
  public final View line;

  /**
   * Receives every view bind found, in bind's lookup order. Only rootView and line are stored.
   */
  private ItemCartInvalidBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGoods,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout endTimeLayout,
      @NonNull RelativeLayout goodsLayout, @NonNull RecyclerView groupTwoRecycleview,
      @NonNull View line, @NonNull SwipeLayout swipeLayout, @NonNull TextView tvCancle,
      @NonNull TextView tvOldPrice, @NonNull TextView tvDownEndTime, @NonNull TextView tvDownPrice,
      @NonNull TextView tvName, @NonNull TextView tvReservationCount) {
    this.rootView = rootView;
    this.line = line;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartInvalidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartInvalidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens separately below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_cart_invalid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartInvalidBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the first missing view. For
    // example, if iv_goods through tv_down_price are all found but tv_name is absent, id equals
    // R.id.tv_name at the break, and later ids are never checked.
    missingId: {
      id = R.id.iv_goods;
      ImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.end_time_layout;
      LinearLayout endTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (endTimeLayout == null) {
        break missingId;
      }

      id = R.id.goods_layout;
      RelativeLayout goodsLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsLayout == null) {
        break missingId;
      }

      id = R.id.group_two_recycleview;
      RecyclerView groupTwoRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (groupTwoRecycleview == null) {
        break missingId;
      }

      // The plain View type means any widget with this id is accepted, unlike the typed lookups
      // around it.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The lookup result is typed as the app's own SwipeLayout, so the layout must declare that
      // class under this id.
      id = R.id.swipe_layout;
      SwipeLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_old_price;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_down_end_time;
      TextView tvDownEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDownEndTime == null) {
        break missingId;
      }

      id = R.id.tv_down_price;
      TextView tvDownPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDownPrice == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reservation_count;
      TextView tvReservationCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReservationCount == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; a different root type fails here
      // with ClassCastException even when all children exist.
      return new ItemCartInvalidBinding((LinearLayout) rootView, ivGoods, contentLayout,
          endTimeLayout, goodsLayout, groupTwoRecycleview, line, swipeLayout, tvCancle, tvOldPrice,
          tvDownEndTime, tvDownPrice, tvName, tvReservationCount);
    }
    // Only the break path arrives here. The message carries the resource name of the first missing
    // id, not a list of every missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
