/*
 * Connects the order-confirmation screen's layout to its activity. The constructor looks up each
 * required view in the source tree, stores it in the matching activity field, and gives eight
 * views debounced click listeners that all forward to the activity's single onClick. unbind undoes
 * this by nulling every activity field and removing each listener, after which this binding cannot
 * be used again.
 */
package com.torlador.kuaima.feature.order;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravador.widget.NestedListView;
import com.dravador.widget.TipLayout;
import com.torlador.kuaima.R;

public class ConfirmOrderActivity_ViewBinding<T extends ConfirmOrderActivity> implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * These references are kept only for the clickable views, so unbind can detach their listeners.
   * ll_coupon, iv_back and ll_deliverytime have no activity field and are reachable only through
   * these.
   */
  private View rlDeliveryView;

  private View btnSubmitView;

  private View tvGoodsTypesView;

  private View tvMemoView;

  private View tvAddOnView;

  private View llCouponView;

  private View ivBackView;

  private View llDeliverytimeView;

  /**
   * Must run on the main thread because it touches views and sets listeners. Each lookup throws if
   * the id is absent or the view has another type, and the quoted description names the field in
   * that error.
   */
  @UiThread
  public ConfirmOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", NestedListView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // A view that is both a field and a click target is found once as a plain View, then cast to
    // the field type, and the same View is kept for unbind.
    view = Utils.findRequiredView(source, R.id.rl_delivery, "field 'rl_delivery' and method 'onClick'");
    target.rl_delivery = Utils.castView(view, R.id.rl_delivery, "field 'rl_delivery'", RelativeLayout.class);
    rlDeliveryView = view;
    // Debouncing drops rapid repeat clicks, so a fast double tap normally reaches onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit button shares the one onClick handler with the other seven targets, and the
    // clicked View is passed through unchanged.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Resource ids and field names differ in several places, for example tv_consignee_name to
    // tvConsignee and tv_store_addr to tvAddr, so renaming either side needs the matching change
    // here.
    target.tvConsignee = Utils.findRequiredViewAsType(source, R.id.tv_consignee_name, "field 'tvConsignee'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhone'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_store_addr, "field 'tvAddr'", TextView.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tv_total_pay = Utils.findRequiredViewAsType(source, R.id.tv_total_pay, "field 'tv_total_pay'", TextView.class);
    target.tv_goods_totalmoney = Utils.findRequiredViewAsType(source, R.id.tv_goods_totalmoney, "field 'tv_goods_totalmoney'", TextView.class);
    target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tvDeposit'", TextView.class);
    // The id tv_how_many_classes is bound to the field tvGoodsTypes, and that view is also
    // clickable.
    view = Utils.findRequiredView(source, R.id.tv_how_many_classes, "field 'tvGoodsTypes' and method 'onClick'");
    target.tvGoodsTypes = Utils.castView(view, R.id.tv_how_many_classes, "field 'tvGoodsTypes'", TextView.class);
    tvGoodsTypesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_product_categorys = Utils.findRequiredViewAsType(source, R.id.tv_product_categorys, "field 'tv_product_categorys'", TextView.class);
    target.switchAccount = Utils.findRequiredViewAsType(source, R.id.switch_account, "field 'switchAccount'", Switch.class);
    target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
    target.tv_couponDiscount = Utils.findRequiredViewAsType(source, R.id.tv_couponDiscount, "field 'tv_couponDiscount'", TextView.class);
    target.tv_promotionDiscount = Utils.findRequiredViewAsType(source, R.id.tv_promotionDiscount, "field 'tv_promotionDiscount'", TextView.class);
    target.tvSpendBalance = Utils.findRequiredViewAsType(source, R.id.tv_spend_balance, "field 'tvSpendBalance'", TextView.class);
    target.ll_coupon_info = Utils.findRequiredViewAsType(source, R.id.ll_coupon_info, "field 'll_coupon_info'", LinearLayout.class);
    target.tv_couponNames = Utils.findRequiredViewAsType(source, R.id.tv_couponNames, "field 'tv_couponNames'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_memo, "field 'tvMemo' and method 'onClick'");
    target.tvMemo = Utils.castView(view, R.id.tv_memo, "field 'tvMemo'", TextView.class);
    tvMemoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_deliverytime = Utils.findRequiredViewAsType(source, R.id.tv_deliverytime, "field 'tv_deliverytime'", TextView.class);
    target.llOrderStart = Utils.findRequiredViewAsType(source, R.id.ll_order_start, "field 'llOrderStart'", LinearLayout.class);
    target.tv_order_start_price = Utils.findRequiredViewAsType(source, R.id.tv_order_start_price, "field 'tv_order_start_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_on, "field 'tvAddOn' and method 'onClick'");
    target.tvAddOn = Utils.castView(view, R.id.tv_add_on, "field 'tvAddOn'", TextView.class);
    tvAddOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_submit_price = Utils.findRequiredViewAsType(source, R.id.tv_submit_price, "field 'tv_submit_price'", TextView.class);
    // listView_arrears fills lv_arrears, the second NestedListView beside listView.
    target.lv_arrears = Utils.findRequiredViewAsType(source, R.id.listView_arrears, "field 'lv_arrears'", NestedListView.class);
    target.tv_past_arrears_subtotal = Utils.findRequiredViewAsType(source, R.id.tv_past_arrears_subtotal, "field 'tv_past_arrears_subtotal'", TextView.class);
    target.ll_past_arrears = Utils.findRequiredViewAsType(source, R.id.ll_past_arrears, "field 'll_past_arrears'", LinearLayout.class);
    target.switchArrears = Utils.findRequiredViewAsType(source, R.id.switch_arrears, "field 'switchArrears'", Switch.class);
    // From here on the views only receive clicks; the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'onClick'");
    llCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_deliverytime, "method 'onClick'");
    llDeliverytimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A subclass overriding unbind must call this one, as CallSuper marks, so the activity fields
   * and listeners set here are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reading target into a local and checking it makes a second unbind fail at once with
    // IllegalStateException, before the nulled listener views are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field releases the activity's hold on the view tree; the activity must not use
    // these views after unbind.
    target.listView = null;
    target.recyclerView = null;
    target.rl_delivery = null;
    target.btnSubmit = null;
    target.tvConsignee = null;
    target.tvPhone = null;
    target.tvAddr = null;
    target.tipLayout = null;
    target.tvBalance = null;
    target.tv_total_pay = null;
    target.tv_goods_totalmoney = null;
    target.tvDeposit = null;
    target.tvGoodsTypes = null;
    target.tv_product_categorys = null;
    target.switchAccount = null;
    target.tv_coupon = null;
    target.tv_couponDiscount = null;
    target.tv_promotionDiscount = null;
    target.tvSpendBalance = null;
    target.ll_coupon_info = null;
    target.tv_couponNames = null;
    target.tvMemo = null;
    target.tv_deliverytime = null;
    target.llOrderStart = null;
    target.tv_order_start_price = null;
    target.tvAddOn = null;
    target.tv_submit_price = null;
    target.lv_arrears = null;
    target.tv_past_arrears_subtotal = null;
    target.ll_past_arrears = null;
    target.switchArrears = null;

    // Removing the listeners breaks the link from each view back to the target, because every
    // anonymous listener holds the target to call its onClick.
    rlDeliveryView.setOnClickListener(null);
    rlDeliveryView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    tvGoodsTypesView.setOnClickListener(null);
    tvGoodsTypesView = null;
    tvMemoView.setOnClickListener(null);
    tvMemoView = null;
    tvAddOnView.setOnClickListener(null);
    tvAddOnView = null;
    llCouponView.setOnClickListener(null);
    llCouponView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llDeliverytimeView.setOnClickListener(null);
    llDeliverytimeView = null;

    // Cleared last, so the guard above trips on any later call.
    this.target = null;
  }
}
