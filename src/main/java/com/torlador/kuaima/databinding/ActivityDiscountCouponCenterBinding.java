/*
 * Inflates or wraps the activity_discount_coupon_center layout and looks up seven views by id, in
 * a fixed order, before building the binding. All lookups happen once in bind; after that the
 * public fields are plain references, and getRoot returns the layout's root, which must be a
 * LinearLayout. If any id is absent, the first one missing in lookup order is named in a
 * NullPointerException, so a partial binding is never returned.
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

import androidx.recyclerview.widget.RecyclerView;
import com.dravador.widget.TipLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torlador.kuaima.R;

/**
 * Binding for activity_discount_coupon_center; each field is a child view that bind has found.
 */
public final class ActivityDiscountCouponCenterBinding implements ViewBinding {
  /**
   * The inflated or given root; it is not among the looked-up children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final TipLayout tipLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView bottomImage;

  /**
   * Private, so instances only come from bind after every view was found.
   */
  private ActivityDiscountCouponCenterBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull ImageView topImage, @NonNull TipLayout tipLayout, @NonNull LinearLayout contentLayout, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView, @NonNull ImageView bottomImage) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.topImage = topImage;
    this.tipLayout = tipLayout;
    this.contentLayout = contentLayout;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.bottomImage = bottomImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiscountCouponCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiscountCouponCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent so its layout_ attributes apply, but never attached here;
    // attaching happens below, so bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.activity_discount_coupon_center, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiscountCouponCenterBinding bind(@NonNull View rootView) {
    // Holds the id being tried, so after a break it names the view that was not found.
    int id;
    // Leaving this block by break means a view was not found; running to its end returns the
    // binding.
    missingId: {
      id = R.id.titleText;
      // The result is cast to TextView at this assignment, so a view of another class with this id
      // throws ClassCastException.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.topImage;
      // Example: if titleText is found but topImage is not, id is left at R.id.topImage and the
      // message names it.
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.tipLayout;
      TipLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.bottomImage;
      ImageView bottomImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomImage == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityDiscountCouponCenterBinding((LinearLayout) rootView, titleText, topImage, tipLayout, contentLayout, refreshLayout, recyclerView, bottomImage);
    }
    // getResourceName gives the full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
