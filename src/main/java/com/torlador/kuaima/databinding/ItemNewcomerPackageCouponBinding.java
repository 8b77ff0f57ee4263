/*
 * Inflates a fixed layout resource rooted in a LinearLayout and checks in bind that three required
 * TextView children are present, throwing on the first one that is absent. Only the root is
 * exposed, through getRoot.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemNewcomerPackageCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemNewcomerPackageCouponBinding(@NonNull LinearLayout rootView,
      @NonNull TextView couponDesc, @NonNull TextView couponMoney, @NonNull TextView couponTag) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewcomerPackageCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewcomerPackageCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, the return value is the inflated view instead of the parent; attaching
    // happens in the next step only when asked.
    View root = inflater.inflate(2131427565, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewcomerPackageCouponBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = 2131231834;
      TextView couponDesc = ViewBindings.findChildViewById(rootView, id);
      if (couponDesc == null) {
        break missingId;
      }

      id = 2131231861;
      TextView couponMoney = ViewBindings.findChildViewById(rootView, id);
      if (couponMoney == null) {
        break missingId;
      }

      id = 2131231882;
      TextView couponTag = ViewBindings.findChildViewById(rootView, id);
      if (couponTag == null) {
        break missingId;
      }

      return new ItemNewcomerPackageCouponBinding((LinearLayout) rootView, couponDesc, couponMoney,
          couponTag);
    }
    // Reached only after a break, with id naming the lookup that failed; a root holding all three
    // children never gets here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
