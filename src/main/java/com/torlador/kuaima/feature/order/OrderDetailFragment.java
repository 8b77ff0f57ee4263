/*
 * Shows one order's detail screen: it reads an order number and a from-scan flag from its
 * arguments, fetches the order, and binds receiver, items, prices, payments, price difference,
 * waybill, logs and certificate images. fetchOrderDetail is the one data path; on success it
 * stores the order and receiver in fields that the click handlers, the item adapter and
 * updateActionButtons read later, so those handlers assume a load has succeeded. Order-update
 * events, the countdown end and the reload button all call fetchOrderDetail again, and the bind
 * step resets the views it depends on so a rebind matches the new status.
 */
package com.torlador.kuaima.feature.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravador.adapter.AdapterHelper;
import com.dravador.adapter.SimpleListAdapter;
import com.dravador.constant.EventBusConst;
import com.dravador.constant.EventCenter;
import com.dravador.recyclerview.RecycleViewDivider;
import com.rxjava.rxlife.RxLife;
import com.dravador.widget.NestedListView;
import com.dravador.widget.TipLayout;
import com.torlador.kuaima.ImageActivity;
import com.torlador.kuaima.R;
import com.torlador.kuaima.bean.Arrears;
import com.torlador.kuaima.bean.CartDto;
import com.torlador.kuaima.bean.CartVarietyCount;
import com.torlador.kuaima.bean.Driver;
import com.torlador.kuaima.bean.Order;
import com.torlador.kuaima.bean.OrderDetailBean;
import com.torlador.kuaima.bean.OrderItem;
import com.torlador.kuaima.bean.OrderPayment;
import com.torlador.kuaima.bean.ReceiverDTO;
import com.torlador.kuaima.feature.AfterSalesWebViewActivity;
import com.torlador.kuaima.feature.ScanVerifyOrderActivity;
import com.torlador.kuaima.feature.goods.GoodsDetailActivity;
import com.torlador.kuaima.feature.maintab.cart.CartActivity;
import com.torlador.kuaima.feature.maintab.mine.EvaluateActivity;
import com.torlador.kuaima.feature.maintab.mine.StoreManagementActivity;
import com.torlador.kuaima.feature.maintab.mine.PayPriceDifferenceDialog;
import com.torlador.kuaima.feature.pay.CheckoutActivity;
import com.torlador.kuaima.widget.FormattedCountDownTimer;

import api.member.CartRepository;
import api.member.OrderApiRepository;
import app.core.AppSettings;
import app.core.Base64Utils;
import app.core.CrmTracker;
import app.util2.AppVersionUtils;
import app.util2.IdUtils;
import com.dravador.util.GlideUtil;
import com.dravador.util.LogUtil;
import app.util2.StringUtils;
import app.util2.TimeUtils;
import com.dravador.util.ToastUtils;
import callback.ResultCallback;
import com.torlador.kuaima.enums.OrderStatusEnum;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okio.BufferedSink;
import okio.Okio;

import org.greenrobot.eventbus.EventBus;

/**
 * The tipLayout, activity, orderSn, cancelOrder, confirmReceipt, deleteOrder, showMessage, finish
 * and startActivity(null, Class) members used below are not declared in this class, so they come
 * from BaseOrderFragment or its own ancestors.
 */
public class OrderDetailFragment extends BaseOrderFragment {

    @BindView(R.id.btn_call)
    TextView btn_call;
    @BindView(R.id.btn_apply)
    TextView btn_apply;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.btn_buy_again)
    TextView btnBuyAgain;
    @BindView(R.id.btn_buy)
    TextView btnBuy;
    @BindView(R.id.btn_repayment)
    TextView btn_repayment;
    @BindView(R.id.btn_pay)
    TextView btnPay;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    @BindView(R.id.btn_evaluate)
    TextView btnEvaluate;
    @BindView(R.id.btn_scan_verify)
    TextView btn_scan_verify;
    @BindView(R.id.btn_delete)
    TextView btnDelete;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.tv_consignee)
    TextView tvConsignee;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_addr)
    TextView tvAddr;
    @BindView(R.id.tv_orderNo)
    TextView tvOrderNo;
    @BindView(R.id.iv_status)
    ImageView iv_status;
    @BindView(R.id.tv_details)
    TextView tvDetails;
    @BindView(R.id.tv_status_des)
    TextView tv_status_des;
    /**
     * Holds the countdown text for unpaid orders, since FormattedCountDownTimer is handed this
     * view to write the remaining time into on every tick.
     */
    @BindView(R.id.tvTopRight)
    TextView tvTopRight;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvRebate)
    TextView tvRebate;
    /**
     * Hidden block that the tv_details click shows and hides, with detailsExpanded tracking which
     * state it is in.
     */
    @BindView(R.id.rlDetails)
    RelativeLayout rlDetails;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.tv_promotionDiscount)
    TextView tv_promotionDiscount;
    @BindView(R.id.tv_couponNames)
    TextView tv_couponNames;
    @BindView(R.id.tv_couponDiscount)
    TextView tv_couponDiscount;
    @BindView(R.id.tvTotalPricesReceive)
    TextView tvTotalPricesReceive;

    @BindView(R.id.tv_bank_discount_title)
    TextView tvBankDiscountTitle;
    @BindView(R.id.tv_bank_discount)
    TextView tvBankDiscount;

    @BindView(R.id.tv_order_amount_title)
    TextView textOrderAmountTitle;
    @BindView(R.id.tv_order_amount)
    TextView tvOrderAmount;
    @BindView(R.id.lv_orderPayment)
    NestedListView lv_orderPayment;
    @BindView(R.id.tv_driver_phone)
    TextView tvDriverPhone;
    @BindView(R.id.tv_store_name)
    TextView tv_store_name;
    @BindView(R.id.tv_pay_method)
    TextView tv_pay_method;
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;
    @BindView(R.id.tv_memo)
    TextView tvMemo;
    @BindView(R.id.rv_log)
    RecyclerView rvLog;
    @BindView(R.id.tv_point_reward)
    TextView tvPointReward;
    @BindView(R.id.tv_pay_time)
    TextView tv_pay_time;
    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.tv_delivery_service)
    TextView tvDeliveryService;
    @BindView(R.id.rl_waybill)
    RelativeLayout rl_waybill;
    /**
     * Toggle that expands or collapses the item list; its label and arrow are switched in onClick,
     * and the row count comes from OrderItemAdapter.getCount.
     */
    @BindView(R.id.tv_loadmore)
    TextView tvLoadMore;
    @BindView(R.id.line_price_difference)
    View linePriceDifference;
    @BindView(R.id.tv_deposit)
    TextView tv_deposit;
    @BindView(R.id.rv_goods_pics)
    RecyclerView rv_goods_pics;
    @BindView(R.id.tv_finalpay_name)
    TextView tv_finalpay_name;
    @BindView(R.id.tv_final_pay)
    TextView tvFinalPay;
    @BindView(R.id.tv_delivery_time)
    TextView tv_delivery_time;
    @BindView(R.id.tv_delivery_type)
    TextView tvDeliveryType;
    @BindView(R.id.fl_bottom_layout)
    FrameLayout flBottomLayout;
    @BindView(R.id.rl_price_difference)
    RelativeLayout rlPriceDifference;
    @BindView(R.id.tv_price_diff)
    TextView tv_price_diff;
    @BindView(R.id.tv_price_diff_hint)
    TextView tv_price_diff_hint;
    @BindView(R.id.tv_number_plate)
    TextView tvNumberPlate;
    @BindView(com.google.android.material.R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.ll_certificate)
    LinearLayout llCertificate;
    @BindView(R.id.ll_coupon_info)
    LinearLayout ll_coupon_info;
    @BindView(R.id.ll_name_phone)
    LinearLayout ll_name_phone;
    @BindView(R.id.tv_share_sales_order)
    TextView tvShareSalesOrder;
    @BindView(R.id.tv_check_map)
    TextView tvCheckMap;
    /**
     * Created once in loadData and kept, so a reload only replaces its items instead of making a
     * new adapter.
     */
    private OrderItemAdapter itemAdapter;
    /**
     * Recreated each time setupLogList runs; fetchOrderDetail then passes it the log types before
     * bindOrderDetail fills it with the order's log rows.
     */
    private OrderLogAdapter logAdapter;
    private SimpleListAdapter<OrderPayment> paymentAdapter;
    /**
     * At most one timer lives here; every place that starts, replaces or ends the countdown stops
     * the old one first and sets this to null.
     */
    private FormattedCountDownTimer countDownTimer;
    /**
     * Set only in fetchOrderDetail's success callback; the click handlers, the adapters and the
     * bind methods dereference it, so it is null until the first load returns.
     */
    private Order order;
    /**
     * Starts as the order's receiver and is replaced by updateReceiver; it is handed to the store
     * picker and compared with its result so picking the current store does nothing.
     */
    private ReceiverDTO receiver;
    /**
     * Decides how a failed or broken load is shown: the empty "no such order" page when true, the
     * network-error page or a log line when false.
     */
    private boolean fromScan;
    /**
     * Flat list of certificate image paths gathered from all items; the image click listener reads
     * this field at click time, so it always opens the list from the latest bind.
     */
    private ArrayList<String> certificates;
    /**
     * False means the item list shows at most visibleLimit rows; the tv_loadmore click flips it
     * and OrderItemAdapter.getCount reads it.
     */
    private boolean expanded = false;
    /**
     * Row cap for the collapsed item list; with 5 items and expanded false, getCount returns 2.
     */
    private int visibleLimit = 2;
    private boolean detailsExpanded = false;

    /**
     * Builds the adapter for the payment list; rows get filled later in bindOrderDetail, which
     * clears and refills it from order.orderPayments.
     */
    private void setupPaymentList() {
        paymentAdapter = new SimpleListAdapter<OrderPayment>(activity, R.layout.item_payment_order_item) {
            @Override
            protected void convert(AdapterHelper helper, OrderPayment orderPayment) {
                // A payment whose method is ORDER_ARREARS gets the price-difference suffix after
                // its plugin name, so it reads apart from the ordinary payment of the same plugin.
                if ("ORDER_ARREARS".equals(orderPayment.method)) {
                    helper.setText(R.id.tv_order_payment_name, orderPayment.paymentPluginName + OrderDetailFragment.this.activity.getResources().getString(R.string.string_price_difference));
                } else {
                    helper.setText(R.id.tv_order_payment_name, orderPayment.paymentPluginName);
                }
                // Amounts are shown as the currency sign plus a two-decimal number, for example
                // amount 12.5 becomes the sign followed by 12.50.
                helper.setText(R.id.tv_order_payment_total, AppSettings.getCurrencySign() + StringUtils.formatTwoDecimals(orderPayment.amount));
            }
        };
        lv_orderPayment.setAdapter(paymentAdapter);
    }

    /**
     * Used when a scanned order number cannot be shown; the message embeds orderSn between the two
     * text resources, and the empty-page action button closes this screen through finish.
     */
    private void showEmptyState() {
        tipLayout.setEmptyImageResource(R.drawable.no_orders);
        tipLayout.setEmptyText(getString(R.string.no_orders_tips) + orderSn + getString(R.string.no_orders_tips_suffix));
        tipLayout.showEmpty(getString(R.string.go_homepage));
        tipLayout.setOnEmptyOpClick(() -> finish());
    }

    /**
     * Decides which bottom buttons appear for the current order status, and for an unexpired
     * unpaid order starts the payment countdown.
     */
    private void updateActionButtons() {
        // 重置按钮状态
        btnDelete.setVisibility(View.GONE);
        btnCancel.setVisibility(View.GONE);
        btnPay.setVisibility(View.GONE);
        btnConfirm.setVisibility(View.GONE);
        btn_scan_verify.setVisibility(View.GONE);
        btnBuy.setVisibility(View.GONE);
        flBottomLayout.setVisibility(View.VISIBLE);
        btnBuyAgain.setVisibility(View.GONE);
        btn_repayment.setVisibility(View.GONE);
        btnEvaluate.setVisibility(View.GONE);
        // 根据订单状态显示相关按钮

        switch (OrderStatusEnum.getEnumByCode(order.status)) {
            case ORDER_STATUS_WAIT_PAY:
                // An expired unpaid order only offers buy-again through btnBuy; the cancel and pay
                // buttons and the countdown are left out.
                if (order.hasExpired) {
                    btnBuy.setVisibility(View.VISIBLE);
                } else {
                    // 计算剩余时间（毫秒）
                    long diffMillis = TimeUtils.millisUntil(order.expire);
                    // A zero or negative remainder starts no timer, but cancel and pay are still
                    // shown below.
                    if (diffMillis > 0) {
                        // Stops the earlier timer so only one countdown writes into tvTopRight;
                        // without this a reload would leave two timers ticking on the same view.
                        if (countDownTimer != null) {
                            countDownTimer.stop();
                            countDownTimer = null;
                        }
                        (countDownTimer = new FormattedCountDownTimer(getActivity(), diffMillis, 1000L, getString(R.string.remaining_time), tvTopRight)
                                .setPadding(10, 10, 10, 10)
                                .setTextColor(getResources().getColor(R.color.black45)))
                                .startTimer();

                        // When the countdown reaches zero the order is loaded again, so the screen
                        // and buttons follow whatever status the server now returns, such as the
                        // expired state.
                        countDownTimer.setFinishListener(new FormattedCountDownTimer.OnFinishListener() {
                            @Override
                            public void onTimerFinish() {

                                fetchOrderDetail();
                            }
                        });
                    }

                    btnCancel.setVisibility(View.VISIBLE);
                    btnPay.setVisibility(View.VISIBLE);
                    tv_status_des.setVisibility(View.VISIBLE);
                }
                break;
            case ORDER_STATUS_WAIT_REVIEW:
                btnCancel.setVisibility(View.VISIBLE);
                btnBuy.setVisibility(View.VISIBLE);
                break;
            case ORDER_STATUS_WAIT_SHIPMENT:
                btnBuy.setVisibility(View.VISIBLE);
                break;
            case ORDER_STATUS_SHIPPED:
                btn_scan_verify.setVisibility(View.VISIBLE);

                // An arrears record still in NOT_PAYMENY status replaces the confirm-receipt
                // button with a repayment button; its label depends on whether the arrears type is
                // DIFFERENCE.
                if (order.arrears != null && TextUtils.equals("NOT_PAYMENY", order.arrears.status)) {
                    if ("DIFFERENCE".equals(order.arrears.type)) {
                        btn_repayment.setText(getActivity().getResources().getText(R.string.go_repayment));
                    } else {
                        btn_repayment.setText(getActivity().getResources().getText(R.string.go_payment));
                    }

                    btn_repayment.setVisibility(View.VISIBLE);
                    btnConfirm.setVisibility(View.GONE);
                    btnBuy.setVisibility(View.GONE);
                    btnBuyAgain.setVisibility(View.VISIBLE);
                } else {
                    btn_repayment.setVisibility(View.GONE);
                    btnConfirm.setVisibility(View.VISIBLE);
                    btnBuy.setVisibility(View.GONE);
                    btnBuyAgain.setVisibility(View.VISIBLE);
                }
                break;
            case ORDER_STATUS_RECEIVED:
            case ORDER_STATUS_COMPLETED:
                // The after-sales button is only driven here; other statuses leave it in whatever
                // state the layout or an earlier bind gave it.
                if (order.isAftersales) {
                    btn_apply.setVisibility(View.VISIBLE);
                } else {
                    btn_apply.setVisibility(View.GONE);
                }
                btnBuy.setVisibility(View.VISIBLE);
                // isAllowOrderReview wins over isAlreadyOrderReview, so an order with both set
                // shows the evaluate label, and the click handler then picks the mode from
                // isAlreadyOrderReview.
                if (order.isAllowOrderReview) {
                    btnEvaluate.setVisibility(View.VISIBLE);
                    btnEvaluate.setText(activity.getResources().getString(R.string.str_Evaluate));
                } else if (order.isAlreadyOrderReview) {
                    btnEvaluate.setVisibility(View.VISIBLE);
                    btnEvaluate.setText(activity.getResources().getString(R.string.str_Review));
                } else {
                    btnEvaluate.setVisibility(View.GONE);
                }
                break;
            case ORDER_STATUS_ALREADY_CANCEL:
                btnDelete.setVisibility(View.VISIBLE);
                btnBuy.setVisibility(View.VISIBLE);
                break;
            // Statuses without their own case, including failed and denied ones, only offer
            // buy-again.
            default:
                btnBuy.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * The argument keys written here must match the ones read back in onGetBundle.
     */
    public static OrderDetailFragment newInstance(String orderSn, boolean fromScan) {

        Bundle args = new Bundle();
        OrderDetailFragment fragment = new OrderDetailFragment();
        args.putString("orderSn", orderSn);
        args.putBoolean("isFromScan", fromScan);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Asks the server to set the chosen receiver on this order and, on success, refreshes the
     * receiver field and the three address views from the returned record.
     */
    private void updateReceiver(String receiverId) {
        // The transparent loader keeps the current content visible behind it while the request
        // runs; both callbacks switch back to content.
        tipLayout.showTransparentLoading();
        OrderApiRepository.Companion.getInstance().queryReceiver(order.sn, receiverId, true, this, new ResultCallback<ReceiverDTO>() {
            @Override
            public void success(ReceiverDTO receiverDTO) {
                tipLayout.showContent();
                // A null result still clears the loader but shows no toast and changes nothing on
                // screen.
                if (receiverDTO != null) {
                    ToastUtils.showToast(activity, getString(R.string.update_receiver_success));
                    OrderDetailFragment.this.receiver = receiverDTO;
                    tvConsignee.setText(Base64Utils.decodeBase64(receiver.consignee));
                    // Consignee, phone and address arrive Base64-encoded and are decoded before
                    // display; the phone is additionally masked here.
                    tvPhone.setText(StringUtils.maskPhone(Base64Utils.decodeBase64(receiver.phone)));
                    tvAddr.setText(activity.getString(R.string.delivery_addr) + receiver.getAreaName() + receiver.getStreetName() + Base64Utils.decodeBase64(receiver.address));
                }
            }

            @Override
            public void fail(Integer code, String msg) {
                tipLayout.showContent();
                ToastUtils.showToast(activity, msg);
                LogUtil.d("updateOrderReceiver", "fail: " + msg);
            }
        });
    }

    /**
     * Loads the order by orderSn and drives the whole bind; it is called on first load, on reload,
     * when the countdown ends and on order-update events.
     */
    private void fetchOrderDetail() {
        tipLayout.showLoading();
        OrderApiRepository.Companion.getInstance().queryOrderDetail(orderSn, false, true, this, new ResultCallback<OrderDetailBean>() {
            @Override
            public void success(OrderDetailBean orderDetailBean) {
                tipLayout.showContent();
                // The order and receiver fields are replaced before binding, so every later click
                // or adapter call sees this response.
                order = orderDetailBean.order;
                ((OrderDetailActivity) activity).title = order.status;
                receiver = order.receiver;
                // Log types are handed over before bindOrderDetail adds the log rows, so the rows
                // are drawn with the new types.
                logAdapter.setLogTypes(orderDetailBean.orderLogTypes);
                // Any exception thrown while binding, such as a bank discount that is not a number
                // or a null item list, is caught here so the response does not crash the screen.
                try {
                    bindOrderDetail();
                    setupCertificateImages(order.orderItems);
                } catch (Exception e) {
                    // Only a scan-opened screen swaps to the empty page; otherwise the content
                    // already bound stays and the error is only logged.
                    if (fromScan) {
                        showEmptyState();
                    }
                    LogUtil.d("OrderDetailFragment", "getOrderDetail:" + e);
                }
            }

            @Override
            public void fail(Integer errcode, String msg) {
                LogUtil.d("OrderDetailFragment", "getOrderDetail:" + msg);
                // Scan-opened screens treat a failed request as an unknown order; normal screens
                // show the network-error page, whose reload button calls this method again.
                if (fromScan) {
                    showEmptyState();
                } else {
                    tipLayout.showNetError();
                }
            }
        });
    }

    /**
     * Copies the loaded order into every detail view; it must run after order is set and before
     * any of the click handlers are used.
     */
    private void bindOrderDetail() {
        // Buttons are decided first so they appear even if a later step throws and the rest of the
        // bind stops.
        updateActionButtons();//更新按钮
        tvConsignee.setText(Base64Utils.decodeBase64(order.consignee));
        tvPhone.setText(Base64Utils.decodeBase64(order.phone));
        tvAddr.setText(activity.getString(R.string.delivery_addr) + order.getAreaName() + order.getStreetName() + Base64Utils.decodeBase64(order.address));
        tvOrderNo.setText(String.format(getString(R.string.order_no), order.sn));
        // An expired flag overrides the status text, so an expired unpaid order shows the expired
        // label rather than the unpaid one.
        if (order.hasExpired) {
            tvStatus.setText(getString(R.string.order_item_expired));
        } else {
            tvStatus.setText(OrderStatusEnum.getStrByCode(order.status));
        }

        itemAdapter.setItems(order.orderItems);
        // The expand label is set only when there are more items than the collapsed list shows;
        // with 3 items and limit 2 it appears.
        if (order.orderItems != null && order.orderItems.size() > visibleLimit) {
            tvLoadMore.setText(getString(R.string.expand_all));
        }
        tvTotalPricesReceive.setText(AppSettings.getCurrencySign() + order.getRealAmount());
        tv_total.setText(AppSettings.getCurrencySign() + String.format(getString(R.string.string_price) + "%1$s", order.getPrice()));
        tv_promotionDiscount.setText(AppSettings.getCurrencySign() + String.format(getString(R.string.string_price) + "-%1$s", order.getPromotionDiscount()));
        tv_couponDiscount.setText(AppSettings.getCurrencySign() + String.format(getString(R.string.string_price) + "-%1$s", order.getCouponDiscount()));

        // Bank discount is a numeric string; when present it is parsed and shown with two decimals
        // and a leading minus, when empty both its title and value are hidden.
        if (!TextUtils.isEmpty(order.bankDiscount)) {
            tvBankDiscountTitle.setVisibility(View.VISIBLE);
            tvBankDiscount.setVisibility(View.VISIBLE);
            double discountPrice = Double.parseDouble(order.bankDiscount);
            tvBankDiscount.setText(String.format("¥-%1$s", StringUtils.formatTwoDecimals(discountPrice)));
        } else {
            tvBankDiscountTitle.setVisibility(View.GONE);
            tvBankDiscount.setVisibility(View.GONE);
        }

        // The amount row changes meaning by status: payable for unpaid orders, paid amount for
        // most later states, the full amount for cash on delivery and cancelled orders.
        if (order.status.equals(OrderStatusEnum.ORDER_STATUS_WAIT_PAY.getCode())) {
            //待付款
            tvOrderAmount.setText(AppSettings.getCurrencySign() + String.format(getString(R.string.string_price) + "%1$s", order.getAmountPayable()));
            textOrderAmountTitle.setText(R.string.order_amount_payable);
        } else if (order.status.equals("PENDING_REVIEW") ||
                order.status.equals("PENDING_SHIPMENT") ||
                order.status.equals("SHIPPED") ||
                order.status.equals("RECEIVED") ||
                order.status.equals("COMPLETED") ||
                order.status.equals("FAILED") ||
                order.status.equals("DENIED")) {
            //判断是否是-货到付款
            if (!TextUtils.isEmpty(order.paymentMethodType) && order.paymentMethodType.equals("CASH_ON_DELIVERY")) {
                tvOrderAmount.setText(AppSettings.getCurrencySign() + String.format(getString(R.string.string_price) + "%1$s", order.getAmount()));
                textOrderAmountTitle.setText(getString(R.string.no_paymeny));
            } else {
                tvOrderAmount.setText(AppSettings.getCurrencySign() + String.format(getString(R.string.string_price) + "%1$s", order.getAmountPaid()));
                textOrderAmountTitle.setText(R.string.order_payment_paid);
            }
        } else if (order.status.equals("CANCELED")) {
            tvOrderAmount.setText(AppSettings.getCurrencySign() + String.format(getString(R.string.string_price) + "%1$s", order.getAmount()));
            textOrderAmountTitle.setText(getString(R.string.order_amount_payable));
        }
        // A positive difference means extra money owed and is shown in red with an up icon; the
        // hint line is visible only while the arrears are still NOT_PAYMENY.
        if (order.priceDifference > 0) {
            tv_price_diff.setText(AppSettings.getCurrencySign() + String.format(getString(R.string.string_price) + "%1$s", order.priceDifference));
            tv_price_diff.setTextColor(getActivity().getResources().getColor(R.color.zdy_red));
            Drawable drawable = getActivity().getResources().getDrawable(R.drawable.ic_price_difference_up);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_price_diff.setCompoundDrawables(drawable, null, null, null);
            rlPriceDifference.setVisibility(View.VISIBLE);
            linePriceDifference.setVisibility(View.VISIBLE);
            tv_price_diff_hint.setText(R.string.price_difference_hint);

            if (order.arrears != null && TextUtils.equals("NOT_PAYMENY", order.arrears.status)) {
                tv_price_diff_hint.setVisibility(View.VISIBLE);
            } else {
                tv_price_diff_hint.setVisibility(View.GONE);
            }

        } else if (order.priceDifference < 0) {
            tv_price_diff.setText(AppSettings.getCurrencySign() + String.format(getString(R.string.string_price) + "%1$s", StringUtils.formatTwoDecimals(order.priceDifference)));
            tv_price_diff.setTextColor(getActivity().getResources().getColor(R.color.zdy_green));
            Drawable drawable = getActivity().getResources().getDrawable(R.drawable.ic_price_difference_dowm);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_price_diff.setCompoundDrawables(drawable, null, null, null);
            rlPriceDifference.setVisibility(View.VISIBLE);
            linePriceDifference.setVisibility(View.VISIBLE);
            tv_price_diff_hint.setText(R.string.price_difference_refund_hint);
        } else {
            rlPriceDifference.setVisibility(View.GONE);
            linePriceDifference.setVisibility(View.GONE);
        }

        // The payment list is refilled only when the order carries at least one payment.
        if (order.orderPayments != null && order.orderPayments.size() > 0) {
            paymentAdapter.clear();
            paymentAdapter.addAll(order.orderPayments);
        }

        tv_finalpay_name.setText(order.getFinalPayName());
        tvFinalPay.setText(AppSettings.getCurrencySign() + order.getFinalPay());
        // The packing deposit is shown with two decimals inside the packing_deposit_both_ways text
        // pattern.
        tv_deposit.setText(String.format(getString(R.string.packing_deposit_both_ways), StringUtils.formatTwoDecimals(order.packingDeposit)));

        // With no coupon names the whole coupon block is hidden.
        if (!TextUtils.isEmpty(order.getCouponNames())) {
            tv_couponNames.setText(order.getCouponNames());
        } else {
            ll_coupon_info.setVisibility(View.GONE);
        }

        tv_store_name.setText(order.storeName);
        tv_pay_method.setText(order.paymentMethodName);
        tv_order_time.setText(order.createdDate);

        if (!TextUtils.isEmpty(order.memo)) {
            tvMemo.setText(order.memo);
        }

        // More than two items means the list is cut by the collapsed view, so the expand toggle is
        // shown; two or fewer hides it.
        if (order.orderItems != null && order.orderItems.size() > 2) {
            tvLoadMore.setVisibility(View.VISIBLE);
        } else {
            tvLoadMore.setVisibility(View.GONE);
        }
        // Orders without a waybill hide the driver block; otherwise the call button dials the
        // driver's number, doing nothing when that number is empty.
        if (order.waybill == null) {
            rl_waybill.setVisibility(View.GONE);
        } else {
            rl_waybill.setVisibility(View.VISIBLE);
            tvDriverName.setText(order.waybill.driverName);
            tvDeliveryService.setText(order.shippingMethodName + "");
            // The listener reads order.waybill at click time, so after a reload it uses the newest
            // order's driver.
            btn_call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(order.waybill.driverTel)) return;
                    AppVersionUtils.dialPhone(activity, order.waybill.driverTel);
                }
            });
        }
        // Logs are cleared and refilled only when the order has a log list.
        if (order.orderLogs != null) {
            logAdapter.clear();
            logAdapter.addAll(order.orderLogs);
        }

        // The cash rebate line appears only for completed orders that carry a commission value,
        // shown with two decimals between its prefix and unit text.
        if (order.status.equals(OrderStatusEnum.ORDER_STATUS_COMPLETED.getCode()) && order.cashCommission != null) {
            tvRebate.setVisibility(View.VISIBLE);
            tvRebate.setText(getString(R.string.rebate) + StringUtils.formatTwoDecimals(order.cashCommission.doubleValue()) + getString(R.string.yuan));
        } else {
            tvRebate.setVisibility(View.GONE);
        }

        // Sharing the sales order as a PDF is offered only once the order is shipped, received or
        // completed.
        if (order.status.equals(OrderStatusEnum.ORDER_STATUS_SHIPPED.getCode()) ||
                order.status.equals(OrderStatusEnum.ORDER_STATUS_RECEIVED.getCode()) ||
                order.status.equals(OrderStatusEnum.ORDER_STATUS_COMPLETED.getCode())) {
            tvShareSalesOrder.setVisibility(View.VISIBLE);
        } else {
            tvShareSalesOrder.setVisibility(View.GONE);
        }


        // Fills the pay time, delivery time and delivery type rows by status: real values for
        // orders in progress or done, and a status word for unpaid, expired, cancelled, failed or
        // denied orders.
        switch (OrderStatusEnum.getEnumByCode(order.status)) {
            case ORDER_STATUS_WAIT_PAY:
                if (order.hasExpired) {
                    tv_pay_time.setText(R.string.order_state_expired);
                    tv_delivery_time.setText(R.string.order_state_expired);
                    tvDeliveryType.setText(R.string.order_state_expired);
                } else {
                    tv_pay_time.setText(R.string.order_state_paying);
                    tv_delivery_time.setText(R.string.order_state_paying);
                    tvDeliveryType.setText(R.string.order_state_paying);
                }
                break;
            case ORDER_STATUS_WAIT_REVIEW:
            case ORDER_STATUS_WAIT_SHIPMENT:
            case ORDER_STATUS_SHIPPED:
            case ORDER_STATUS_RECEIVED:
            case ORDER_STATUS_COMPLETED:
                tv_pay_time.setText(order.getPayTime());
                tv_delivery_time.setText(order.getDeliveryTimePeriod());
                tvDeliveryType.setText(order.shippingMethodName + "");
                break;
            case ORDER_STATUS_ALREADY_CANCEL:
                tv_pay_time.setText(R.string.orderstatus_already_cancel);
                tv_delivery_time.setText(R.string.orderstatus_already_cancel);
                tvDeliveryType.setText(R.string.orderstatus_already_cancel);
                break;
            case ORDER_STATUS_FAILED:
                tv_pay_time.setText(order.getPayTime());
                tv_delivery_time.setText(R.string.orderstatus_failed);
                tvDeliveryType.setText(R.string.orderstatus_failed);
                break;
            case ORDER_STATUS_DENIED:
                tv_pay_time.setText(order.getPayTime());
                tv_delivery_time.setText(R.string.karma_deny);
                tvDeliveryType.setText(R.string.karma_deny);
                break;
        }
    }

    //添加到购物车
    private void addSkusToCart(String multiStandardSkuStrings, String multiStandardQuantityStrings, boolean isNewPriceSubject) {
        // Puts the given comma-joined SKUs and quantities into the cart, then opens the cart
        // screen whether or not every SKU was accepted.
        CartRepository.Companion.getInstance().fetchCart(multiStandardSkuStrings, multiStandardQuantityStrings, isNewPriceSubject, true, this, new ResultCallback<CartDto>() {
            @Override
            public void success(CartDto cartDto) {
                startActivity(null, CartActivity.class);
                // When only some SKUs could be added the server's prompt is shown instead of the
                // success toast.
                if (cartDto.isSomeFailure) {
                    ToastUtils.showToast(activity, cartDto.prompt);
                } else {
                    ToastUtils.showToast(activity, getString(R.string.joincart_success));
                }

                // The SKU string is posted on the event bus so other screens can react to the
                // added items, and the cart badge count is fetched afterwards.
                cartDto.skuIds = multiStandardSkuStrings;
                EventBus.getDefault().post(new EventCenter<>(EventBusConst.CART_ADD, cartDto.skuIds));
                getCartNum();

            }

            @Override
            public void fail(@Nullable Integer errorCode, @Nullable String errorMessage) {
                showMessage(errorMessage);
                LogUtil.d("OrderDetailFragment", "add2Cart:" + errorMessage);
            }
        });
    }

    /**
     * Fetches the number of distinct products in the cart and posts it on the event bus for the
     * red badge; a failure is ignored and the badge keeps its old value.
     */
    private void getCartNum() {
        CartRepository.Companion.getInstance().fetchVarietyCount( this, new ResultCallback<CartVarietyCount>() {
            @Override
            public void success(CartVarietyCount result) {
                if (result != null) {
                    EventBus.getDefault().post(new EventCenter<>(EventBusConst.UPDATE_CART_RED_COUNT, Integer.valueOf(result.varietyCount)));
                }
            }

            @Override
            public void fail(@Nullable Integer code, @Nullable String msg) {

            }
        });
    }

    /**
     * Gathers every certificate image from the items, each item holding a comma-separated list;
     * items A with "a.jpg,b.jpg" and B with an empty value give [a.jpg, b.jpg].
     */
    private void setupCertificateImages(ArrayList<OrderItem> orderItems) {
        certificates = new ArrayList<>();
        for (OrderItem orderItem : orderItems) {
            String certificate = orderItem.certificate;//合格证
            if (!TextUtils.isEmpty(certificate)) {
                String[] split = certificate.split(",");
                for (String s : split) {
                    certificates.add(s);
                }
            }
        }
        // No certificates at all hides the certificate section and skips the adapter work.
        if (certificates.size() == 0) {
            llCertificate.setVisibility(View.GONE);
            return;
        }
        HorizontalImgAdapter adapter;
        // The horizontal adapter and its layout manager are set up only once; later reloads reuse
        // the existing adapter and just swap its contents.
        if (rv_goods_pics.getAdapter() == null) {
            LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(activity);
            horizontalLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            rv_goods_pics.setLayoutManager(horizontalLayoutManager);
            horizontalLayoutManager.setAutoMeasureEnabled(true);
            adapter = new HorizontalImgAdapter<>(activity, R.layout.item_image_horizontal);
            rv_goods_pics.setAdapter(adapter);
            adapter.setClickListener(new HorizontalImgAdapter.OnImageClickListener() {
                @Override
                public void onImageClick(int position) {
                    // Opens the full-screen viewer at the tapped position within the current
                    // certificate list.
                    ImageActivity.start(activity, position, certificates);
                }
            });
            adapter.clear();
            adapter.addAll(certificates);
        } else {
            adapter = (HorizontalImgAdapter) rv_goods_pics.getAdapter();
            adapter.clear();
            adapter.addAll(certificates);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        orderSn = bundle.getString("orderSn");
        fromScan = bundle.getBoolean("isFromScan");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts building the screen as soon as the view exists, so the bound views are ready
        // before loadData touches them.
        loadData();
    }

    @Override
    public void loadData() {
        super.loadData();
        // The log list is set up before the first fetch because fetchOrderDetail hands its log
        // types to logAdapter straight away.
        setupLogList();
        if (itemAdapter == null) {
            itemAdapter = new OrderItemAdapter();
            listView.setAdapter(itemAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    OrderItem orderItem = itemAdapter.getItem(position);
                    if (orderItem != null) {
                        // Tapping an item opens that product's detail page by its product id.
                        GoodsDetailActivity.startWithConvertType(activity, orderItem.productId, false, 5);
                    }
                }
            });
        }
        // Before the first fetch the adapter is empty, so the expand toggle starts hidden until
        // bindOrderDetail decides again.
        if (itemAdapter.getItems().size() < 3) {
            tvLoadMore.setVisibility(View.GONE);
        } else {
            tvLoadMore.setText(getString(R.string.expand_all));
        }

        setupPaymentList();
        // Opens the store picker with request code 10; onActivityResult matches that code to pick
        // up the chosen receiver.
        ll_name_phone.setOnClickListener(v -> StoreManagementActivity.start(activity, true, receiver, 10, false, this));
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClickListener() {
            @Override
            public void onClick3() {
                fetchOrderDetail();
            }
        });
        fetchOrderDetail();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_order_detail;
    }

    /**
     * Sets up a vertical, non-nested list for the order log so it scrolls with the outer scroll
     * view, with white 14-unit dividers between rows.
     */
    private void setupLogList() {
        logAdapter = new OrderLogAdapter(activity);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setSmoothScrollbarEnabled(true);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvLog.setLayoutManager(manager);
        rvLog.setNestedScrollingEnabled(false);
        rvLog.setAdapter(logAdapter);
        rvLog.addItemDecoration(new RecycleViewDivider(activity, 0, 14, getResources().getColor(com.torlador.kuaima.R.color.white)));
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10 && resultCode == -1) {
            ReceiverDTO selectedStore = (ReceiverDTO) data.getSerializableExtra("selected_store");
            // Picking the receiver already on the order skips the server call.
            if (receiver != null && receiver.id.equals(selectedStore.id)) {
                return;
            }
            if (selectedStore != null && !TextUtils.isEmpty(selectedStore.id)) {
                updateReceiver(selectedStore.id);
            }
        }
    }

    /**
     * Looks up the driver's current position by phone number and opens the delivery map with the
     * receiver and driver coordinates.
     */
    private void openDeliveryMap() {
        OrderApiRepository.Companion.getInstance().queryDriver(order.waybill.driverTel, this, new ResultCallback<Driver>() {
            @Override
            public void success(Driver driver) {
                // A latitude or longitude of exactly 0 is treated as no known position and shows
                // the location-failed message instead.
                if (driver != null && driver.lat != 0 && driver.lng != 0) {
                    DeliveryMapActivity.start(activity, order.receiver.lat, order.receiver.lng, driver.lat, driver.lng);
                } else {
                    showMessage(getString(R.string.location_fetch_fail));
                }
            }

            @Override
            public void fail(Integer code, String msg) {
                showMessage(msg + "(" + code + ")");
            }
        });
    }

    /**
     * Downloads the order PDF into the app cache as orderSn.pdf, replacing any earlier copy, and
     * opens it in a PDF viewer.
     */
    private void openOrderPdf() {
        // The order api sends the token in the Authorization header, not in the URL, and the PDF is opened
        // from the app's cache, so no browser history, log or proxy keeps the token.
        File pdf = new File(activity.getCacheDir(), orderSn + ".pdf");
        OrderApiRepository.Companion.getInstance().getApi().generatePdf(orderSn)
                .map(body -> {
                    // Writing the body and building the content URI run inside map, which runs on
                    // the io scheduler, so file work stays off the main thread.
                    try (BufferedSink sink = Okio.buffer(Okio.sink(pdf))) {
                        sink.writeAll(body.source());
                    }
                    // The authority is the package name plus .fileprovider, which must match the
                    // provider the app declares, or getUriForFile throws.
                    return FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", pdf);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(uri -> startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/pdf")
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)), e -> showMessage(e.getMessage()));
    }

    @OnClick({R.id.tv_share_sales_order, R.id.btn_cancel, R.id.btn_apply, R.id.btn_confirm, R.id.btn_pay, R.id.btn_buy, R.id.tv_loadmore, R.id.btn_repayment, R.id.btn_scan_verify, R.id.rl_check_map, R.id.tv_order_copy, R.id.tv_details, R.id.btn_buy_again, R.id.btn_delete, R.id.tv_point_reward, R.id.btn_evaluate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_share_sales_order:
                openOrderPdf();
                break;
            case R.id.btn_cancel:
                cancelOrder(order.sn);
                break;
            case R.id.btn_apply://去售后
                if (order.isAftersales) {
                    AfterSalesWebViewActivity.start(activity, AppSettings.getServerUrl() + "sale.html#/applyList?", order.sn);
                } else {
                    showMessage(getString(R.string.not_aftersales));
                }
                break;
            case R.id.btn_confirm:
                confirmReceipt(order.sn, order.id);
                break;
            case R.id.btn_pay:
                // Starts checkout for this order with the final pay amount converted to a number,
                // the ORDER_PAYMENT mode and the bank discount string.
                CheckoutActivity.startForOrder(activity, order.sn,
                        IdUtils.toDouble(order.getFinalPay()),
                        "ORDER_PAYMENT",true,order.bankDiscount);
                break;
            case R.id.btn_buy:
            case R.id.btn_buy_again:
                //再次购买
                CrmTracker.trackConversion(activity, 5, 52);
                List<OrderItem> orderItems = order.orderItems;
                if (orderItems != null && orderItems.size() > 0) {
                    StringBuilder skuIds = new StringBuilder();
                    StringBuilder skuQuantities = new StringBuilder();
                    for (OrderItem item : orderItems) {
                        // A comma is added for every item after the first even when its SKU or
                        // quantity is empty, so both strings keep one slot per item; items (11, 2)
                        // and ("", 3) give "11," and "2,3".
                        if (skuIds.length() > 0) skuIds.append(",");
                        if (!TextUtils.isEmpty(item.skuId)) skuIds.append(item.skuId);

                        if (skuQuantities.length() > 0) skuQuantities.append(",");
                        if (item.quantity > 0) skuQuantities.append(String.valueOf(item.quantity));
                    }

                    // Only a single-item order passes that item's isNewPrice flag; several items
                    // send false.
                    if (orderItems.size() == 1) {
                        addSkusToCart(skuIds.toString(), skuQuantities.toString(), orderItems.get(0).isNewPrice);
                    } else {
                        addSkusToCart(skuIds.toString(), skuQuantities.toString(), false);
                    }

                }

                break;
            case R.id.btn_repayment:
                // Repayment opens the price-difference dialog with a one-element list holding this
                // order's arrears and that arrears amount, but only while those arrears are
                // NOT_PAYMENY.
                if (order.arrears != null && TextUtils.equals("NOT_PAYMENY", order.arrears.status)) {
                    ArrayList<Arrears> arrearsList = new ArrayList<>();
                    arrearsList.add(order.arrears);
                    PayPriceDifferenceDialog.Companion.create(arrearsList, order.arrears.amount).show(getFragmentManager(), getString(R.string.pay_price_difference_title));
                }
                break;
            case R.id.btn_scan_verify:
                ScanVerifyOrderActivity.start(activity, order);
                break;
            case R.id.rl_check_map:
                // The map needs a waybill, a driver phone and receiver coordinates; each missing
                // piece shows its own message and stops before openDeliveryMap.
                if (order.waybill == null) {
                    showMessage(getString(R.string.no_delivery_order));
                    return;
                }
                if (order.waybill != null && order.waybill.driverTel == null) {
                    showMessage(getString(R.string.no_drivers));
                    return;
                }
                if (order.receiver == null || order.receiver.lat == 0 || order.receiver.lng == 0) {
                    showMessage(getString(R.string.no_receiver));
                    return;
                }
                openDeliveryMap();
                break;
            case R.id.tv_order_copy://复制
                ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the order number as plain text to the system clipboard.
                cm.setPrimaryClip(ClipData.newPlainText("Label", order.sn));
                showMessage(getString(R.string.order_copy_success));
                break;

            case R.id.tv_details:
                // Shows or hides the extra detail block and swaps the arrow to match the new
                // state.
                if (!detailsExpanded) {
                    rlDetails.setVisibility(View.VISIBLE);
                    detailsExpanded = true;
                    Drawable drawable = getActivity().getResources().getDrawable(R.drawable.ic_arrow_up);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvDetails.setCompoundDrawables(null, null, drawable, null);
                } else {
                    rlDetails.setVisibility(View.GONE);
                    detailsExpanded = false;
                    Drawable drawable = getActivity().getResources().getDrawable(R.drawable.ic_arrow_down);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvDetails.setCompoundDrawables(null, null, drawable, null);
                }
                break;
            case R.id.tv_loadmore:
                // The label and arrow describe the action the next tap will do; the flag is
                // flipped after them and notifyDataSetChanged makes the list call getCount again.
                if (expanded) {
                    Drawable drawable = getResources().getDrawable(R.drawable.ic_arrow_down);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvLoadMore.setCompoundDrawables(null, null, drawable, null);
                    tvLoadMore.setText(getString(R.string.expand_all));
                } else {
                    Drawable drawable = getResources().getDrawable(R.drawable.ic_arrow_up);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvLoadMore.setCompoundDrawables(null, null, drawable, null);
                    tvLoadMore.setText(R.string.zdy_collection);
                }
                expanded = !expanded;
                itemAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_delete:
                // The orderDetails string is passed through to deleteOrder along with the order
                // id.
                deleteOrder(order.id, "orderDetails");
                break;
            case R.id.tv_point_reward:
                // Tapping the point-reward notice only hides it.
                tvPointReward.setVisibility(View.GONE);
                break;
            case R.id.btn_evaluate:
                // Already reviewed orders open the evaluation screen in mode 2, others in mode 1.
                if (order.isAlreadyOrderReview) {
                    EvaluateActivity.Companion.start(activity, order.id, 2);
                } else {
                    EvaluateActivity.Companion.start(activity, order.id, 1);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer writes into tvTopRight or triggers a reload after
        // the fragment is destroyed.
        if (countDownTimer != null) {
            countDownTimer.stop();
            countDownTimer = null;
        }
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        super.onEventComing(eventCenter);
        // An order update from elsewhere stops the running countdown before reloading, since
        // updateActionButtons starts a new one when the order is still unpaid.
        if (eventCenter.getEventCode() == EventBusConst.ORDER_UPDATE) {
            if (countDownTimer != null) {
                countDownTimer.stop();
                countDownTimer = null;
            }
            fetchOrderDetail();
        }
    }

    /**
     * List adapter for the order's items that shows two row layouts, plain goods and pack items,
     * and limits the row count while the list is collapsed.
     */
    private class OrderItemAdapter extends BaseAdapter {
        private List<OrderItem> items = new ArrayList<>();

        /**
         * Copies the given items into its own list, so later changes to the order's list do not
         * reach the adapter, then redraws.
         */
        public void setItems(List<OrderItem> orderItems) {
            items.clear();
            items.addAll(orderItems);
            notifyDataSetChanged();
        }

        public List<OrderItem> getItems() {
            return items;
        }

        @Override
        public OrderItem getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getCount() {
            // With 5 items and expanded false this returns visibleLimit, 2; expanded returns 5,
            // and 2 or fewer items return their real count.
            if (items.size() > visibleLimit && !expanded) {
                return visibleLimit;
            }
            return items.size();
        }

        @Override
        public int getViewTypeCount() {
            return 2; // 0 表示商品，1表示组合商品
        }

        @Override
        public int getItemViewType(int position) {
            // Items with a non-empty packSkuId use the pack layout; getViewTypeCount returning 2
            // lets ListView give back recycled views of the matching type only.
            if (!TextUtils.isEmpty(getItem(position).packSkuId)) {
                return 1;
            } else {
                return 0;
            }
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ItemHolder holder = null;
            SuitItemHolder holder1 = null;
            View view = convertView;
            final OrderItem item = items.get(position);
            int type = getItemViewType(position);
            // A new view inflates the layout for its type and stores its holder as the tag; a
            // recycled view gets the holder back from its tag.
            if (convertView == null) {
                if (type == 0) {
                    holder = new ItemHolder();
                    view = View.inflate(getActivity(), R.layout.item_order_item, null);
                    holder.thumbnail = (ImageView) view.findViewById(R.id.orderitem_img);
                    holder.sampleTag = view.findViewById(R.id.orderitem_type);
                    holder.name = (TextView) view.findViewById(R.id.orderitem_title);
                    holder.subtotal = (TextView) view.findViewById(R.id.orderitem_price);
                    holder.quantity = (TextView) view.findViewById(R.id.orderitem_number);
                    holder.sumSubtotal = (TextView) view.findViewById(R.id.orderitem_sum_price);
                    holder.priceDiff = view.findViewById(R.id.item_price_diff);
                    holder.divider = view.findViewById(R.id.view_line);
                    holder.spec = view.findViewById(R.id.tv_order_list_specs);
                    holder.storeTag = view.findViewById(R.id.txt_storetag);
                    view.setTag(holder);
                } else if (type == 1) {
                    holder1 = new SuitItemHolder();
                    view = View.inflate(getActivity(), R.layout.item_order_item_suit, null);
                    holder1.suitName = view.findViewById(R.id.suit_name);
                    holder1.thumbnail = (ImageView) view.findViewById(R.id.orderitem_img);
                    holder1.sampleTag = view.findViewById(R.id.orderitem_type);
                    holder1.name = (TextView) view.findViewById(R.id.orderitem_title);
                    holder1.subtotal = (TextView) view.findViewById(R.id.orderitem_price);
                    holder1.quantity = (TextView) view.findViewById(R.id.orderitem_number);
                    holder1.sumSubtotal = (TextView) view.findViewById(R.id.orderitem_sum_price);
                    holder1.priceDiff = view.findViewById(R.id.item_price_diff);
                    holder1.lineDivider = view.findViewById(R.id.line_divider);
                    holder1.spec = view.findViewById(R.id.tv_order_list_specs);
                    holder1.storeTag = view.findViewById(R.id.txt_storetag);
                    view.setTag(holder1);
                }

            } else {
                if (type == 0) {
                    holder = (ItemHolder) convertView.getTag();
                } else if (type == 1) {
                    holder1 = (SuitItemHolder) convertView.getTag();
                }
            }
            if (type == 0 && items.size() > 0 && item != null) {
                GlideUtil.loadPicture(item.thumbnail, holder.thumbnail);
                if (item.isSample) {
                    holder.sampleTag.setVisibility(View.VISIBLE);
                } else {
                    holder.sampleTag.setVisibility(View.GONE);
                }
                holder.name.setText(item.name);
                holder.subtotal.setVisibility(View.VISIBLE);
                holder.subtotal.setText(AppSettings.getCurrencySign() + item.getSubtotal());
                holder.quantity.setText(getString(R.string.quantity) + "：" + item.quantity);
                if (item.specifications != null && !item.specifications.isEmpty()) {
                    holder.spec.setText(getString(R.string.variant) + "：" + item.specifications.get(0));
                } else {
                    // 清空规格TextView，避免在ListView滚动复用时出现重复显示
                    holder.spec.setText("");
                }
                // 合计
                holder.sumSubtotal.setText(AppSettings.getCurrencySign() + item.getSumSubtotalAndPriceDifference());
                // A non-zero difference shows the amount per weight unit with an up or down hand
                // icon; zero hides both the difference and the unit subtotal, leaving only the
                // line total.
                if (item.priceDifference > 0) {
                    holder.priceDiff.setVisibility(View.VISIBLE);
                    holder.priceDiff.setText(AppSettings.getCurrencySign() + item.priceDifference + "/" + item.weightDifference + getString(R.string.jin_unit));
                    Drawable drawable = getActivity().getResources().getDrawable(R.drawable.ic_upper_hand);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    holder.priceDiff.setCompoundDrawables(drawable, null, null, null);
                } else if (item.priceDifference < 0) {
                    holder.priceDiff.setVisibility(View.VISIBLE);
                    holder.priceDiff.setText(AppSettings.getCurrencySign() + StringUtils.formatTwoDecimals(item.priceDifference) + "/" + item.weightDifference + getString(R.string.jin_unit));
                    Drawable drawable = getActivity().getResources().getDrawable(R.drawable.ic_lower_hand);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    holder.priceDiff.setCompoundDrawables(drawable, null, null, null);
                } else {
                    holder.priceDiff.setVisibility(View.GONE);
                    holder.subtotal.setVisibility(View.GONE);
                }
                // 最后一项隐藏分割线
                if (position == items.size() - 1) {
                    holder.divider.setVisibility(View.GONE);
                } else {
                    holder.divider.setVisibility(View.VISIBLE);
                }

                // 显示商品从哪个门店购买
                if (items.size() > 1 && position > 0) {
                    String storeId = items.get(position).storeId;
                    if (storeId != null && storeId.equals(items.get(position - 1).storeId)) {
                        holder.storeTag.setVisibility(View.GONE);
                    } else {
                        holder.storeTag.setVisibility(View.VISIBLE);
                        bindStoreTag(holder, item);
                    }
                } else {
                    holder.storeTag.setVisibility(View.VISIBLE);
                    bindStoreTag(holder, item);
                }
            } else if (type == 1 && items.size() > 0 && item != null) {
                // The pack name appears only on the first item of its pack and the closing divider
                // only on the last, as the order reports them.
                if (order.isFirstSuitItem(item)) {
                    holder1.suitName.setVisibility(View.VISIBLE);
                    holder1.suitName.setText(item.getSuitName());
                } else {
                    holder1.suitName.setVisibility(View.GONE);
                }
                if (order.isLastSuitItem(item)) {
                    holder1.lineDivider.setVisibility(View.VISIBLE);
                } else {
                    holder1.lineDivider.setVisibility(View.GONE);
                }


                GlideUtil.loadPicture(item.thumbnail, holder1.thumbnail);
                if (item.isSample) {
                    holder1.sampleTag.setVisibility(View.VISIBLE);
                } else {
                    holder1.sampleTag.setVisibility(View.GONE);
                }
                holder1.name.setText(item.name);
                holder1.subtotal.setVisibility(View.VISIBLE);
                holder1.subtotal.setText(AppSettings.getCurrencySign() + item.getSubtotal());
                holder1.quantity.setText(getString(R.string.quantity) + "：" + item.quantity);
                if (item.specifications != null && !item.specifications.isEmpty()) {
                    holder1.spec.setText(getString(R.string.variant) + "：" + item.specifications.get(0));
                } else {
                    // 清空规格TextView，避免在ListView滚动复用时出现重复显示
                    holder1.spec.setText("");
                }
                // 合计
                holder1.sumSubtotal.setText(AppSettings.getCurrencySign() + item.getSumSubtotalAndPriceDifference());
                if (item.priceDifference > 0) {
                    holder1.priceDiff.setVisibility(View.VISIBLE);
                    holder1.priceDiff.setText(AppSettings.getCurrencySign() + item.priceDifference + "/" + item.weightDifference + getString(R.string.jin_unit));
                    Drawable drawable = getActivity().getResources().getDrawable(R.drawable.ic_upper_hand);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    holder1.priceDiff.setCompoundDrawables(drawable, null, null, null);
                } else if (item.priceDifference < 0) {
                    holder1.priceDiff.setVisibility(View.VISIBLE);
                    holder1.priceDiff.setText(AppSettings.getCurrencySign() + StringUtils.formatTwoDecimals(item.priceDifference) + "/" + item.weightDifference + getString(R.string.jin_unit));
                    Drawable drawable = getActivity().getResources().getDrawable(R.drawable.ic_lower_hand);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    holder1.priceDiff.setCompoundDrawables(drawable, null, null, null);
                } else {
                    holder1.priceDiff.setVisibility(View.GONE);
                    holder1.subtotal.setVisibility(View.GONE);
                }

                // Pack rows follow the same store-tag rule as plain rows, comparing each row's
                // store id with the row above.
                if (items.size() > 1 && position > 0) {
                    String storeId = items.get(position).storeId;
                    if (storeId != null && storeId.equals(items.get(position - 1).storeId)) {
                        holder1.storeTag.setVisibility(View.GONE);
                    } else {
                        holder1.storeTag.setVisibility(View.VISIBLE);
                        bindSuitStoreTag(holder1, item);
                    }
                } else {
                    holder1.storeTag.setVisibility(View.VISIBLE);
                    bindSuitStoreTag(holder1, item);
                }
            }
            return view;
        }

        /**
         * Store id "1" shows the headquarter label with no icon; any other store shows its name
         * with the store icon, or hides the tag when the name is empty.
         */
        private void bindStoreTag(ItemHolder holder, OrderItem item) {
            if ("1".equals(item.storeId)) {
                holder.storeTag.setVisibility(View.VISIBLE);
                holder.storeTag.setText(getString(R.string.headquarter_store));
                holder.storeTag.setCompoundDrawables(null, null, null, null);
            } else {
                if (TextUtils.isEmpty(item.storeName)) {
                    holder.storeTag.setVisibility(View.GONE);
                } else {
                    holder.storeTag.setVisibility(View.VISIBLE);
                    holder.storeTag.setText(item.storeName);
                    Drawable drawable = getActivity().getResources().getDrawable(R.drawable.ic_list_store);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    holder.storeTag.setCompoundDrawables(drawable, null, null, null);
                }
            }
        }

        /**
         * Same store-tag rule as bindStoreTag, applied to the pack row holder.
         */
        private void bindSuitStoreTag(SuitItemHolder holder, OrderItem item) {
            if ("1".equals(item.storeId)) {
                holder.storeTag.setVisibility(View.VISIBLE);
                holder.storeTag.setText(getString(R.string.headquarter_store));
                holder.storeTag.setCompoundDrawables(null, null, null, null);
            } else {
                if (TextUtils.isEmpty(item.storeName)) {
                    holder.storeTag.setVisibility(View.GONE);
                } else {
                    holder.storeTag.setVisibility(View.VISIBLE);
                    holder.storeTag.setText(item.storeName);
                    Drawable drawable = getActivity().getResources().getDrawable(R.drawable.ic_list_store);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    holder.storeTag.setCompoundDrawables(drawable, null, null, null);
                }
            }
        }

        /**
         * Cached child views of a plain goods row, kept as the row's tag so recycling skips
         * findViewById.
         */
        final class ItemHolder {
            ImageView thumbnail;
            ImageView sampleTag;
            TextView name;
            TextView subtotal;
            TextView quantity;
            TextView sumSubtotal;
            TextView priceDiff;
            TextView spec;
            TextView storeTag;
            View divider;
        }

        /**
         * Cached child views of a pack row; unlike plain rows it also holds the pack name and the
         * divider closing the pack.
         */
        final class SuitItemHolder {
            ImageView thumbnail;
            ImageView sampleTag;
            TextView name;
            TextView subtotal;
            TextView quantity;
            TextView sumSubtotal;
            TextView priceDiff;
            TextView spec;
            TextView storeTag;
            TextView suitName;
            View lineDivider;
        }
    }
}
