/*
 * Drives an order confirmation screen for a given skuId and quantity string. initData starts three
 * independent requests: start amounts, the arrears limit and the checkout data. Checkout success
 * fills the receiver, delivery times, goods, arrears and balances, then loads coupons. The coupon
 * callback calls refreshOrder, whose Order result goes to showOrderInfo, and that updates prices
 * and quotas and re-runs the start-amount check that enables or disables Submit. The balance,
 * platform-balance, abc-pay and arrears switches and the payment-method sheet check one another
 * before each change takes hold. submitOrder then sends the collected fields and routes to a
 * success or checkout screen.
 */
package com.torlador.kuaima.feature.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.dravador.constant.EventBusConst;
import com.dravador.constant.EventCenter;
import com.dravador.widget.TipLayout;
import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.R;
import com.torlador.kuaima.bean.Arrears;
import com.torlador.kuaima.bean.CheckOutOrder;
import com.torlador.kuaima.bean.CouponListBean;
import com.torlador.kuaima.bean.DayOrders;
import com.torlador.kuaima.bean.DeliveryTime;
import com.torlador.kuaima.bean.DeliveryTimeKey;
import com.torlador.kuaima.bean.DoOrderResultBean;
import com.torlador.kuaima.bean.EmptyBean;
import com.torlador.kuaima.bean.Memo;
import com.torlador.kuaima.bean.Order;
import com.torlador.kuaima.bean.OrderArrears;
import com.torlador.kuaima.bean.OrderItem;
import com.torlador.kuaima.bean.OrderStartModel;
import com.torlador.kuaima.bean.ReceiverDTO;
import com.torlador.kuaima.feature.maintab.CategoryActivity;
import com.torlador.kuaima.feature.maintab.mine.MergeArrearsActivity;
import com.torlador.kuaima.feature.pay.CheckoutActivity;
import com.torlador.kuaima.feature.pay.PaySuccessActivity;

import api.member.MemberRepository;
import api.member.OrderApiRepository;
import api.member.PayRepository;

import app.core.AppSettings;
import app.core.Base64Utils;

import app.dialog.TipsDialogBuilder;

import com.dravador.util.AntiShakeUtil;
import app.util2.DensityUtils;
import com.dravador.util.LogUtil;
import util.MoneyUtils;
import app.util2.NetworkUtil;
import app.util2.StringUtils;

import callback.ResultCallback;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements DeliveryTimeListener so the SelectDeliveryTimeDialog shown from onClick can report
 * the chosen slot back through onDeliveryTimeSelected.
 */
public class SubmitOrderActivity extends BaseActivity implements SelectDeliveryTimeDialog.DeliveryTimeListener {

    @BindView(R.id.rv_goodsList)
    RecyclerView rv_goodsList;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.tvDeposit)
    TextView tvDeposit;
    @BindView(R.id.tip_layout)
    TipLayout tipLayout;
    @BindView(R.id.tv_submit_price)
    TextView tv_submit_price;
    //备注
    @BindView(R.id.tv_choose_memo)
    TextView tv_choose_memo;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.flexboxLayout)
    FlexboxLayout flexboxLayout;

    //支付方式
    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;

    //生鲜金额
    @BindView(R.id.tv_freshAmount)
    TextView tv_freshAmount;
    //起订金额
    @BindView(R.id.ll_order_start)
    LinearLayout llOrderStart;
    @BindView(R.id.tv_order_start_price)
    TextView tv_order_start_price;

    //商品总金额
    @BindView(R.id.tv_goods_totalmoney)
    TextView tv_goods_totalmoney;
    //促销优惠、优惠券优惠
    @BindView(R.id.tv_promotionDiscount)
    TextView tv_promotionDiscount;
    @BindView(R.id.tv_couponDiscount)
    TextView tv_couponDiscount;

    @BindView(R.id.line_deliverytime)
    View line_deliverytime;
    //送货时间
    @BindView(R.id.ll_deliverytime)
    LinearLayout ll_deliverytime;
    @BindView(R.id.tv_deliverytime)
    TextView tv_deliverytime;
    //收货人信息
    @BindView(R.id.tvConsignee)
    TextView tvConsignee;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvAddr)
    TextView tvAddr;
    //用于控制是否显示 收货人信息
    @BindView(R.id.ll_name_phone)
    LinearLayout ll_name_phone;

    @BindView(R.id.ll_coupon)
    LinearLayout ll_coupon;
    @BindView(R.id.tv_coupon)
    TextView tv_coupon;
    @BindView(R.id.iv_coupon_count)
    ImageView iv_coupon_count;
    //显示优惠券的数量
    @BindView(R.id.tv_coupon_count)
    TextView tv_coupon_count;
    //备注
    @BindView(R.id.ll_memo)
    LinearLayout ll_memo;

    //运营平台余额
    @BindView(R.id.tv_cash_quota)
    TextView tv_cash_quota;
    @BindView(R.id.switch_cash_back)
    Switch switch_cash_back;
    //余额
    @BindView(R.id.tv_balance_quota)
    TextView tv_balance_quota;
    @BindView(R.id.switch_balance)
    Switch switch_balance;
    @BindView(R.id.switch_abc)
    Switch switch_abc;
    @BindView(R.id.switch_arrears)
    Switch switch_arrears;
    /**
     * Read from the bundle with default false and sent as isNewComing to checkOutOrder and
     * createOrder, and as the "newPrice" submit parameter.
     */
    private boolean isNewComing;
    //abc支付折扣
    @BindView(R.id.tv_abc_discounts)
    TextView tvAbcDiscounts;
    @BindView(R.id.ll_cooler_box)
    LinearLayout ll_cooler_box;
    @BindView(R.id.tv_choose_coolerbox)
    TextView tv_choose_coolerbox;
    @BindView(R.id.tv_goodsTypes)
    TextView tvGoodsTypes;
    @BindView(R.id.ll_delivery)
    LinearLayout ll_delivery;
    @BindView(R.id.tv_ellipsis)
    TextView tv_ellipsis;

    @BindView(R.id.llPastDebt)
    LinearLayout llPastDebt;
    @BindView(R.id.tv_past_debt)
    TextView tvPastDebt;
    @BindView(R.id.rl_abc_pay)
    RelativeLayout rl_abc_pay;
    /**
     * Only assigned in bindArrears when the checkout reports a non-empty list; clearArrears joins
     * the ids of its entries.
     */
    private ArrayList<Arrears> arrearsList;
    /**
     * Starts true and then mirrors switch_arrears; it is handed to CheckoutActivity when the order
     * still needs online payment.
     */
    private boolean arrearsSwitchOn = true;

    /**
     * onActivityResult switches on these four request codes, so each screen that returns a result
     * must use the matching value.
     */
    private static final int REQUEST_CHOOSE_STORE = 10;
    private static final int REQUEST_CHOOSE_MEMO = 8738;
    private static final int REQUEST_CHOOSE_COUPON = 222;
    private static final int REQUEST_CHOOSE_BOX = 13107;
    //credit: 授信
    private boolean allowFirstOrderPayCredit;

    private ReceiverDTO receiver;
    /**
     * Arrears total from checkout data; when the arrears switch is on it is added to order.amount
     * for the payable price and for every balance sufficiency check.
     */
    private double arrearsAmount;
    /**
     * Full slot list used for automatic selection by selectDeliveryTime; deliveryTimeKeys is the
     * keyed form that gates the picker dialog and submitOrder.
     */
    private List<DeliveryTime> deliveryTimes;
    private ArrayList<DeliveryTimeKey> deliveryTimeKeys;
    private String skuId;
    private String quantities;
    /**
     * Empty means no coupon; loadCoupons or the coupon screen result sets it, and submitOrder only
     * sends it as "code" when it is non-empty.
     */
    private String couponCode = "";
    /**
     * Id of the first shipping method in the checkout data, or "" when there is none; submitOrder
     * omits it when empty.
     */
    private String shippingMethodId;
    private String paymentMethodId = "1";  //默认是线上支付
    //abc支付
    private String payType = "";
    private boolean presell;
    private String orderSn;

    //是否需要保温箱
    private boolean needHeatBox;
    //是否选择了保温箱
    private boolean boxSelected;
    /**
     * Starts as the "deposit" bundle extra and is replaced by order.packingDeposit whenever a
     * refreshed order reports a positive deposit.
     */
    private double packingDeposit;
    //可用余额
    private double balanceAvailable = 0;
    //运营平台余额
    private double cashBackBalance = 0;
    private boolean banCashOnDelivery;
    private String banReason;
    /**
     * Arrears limit from loadOrderArrears; it stays 0 until that call succeeds, and cash on
     * delivery is refused while it is below order.amount.
     */
    private double allowArrearsAmount = 0;
    private ArrayList<Memo> memos;
    /**
     * Comma-free id string from checkout data, passed to createOrder and doOrder only while
     * switch_cash_back is checked, otherwise "".
     */
    private String platformBalanceIds = "";
    /**
     * Both box fields come back from the cooler-box screen and are normalised to "" so createOrder
     * and the submit map never receive null.
     */
    private String heatNumber = "";
    private String needBoxSkuId = "";
    //订单起订金额
    private double orderStartAmount;
    //生鲜起订金额
    private double freshStartAmount;
    private HorizontalIconsListAdapter goodsAdapter;
    private ArrayList<OrderItem> goodsItems;
    private Order order;
    //订单使用的余额
    private double balance;
    private double platformBalance;
    private DeliveryTime selectedDeliveryTime;

    /**
     * Created on the first picker open only, so it keeps the selection and key list it was built
     * with.
     */
    private SelectDeliveryTimeDialog deliveryTimeDialog;
    /**
     * True when the checkout includes goods that cannot use platform balance; the cash-back switch
     * then refuses to turn on.
     */
    private boolean hasDisablePlatformAmountProduct;
    /**
     * Latest coupon list from loadCoupons; its size is shown as the available count when the
     * coupon screen returns with no discount.
     */
    private List<CouponListBean> coupons = new ArrayList<>();
    private ArrayList<OrderItem> coolerBoxOrderItems;
    /**
     * Also set from data.availableBalance; getBalanceText formats this value as the "balance"
     * submit parameter.
     */
    private double balanceAmount;



    /**
     * Packs the three arguments under the keys that handleBundle reads back, then opens this
     * screen through BaseActivity.openActivity.
     */
    public static void start(@NonNull BaseActivity activity, String skuId, String quantities, double deposit) {
        Bundle bundle = new Bundle();
        bundle.putString("skuId", skuId);
        bundle.putString("quantities", quantities);
        bundle.putDouble("deposit", deposit);
        activity.openActivity(bundle, SubmitOrderActivity.class);
    }

    /**
     * With a null bundle every field keeps its default; a missing "deposit" reads as 0.0, which
     * hides the deposit label in refreshViews.
     */
    @Override
    public void handleBundle(Bundle bundle) {
        if (bundle != null) {
            skuId = bundle.getString("skuId");
            packingDeposit = bundle.getDouble("deposit");
            quantities = bundle.getString("quantities");
            isNewComing = bundle.getBoolean("isNewComing", false);
        }
    }

    /**
     * Installs the four switch listeners. When a listener reverts its own switch with
     * setChecked(false), the listener fires again with isChecked false, so that second pass skips
     * the isChecked guards.
     */
    @Override
    public void initViews() {
        super.initViews();
        //刷新
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClickListener() {
            @Override
            public void onReload() {
                if (!NetworkUtil.isNetworkAvailable(activity)) {
                    tipLayout.showNetError();
                    showToast(getString(R.string.tip_net_error));
                    return;
                }
                loadCheckoutData();
            }
        });

        //余额
        switch_balance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (switch_abc.isChecked()) {
                    showToast(getString(R.string.text_abc_pay_tip));
                    switch_balance.setChecked(false);
                    return;
                }
                // isPressed limits this guard to a user touch, so programmatic checks skip it.
                // Example: balance 100, order 80, arrears 30 gives 110, which is more than 100, so
                // the switch is turned back off.
                if (isChecked && buttonView.isPressed() && switch_arrears.isChecked() && order != null && balanceAvailable < MoneyUtils.add(order.amount , arrearsAmount) && arrearsAmount > 0) {
                    showToast(getString(R.string.text_arrears_cod_tip4));
                    switch_balance.setChecked(false);
                    return;
                }
                // The revert re-enters this listener with false; unless abc pay is on, that pass
                // reaches refreshOrder with the balance removed.
                if (isChecked && isCashOnDelivery()) {
                    showToast(getString(R.string.tip_balance_arrears_conflict));
                    switch_balance.setChecked(false);
                    return;
                }
                refreshOrder();

            }
        });
        //用运营平台余额抵扣
        switch_cash_back.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // This check runs for both on and off; when the switch is already off,
                // setChecked(false) does not fire the listener again.
                if (hasDisablePlatformAmountProduct) {
                    showToast(getString(R.string.message_error_platform_amount_disable));
                    switch_cash_back.setChecked(false);
                    return;
                }
                if (isChecked && isCashOnDelivery()) {
                    showToast(getString(R.string.tip_cash_evolve_arrears_conflict));
                    switch_cash_back.setChecked(false);
                    return;
                }
                refreshOrder();
            }
        });

        //欠款
        switch_arrears.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning arrears on forces online payment, and it drops the balance switch if the
                // balance cannot cover amount plus arrears. order.amount is read only when the
                // balance switch is already checked.
                arrearsSwitchOn = isChecked;
                if (isChecked) {
                    setPayTypeOnline(true);
                    if (switch_balance.isChecked() && balanceAvailable < MoneyUtils.add(order.amount,arrearsAmount)) {
                        switch_balance.setChecked(false);
                    }
                }
                // No refreshOrder here: arrears change only the locally shown price and quotas,
                // and both methods return at once while order is still null.
                updateSubmitPrice();
                refreshQuotas();
            }
        });


        //abc支付
        switch_abc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Abc pay is refused with cash on delivery or with the balance switch on;
                // otherwise payType is set and the order is re-priced with it.
                if (isChecked && isCashOnDelivery()) {
                    showToast(getString(R.string.text_cod_pay_tip2));
                    switch_abc.setChecked(false);
                    return;
                }
                if(switch_balance.isChecked()){
                    showToast(getString(R.string.text_abc_pay_tip));
                    switch_abc.setChecked(false);
                    return;
                }
                if (isChecked) {
                    payType = "abcPaymentPlugin";
                } else {
                    payType = "";
                }

                refreshOrder();
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.acitivity_submitorder;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The three loads are not chained, so the start amounts and the arrears limit may still be
        // 0 when the first order result arrives.
        setTitleAndBack(getString(R.string.submit_order));
        refreshViews();
        loadOrderStartAmount();
        loadOrderArrears();
        loadCheckoutData();

    }




    /**
     * 判断是否为货到付款 id 2：货到付款
     */
    private boolean isCashOnDelivery() {
        return paymentMethodId.equals("2");
    }

    /**
     * Re-prices the order on the server from the current selections: the balance goes in as
     * balanceAvailable or 0, and the receiver id as "" when unknown. Success replaces this.order
     * through showOrderInfo. Failure only shows the message and keeps the previous order.
     */
    private void refreshOrder() {
        tipLayout.showTransparentLoading();
        OrderApiRepository.Companion.getInstance().createOrder(skuId, quantities,
                receiver != null && receiver.id != null ? receiver.id : "",
                paymentMethodId, shippingMethodId, couponCode, switch_balance.isChecked() ? balanceAvailable : 0,
                switch_cash_back.isChecked() ? platformBalanceIds : "", isNewComing, needBoxSkuId,
                heatNumber , payType
                , this, new ResultCallback<Order>() {
            @Override
            public void success(@Nullable Order data) {
                tipLayout.showContent();
                showOrderInfo(data);
            }

            @Override
            public void fail(@Nullable Integer code, @Nullable String msg) {
                tipLayout.showContent();
                activity.showToast(msg);

            }
        });
    }


    /**
     * 更新要提交的金额
     */
    private void updateSubmitPrice() {
        if (order == null) {
            return;
        }
        String currencySign = AppSettings.getCurrencySign();
        String price;
        // 支付金额 = 应付 + 欠款
        if (switch_arrears.isChecked()) {
           //选择欠款，余额大于等于应付+欠款,则全额余额支付
            if (switch_balance.isChecked() && balanceAvailable >= MoneyUtils.add(order.amount , arrearsAmount)) {
                price = order.getAmountPayable();
            } else {
                price = StringUtils.formatTwoDecimals(MoneyUtils.add(order.amountPayable, arrearsAmount));
            }
        } else {
            price = order.getAmountPayable();
        }
        SpannableString sp = new SpannableString(currencySign + price);
        sp.setSpan(new TextAppearanceSpan(activity, R.style.CurrencySignStyle), 0, 1, 0);
        tv_submit_price.setText(sp);
    }

    /**
     * Asks the server for orders already on the chosen delivery date and, from that answer,
     * decides whether Submit is enabled and the start-amount hint is shown. A failure leaves both
     * as they were.
     */
    private void checkOrderStart(String deliveryTime) {
        OrderApiRepository.Companion.getInstance().queryDayOrders(deliveryTime, this, new ResultCallback<DayOrders>() {
            @Override
            public void success(@Nullable DayOrders dayOrders) {
                // Example: amount 70 and deposit 10 give payAmount 60; with a delivered start
                // amount of 100 the hint reports 40 still needed and Submit is disabled.
                double payAmount = order.amount - order.packingDeposit;
                if (dayOrders != null && dayOrders.isDeliveredSubjoinOrder && payAmount < dayOrders.deliveredOrderStartingAmount) {
                    llOrderStart.setVisibility(View.VISIBLE);
                    tv_order_start_price.setText(String.format("%s%s%s%s%s", getString(R.string.orderStart), StringUtils.formatTwoDecimals(dayOrders.deliveredOrderStartingAmount), getString(R.string.delivered_order_tip), StringUtils.formatTwoDecimals((dayOrders.deliveredOrderStartingAmount - payAmount)), getString(R.string.yuan)));
                    btnSubmit.setBackgroundResource(R.drawable.ordersubmit_unenable_selector);
                    btnSubmit.setEnabled(false);
                    return;
                }
                // Only the day's first order must reach the start amounts. orders greater than 0,
                // a met threshold or no shortfall all take the else branch and enable Submit.
                if (dayOrders != null && dayOrders.orders == 0 && !meetsStartAmount() && orderStartAmount - payAmount > 0.0D) {
                    llOrderStart.setVisibility(View.VISIBLE);
                    // Chooses the combined hint when both shortfalls are positive and the order
                    // shortfall is the larger. Example: start 200 and pay 150 give 50; fresh start
                    // 30 and fresh sum 10 give 20; 50 > 20 picks the combined text.
                    if (orderStartAmount - payAmount > 0.0D && freshStartAmount - order.freshAmountSum > 0.0D && orderStartAmount - payAmount > freshStartAmount - order.freshAmountSum && freshStartAmount - order.freshAmountSum > 0.0D) {
                        tv_order_start_price.setText(String.format("%s%s%s%s%s", getString(R.string.orderStartAndFresh), AppSettings.getCurrencySign() + StringUtils.formatTwoDecimals(orderStartAmount - payAmount), getString(R.string.yuannoFresh), AppSettings.getCurrencySign() + StringUtils.formatTwoDecimals(freshStartAmount - order.freshAmountSum), getString(R.string.fresh)));
                    } else {
                        tv_order_start_price.setText(String.format("%s%s%s", getString(R.string.orderStartAndFresh), AppSettings.getCurrencySign() + StringUtils.formatTwoDecimals(orderStartAmount - payAmount), getString(R.string.tip_less_amount)));
                    }

                    btnSubmit.setBackgroundResource(R.drawable.ordersubmit_unenable_selector);
                    btnSubmit.setEnabled(false);
                } else {
                    llOrderStart.setVisibility(View.GONE);
                    btnSubmit.setBackgroundResource(R.drawable.arc_button_orange_selector);
                    btnSubmit.setEnabled(true);
                }

            }

            @Override
            public void fail(@Nullable Integer code, @Nullable String msg) {
            }

            // 判断是否满足起订金额
            boolean meetsStartAmount() {
                // Either threshold is enough, but only when it is positive. Example: amount 120,
                // deposit 20 and start 100 give 100 ≥ 100, so true; with both thresholds at 0 it
                // is false.
                return MoneyUtils.subtract(order.amount ,order.packingDeposit) >= orderStartAmount && orderStartAmount > 0.0 || (order.freshAmountSum >= freshStartAmount && freshStartAmount > 0.0);
            }
        });
    }

    @OnClick({R.id.ll_delivery, R.id.btnSubmit, R.id.ll_coupon, R.id.iv_ellipsis,
            R.id.tv_goodsTypes, R.id.ll_memo, R.id.ll_deliverytime, R.id.tv_home,
            R.id.tv_choose_coolerbox, R.id.ll_pay, R.id.llPastDebt})
    public void onClick(View view) {
        // Each listed view routes here; pay, delivery time, coupon, memo, cooler box and past-debt
        // open other screens or dialogs, and btnSubmit starts submitOrder.
        switch (view.getId()) {
            case R.id.ll_pay: {
                // 支付方式  在线支付  货到付款
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
                View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_choose_pay_type, null);
                bottomSheetDialog.setContentView(inflate);
                bottomSheetDialog.show();
                RadioButton rb_cod = inflate.findViewById(R.id.rb_cod);
                RadioButton rb_online = inflate.findViewById(R.id.rb_online);
                TextView tvConfirm = inflate.findViewById(R.id.tvConfirm);
                ImageView ivClose = inflate.findViewById(R.id.iv_close);
                TextView tvBanReason = inflate.findViewById(R.id.tv_ban_reason);
                //1:在线支付，2 货到付款

                String title = getString(R.string.cashOnDeliveryTitle) + AppSettings.getCurrencySign() + StringUtils.formatTwoDecimals(allowArrearsAmount);
                SpannableStringBuilder sp_title = new SpannableStringBuilder(title);
                if (banCashOnDelivery) {
                    rb_cod.setEnabled(false);
                    tvBanReason.setVisibility(View.VISIBLE);
                    tvBanReason.setText(banReason);
                    ForegroundColorSpan span1 = new ForegroundColorSpan(getResources().getColor(R.color.gray_999999));
                    sp_title.setSpan(span1, 0, title.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                } else {
                    rb_cod.setEnabled(true);
                    tvBanReason.setVisibility(View.GONE);
                    ForegroundColorSpan span2 = new ForegroundColorSpan(getResources().getColor(R.color.orange_ff751e));
                    ForegroundColorSpan span1 = new ForegroundColorSpan(getResources().getColor(R.color.black_333333));
                    sp_title.setSpan(span1, 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    sp_title.setSpan(span2, 4, title.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                }
                sp_title.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(this, 10)), 4, title.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                rb_cod.setText(sp_title);
                // Rebuilds the label on every check change, white when checked and two-tone
                // otherwise; the listener is installed before the setChecked below so the first
                // state is styled too.
                rb_cod.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        SpannableStringBuilder sp_title = new SpannableStringBuilder(title);
                        if (isChecked) {
                            ForegroundColorSpan white = new ForegroundColorSpan(getResources().getColor(R.color.white));
                            sp_title.setSpan(white, 0, title.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        } else {
                            ForegroundColorSpan span2 = new ForegroundColorSpan(getResources().getColor(R.color.orange_ff751e));
                            ForegroundColorSpan span1 = new ForegroundColorSpan(getResources().getColor(R.color.black_333333));
                            sp_title.setSpan(span1, 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            sp_title.setSpan(span2, 4, title.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        }

                        sp_title.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(SubmitOrderActivity.this, 10)), 4, title.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        rb_cod.setText(sp_title);
                    }
                });
                if (isCashOnDelivery()) {
                    rb_cod.setChecked(true);
                } else {
                    rb_cod.setChecked(false);
                }

                // Runs after the radio is already checked. Each conflicting choice shows a toast
                // and flips the pair back to online, in this order: arrears, balance, platform
                // balance without credit, abc pay, arrears limit, presale.
                rb_cod.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (switch_arrears.isChecked() && arrearsAmount > 0.0) {
                            showToast(getString(R.string.text_arrears_cod_tip2));
                            rb_online.setChecked(true);
                            rb_cod.setChecked(false);
                            return;
                        }
                        if (switch_balance.isChecked()) {
                            showToast(getString(R.string.tip_cod_balance_conflict));
                            rb_online.setChecked(true);
                            rb_cod.setChecked(false);
                            return;
                        }
                        if (switch_cash_back.isChecked() && !allowFirstOrderPayCredit) {
                            showToast(getString(R.string.cash_evolve_cod_tip));
                            rb_online.setChecked(true);
                            rb_cod.setChecked(false);
                            return;
                        }
                        if (switch_abc.isChecked()) {
                            showToast(getString(R.string.text_abc_cod_tip));
                            rb_online.setChecked(true);
                            rb_cod.setChecked(false);
                            return;
                        }
                        //可欠款额度小于订单金额时，不能货到付款
                        if (allowArrearsAmount < order.amount) {
                            showToast(getString(R.string.text_arrears_cod_tip3));
                            rb_online.setChecked(true);
                            rb_cod.setChecked(false);
                            return;
                        }
                        //预售商品，不能货到付款
                        if (presell) {
                            showToast(getString(R.string.presell_cod_tip));
                            rb_online.setChecked(true);
                            rb_cod.setChecked(false);
                            return;
                        }

                    }
                });
                // The sheet's choice takes effect only on Confirm; closing with the X leaves
                // paymentMethodId unchanged.
                tvConfirm.setOnClickListener(v -> {
                    onPayTypeConfirm(rb_cod, bottomSheetDialog, v);

                });
                ivClose.setOnClickListener(v -> dismissDialog(bottomSheetDialog, v));
                break;
            }
            case R.id.tv_home: {
                CategoryActivity.start(activity, 0, "","");
                finish();
                break;
            }
            case R.id.btnSubmit:
                submitOrder();
                break;
            case R.id.tv_goodsTypes: {
                GoodsListActivity.start(activity, goodsItems);
                break;
            }
            case R.id.ll_coupon:
                SelectCouponActivity.launch(activity, skuId, quantities, couponCode, packingDeposit);
                break;
            case R.id.ll_memo:
                DoOrderMemoActivity.start(activity, memos);
                break;
            case R.id.ll_deliverytime:
                // The toast fills the two format slots with the configured commit window times
                // from AppSettings.
                if (deliveryTimeKeys == null || deliveryTimeKeys.isEmpty()) {
                    showToast(String.format(getString(R.string.no_delivery_tip), AppSettings.getOrderCommitBeginTime(), AppSettings.getOrderCommitEndTime()));
                    return;
                }
                // Presale orders keep the slot that selectDeliveryTime picked and do not open the
                // picker.
                if (presell) {
                    return;
                }

                if (null == deliveryTimeDialog) {
                    deliveryTimeDialog = SelectDeliveryTimeDialog.Companion.newInstance(selectedDeliveryTime, deliveryTimeKeys);
                }
                deliveryTimeDialog.setListener(this);
                // Tapping the row while the dialog is attached dismisses it instead of showing it
                // a second time.
                if (deliveryTimeDialog.isAdded()) {
                    deliveryTimeDialog.dismiss();
                } else {
                    deliveryTimeDialog.show(getSupportFragmentManager(), getString(R.string.selectDeliveryTime));
                }

                break;
            case R.id.tv_choose_coolerbox:
                CoolerBoxListActivity.start(activity, coolerBoxOrderItems);
                break;
            case R.id.llPastDebt:
                openActivity(null, MergeArrearsActivity.class);
                break;
        }
    }

    private static void dismissDialog(BottomSheetDialog bottomSheetDialog, View v) {
        bottomSheetDialog.dismiss();
    }

    /**
     * setPayTypeOnline only updates the field and label, so the new method reaches the server on
     * the next refreshOrder or on submit.
     */
    private void onPayTypeConfirm(RadioButton rb_cod, BottomSheetDialog bottomSheetDialog, View v) {
        boolean payOffline = rb_cod.isChecked();
        setPayTypeOnline(!payOffline);
        bottomSheetDialog.dismiss();
    }



    /**
     * Validates, builds the doOrder parameter map from the screen state and submits it. Submit is
     * disabled and the loader shown until either callback, and both outcomes re-enable it.
     */
    private void submitOrder() {
        if (deliveryTimeKeys == null || deliveryTimeKeys.isEmpty()) {
            showToast(getString(R.string.no_delivery_time));
            return;
        }
        if (receiver == null) {
            showToast(getString(R.string.tip_not_choose_receiver));
            return;
        }

        // substring(1) drops the one-character currency sign, so a shown price of 0.00 with abc
        // pay on stops the submit with a discount-threshold message.
        if (switch_abc.isChecked() && "0.00".equals(tv_submit_price.getText().toString().substring(1))) {
            showToast("未达优惠起始金额，无法使用支付优惠");
            return;
        }


        // The throttle runs after the validation checks, so their toasts show on every tap and
        // only a tap that passes them is counted.
        if (AntiShakeUtil.isInvalidClick(btnSubmit, 1000L)) {
            return;
        }
        // The wallet payment for arrears is fired before doOrder, and its result is neither
        // awaited nor inspected.
        clearArrears();
        ArrayMap<String, String> params = new ArrayMap<>();
        if (!TextUtils.isEmpty(skuId)) params.put("skuId", skuId);
        if (!TextUtils.isEmpty(quantities)) params.put("quantity", quantities);
        params.put("isNeedHeatBox", String.valueOf(needHeatBox));
        if (!TextUtils.isEmpty(heatNumber)) {
            params.put("heatNumber", heatNumber);
        }
        if (!TextUtils.isEmpty(needBoxSkuId)) {
            params.put("needBoxSkuId", needBoxSkuId);
        }
        if (!TextUtils.isEmpty(receiver.id)) {
            params.put("receiverId", receiver.id);
        }

        if (!TextUtils.isEmpty(shippingMethodId)) {
            params.put("shippingMethodId", shippingMethodId);
        }
        params.put("paymentMethodId", paymentMethodId);
        // getBalanceText sends balanceAmount when the balance switch is on, not the server-applied
        // order.balance.
        params.put("balance", getBalanceText());
        params.put("platformBalanceIds", switch_cash_back.isChecked() ? platformBalanceIds : "");
        params.put("memo", getMemo());
        params.put("deliveryMemo", getDeliveryMemo());
        params.put("sortingMemo", getSortingMemo());
        if (!TextUtils.isEmpty(couponCode)) params.put("code", couponCode);
        params.put("newPrice", String.valueOf(isNewComing));

        if (selectedDeliveryTime != null)
            params.put("deliveryTime", selectedDeliveryTime.getDatesAndBeginTime());
        params.put("payType" , payType);
        btnSubmit.setEnabled(false);
        tipLayout.showTransparentLoading();
        OrderApiRepository.Companion.getInstance().doOrder(params,
                JPushInterface.getRegistrationID(this),
                this, new ResultCallback<DoOrderResultBean>() {
            @Override
            public void success(@Nullable DoOrderResultBean data) {
                tipLayout.showContent();
                btnSubmit.setEnabled(true);
                onSubmitSuccess(data);
            }

            @Override
            public void fail(@Nullable Integer code, @Nullable String msg) {
                tipLayout.showContent();
                btnSubmit.setEnabled(true);
                // Code 902 shows the message in a blocking tips dialog; every other failure is a
                // toast.
                if (code == 902) {
                    showErrorDialog(msg);
                } else {
                    activity.showToast(msg);
                }
            }
        });
    }

    /**
     * Empty handler for the tips dialog's positive button.
     */
    private static void onEmptyClick(View v) {
    }

    private void showErrorDialog(String message) {
        new TipsDialogBuilder(SubmitOrderActivity.this).build()
                .setMessage(message)
                .setContentHeight(DensityUtils.dp2px(SubmitOrderActivity.this , 70))
                .setPositiveButton(getString(R.string.text_got_it), SubmitOrderActivity::onEmptyClick)
                .show();
    }

    /**
     * Pays all listed arrears from the wallet, but only when both switches are on and
     * balanceAvailable is at least arrearsAmount. Example: ids a and b are sent as "a,b".
     */
    private void clearArrears() {
        if (arrearsList != null && !arrearsList.isEmpty()) {
            if (switch_balance.isChecked() && switch_arrears.isChecked() && !(balanceAvailable < arrearsAmount)) {
                StringBuilder sb = new StringBuilder();
                for (Arrears arrears : arrearsList) {
                    if(sb.length()>0){
                        sb.append(",");
                    }
                    sb.append(arrears.id);
                }
                PayRepository.Companion.getInstance().payByWallet(sb.toString(), SubmitOrderActivity.this, new ResultCallback<EmptyBean>() {
                    @Override
                    public void success(@Nullable EmptyBean data) {

                    }

                    @Override
                    public void fail(@Nullable Integer code, @Nullable String msg) {

                    }
                });
            }
        }
    }


    /**
     * Keeps the first returned order number and asks the cart, over EventBus, to clear its checked
     * state. It then opens either a success screen or the checkout screen, and this screen
     * finishes on every path.
     */
    public void onSubmitSuccess(@Nullable DoOrderResultBean data) {
        if (data != null) {
            if (data.orderSns != null && data.orderSns.size() > 0) {
                orderSn = data.orderSns.get(0);
            }
        }
        EventBus.getDefault().post(new EventCenter<>(EventBusConst.CLEAR_CART_CHECKED_STATUS));
        // 货到付款
        if (isCashOnDelivery() && allowArrearsAmount >= order.amount) {
            PaySuccessActivity.start(this, order.amount, getString(R.string.arrearsCOD)
                    , "ORDER_PAYMENT");
            finish();
            showToast(getString(R.string.success_cod));
            finish();
            return;
        } else {
            //全额余额支付
            if (switch_balance.isChecked() && (order.balance == order.amount || MoneyUtils.add(order.balance ,order.platformBalance) == order.amount)) {
                PaySuccessActivity.start(this, order.amount, getString(R.string.lianPay)
                        , "ORDER_PAYMENT");
                finish();
                showToast(getString(R.string.plesase_pay_success));
            } else {
                CheckoutActivity.startForOrder(activity, orderSn, data.amount,
                        "ORDER_PAYMENT", arrearsSwitchOn, switch_abc.isChecked() ? "bankPay" : "");

            }
        }
        finish();
    }




    /**
     * Applies a fresh server Order: it shows the bank discount prompt, re-runs the start check for
     * the selected slot and updates the goods, promotion and coupon lines.
     */
    public void showOrderInfo(@Nullable Order data) {
        if (data == null) {
            showToast(getString(R.string.get_order_info_error));
            return;
        }
        this.order = data;

        if(!TextUtils.isEmpty(order.bankDiscountPrompt)){
            tvAbcDiscounts.setText(order.bankDiscountPrompt);
            tvAbcDiscounts.setVisibility(View.VISIBLE);
        }else {
            tvAbcDiscounts.setVisibility(View.GONE);
        }

        DeliveryTime selectedDeliveryTime = this.selectedDeliveryTime;
        String deliveryTime = selectedDeliveryTime != null ? selectedDeliveryTime.getDatesAndBeginTime() : "";
        checkOrderStart(deliveryTime);
        String currencySign = AppSettings.getCurrencySign();
        tv_goods_totalmoney.setText(currencySign + order.getPrice());
        tv_promotionDiscount.setText("-" + currencySign + order.getPromotionDiscount());
        tv_couponDiscount.setText("-" + currencySign + order.getCouponDiscount());
        balance = order.balance;
        platformBalance = order.platformBalance;
        // With both switches on, a balance that covers amount plus arrears forces online payment.
        // Otherwise the balance switch is cleared, and its listener issues another refreshOrder
        // unless abc pay is on.
        if (switch_balance.isChecked() && switch_arrears.isChecked()) {
            if (balanceAvailable >= MoneyUtils.add(order.amount, arrearsAmount)) {
                setPayTypeOnline(true);
            } else {
                switch_balance.setChecked(false);
            }
        }
        // A positive server deposit also updates packingDeposit, so later coupon loads use the
        // server figure.
        if (order.packingDeposit > 0) {
            packingDeposit = order.packingDeposit;
            String deposit = "<font color='#999999' size='11'>" + getString(R.string.deposit) + "</font> <font color='#FF751E'>" + currencySign + StringUtils.formatTwoDecimals(order.packingDeposit) + "</font>";
            tvDeposit.setText(Html.fromHtml(deposit));
            tvDeposit.setVisibility(View.VISIBLE);
        } else {
            tvDeposit.setText("");
            tvDeposit.setVisibility(View.GONE);
        }
        if (order.freshAmountSum > 0) {
            tv_freshAmount.setVisibility(View.VISIBLE);
            // freshAmountSum is appended as a raw double; 12.5 shows as 12.5, not 12.50.
            tv_freshAmount.setText(getString(R.string.freshAmount) + currencySign + order.freshAmountSum);
        } else {
            tv_freshAmount.setVisibility(View.GONE);
        }
        updateSubmitPrice();
        refreshQuotas();
        // After a cooler-box change the coupons are reloaded with the new deposit. That ends in
        // refreshOrder, and this flag is already false when the result returns, so the reload
        // happens once.
        if (boxSelected) {
            boxSelected = false;
            loadCoupons(order.packingDeposit);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch acts only on RESULT_OK and reads its extras from the returned Intent.
        switch (requestCode) {
            //门店选择
            case REQUEST_CHOOSE_STORE:
                if (resultCode == RESULT_OK) {
                    // Consignee, phone and address arrive Base64-encoded and are decoded for
                    // display. The name and phone row hides only when both fields are empty.
                    ReceiverDTO receiverDTO = (ReceiverDTO) data.getSerializableExtra("selected_store");
                    if (receiverDTO != null) {
                        this.receiver = receiverDTO;
                        if (TextUtils.isEmpty(receiver.consignee) && TextUtils.isEmpty(receiver.phone)) {
                            ll_name_phone.setVisibility(View.GONE);
                        } else {
                            ll_name_phone.setVisibility(View.VISIBLE);
                        }
                        tvConsignee.setText(Base64Utils.decodeBase64(receiver.consignee));
                        tvPhone.setText(Base64Utils.decodeBase64(receiver.phone));
                        tvAddr.setText(receiver.getAreaName() + receiver.getStreetName() + Base64Utils.decodeBase64(receiver.address));
                        //更换收货人时，按收货人的起始配送时间选择送货日期
                        if (!TextUtils.isEmpty(receiver.beginDeliveryTime)) {
                            selectDeliveryTime(receiver.beginDeliveryTime);
                        }
                        DeliveryTime deliveryTime = this.selectedDeliveryTime;
                        checkOrderStart(deliveryTime != null ? deliveryTime.getDatesAndBeginTime() : "");
                    }
                }
                break;
            case REQUEST_CHOOSE_MEMO:
                if (resultCode == RESULT_OK) {
                    flexboxLayout.removeAllViews();
                    memos = (ArrayList<Memo>) data
                            .getSerializableExtra("order_memo");
                    if (memos == null || memos.isEmpty()) {
                        tv_choose_memo.setVisibility(View.VISIBLE);
                        tvRemark.setVisibility(View.GONE);
                    } else {
                        tv_choose_memo.setVisibility(View.GONE);
                        tvRemark.setVisibility(View.VISIBLE);
                        // One typed memo shows at most four characters; example "abcdefg" becomes
                        // "abcd ...". One preset memo shows whole, and several show the first
                        // followed by " ...".
                        if (memos.size() == 1 && memos.get(0).isInputText) {
                            String memo = memos.get(0).memo;
                            if (memo.length() > 4) {
                                memo = memo.substring(0, 4);
                                tvRemark.setText(memo + " ...");
                            } else {
                                tvRemark.setText(memo);
                            }
                        } else if (memos.size() == 1 && !memos.get(0).isInputText) {
                            tvRemark.setText(memos.get(0).memo);
                        } else {
                            tvRemark.setText(memos.get(0).memo + " ...");
                        }
                    }
                }
                break;
            case REQUEST_CHOOSE_COUPON:
                if (resultCode == RESULT_OK) {
                    this.couponCode = data.getStringExtra("coupon_code");
                    // The "coupon_name" extra carries the discount as a double; 0.0 is treated as
                    // no coupon and restores the available-count badge.
                    double couponDiscount = data.getDoubleExtra("coupon_name", 0.0);
                    if (couponDiscount == 0.0) {
                        iv_coupon_count.setVisibility(View.VISIBLE);
                        tv_coupon_count.setVisibility(View.VISIBLE);
                        iv_coupon_count.setImageResource(R.drawable.coupon_available);
                        if (coupons != null && !coupons.isEmpty()) {
                            tv_coupon_count.setText(coupons.size() + getResources().getString(R.string.ke_yon));
                        }
                        tv_coupon_count.setBackgroundColor(getResources().getColor(R.color.orange_ffb400));
                        tv_coupon.setText(getResources().getString(R.string.tip_not_use_coupon));

                    } else {
                        iv_coupon_count.setVisibility(View.GONE);
                        tv_coupon_count.setVisibility(View.GONE);
                        tv_coupon.setText("-" + AppSettings.getCurrencySign() + StringUtils.formatTwoDecimals(couponDiscount));
                    }

                    refreshOrder();
                }
                break;
            case REQUEST_CHOOSE_BOX:
                if (resultCode == RESULT_OK) {
                    boxSelected = true;
                    // refreshOrder does not read needHeatBox, so setting it after that call does
                    // not change the request; box_list replaces the items only when it is
                    // non-empty.
                    int totalCount = data.getIntExtra("selected_box_total", 0);
                    heatNumber = data.getStringExtra("heatNumber");
                    needBoxSkuId = data.getStringExtra("needBoxSkuId");
                    ArrayList<OrderItem> list = (ArrayList<OrderItem>) data.getSerializableExtra("box_list");
                    //只有当返回的数据不为空时才更新从前一个页面传过来的数据
                    if (list != null && list.size() > 0) {
                        coolerBoxOrderItems = list;
                    }
                    //对字符串heatNumber ,needBoxSkuId 的空验证
                    if (heatNumber == null) heatNumber = "";
                    if (needBoxSkuId == null) needBoxSkuId = "";
                    //更新金额
                    refreshOrder();
                    needHeatBox = totalCount > 0;
                    if (totalCount < 1) {
                        tv_choose_coolerbox.setText(getString(R.string.not_need_cooler_box));
                        tv_choose_coolerbox.setTextColor(getResources().getColor(R.color.gray_999999));
                    } else {
                        tv_choose_coolerbox.setText(getString(R.string.count) + totalCount);
                        tv_choose_coolerbox.setTextColor(getResources().getColor(R.color.green_4caf50));
                    }
                }
                break;
        }
    }

    /**
     * Loads the checkout summary. Success starts the coupon load, whose callback produces the
     * first Order, and then fills receiver, delivery times, goods, shipping, arrears, balances and
     * cash-on-delivery rules. Failure shows the network error layout, whose reload calls this
     * again.
     */
    public void loadCheckoutData() {
        tipLayout.showTransparentLoading();
        OrderApiRepository.Companion.getInstance().checkOutOrder(skuId, quantities, isNewComing, true, this
                , new ResultCallback<CheckOutOrder>() {
            @Override
            public void success(@Nullable CheckOutOrder data) {
                //获取优惠券
                loadCoupons(packingDeposit);
                if (data.isNeedHeatBox) {
                    ll_cooler_box.setVisibility(View.VISIBLE);
                } else {
                    ll_cooler_box.setVisibility(View.GONE);
                }
                coolerBoxOrderItems = data.getNeedCoolerBoxOrderItems();
                if (!TextUtils.isEmpty(data.alert)) {
                    Toast.makeText(activity, data.alert, Toast.LENGTH_LONG).show();
                }

                tipLayout.showContent();
                allowFirstOrderPayCredit = data.isAllowFirstOrderPayCredit();
                presell = data.isPresell;
                arrearsAmount = data.arrearsAmount;
                //展示收货人信息
                showReceiver(data);
                deliveryTimeKeys = data.getDeliveryTimes();
                deliveryTimes = data.deliveryTimes;
                balanceAmount = data.availableBalance;
                // Runs after showReceiver so the default receiver's beginDeliveryTime can steer
                // the slot choice.
                selectDeliveryTime(receiver == null ? null : receiver.beginDeliveryTime);
                showGoods(data);
                List<CheckOutOrder.ShippingMethod> methods = data.shippingMethods;
                if (methods != null && methods.size() > 0) {
                    shippingMethodId = data.shippingMethods.get(0).id;
                } else {
                    shippingMethodId = "";
                }
                //有欠款时展示欠款
                bindArrears(data);
                //展示余额和运营平台余额
                bindBalances(data);
                //是否包含不可用运营平台余额抵扣的商品
                hasDisablePlatformAmountProduct = data.hasDisablePlatformAmountProduct;
                // Shown on every checkout load that contains such goods; the switch is cleared
                // here as well as refused in its listener.
                if (hasDisablePlatformAmountProduct) {
                    showToast(getString(R.string.message_error_platform_amount_disable));
                    switch_cash_back.setChecked(false);
                }
                banCashOnDelivery = data.isBanCashOnDelivery;
                banReason = data.reasonOfBanCashOnDelivery;
            }

            //有欠款时展示欠款
            private void bindArrears(CheckOutOrder data) {
                if (data.arrearsList != null && data.arrearsList.size() > 0) {
                    arrearsList = data.arrearsList;
                    updateSubmitPrice();
                    refreshQuotas();
                    setPayTypeOnline(true);
                    llPastDebt.setVisibility(View.VISIBLE);
                    switch_arrears.setChecked(true);
                    tvPastDebt.setText(AppSettings.getCurrencySign() + data.getArrearsAmount());
                    if(!AppSettings.isOrderArrearsMergePayCancel()){
                        switch_arrears.setVisibility(View.GONE);
                    }else{
                        switch_arrears.setVisibility(View.VISIBLE);
                    }
                } else {
                    llPastDebt.setVisibility(View.GONE);
                    switch_arrears.setChecked(false);
                }
            }


            //展示余额和运营平台余额
            private void bindBalances(CheckOutOrder data) {
                platformBalanceIds = data.getPlatformBalanceIds();
                balanceAvailable = data.availableBalance;

                String surplusPrestoreAmount = String.format(getString(R.string.surplus_balance),
                        StringUtils.formatTwoDecimals(balanceAvailable));
                tv_balance_quota.setText(surplusPrestoreAmount);
                if (balanceAvailable <= 0) {
                    switch_balance.setEnabled(false);
                } else {
                    switch_balance.setEnabled(true);
                }
                cashBackBalance = data.platformBalance;
                tv_cash_quota.setText(String.format(getString(R.string.surplus_balance),
                        StringUtils.formatTwoDecimals(cashBackBalance)));
                if (cashBackBalance <= 0) {
                    switch_cash_back.setChecked(false);
                    switch_cash_back.setEnabled(false);
                } else {
                    switch_cash_back.setEnabled(true);
                }
            }

            @Override
            public void fail(@Nullable Integer code, @Nullable String msg) {
                // tipLayout is checked for null here because this callback can arrive after the
                // view is gone.
                if (tipLayout != null) {
                    tipLayout.showNetError();
                }
                activity.showToast(msg);
            }
        });
    }

    /**
     * Only the default receiver is applied; without one the name and phone row is hidden and
     * receiver keeps its previous value.
     */
    private void showReceiver(CheckOutOrder data) {
        if (data != null && data.defaultReceiver != null) {
            this.receiver = data.defaultReceiver;
            if (TextUtils.isEmpty(receiver.consignee) && TextUtils.isEmpty(receiver.phone)) {
                ll_name_phone.setVisibility(View.GONE);
            } else {
                ll_name_phone.setVisibility(View.VISIBLE);
            }
            tvConsignee.setText(Base64Utils.decodeBase64(receiver.consignee));
            tvPhone.setText(Base64Utils.decodeBase64(receiver.phone));
            tvAddr.setText(receiver.getAreaName() + receiver.getStreetName() + Base64Utils.decodeBase64(receiver.address));
        } else {
            ll_name_phone.setVisibility(View.GONE);
        }

    }

    /**
     * Fetches coupons usable for this sku, quantity and deposit, and pre-selects the first one
     * with its discount. Success, empty or failure, the order is then re-priced through
     * refreshOrder.
     */
    public void loadCoupons(double packingDeposit) {
        MemberRepository.Companion.getInstance().fetchCouponList(skuId, quantities, packingDeposit, this,
                new ResultCallback<List<CouponListBean>>() {

                    @Override
                    public void success(@Nullable List<CouponListBean> data) {
                        if (data == null || data.size() == 0) {
                            iv_coupon_count.setVisibility(View.VISIBLE);
                            tv_coupon_count.setVisibility(View.VISIBLE);
                            tv_coupon.setText(getString(R.string.select_coupon_dialog_tip3));
                            iv_coupon_count.setImageResource(R.drawable.coupon);
                            tv_coupon_count.setText(getString(R.string.no_can_use));
                            tv_coupon_count.setBackgroundColor(getResources().getColor(R.color.black_999999));
                            ll_coupon.setEnabled(false);
                        } else {
                            coupons = data;
                            couponCode = data.get(0).code;
                            iv_coupon_count.setVisibility(View.GONE);
                            tv_coupon_count.setVisibility(View.GONE);
                            double discount = data.get(0).discount;
                            tv_coupon.setText("-" + AppSettings.getCurrencySign() + StringUtils.formatTwoDecimals(discount));
                            tv_coupon.setTextColor(getResources().getColor(R.color.orange_ffb400));
                            ll_coupon.setEnabled(true);

                        }
                        //重新计算订单
                        refreshOrder();
                    }

                    @Override
                    public void fail(@Nullable Integer code, @Nullable String msg) {
                        LogUtil.d("ConfirmOrder", "availableCouponList():" + code + msg);
                        refreshOrder();
                    }
                });
    }

    /**
     * Presale always takes the first slot and labels it by date. One slot, or no beginTime, takes
     * the first slot by name. Otherwise the slot whose begin equals beginTime is used, and the
     * first slot when none matches.
     */
    private void selectDeliveryTime(String beginTime) {
        if (deliveryTimes == null || deliveryTimes.isEmpty()) {
            return;
        }
        if (presell) {
            selectedDeliveryTime = deliveryTimes.get(0);
            tv_deliverytime.setText(selectedDeliveryTime.date + "  " + selectedDeliveryTime.getTimePeriod());
        } else if (deliveryTimes.size() == 1 || TextUtils.isEmpty(beginTime)) {
            selectedDeliveryTime = deliveryTimes.get(0);
            tv_deliverytime.setText(selectedDeliveryTime.name + "  " + selectedDeliveryTime.getTimePeriod());
        } else {
            boolean succeed = selectDeliveryTimeByBegin(beginTime, deliveryTimes);
            if (!succeed) {
                // 默认选择配送时间的第一条数据
                selectedDeliveryTime = deliveryTimes.get(0);
                tv_deliverytime.setText(selectedDeliveryTime.name + "  " + selectedDeliveryTime.getTimePeriod());
            }
        }
    }

    /**
     * Re-checks start amounts for the new date; the order is not re-priced, and the slot is sent
     * only on submit.
     */
    @Override
    public void onDeliveryTimeSelected(DeliveryTime deliveryTime) {
        tv_deliverytime.setText(deliveryTime.name + " " + deliveryTime.getTimePeriod());
        selectedDeliveryTime = deliveryTime;
        checkOrderStart(deliveryTime.getDatesAndBeginTime());
    }

    /**
     * Returns on the first slot whose begin equals beginTime via TextUtils.equals, so a null begin
     * matches only a null beginTime.
     */
    private boolean selectDeliveryTimeByBegin(String beginTime, List<DeliveryTime> deliveryTimes) {
        for (int i = 0; i < deliveryTimes.size(); i++) {
            if (TextUtils.equals(beginTime, deliveryTimes.get(i).begin)) {
                selectedDeliveryTime = deliveryTimes.get(i);
                this.tv_deliverytime.setText(deliveryTimes.get(i).name + " " + deliveryTimes.get(i).getTimePeriod());
                return true;
            }
        }
        return false;
    }

    /**
     * 刷新页面中的数据
     */
    private void refreshViews() {
        ll_deliverytime.setVisibility(View.VISIBLE);
        line_deliverytime.setVisibility(View.VISIBLE);
        //初始化商品列表
        initGoodsList();

        if (packingDeposit > 0) {
            tvDeposit.setVisibility(View.VISIBLE);
            String deposit = "<font color='#FF751E'  size='11'>" + getString(R.string.deposit) + AppSettings.getCurrencySign() + StringUtils.formatTwoDecimals(packingDeposit) + "</font>";
            tvDeposit.setText(Html.fromHtml(deposit));
        } else {
            tvDeposit.setVisibility(View.GONE);
        }

        if(AppSettings.isAbcPay()){
            rl_abc_pay.setVisibility(View.VISIBLE);
        }else{
            rl_abc_pay.setVisibility(View.GONE);
        }

    }

    /**
     * 初始化商品列表
     */
    private void initGoodsList() {
        // The adapter is created only once, so repeated calls keep the same goodsAdapter that
        // showGoods fills.
        if (null == rv_goodsList.getAdapter()) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_goodsList.setLayoutManager(linearLayoutManager);
            goodsAdapter = new HorizontalIconsListAdapter(this);
            rv_goodsList.setAdapter(goodsAdapter);
        }
    }

    // 1为在线支付，2为货到付款
    private void setPayTypeOnline(boolean online) {
        String text;
        if (online) {
            paymentMethodId = "1";
            text = getString(R.string.onlinePay);
        } else {
            paymentMethodId = "2";
            text = getString(R.string.arrearsCOD);
        }
        tv_pay_type.setText(text);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides any loading overlay when the screen pauses, for example while another screen
        // opened from here is in front.
        tipLayout.showContent();
    }

    /**
     * 获得余额支付文本
     */
    private String getBalanceText() {
        return switch_balance.isChecked() ? StringUtils.formatTwoDecimals(balanceAmount) : "0.00";
    }


    /**
     * 获得订单备注
     */
    private String getMemo() {
        // Joins with commas the memos whose type is "memo"; example "a" and "b" become "a,b". The
        // delivery and sorting getters below do the same for their types.
        if (memos != null && memos.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (Memo memo : memos) {
                if (memo.type.equals("memo")) {
                    if (sb.length() > 0) sb.append(",");
                    sb.append(memo.memo);
                }
            }
            return sb.toString();
        }
        return "";
    }

    /**
     * 获得配送备注
     */
    private String getDeliveryMemo() {
        if (memos != null && memos.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (Memo memo : memos) {
                if (memo.type.equals("deliveryMemo")) {
                    if (sb.length() > 0) sb.append(",");
                    sb.append(memo.memo);
                }
            }
            return sb.toString();
        }
        return "";
    }

    /**
     * 获得配货备注
     */
    private String getSortingMemo() {
        if (memos != null && memos.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (Memo memo : memos) {
                if (memo.type.equals("sortingMemo")) {
                    if (sb.length() > 0) sb.append(",");
                    sb.append(memo.memo);
                }
            }
            return sb.toString();
        }
        return "";
    }

    private void showGoods(CheckOutOrder checkOutOrder) {
        // Uses only the first order's items. The strip shows at most four, while the label counts
        // all of them; example six items show four icons and a count of 6.
        if (checkOutOrder.orders != null && !checkOutOrder.orders.isEmpty()) {
            goodsItems = checkOutOrder.orders.get(0).orderItems;
            if (goodsItems != null && !goodsItems.isEmpty()) {
                goodsAdapter.clear();
                if (goodsItems.size() >= 4) {
                    goodsAdapter.addAll(goodsItems.subList(0, 4));
                } else {
                    goodsAdapter.addAll(goodsItems);
                }
                goodsAdapter.notifyDataSetChanged();

                tvGoodsTypes.setText(getString(R.string.main_order) + goodsItems.size() + getString(R.string.types_goods));
                StringBuilder sb = new StringBuilder();
                for (int i = 0, j = goodsItems.size(); i < j; i++) {
                    if (sb.length() > 0) sb.append("、");
                    sb.append(goodsItems.get(i).name);
                }

            }
        }
    }

    /**
     * 刷新余额和运营平台余额的可用额度
     */
    private void refreshQuotas() {
        if (order == null) {
            return;
        }
        // Balance left is available minus the server-applied balance, less arrears when that
        // switch is on. Example: 100 − 40 = 60, and 60 − 25 = 35 with arrears. That arrears figure
        // is a raw double; non-positive values show 0.00.
        if (switch_balance.isChecked()) {
            double amountAvailable = MoneyUtils.subtract(balanceAvailable,balance);
            if (amountAvailable > 0) {
                if (switch_arrears.isChecked()) {
                    double subtract = MoneyUtils.subtract(amountAvailable , arrearsAmount);
                    String amountText = subtract > 0 ? subtract + "" : "0.00";
                    tv_balance_quota.setText(getString(R.string.availiableBalance) + AppSettings.getCurrencySign() + amountText );
                } else {
                    String balanceText = AppSettings.getCurrencySign() + StringUtils.formatTwoDecimals(amountAvailable);
                    tv_balance_quota.setText(String.format(getString(R.string.surplus_balance), balanceText));
                }
            } else {
                tv_balance_quota.setText(getString(R.string.availiableBalance) + AppSettings.getCurrencySign() + "0.00");
            }
        } else {
            tv_balance_quota.setText(String.format(getString(R.string.surplus_balance),
                    AppSettings.getCurrencySign()
                            + StringUtils.formatTwoDecimals(balanceAvailable)));
        }

        if (switch_cash_back.isChecked()) {
            // Remaining platform balance is cashBackBalance minus the amount the order used,
            // appended unformatted.
            double subtract = MoneyUtils.subtract(cashBackBalance,platformBalance);
            tv_cash_quota.setText(getString(R.string.availiableBalance) + AppSettings.getCurrencySign() + subtract );
        } else {
            tv_cash_quota.setText(String.format(getString(R.string.surplus_balance),
                    AppSettings.getCurrencySign()
                            + StringUtils.formatTwoDecimals(cashBackBalance)));
        }
    }

    /**
     * 加载订单欠款数据
     */
    private void loadOrderArrears() {
        // On failure only a log line is written, and allowArrearsAmount stays at its last value, 0
        // at first.
        MemberRepository.Companion.getInstance().fetchOrderArrears(this, new ResultCallback<OrderArrears>() {
            @Override
            public void success(@Nullable OrderArrears orderArrears) {
                if (orderArrears != null) {
                    allowArrearsAmount = orderArrears.allowArrearsAmount;
                }
            }

            @Override
            public void fail(@Nullable Integer code, @Nullable String msg) {
                LogUtil.d("ConfirmOrder", "orderArrears():" + code + msg);
            }
        });
    }

    private void loadOrderStartAmount() {
        // A null body or a failure both fall back to the configured start amounts in AppSettings.
        OrderApiRepository.Companion.getInstance().startOrder(SubmitOrderActivity.this, new ResultCallback<OrderStartModel>() {
            @Override
            public void success(@Nullable OrderStartModel data) {
                if(data == null){
                    orderStartAmount = AppSettings.getOrderStartingAmount();
                    freshStartAmount = AppSettings.getFreshStartingAmount();
                }else {
                    orderStartAmount = data.orderStartAmount;
                    freshStartAmount = data.freshStartAmount;
                }
            }

            @Override
            public void fail(@Nullable Integer code, @Nullable String msg) {
                LogUtil.d("getDayOrders", "fail: " + msg);
                orderStartAmount = AppSettings.getOrderStartingAmount();
                freshStartAmount = AppSettings.getFreshStartingAmount();
            }
        });
    }
}
