/*
 * Binds the activity_expired_coupon layout. bind looks up the back image, a TipLayout, a
 * SmartRefreshLayout and a RecyclerView, in that order, under a LinearLayout root. inflate
 * produces the root without attaching it, adds it to the parent only when asked, and always ends
 * in bind. The result is either a binding with every field set or a NullPointerException naming
 * the first id that was not found.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.recyclerview.widget.RecyclerView;
import com.dravador.widget.TipLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torlador.kuaima.R;

/**
 * Binding for activity_expired_coupon; each field is a child view that bind has found.
 */
public final class ActivityExpiredCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed TipLayout, so the view with id stateLayout must be that class.
   */
  @NonNull
  public final TipLayout stateLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private; bind is the only caller.
   */
  private ActivityExpiredCouponBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TipLayout stateLayout, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.stateLayout = stateLayout;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpiredCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpiredCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent so layout params apply, but not attached, so root is always the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_expired_coupon, parent, false);
    if (attachToParent) {
      // attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpiredCouponBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null; later views are not checked.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      TipLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // If ivBack and stateLayout exist but this view does not, id stays R.id.refreshLayout for
      // the message.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws.
      return new ActivityExpiredCouponBinding((LinearLayout) rootView, ivBack, stateLayout, refreshLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
