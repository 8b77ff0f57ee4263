/*
 * Binds the item_recharge_record layout, a LinearLayout row with four required TextViews. These
 * are exposed as firstText through fourthText. inflate inflates the root unattached, adds it to
 * the parent if asked, and hands it to bind. bind looks up tv_charge_money, tv_charge_state,
 * tv_charge_time and tv_charge_title in that order. It builds the binding only when all four exist
 * and otherwise throws a NullPointerException naming the first one missing.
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

public final class ItemRechargeRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the view found under tv_charge_money.
   */
  @NonNull
  public final TextView firstText;

  /**
   * Holds the view found under tv_charge_state.
   */
  @NonNull
  public final TextView secondText;

  /**
   * Holds the view found under tv_charge_time.
   */
  @NonNull
  public final TextView thirdText;

  /**
   * Holds the view found under tv_charge_title.
   */
  @NonNull
  public final TextView fourthText;

  private ItemRechargeRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView tvChargeMoney,
      @NonNull TextView tvChargeState, @NonNull TextView tvChargeTime,
      @NonNull TextView tvChargeTitle) {
    this.rootView = rootView;
    this.firstText = tvChargeMoney;
    this.secondText = tvChargeState;
    this.thirdText = tvChargeTime;
    this.fourthText = tvChargeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_recharge_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeRecordBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The search stops at the first failure. For example, with tv_charge_state and tv_charge_title
    // both missing, only tv_charge_state is reported.
    missingId: {
      id = R.id.tv_charge_money;
      TextView tvChargeMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeMoney == null) {
        break missingId;
      }

      id = R.id.tv_charge_state;
      TextView tvChargeState = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeState == null) {
        break missingId;
      }

      id = R.id.tv_charge_time;
      TextView tvChargeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeTime == null) {
        break missingId;
      }

      id = R.id.tv_charge_title;
      TextView tvChargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeTitle == null) {
        break missingId;
      }

      // The argument order fixes the field mapping, money to firstText, state to secondText, time
      // to thirdText and title to fourthText. Reordering these arguments would silently change
      // what each public field refers to.
      return new ItemRechargeRecordBinding((LinearLayout) rootView, tvChargeMoney, tvChargeState,
          tvChargeTime, tvChargeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
