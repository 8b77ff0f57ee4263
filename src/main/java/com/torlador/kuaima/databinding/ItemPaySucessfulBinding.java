/*
 * Binds the item_pay_sucessful layout, a LinearLayout row holding five required TextViews. inflate
 * inflates without attaching, adds the root to the parent only on request, and passes it to bind.
 * bind confirms that all five children are present before it returns the binding. getRoot then
 * returns the LinearLayout the binding was built from.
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

import com.torlador.kuaima.R;

public final class ItemPaySucessfulBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemPaySucessfulBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGoodName,
      @NonNull TextView tvGoodTotal, @NonNull TextView tvL, @NonNull TextView tvMoney,
      @NonNull TextView tvOrderNum) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaySucessfulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaySucessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.item_pay_sucessful, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaySucessfulBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run tv_good_name, tv_good_total, tv_l, tv_money, tv_order_num. The first null stops
    // the search, and the error names that id.
    missingId: {
      id = R.id.tv_good_name;
      TextView tvGoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodName == null) {
        break missingId;
      }

      id = R.id.tv_good_total;
      TextView tvGoodTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodTotal == null) {
        break missingId;
      }

      id = R.id.tv_l;
      TextView tvL = ViewBindings.findChildViewById(rootView, id);
      if (tvL == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all five lookups
      // have succeeded.
      return new ItemPaySucessfulBinding((LinearLayout) rootView, tvGoodName, tvGoodTotal, tvL,
          tvMoney, tvOrderNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
