/*
 * Binds the item_coupon_used layout, whose FrameLayout root holds two LinearLayouts, fl_no_used
 * and fl_used, and eight TextViews. inflate creates the tree and always calls bind, which checks
 * the ten children one after another and aborts with a NullPointerException naming the first
 * absent id. The binding itself keeps only the root, exposed through getRoot as a FrameLayout.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.kuaima.R;

public final class ItemCouponUsedBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout-rooted item bindings, this root is a FrameLayout, so bind succeeds
   * only on a view of that type.
   */
  @NonNull
  private final FrameLayout root;

  private ItemCouponUsedBinding(@NonNull FrameLayout root, @NonNull LinearLayout flNoUsed,
      @NonNull LinearLayout flUsed, @NonNull TextView tvNouseddate, @NonNull TextView tvNousedPrice,
      @NonNull TextView tvNousedReinfo, @NonNull TextView tvNousedType,
      @NonNull TextView tvNousedUseinfo, @NonNull TextView tvUsedDate,
      @NonNull TextView tvUsedPrice, @NonNull TextView tvUsedReinfo) {
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCouponUsedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponUsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent even though attaching is decided separately; when
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_coupon_used, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponUsedBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by name below.
    int id;
    missingId: {
      id = R.id.fl_no_used;
      LinearLayout flNoUsed = ViewBindings.findChildViewById(rootView, id);
      if (flNoUsed == null) {
        break missingId;
      }

      id = R.id.fl_used;
      LinearLayout flUsed = ViewBindings.findChildViewById(rootView, id);
      if (flUsed == null) {
        break missingId;
      }

      id = R.id.tv_nouseddate;
      TextView tvNouseddate = ViewBindings.findChildViewById(rootView, id);
      if (tvNouseddate == null) {
        break missingId;
      }

      id = R.id.tv_nousedPrice;
      TextView tvNousedPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNousedPrice == null) {
        break missingId;
      }

      // tvNousedReinfo is looked up under the title id. Since lookups search only beneath this
      // rootView, other layouts that use title do not interfere.
      id = R.id.title;
      TextView tvNousedReinfo = ViewBindings.findChildViewById(rootView, id);
      if (tvNousedReinfo == null) {
        break missingId;
      }

      id = R.id.tv_nousedType;
      TextView tvNousedType = ViewBindings.findChildViewById(rootView, id);
      if (tvNousedType == null) {
        break missingId;
      }

      id = R.id.tv_nousedUseinfo;
      TextView tvNousedUseinfo = ViewBindings.findChildViewById(rootView, id);
      if (tvNousedUseinfo == null) {
        break missingId;
      }

      id = R.id.tv_usedDate;
      TextView tvUsedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedDate == null) {
        break missingId;
      }

      id = R.id.tv_usedPrice;
      TextView tvUsedPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedPrice == null) {
        break missingId;
      }

      id = R.id.tv_usedReinfo;
      TextView tvUsedReinfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedReinfo == null) {
        break missingId;
      }

      // All ten checks passed; the root is cast to FrameLayout, which throws ClassCastException
      // for any other root type.
      return new ItemCouponUsedBinding((FrameLayout) rootView, flNoUsed, flUsed, tvNouseddate,
          tvNousedPrice, tvNousedReinfo, tvNousedType, tvNousedUseinfo, tvUsedDate, tvUsedPrice,
          tvUsedReinfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
