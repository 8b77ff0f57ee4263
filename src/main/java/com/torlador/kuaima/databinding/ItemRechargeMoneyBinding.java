/*
 * Binds the item_recharge_money layout, whose root LinearLayout is also exposed as contentLayout,
 * together with two required TextViews exposed as firstText and secondText. inflate inflates
 * detached, attaches on request, and always goes through bind. bind casts the root first, then
 * looks up tv_charge_state and tv_child_amountn in that order. It throws a NullPointerException
 * naming the first missing id.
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

public final class ItemRechargeMoneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as the root, because bind passes the cast root view for both
   * constructor arguments.
   */
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Holds the view found under tv_charge_state.
   */
  @NonNull
  public final TextView firstText;

  /**
   * Holds the view found under tv_child_amountn.
   */
  @NonNull
  public final TextView secondText;

  private ItemRechargeMoneyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView tvChargeState,
      @NonNull TextView tvChildAmountn) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.firstText = tvChargeState;
    this.secondText = tvChildAmountn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recharge_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeMoneyBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException even when both children are missing.
    LinearLayout contentLayout = (LinearLayout) rootView;

    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // If both TextViews are absent, the error names tv_charge_state, because its lookup comes
    // first.
    missingId: {
      id = R.id.tv_charge_state;
      TextView tvChargeState = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeState == null) {
        break missingId;
      }

      id = R.id.tv_child_amountn;
      TextView tvChildAmountn = ViewBindings.findChildViewById(rootView, id);
      if (tvChildAmountn == null) {
        break missingId;
      }

      // The cast root fills both the rootView and contentLayout parameters, so getRoot() and
      // contentLayout return one object.
      return new ItemRechargeMoneyBinding((LinearLayout) rootView, contentLayout, tvChargeState,
          tvChildAmountn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
