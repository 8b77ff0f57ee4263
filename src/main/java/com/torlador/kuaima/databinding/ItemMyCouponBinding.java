/*
 * Inflates or wraps the item_my_coupon layout, a FrameLayout root with fourteen required children:
 * two ImageViews, one LinearLayout and eleven TextViews. bind looks up each one in the order the
 * constructor takes them, from iv_bg to tv_zg. It stops at the first ID that is not found and
 * throws a NullPointerException that names it. When all are found, bind builds the binding over
 * the cast root. The inflate overloads only create the view and defer to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.kuaima.R;

public final class ItemMyCouponBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemMyCouponBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView isSign, @NonNull LinearLayout llValidDate, @NonNull TextView tvCoupon,
      @NonNull TextView tvDate, @NonNull TextView tvDz, @NonNull TextView tvEnd,
      @NonNull TextView tvFj, @NonNull TextView tvGo, @NonNull TextView tvName,
      @NonNull TextView tvSign, @NonNull TextView tvStart, @NonNull TextView tvValidDate,
      @NonNull TextView tvZg) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form is the same as passing a null parent and false, so the root gets no
    // parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater returns the inflated root here because attachToRoot is false. Attaching
    // inside inflate would instead return parent and make bind search the wrong view.
    View root = inflater.inflate(R.layout.item_my_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCouponBinding bind(@NonNull View rootView) {
    // id keeps the child being looked up so a missing one can be named in the exception.
    int id;
    // Each lookup below sets id before searching, so a break always leaves id holding the ID that
    // failed. For example, if tv_date is absent the search ends there and tv_dz onward are never
    // looked up.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.is_sign;
      ImageView isSign = ViewBindings.findChildViewById(rootView, id);
      if (isSign == null) {
        break missingId;
      }

      id = R.id.ll_valid_date;
      LinearLayout llValidDate = ViewBindings.findChildViewById(rootView, id);
      if (llValidDate == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_dz;
      TextView tvDz = ViewBindings.findChildViewById(rootView, id);
      if (tvDz == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_fj;
      TextView tvFj = ViewBindings.findChildViewById(rootView, id);
      if (tvFj == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_valid_date;
      TextView tvValidDate = ViewBindings.findChildViewById(rootView, id);
      if (tvValidDate == null) {
        break missingId;
      }

      id = R.id.tv_zg;
      TextView tvZg = ViewBindings.findChildViewById(rootView, id);
      if (tvZg == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null. The cast requires the root to be
      // a FrameLayout.
      return new ItemMyCouponBinding((FrameLayout) rootView, ivBg, isSign, llValidDate, tvCoupon,
          tvDate, tvDz, tvEnd, tvFj, tvGo, tvName, tvSign, tvStart, tvValidDate, tvZg);
    }
    // id is the last ID tried, and getResourceName gives its package:type/entry form, e.g. ending
    // in id/iv_bg when the first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
