/*
 * Binds the order detail screen's views into OrderDetailFragment's fields and sends clicks on
 * sixteen of them to the fragment's single onClick(View) handler. The constructor chains to the
 * base binding first. It then looks up each view in source by id, and Butter Knife's Utils fails
 * at once if a required view is missing or has the wrong type. Each clickable view is also kept in
 * a private field of this class so that unbind can detach its listener. unbind may run only once,
 * after which the fragment's bound fields are null and the base binding is released last.
 */
package com.torlador.kuaima.feature.order;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlador.kuaima.R;
import com.dravador.widget.NestedListView;

/**
 * Extends the base order binding, so one unbind call here also runs the base binding's unbind.
 */
public class OrderDetailFragment_ViewBinding extends BaseOrderFragment_ViewBinding {
    /**
     * The fragment being bound. It is set in the constructor and nulled at the start of unbind,
     * which is how a second unbind call is detected.
     */
    private OrderDetailFragment target;

    /**
     * Each of these sixteen fields holds a view that got a click listener in the constructor.
     * unbind uses them to call setOnClickListener(null), since the listeners capture target and
     * would otherwise keep the fragment reachable from the views.
     */
    private View viewShareSalesOrder;
    private View viewCancel;
    private View viewConfirm;
    private View viewScanVerify;
    private View viewPay;
    private View viewBuy;
    private View viewApply;
    private View viewRepayment;
    private View viewBuyAgain;
    private View viewDelete;
    private View viewEvaluate;
    private View viewLoadMore;
    private View viewPointReward;
    private View viewDetails;
    private View viewDeliveryInfo;
    private View viewWayBillTitle;

    /**
     * Must run on the UI thread because it reads views and attaches listeners to them. All lookups
     * happen here, so a layout missing any listed id fails at construction with an
     * IllegalStateException rather than later on first use.
     */
    @UiThread
    public OrderDetailFragment_ViewBinding(final OrderDetailFragment target, View source) {
        // The base binding runs first with the same target and source, before any of this class's
        // fields are set.
        super(target, source);

        this.target = target;

        // Scratch reference reused for each view that needs both a field and a click listener, so
        // the listener goes onto the same instance that was cast.
        View view;
        // findRequiredViewAsType does the lookup and the cast in one step. The quoted string only
        // names the field in the error thrown when the id is absent or the view has another type.
        target.tv_store_name = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tv_store_name'", TextView.class);
        target.tv_pay_method = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'tv_pay_method'", TextView.class);
        target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
        target.tv_delivery_time = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'tv_delivery_time'", TextView.class);
        target.tv_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tv_pay_time'", TextView.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);

        target.ll_name_phone = Utils.findRequiredViewAsType(source, R.id.ll_name_phone, "field 'll_name_phone'", LinearLayout.class);
        target.tvConsignee = Utils.findRequiredViewAsType(source, R.id.tv_consignee, "field 'tvConsignee'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);

        target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
        target.tv_promotionDiscount = Utils.findRequiredViewAsType(source, R.id.tv_promotionDiscount, "field 'tv_promotionDiscount'", TextView.class);
        target.tv_couponDiscount = Utils.findRequiredViewAsType(source, R.id.tv_couponDiscount, "field 'tv_couponDiscount'", TextView.class);
        target.tv_price_diff = Utils.findRequiredViewAsType(source, R.id.tv_price_diff, "field 'tv_price_diff'", TextView.class);
        target.tv_finalpay_name = Utils.findRequiredViewAsType(source, R.id.tv_finalpay_name, "field 'tv_finalpay_name'", TextView.class);
        target.tvFinalPay = Utils.findRequiredViewAsType(source, R.id.tv_finalpay, "field 'tvFinalPay'", TextView.class);
        target.tv_couponNames = Utils.findRequiredViewAsType(source, R.id.tv_couponNames, "field 'tv_couponNames'", TextView.class);
        target.ll_coupon_info = Utils.findRequiredViewAsType(source, R.id.ll_coupon_info, "field 'll_coupon_info'", LinearLayout.class);

        // This id is taken from the Material Components library's R class rather than the app's
        // own R, so the layout's scroll view has to carry that id.
        target.scrollView = Utils.findRequiredViewAsType(source, com.google.android.material.R.id.scrollView, "field 'scrollView'", NestedScrollView.class);

        // Lookup and cast are split here because the raw View is needed again for the listener.
        // The description names both the field and the onClick method, so a missing view reports
        // both uses.
        view = Utils.findRequiredView(source, R.id.tv_share_sales_order, "field 'tvShareSalesOrder' and method 'onClick'");
        target.tvShareSalesOrder = Utils.castView(view, R.id.tv_share_sales_order, "field 'tvShareSalesOrder'", TextView.class);
        viewShareSalesOrder = view;
        // Butter Knife's debouncing listener shares one enabled flag across all its instances and
        // re-enables it with a post to the view. A second tap on any bound view before that post
        // runs is therefore ignored, and doClick fires once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener forwards the clicked view itself, so the one shared handler in
                // the fragment has to tell the buttons apart from v.
                target.onClick(v);
            }
        });

        // The action buttons below, from cancel through evaluate, follow the same steps: find the
        // required view, cast it into its field, remember it for unbind, then forward debounced
        // clicks.
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
        target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_scan_verify, "field 'btn_scan_verify' and method 'onClick'");
        target.btn_scan_verify = Utils.castView(view, R.id.btn_scan_verify, "field 'btn_scan_verify'", TextView.class);
        viewScanVerify = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onClick'");
        target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", TextView.class);
        viewPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onClick'");
        target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", TextView.class);
        viewBuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_apply, "field 'btn_apply' and method 'onClick'");
        target.btn_apply = Utils.castView(view, R.id.btn_apply, "field 'btn_apply'", TextView.class);
        viewApply = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_repayment, "field 'btn_repayment' and method 'onClick'");
        target.btn_repayment = Utils.castView(view, R.id.btn_repayment, "field 'btn_repayment'", TextView.class);
        viewRepayment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_buy_again, "field 'btnBuyAgain' and method 'onClick'");
        target.btnBuyAgain = Utils.castView(view, R.id.btn_buy_again, "field 'btnBuyAgain'", TextView.class);
        viewBuyAgain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onClick'");
        target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", TextView.class);
        viewDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_evaluate, "field 'btnEvaluate' and method 'onClick'");
        target.btnEvaluate = Utils.castView(view, R.id.btn_evaluate, "field 'btnEvaluate'", TextView.class);
        viewEvaluate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The field name differs from the id it is bound to; the lookup goes by
        // R.id.fl_operate_layout.
        target.flBottomLayout = Utils.findRequiredViewAsType(source, R.id.fl_operate_layout, "field 'flBottomLayout'", FrameLayout.class);

        // Load-more is a clickable TextView and is wired the same way as the action buttons, with
        // its own tracked view for unbind.
        view = Utils.findRequiredView(source, R.id.tv_loadmore, "field 'tvLoadMore' and method 'onClick'");
        target.tvLoadMore = Utils.castView(view, R.id.tv_loadmore, "field 'tvLoadMore'", TextView.class);
        viewLoadMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The item list, the payment list and the two RecyclerViews are only looked up here; this
        // binding sets no adapters on them.
        target.listView = Utils.findRequiredViewAsType(source, R.id.lv_orderItems, "field 'listView'", ListView.class);
        target.tv_deposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tv_deposit'", TextView.class);
        target.rv_goods_pics = Utils.findRequiredViewAsType(source, R.id.rv_goods_pics, "field 'rv_goods_pics'", RecyclerView.class);
        target.llCertificate = Utils.findRequiredViewAsType(source, R.id.ll_certificate, "field 'llCertificate'", LinearLayout.class);
        target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
        target.tv_status_des = Utils.findRequiredViewAsType(source, R.id.tv_status_des, "field 'tv_status_des'", TextView.class);
        target.tvMemo = Utils.findRequiredViewAsType(source, R.id.tv_memo, "field 'tvMemo'", TextView.class);
        // Point reward is the one clickable view among these display fields; it is tracked in
        // viewPointReward so its listener can be removed.
        view = Utils.findRequiredView(source, R.id.tv_point_reward, "field 'tvPointReward' and method 'onClick'");
        target.tvPointReward = Utils.castView(view, R.id.tv_point_reward, "field 'tvPointReward'", TextView.class);
        viewPointReward = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The waybill and driver views are bound without listeners. This binding attaches none to
        // btn_call either, unlike the btn_ views above.
        target.rl_waybill = Utils.findRequiredViewAsType(source, R.id.rl_way_bill, "field 'rl_waybill'", RelativeLayout.class);
        target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
        target.tvDriverPhone = Utils.findRequiredViewAsType(source, R.id.tv_driver_phone, "field 'tvDriverPhone'", TextView.class);
        target.tvNumberPlate = Utils.findRequiredViewAsType(source, R.id.tv_number_plate, "field 'tvNumberPlate'", TextView.class);
        target.btn_call = Utils.findRequiredViewAsType(source, R.id.btn_call, "field 'btn_call'", TextView.class);
        target.tvDeliveryService = Utils.findRequiredViewAsType(source, R.id.tv_delivery_service, "field 'tvDeliveryService'", TextView.class);
        target.tvDeliveryType = Utils.findRequiredViewAsType(source, R.id.tv_delivery_type, "field 'tvDeliveryType'", TextView.class);
        target.lv_orderPayment = Utils.findRequiredViewAsType(source, R.id.lv_orderPayment, "field 'lv_orderPayment'", NestedListView.class);
        target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
        target.textOrderAmountTitle = Utils.findRequiredViewAsType(source, R.id.text_order_amount_title, "field 'textOrderAmountTitle'", TextView.class);
        target.rvLog = Utils.findRequiredViewAsType(source, R.id.rv_log, "field 'rvLog'", RecyclerView.class);
        target.tvRebate = Utils.findRequiredViewAsType(source, R.id.tv_rebate, "field 'tvRebate'", TextView.class);
        // tvCheckMap is bound to R.id.tv_map and gets no listener. Map clicks arrive through
        // rl_check_map further down.
        target.tvCheckMap = Utils.findRequiredViewAsType(source, R.id.tv_map, "field 'tvCheckMap'", TextView.class);
        // tvDetails is the only clickable view in the price block; rlDetails next to it is bound
        // for display only.
        view = Utils.findRequiredView(source, R.id.tv_details, "field 'tvDetails' and method 'onClick'");
        target.tvDetails = Utils.castView(view, R.id.tv_details, "field 'tvDetails'", TextView.class);
        viewDetails = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rlDetails = Utils.findRequiredViewAsType(source, R.id.rl_details, "field 'rlDetails'", RelativeLayout.class);
        target.rlPriceDifference = Utils.findRequiredViewAsType(source, R.id.rl_price_difference, "field 'rlPriceDifference'", RelativeLayout.class);
        // Bound as a plain View with findRequiredView, so only presence is checked and no cast to
        // a narrower type is made.
        target.linePriceDifference = Utils.findRequiredView(source, R.id.line_price_difference, "field 'linePriceDifference'");
        target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        target.tvTotalPricesReceive = Utils.findRequiredViewAsType(source, R.id.tv_total_prices_receive, "field 'tvTotalPricesReceive'", TextView.class);
        target.tv_price_diff_hint = Utils.findRequiredViewAsType(source, R.id.tv_price_diff_hint, "field 'tv_price_diff_hint'", TextView.class);
        target.tvBankDiscountTitle = Utils.findRequiredViewAsType(source, R.id.tv_bank_discount_title, "field 'tvBankDiscountTitle'", TextView.class);
        target.tvBankDiscount = Utils.findRequiredViewAsType(source, R.id.tv_bank_discount, "field 'tvBankDiscount'", TextView.class);

        // These two views get a listener but no fragment field, so the description mentions only
        // the method. The private fields viewDeliveryInfo and viewWayBillTitle hold rl_check_map
        // and tv_order_copy respectively.
        view = Utils.findRequiredView(source, R.id.rl_check_map, "method 'onClick'");
        viewDeliveryInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_order_copy, "method 'onClick'");
        viewWayBillTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Tears down in three steps: clear the fragment's view fields, detach the sixteen click
     * listeners, then run the base binding's unbind.
     */
    @Override
    public void unbind() {
        OrderDetailFragment target = this.target;
        // A null target means unbind already ran. Calling it again fails fast instead of touching
        // views that are no longer tracked.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so the binding counts as cleared even if a later step
        // throws.
        this.target = null;

        // Nulling every bound field lets the fragment outlive its view hierarchy without holding
        // those views. Fragment code that reads them after unbind sees null.
        target.tv_store_name = null;
        target.tv_pay_method = null;
        target.tv_order_time = null;
        target.tv_delivery_time = null;
        target.tv_pay_time = null;
        target.tvOrderNo = null;
        target.tvStatus = null;
        target.ll_name_phone = null;
        target.tvConsignee = null;
        target.tvPhone = null;
        target.tvAddr = null;
        target.tv_total = null;
        target.tv_promotionDiscount = null;
        target.tv_couponDiscount = null;
        target.tv_price_diff = null;
        target.tv_finalpay_name = null;
        target.tvFinalPay = null;
        target.tv_couponNames = null;
        target.ll_coupon_info = null;
        target.scrollView = null;
        target.tvShareSalesOrder = null;
        target.btnCancel = null;
        target.btnConfirm = null;
        target.btn_scan_verify = null;
        target.btnPay = null;
        target.btnBuy = null;
        target.btn_apply = null;
        target.btn_repayment = null;
        target.btnBuyAgain = null;
        target.btnDelete = null;
        target.btnEvaluate = null;
        target.flBottomLayout = null;
        target.tvLoadMore = null;
        target.listView = null;
        target.tv_deposit = null;
        target.rv_goods_pics = null;
        target.llCertificate = null;
        target.iv_status = null;
        target.tv_status_des = null;
        target.tvMemo = null;
        target.tvPointReward = null;
        target.rl_waybill = null;
        target.tvDriverName = null;
        target.tvDriverPhone = null;
        target.tvNumberPlate = null;
        target.btn_call = null;
        target.tvDeliveryService = null;
        target.tvDeliveryType = null;
        target.lv_orderPayment = null;
        target.tvOrderAmount = null;
        target.textOrderAmountTitle = null;
        target.rvLog = null;
        target.tvRebate = null;
        target.tvCheckMap = null;
        target.tvDetails = null;
        target.rlDetails = null;
        target.rlPriceDifference = null;
        target.linePriceDifference = null;
        target.tvTopRight = null;
        target.tvTotalPricesReceive = null;
        target.tv_price_diff_hint = null;
        target.tvBankDiscountTitle = null;
        target.tvBankDiscount = null;

        // Removing each listener drops the view's reference to the anonymous listener that holds
        // target. Each field is nulled right after its listener is detached.
        viewShareSalesOrder.setOnClickListener(null);
        viewShareSalesOrder = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewScanVerify.setOnClickListener(null);
        viewScanVerify = null;
        viewPay.setOnClickListener(null);
        viewPay = null;
        viewBuy.setOnClickListener(null);
        viewBuy = null;
        viewApply.setOnClickListener(null);
        viewApply = null;
        viewRepayment.setOnClickListener(null);
        viewRepayment = null;
        viewBuyAgain.setOnClickListener(null);
        viewBuyAgain = null;
        viewDelete.setOnClickListener(null);
        viewDelete = null;
        viewEvaluate.setOnClickListener(null);
        viewEvaluate = null;
        viewLoadMore.setOnClickListener(null);
        viewLoadMore = null;
        viewPointReward.setOnClickListener(null);
        viewPointReward = null;
        viewDetails.setOnClickListener(null);
        viewDetails = null;
        viewDeliveryInfo.setOnClickListener(null);
        viewDeliveryInfo = null;
        viewWayBillTitle.setOnClickListener(null);
        viewWayBillTitle = null;

        // The base unbind runs last, the mirror of the constructor, where the base binding ran
        // first.
        super.unbind();
    }
}
