/*
 * Inflates or wraps the item_my_order layout, a LinearLayout root that must hold twenty-three
 * named children: ten TextViews with btn_ IDs, three LinearLayouts, one RecyclerView and nine more
 * TextViews. bind checks them one by one in the constructor's parameter order, from btn_cancel to
 * tv_sur_price. The ID reported on failure is therefore the first missing one in that order, not
 * necessarily the only one. Both inflate overloads only create the root and pass it to bind, and
 * getRoot returns that root.
 */
package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.kuaima.R;

public final class ItemMyOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemMyOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnComplete, @NonNull TextView btnContact, @NonNull TextView btnEnroll,
      @NonNull TextView btnFarCancel, @NonNull TextView btnPayMoney, @NonNull TextView btnQrCode,
      @NonNull TextView btnRefundCancel, @NonNull TextView btnRefundOrder,
      @NonNull TextView btnReserve, @NonNull LinearLayout llComplete,
      @NonNull LinearLayout llPayMoney, @NonNull LinearLayout llReserve,
      @NonNull RecyclerView orderRecyclerView, @NonNull TextView orderTitle,
      @NonNull TextView payMoneyTitle, @NonNull TextView payNum, @NonNull TextView payPrice,
      @NonNull TextView refundTitle, @NonNull TextView reserveTitle, @NonNull TextView tvDisCount,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvSurPrice) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attach, so the root gets no
    // parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root itself, which is what bind
    // expects. Attaching here would return parent instead.
    View root = inflater.inflate(R.layout.item_my_order, parent, false);
    // When true, parent must be non-null, because addView is called on it directly after
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyOrderBinding bind(@NonNull View rootView) {
    // id keeps the child being looked up so a missing one can be named in the exception.
    int id;
    // The labeled block takes the place of early returns. Each null lookup breaks out to the
    // exception code after the block, skipping the remaining lookups and the constructor.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_complete;
      TextView btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.btn_contact;
      TextView btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.btn_enroll;
      TextView btnEnroll = ViewBindings.findChildViewById(rootView, id);
      if (btnEnroll == null) {
        break missingId;
      }

      id = R.id.btn_far_cancel;
      TextView btnFarCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnFarCancel == null) {
        break missingId;
      }

      id = R.id.btn_pay_money;
      TextView btnPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (btnPayMoney == null) {
        break missingId;
      }

      id = R.id.btn_qr_code;
      TextView btnQrCode = ViewBindings.findChildViewById(rootView, id);
      if (btnQrCode == null) {
        break missingId;
      }

      id = R.id.btn_refund_cancel;
      TextView btnRefundCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnRefundCancel == null) {
        break missingId;
      }

      id = R.id.btn_refund_order;
      TextView btnRefundOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnRefundOrder == null) {
        break missingId;
      }

      id = R.id.btn_reserve;
      TextView btnReserve = ViewBindings.findChildViewById(rootView, id);
      if (btnReserve == null) {
        break missingId;
      }

      // The three LinearLayout containers are checked after all ten buttons, so a missing button
      // is reported ahead of a missing container.
      id = R.id.ll_complete;
      LinearLayout llComplete = ViewBindings.findChildViewById(rootView, id);
      if (llComplete == null) {
        break missingId;
      }

      id = R.id.ll_pay_money;
      LinearLayout llPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (llPayMoney == null) {
        break missingId;
      }

      id = R.id.ll_reserve;
      LinearLayout llReserve = ViewBindings.findChildViewById(rootView, id);
      if (llReserve == null) {
        break missingId;
      }

      // A missing RecyclerView is reported as order_recyclerView, the resource entry name, not the
      // variable name orderRecyclerView.
      id = R.id.order_recyclerView;
      RecyclerView orderRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (orderRecyclerView == null) {
        break missingId;
      }

      id = R.id.order_title;
      TextView orderTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderTitle == null) {
        break missingId;
      }

      id = R.id.pay_money_title;
      TextView payMoneyTitle = ViewBindings.findChildViewById(rootView, id);
      if (payMoneyTitle == null) {
        break missingId;
      }

      id = R.id.pay_num;
      TextView payNum = ViewBindings.findChildViewById(rootView, id);
      if (payNum == null) {
        break missingId;
      }

      id = R.id.pay_price;
      TextView payPrice = ViewBindings.findChildViewById(rootView, id);
      if (payPrice == null) {
        break missingId;
      }

      id = R.id.refund_title;
      TextView refundTitle = ViewBindings.findChildViewById(rootView, id);
      if (refundTitle == null) {
        break missingId;
      }

      id = R.id.reserve_title;
      TextView reserveTitle = ViewBindings.findChildViewById(rootView, id);
      if (reserveTitle == null) {
        break missingId;
      }

      id = R.id.tv_dis_count;
      TextView tvDisCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDisCount == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      // This is the last check. If it fails, every earlier child was found, so the message names
      // tv_sur_price.
      id = R.id.tv_sur_price;
      TextView tvSurPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSurPrice == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded. The cast throws ClassCastException
      // if bind was given a root other than a LinearLayout.
      return new ItemMyOrderBinding((LinearLayout) rootView, btnCancel, btnComplete, btnContact,
          btnEnroll, btnFarCancel, btnPayMoney, btnQrCode, btnRefundCancel, btnRefundOrder,
          btnReserve, llComplete, llPayMoney, llReserve, orderRecyclerView, orderTitle,
          payMoneyTitle, payNum, payPrice, refundTitle, reserveTitle, tvDisCount, tvOrderStatus,
          tvSurPrice);
    }
    // id still holds the failed ID. getResourceName expands it to a package:type/entry string,
    // e.g. ending in id/btn_cancel when the first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
