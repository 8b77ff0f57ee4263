/*
 * Binds each view field of the order-list row holder to its widget in the inflated row, by
 * resource id, and clears those fields again on unbind. The constructor looks up every field with
 * findRequiredViewAsType, which fails when an id is absent or the widget has another type; the
 * quoted field name is there for that error message. unbind is meant to run once after
 * construction: it drops the target reference first, so a second call throws
 * IllegalStateException.
 */
package com.torlador.kuaima.feature.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlador.kuaima.R;

public class MyOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set by the constructor and set to null by unbind, which is how
   * unbind detects a repeated call.
   */
  private MyOrderAdapter.ViewHolder target;

  @UiThread
  public MyOrderAdapter$ViewHolder_ViewBinding(MyOrderAdapter.ViewHolder target, View source) {
    this.target = target;

    // Lookups search the row passed as source, so that view must be the inflated layout_order_item
    // that contains all these ids.
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
    target.tvLimitBuy = Utils.findRequiredViewAsType(source, R.id.tv_limit_buy, "field 'tvLimitBuy'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.ll_goods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'll_goods'", LinearLayout.class);
    target.rv_goods_pics = Utils.findRequiredViewAsType(source, R.id.rv_goods_pics, "field 'rv_goods_pics'", RecyclerView.class);
    target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tvGoodsCount'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    target.btn_apply = Utils.findRequiredViewAsType(source, R.id.btn_apply, "field 'btn_apply'", TextView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    target.btn_scan_verify = Utils.findRequiredViewAsType(source, R.id.btn_scan_verify, "field 'btn_scan_verify'", TextView.class);
    target.btnEvaluate = Utils.findRequiredViewAsType(source, R.id.btn_evaluate, "field 'btnEvaluate'", TextView.class);
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", TextView.class);
    target.btnBuy = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'btnBuy'", TextView.class);
    target.btnBuyAgain = Utils.findRequiredViewAsType(source, R.id.btn_buy_again, "field 'btnBuyAgain'", TextView.class);
    target.btnDeleteOrder = Utils.findRequiredViewAsType(source, R.id.btn_delete_order, "field 'btnDeleteOrder'", TextView.class);
    target.btnPayPriceDifference = Utils.findRequiredViewAsType(source, R.id.btn_pay_price_difference, "field 'btnPayPriceDifference'", TextView.class);
    target.llOrderBtnLayout = Utils.findRequiredViewAsType(source, R.id.ll_order_btn_layout, "field 'llOrderBtnLayout'", LinearLayout.class);
    target.llRebate = Utils.findRequiredViewAsType(source, R.id.ll_rebate, "field 'llRebate'", LinearLayout.class);
    target.tvRebate = Utils.findRequiredViewAsType(source, R.id.tv_rebate, "field 'tvRebate'", TextView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.tvReturnCash = Utils.findRequiredViewAsType(source, R.id.tv_return_cash, "field 'tvReturnCash'", TextView.class);
  }

  /**
   * Meant for subclasses that bind more fields; overrides must call this.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyOrderAdapter.ViewHolder target = this.target;
    // Guard against a second unbind after the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the holder drop its references to the row's widgets; each field set
    // in the constructor is cleared here.
    target.tvOrderTime = null;
    target.tvOrderSn = null;
    target.tvLimitBuy = null;
    target.tvOrderStatus = null;
    target.ll_goods = null;
    target.rv_goods_pics = null;
    target.tvGoodsCount = null;
    target.tvPrice = null;
    target.btnCancel = null;
    target.btn_apply = null;
    target.btnConfirm = null;
    target.btn_scan_verify = null;
    target.btnEvaluate = null;
    target.btnPay = null;
    target.btnBuy = null;
    target.btnBuyAgain = null;
    target.btnDeleteOrder = null;
    target.btnPayPriceDifference = null;
    target.llOrderBtnLayout = null;
    target.llRebate = null;
    target.tvRebate = null;
    target.tvTopRight = null;
    target.tvReturnCash = null;
  }
}
