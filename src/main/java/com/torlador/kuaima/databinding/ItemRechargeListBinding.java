/*
 * Binds the item_recharge_list layout, a LinearLayout row with two required TextViews. These are
 * exposed as firstText and secondText. inflate inflates the root without attaching, optionally
 * adds it to the parent, and calls bind. bind looks up tv_child_amount and then tv_one_money, and
 * it throws a NullPointerException naming the first one missing.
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

public final class ItemRechargeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the view found under tv_child_amount, which is the first TextView passed to the
   * constructor.
   */
  @NonNull
  public final TextView firstText;

  /**
   * Holds the view found under tv_one_money, which is the second TextView passed to the
   * constructor.
   */
  @NonNull
  public final TextView secondText;

  private ItemRechargeListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvChildAmount,
      @NonNull TextView tvOneMoney) {
    this.rootView = rootView;
    this.firstText = tvChildAmount;
    this.secondText = tvOneMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding to parent happens only after inflation and only on request, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recharge_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A missing tv_child_amount ends the search before tv_one_money is looked up, so the reported
    // id is tv_child_amount.
    missingId: {
      id = R.id.tv_child_amount;
      TextView tvChildAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvChildAmount == null) {
        break missingId;
      }

      id = R.id.tv_one_money;
      TextView tvOneMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvOneMoney == null) {
        break missingId;
      }

      // The argument order sets the public field mapping, with tv_child_amount going to firstText
      // and tv_one_money to secondText. Swapping these two arguments would swap what callers write
      // into.
      return new ItemRechargeListBinding((LinearLayout) rootView, tvChildAmount, tvOneMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
