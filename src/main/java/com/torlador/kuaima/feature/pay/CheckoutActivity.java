/*
 * Runs one checkout screen for four flows, picked by the payType string in the launch bundle:
 * order payment, deposit recharge, arrears repayment and coupon order purchase. initData uses the
 * fields that handleBundle reads from that bundle. It builds the payment list, then starts async
 * loads of payment plugins, member balance, arrears and the coupon order. Each callback writes the
 * shared fields amount, arrearsAmount, availableBalance and selectedPluginId, then calls
 * refreshAmounts. The pay button dispatches on selectedPluginId: wallet cases call the
 * repositories directly, and the rest go to the BasePayActivity submit methods, whose results come
 * back through onPaySuccess or showMessage.
 */
package com.torlador.kuaima.feature.pay;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.dravador.adapter.AdapterHelper;
import com.dravador.adapter.SimpleListAdapter;
import com.dravador.constant.EventBusConst;
import com.dravador.constant.EventCenter;
import com.dravador.widget.NestedListView;
import com.dravador.widget.TipLayout;
import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.R;
import com.torlador.kuaima.bean.Arrears;
import com.torlador.kuaima.bean.BadArrears;
import com.torlador.kuaima.bean.CouponOrderBean;
import com.torlador.kuaima.bean.CouponOrderRes;
import com.torlador.kuaima.bean.EmptyBean;
import com.torlador.kuaima.bean.MemberIndex;
import com.torlador.kuaima.bean.PaymentPlugin;
import com.torlador.kuaima.bean.PaymentPlugins;
import com.torlador.kuaima.feature.maintab.mine.MergeArrearsActivity;
import com.torlador.kuaima.feature.maintab.mine.MyCouponActivity;

import callback.ResultCallback;

import api.member.MemberRepository;
import api.member.PayRepository;

import app.core.AppSettings;
import app.dialog.TipsDialogBuilder;
import com.dravador.util.AntiShakeUtil;
import app.util2.DensityUtils;
import com.dravador.util.GlideUtil;
import com.dravador.util.LogUtil;
import app.util2.StringUtils;
import abcpay.BankAbcPayHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import util.MoneyUtils;

/**
 * Gets its submit methods and getPayPluginName from BasePayActivity, and overrides onPaySuccess
 * and showMessage to report how a submitted payment ended.
 */
public class CheckoutActivity extends BasePayActivity {
    @BindView(R.id.listView)
    NestedListView listView;
    @BindView(R.id.tv_arrears_notice)
    TextView tv_arrears_notice;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.tv_available_balance)
    TextView tv_available_balance;
    @BindView(R.id.tv_balance_offset)
    TextView tv_balance_offset;
    @BindView(R.id.switch_balance)
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    Switch switch_balance;
    @BindView(R.id.rl_balance_pay)
    RelativeLayout rl_balance_pay;
    @BindView(R.id.space)
    Space space;
    @BindView(R.id.ll_arrears)
    LinearLayout ll_arrears;
    @BindView(R.id.tv_patch_amount)
    TextView tv_patch_amount;
    @BindView(R.id.tv_pay_amount)
    TextView tv_pay_amount;
    @BindView(R.id.tvRebate)
    TextView tvRebate;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.tvPromotionDetail)
    TextView tvPromotionDetail;
    private SimpleListAdapter<PaymentPlugin> paymentAdapter;
    /**
     * Holds the chosen plugin id, "balance_pay" while the balance switch is on, or "" after the
     * switch is turned off. An empty value makes the pay button show a toast instead of paying.
     */
    private String selectedPluginId;
    private String orderSn;
    private ArrayList<Arrears> arrearsList;
    /**
     * Holds the base amount from the bundle. The coupon flow replaces it with the server total.
     * Arrears are kept apart and only added in refreshAmounts.
     */
    private double amount;
    /**
     * Set only by loadArrears, so in the other flows it stays 0 and the total equals amount.
     */
    private double arrearsAmount;
    /**
     * handleBundle can overwrite the "" default with null when the key is missing, which is why
     * payByType checks for null.
     */
    private String payType = "";
    private String couponIds;
    private String quantitys;
    private String rechargeId;
    /**
     * Stays null until loadCouponOrder succeeds. Until then payCouponOrders returns early.
     */
    private List<CouponOrderBean> couponOrders;
    private double availableBalance = 0;
    /**
     * Mirrors the balance switch. refreshAmounts reads it for the offset line, and item clicks
     * read it to turn the switch off.
     */
    private boolean balanceChecked;
    /**
     * The true default is overwritten in handleBundle, and getBoolean gives false when the key is
     * absent, so only startForOrder can leave it true.
     */
    private boolean arrearsChecked = true;
    /**
     * Set before a WeChat payment so that onResume removes the loading overlay when the user
     * returns to this screen.
     */
    private boolean hideTipOnResume = false;

    /**
     * When non-empty, the plugin list is the single local abcPaymentPlugin entry and the server
     * plugin load is skipped.
     */
    private String bankDiscount;


    /**
     * Filtered server plugins. The callback parameter has the same name, so the code reaches this
     * field through CheckoutActivity.this.
     */
    private List<PaymentPlugin> paymentPlugins = new ArrayList<>();


    /**
     * The bundle keys here must match the ones handleBundle reads. This launcher leaves orderSn,
     * couponIds and arrearsList unset.
     */
    public static void startForRecharge(BaseActivity activity, String rechargeId, double amount, String payType) {
        Bundle bundle = new Bundle();
        bundle.putString("rechargeId", rechargeId);
        bundle.putDouble("amount", amount);
        bundle.putString("payType", payType);
        activity.openActivity(bundle, CheckoutActivity.class);
    }

    /**
     * Sets no amount, so amount reads as 0 until loadCouponOrder replaces it with the server
     * total.
     */
    public static void startForCoupon(String payType, BaseActivity activity, String couponIds, String quantitys) {
        Bundle bundle = new Bundle();
        bundle.putString("payType", payType);
        bundle.putString("couponIds", couponIds);
        bundle.putString("quantitys", quantitys);
        activity.openActivity(bundle, CheckoutActivity.class);
    }

    public static void startForArrears(BaseActivity activity, ArrayList<Arrears> arrearsList, double amount, String payType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("arrearsList", arrearsList);
        bundle.putDouble("amount", amount);
        bundle.putString("payType", payType);
        activity.openActivity(bundle, CheckoutActivity.class);
    }

    /**
     * The only launcher that sets arrearsIsChecked and bankDiscount, which decide the arrears
     * lookup and the plugin list.
     */
    public static void startForOrder(BaseActivity activity, String orderSn, double amount, String payType, boolean arrearsIsChecked, String bankDiscount) {
        Bundle bundle = new Bundle();
        bundle.putString("orderSn", orderSn);
        bundle.putDouble("amount", amount);
        bundle.putString("payType", payType);
        bundle.putBoolean("arrearsIsChecked", arrearsIsChecked);
        bundle.putString("bankDiscount", bankDiscount);
        activity.openActivity(bundle, CheckoutActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_checkout;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .statusBarColor(com.torlador.kuaima.R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleAndBack(getString(R.string.me_pay_pp));
        setBackClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showExitDialog();
            }
        });

        initPaymentList();


        // A bank discount shows the local fallback list at once instead of asking the server.
        if (!TextUtils.isEmpty(bankDiscount)) {
            paymentAdapter.clear();
            paymentAdapter.addAll(defaultPaymentPlugins());
            paymentAdapter.notifyDataSetChanged();
        } else {
            loadPaymentPlugins();
        }
        // A zero amount, as in the coupon flow, leaves the totals for loadCouponOrder to fill.
        if (amount > 0) {
            refreshAmounts();
        }
        // The balance row is shown only for arrears and coupon flows, and only those flows load
        // the balance. Elsewhere the Space takes the row's place.
        if (TextUtils.equals(payType, "ORDER_ARREARS")|| TextUtils.equals(payType, "COUPON_ORDER")) {
            rl_balance_pay.setVisibility(View.VISIBLE);
            space.setVisibility(View.GONE);
            loadMemberBalance();
        } else {
            rl_balance_pay.setVisibility(View.GONE);
            space.setVisibility(View.VISIBLE);
        }


        // Arrears are looked up only when paying an order, the feature is on and the caller passed
        // arrearsIsChecked as true.
        if (TextUtils.equals(payType, "ORDER_PAYMENT")) {
            if (AppSettings.isArrearsEnabled() && arrearsChecked) {
                loadArrears();
            }
        }
        // Both coupon ids and quantities are needed to price the coupon order.
        if (!TextUtils.isEmpty(couponIds) && !TextUtils.isEmpty(quantitys)) {
            loadCouponOrder();
        }
        if (AppSettings.isRebateEnabled() && "ORDER_PAYMENT".equals(payType)) {
            tvRebate.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        switch_balance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the switch on replaces the plugin choice with "balance_pay". Clearing
                // the checked positions makes getCheckedItemPosition return no row, so the refresh
                // draws every ring gray.
                if (isChecked) {
                    balanceChecked = true;
                    selectedPluginId = "balance_pay";
                    listView.getCheckedItemPositions().clear();
                    paymentAdapter.notifyDataSetChanged();
                } else {
                    balanceChecked = false;
                    selectedPluginId = "";
                }
                refreshAmounts();
            }
        });
    }

    @Override
    public void handleBundle(Bundle bundle) {
        if (bundle != null) {
            orderSn = bundle.getString("orderSn");
            arrearsList = (ArrayList<Arrears>) bundle.getSerializable("arrearsList");
            amount = bundle.getDouble("amount");
            payType = bundle.getString("payType");
            couponIds = bundle.getString("couponIds");
            quantitys = bundle.getString("quantitys");
            rechargeId = bundle.getString("rechargeId");
            arrearsChecked = bundle.getBoolean("arrearsIsChecked");
            bankDiscount = bundle.getString("bankDiscount");
        }
    }


    @Override
    public void onBackPressed() {
        showExitDialog();

    }

    @OnClick({R.id.btn_pay, R.id.tv_arrears_notice, R.id.ll_arrears, R.id.img_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                showExitDialog();
                break;
            case R.id.ll_arrears:
                openActivity(null, MergeArrearsActivity.class);
                break;
            case R.id.btn_pay:
                // Taps on the same view within 1000 ms are dropped, so one payment is not
                // submitted twice.
                if (AntiShakeUtil.isInvalidClick(view, 1000L)) {
                    return;
                }
                if (TextUtils.isEmpty(selectedPluginId)) {
                    showToast(getString(R.string.me_select_payment));
                    return;
                }
                // This plugin needs its bank app, so without it the user gets the install prompt
                // instead of a payment.
                if ("abcPaymentPlugin".equals(selectedPluginId) && !BankAbcPayHelper.isBankAbcAppAvailable(this)) {
                    promptInstallAbcApp();
                    return;
                }

                // Dispatches on the plugin id: "balance_pay" calls the wallet repositories here,
                // and every other id goes through payByType.
                switch (selectedPluginId) {
                    case "weixinAppPaymentPlugin":
                        hideTipOnResume = true;
                        payByType();
                        break;
                    case "balance_pay":
                        // The balance switch is shown only for these two flows, so only they have
                        // a balance branch.
                        if (TextUtils.equals(payType, "ORDER_ARREARS")) {
                            settleArrears();
                        } else if (TextUtils.equals(payType, "COUPON_ORDER")) {
                            payCouponOrders();
                        }
                        break;
                    default:
                        hideTipOnResume = false;
                        payByType();
                        break;
                }
                break;
            case R.id.tv_arrears_notice:
                // Tapping the notice only hides it. The arrears row stays visible.
                tv_arrears_notice.setVisibility(View.GONE);
                break;
        }
    }




    /**
     * Joins the arrears ids with commas, so ids 12 and 15 become "12,15", and pays them from the
     * wallet. On success it opens the success screen with the bundle amount, finishes, and posts
     * repay and order-update events. An empty list returns before the loading overlay appears.
     */
    private void settleArrears() {
        if (arrearsList == null || arrearsList.isEmpty()) {
            return;
        }
        tipLayout.showTransparentLoading();
        StringBuilder builder = new StringBuilder();
        for (Arrears arrears : arrearsList) {
            if (builder.length() > 0) {
                builder.append(",");
            }
            builder.append(arrears.id);
        }
        PayRepository.Companion.getInstance().payByWallet(builder.toString(), this, new ResultCallback<EmptyBean>() {
            @Override
            public void success(EmptyBean data) {
                tipLayout.showContent();
                showToast(getString(R.string.success));
                PaySuccessActivity.start(activity, amount, getString(R.string.balance_pay), "ORDER_ARREARS");
                finish();
                EventBus.getDefault().post(new EventCenter<>(EventBusConst.REPAY_SUCCESS));
                EventBus.getDefault().post(new EventCenter<>(EventBusConst.ORDER_UPDATE));

            }

            @Override
            public void fail(@Nullable Integer code, @Nullable String msg) {
                showToast(msg + "(" + code + ")");
                tipLayout.showContent();
            }
        });
    }

    /**
     * Joins the coupon order ids with commas the same way and sends them through deleteOrder. On
     * success it opens MyCouponActivity with 1 and finishes. Failures show the message with its
     * code.
     */
    private void payCouponOrders() {
        if (couponOrders == null || couponOrders.isEmpty()) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        for (CouponOrderBean couponOrderBean : couponOrders) {
            if (builder.length() > 0) {
                builder.append(",");
            }
            builder.append(couponOrderBean.id);
        }
        tipLayout.showTransparentLoading();
        PayRepository.Companion.getInstance().deleteOrder(builder.toString(), this, new ResultCallback<EmptyBean>() {
            @Override
            public void success(EmptyBean data) {
                showToast(getString(R.string.success));
                MyCouponActivity.start(activity, 1);
                finish();
                tipLayout.showContent();

            }

            @Override
            public void fail(@Nullable Integer code, @Nullable String msg) {
                showToast(msg + "(" + code + ")");
                tipLayout.showContent();
            }
        });
    }

    /**
     * Confirms leaving the screen. Only the red negative button finishes the activity; the
     * positive button's listener does nothing.
     */
    private void showExitDialog() {
        TipsDialogBuilder tipsDialog = new TipsDialogBuilder(activity);
        tipsDialog.build();
        tipsDialog.setMessage(getString(R.string.app_exit_check))
                .setMessageTextSize(14)
                .setNegativeButtonTextSize(16)
                .setPositiveButtonTextSize(16);

        tipsDialog.setContentHeight(DensityUtils.dp2px(activity, 77f));
        tipsDialog.setNegativeButtonRed(getString(R.string.app_exit_confirm), new TipsDialogBuilder.NegativeListener() {
            @Override
            public void onNegative(View v) {
                finish();
            }
        }, false);
        tipsDialog.setNegativeButtonColor(getResources().getColor(R.color.color_00B3FF));
        tipsDialog.setPositiveButtonColor(getResources().getColor(R.color.color5));
        tipsDialog.setPositiveButton(getString(R.string.app_account_exit_wait), new TipsDialogBuilder.PositiveListener() {
            @Override
            public void onPositive(View v) {

            }
        });
        tipsDialog.show();
    }

    /**
     * Replaces amount with the server total and refreshes the labels. The switch stays enabled
     * only while the balance covers amount plus arrears: with balance 50 and total 60 it is
     * disabled and unchecked. loadMemberBalance runs the same check, so whichever callback arrives
     * last sets the enabled state from both fields.
     */
    private void loadCouponOrder() {
        tipLayout.showTransparentLoading();
        MemberRepository.Companion.getInstance().fetchCouponOrder(couponIds, quantitys, this, new ResultCallback<CouponOrderRes>() {
            @Override
            public void success(CouponOrderRes couponOrderRes) {
                amount = couponOrderRes.amount;
                refreshAmounts();
                switch_balance.setEnabled(availableBalance >= amount + arrearsAmount);
                if (!switch_balance.isEnabled() && switch_balance.isChecked()) {
                    switch_balance.setChecked(false);
                }
                couponOrders = couponOrderRes.couponOrders;
                tipLayout.showContent();
            }

            @Override
            public void fail(Integer code, String msg) {
                showToast(msg);
                tipLayout.showContent();
            }
        });
    }

    /**
     * Takes the list and amount only when the server returns a non-empty list. The notice and the
     * "+" row then follow arrearsAmount: 12.5 shows as "+12.50", and 0 hides both. A failure is
     * only logged and leaves arrearsAmount at 0.
     */
    private void loadArrears() {
        PayRepository.Companion.getInstance().getBadArrears(this, new ResultCallback<BadArrears>() {
            @Override
            public void success(BadArrears badArrears) {
                if (badArrears!=null){
                    if (badArrears.arrearsList!=null && badArrears.arrearsList.size()>0){
                        arrearsList = badArrears.arrearsList;
                        arrearsAmount = badArrears.arrearsAmount;
                        refreshAmounts();
                    }
                }
                if (arrearsAmount > 0) {
                    tv_arrears_notice.setVisibility(View.VISIBLE);
                    tv_arrears_notice.setText(String.format(getString(R.string.me_pay_pp_supply), StringUtils.formatTwoDecimals(arrearsAmount)));
                    ll_arrears.setVisibility(View.VISIBLE);
                    tv_patch_amount.setText("+" + StringUtils.formatTwoDecimals(arrearsAmount));
                } else {
                    tv_arrears_notice.setVisibility(View.GONE);
                    ll_arrears.setVisibility(View.GONE);
                }
            }

            @Override
            public void fail(@Nullable Integer code, @Nullable String msg) {
                LogUtil.d("ConfirmOrder", "orderArrears():" + code + msg);
            }
        });
    }


    /**
     * Stores the available balance, shows it with the currency sign, and enables the switch only
     * when the balance is at least amount plus arrearsAmount. A failure is only logged, which
     * leaves availableBalance at 0.
     */
    private void loadMemberBalance() {
        MemberRepository.Companion.getInstance().fetchMemberIndex(true, this, new ResultCallback<MemberIndex>() {
            @Override
            public void success(MemberIndex user) {
                availableBalance = user.availableBalance;

                tv_available_balance.setText(getString(R.string.me_amount_available) + AppSettings.getCurrencySign() + StringUtils.formatTwoDecimals(availableBalance));

                if (availableBalance < amount + arrearsAmount) {
                    switch_balance.setEnabled(false);
                } else {
                    switch_balance.setEnabled(true);
                }
            }

            @Override
            public void fail(Integer code, String msg) {
                LogUtil.d("CheckoutActivity", "getUser():" + code + msg);
            }
        });
    }

    /**
     * A null or empty response, or a failure, shows defaultPaymentPlugins. Otherwise it keeps
     * every entry except abcPaymentPlugin and falls back to the defaults if nothing is left.
     */
    private void loadPaymentPlugins() {

        PayRepository.Companion.getInstance().getPaymentPlugins(this, new ResultCallback<PaymentPlugins>() {
            @Override
            public void success(PaymentPlugins paymentPlugins) {
                List<PaymentPlugin> list;
                if (paymentPlugins == null || paymentPlugins.paymentPlugins.isEmpty()) {
                    paymentAdapter.clear();
                    list = defaultPaymentPlugins();
                    paymentAdapter.addAll(list);
                    paymentAdapter.notifyDataSetChanged();
                } else {
                    paymentAdapter.clear();
                    for (int i = 0; i < paymentPlugins.paymentPlugins.size(); i++) {
                        //屏蔽农行支付
                        if (!paymentPlugins.paymentPlugins.get(i).id.equals("abcPaymentPlugin")) {
                            CheckoutActivity.this.paymentPlugins.add(paymentPlugins.paymentPlugins.get(i));
                        }
                    }
                    if (CheckoutActivity.this.paymentPlugins.isEmpty()) {
                        CheckoutActivity.this.paymentPlugins.addAll(defaultPaymentPlugins());
                    }
                    paymentAdapter.addAll(CheckoutActivity.this.paymentPlugins);
                    paymentAdapter.notifyDataSetChanged();

                    // Selects the first entry, which matches row 0 that initPaymentList marks as
                    // checked.
                    selectedPluginId = CheckoutActivity.this.paymentPlugins.get(0).id;

                }
            }

            @Override
            public void fail(@Nullable Integer code, @Nullable String msg) {
                paymentAdapter.clear();
                paymentAdapter.addAll(defaultPaymentPlugins());
                paymentAdapter.notifyDataSetChanged();
                LogUtil.d("TAG", msg);


            }
        });
    }

    /**
     * Confirm opens the store listing for the bank app. If no activity can handle that URI, the
     * intent falls back to a direct download address.
     */
    private void promptInstallAbcApp() {
        TipsDialogBuilder tipsDialog = new TipsDialogBuilder(activity);
        tipsDialog.build();
        tipsDialog.setMessageRes(R.string.app_abc_is_not_installed)
                .setContentHeight(DensityUtils.dp2px(activity, 76f));
        tipsDialog.setNegativeButtonRed(getString(com.torlador.kuaima.R.string.cancel), null, false);
        tipsDialog.setPositiveButton(getString(com.torlador.kuaima.R.string.confirm), new TipsDialogBuilder.PositiveListener() {
            @Override
            public void onPositive(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse("market://details?id=com.android.bankabc");
                intent.setData(content_url);
                if (intent.resolveActivity(getPackageManager()) == null) {
                    Uri uri = Uri.parse("http://mbap.abchina.com/download/clientDownload/zh_CN/installPkg/ABC_Android_V5.0.4.apk");
                    intent.setData(uri);
                }
                startActivity(intent);
            }
        }).show();

    }

    /**
     * Each row draws a blue ring only at the ListView's checked position, so the list's
     * single-choice state, not selectedPluginId, drives the rings.
     */
    private void initPaymentList() {
        paymentAdapter = new SimpleListAdapter<PaymentPlugin>(activity, R.layout.item_payment) {
            @Override
            protected void convert(AdapterHelper helper, PaymentPlugin data) {
                helper.setText(R.id.tv_name, data.displayName);
                ImageView imgSelect = (ImageView) helper.getView(R.id.iv_choose);
                TextView promotion = (TextView) helper.getView(R.id.tvPromotion);
                if (helper.getPosition() == listView.getCheckedItemPosition()) {
                    imgSelect.setImageDrawable(getResources().getDrawable(R.drawable.icon_ring_blue));
                } else {
                    imgSelect.setImageDrawable(getResources().getDrawable(R.drawable.icon_ring_gray));
                }
                loadIcon(helper, data);
                if (data.showDiscountInfo) {
                    promotion.setVisibility(View.VISIBLE);
                    promotion.setText(data.discountInfo);
                } else {
                    promotion.setVisibility(View.GONE);
                }
            }

            // Picks a fallback icon by plugin id group while the logo loads. Ids not listed here
            // leave the icon view untouched.
            private void loadIcon(AdapterHelper helper, PaymentPlugin data) {
                ImageView imgIcon = (ImageView) helper.getView(R.id.img_icon);
                switch (data.id) {
                    case "weixinAppPaymentPlugin":
                    case "ccbWeChatPayPaymentPlugin":
                    case "allPeoplePayWechatPaymentPlugin":
                        GlideUtil.loadPicture(data.logo, imgIcon, R.drawable.icon_paymentmode_wx);
                        break;
                    case "alipayAppPaymentPlugin":
                    case "ccbMixPayPaymentPlugin":
                    case "unionpayBusinessAlipayXcxAppPaymentPlugin":
                        GlideUtil.loadPicture(data.logo, imgIcon, R.drawable.icon_paymentmode_ali);
                        break;
                    case "unionpayAppPaymentPlugin":
                        GlideUtil.loadPicture(data.logo, imgIcon, R.drawable.icon_paymentmode_card);
                        break;
                    case "abcPaymentPlugin":
                        GlideUtil.loadPicture(data.logo, imgIcon, R.drawable.icon_abc);
                        break;
                }
            }
        };
        listView.setOnItemClickListener(onItemClickListener);
        listView.setAdapter(paymentAdapter);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Row 0 is pre-checked to match selectedPluginId, which both plugin loaders set to the
        // first entry.
        listView.setItemChecked(0, true);
    }

    /**
     * Besides returning the list, sets selectedPluginId to the first entry. The list is never
     * empty: a bank discount gives the single abcPaymentPlugin entry, otherwise WeChat and Alipay
     * come first and UnionPay is added only when enabled.
     */
    private List<PaymentPlugin> defaultPaymentPlugins() {
        List<PaymentPlugin> fallback = new ArrayList<>();
        if (TextUtils.isEmpty(bankDiscount)) {
            fallback.add(new PaymentPlugin("weixinAppPaymentPlugin", getString(R.string.wx_pay)));
            fallback.add(new PaymentPlugin("alipayAppPaymentPlugin", getString(R.string.ali_pay_pp)));
            if (AppSettings.isUnionPayEnabled()) {
                fallback.add(new PaymentPlugin("unionpayAppPaymentPlugin", getString(R.string.union_pay)));
            }
        } else {
            fallback.add(new PaymentPlugin("abcPaymentPlugin","农行支付"));
        }
        selectedPluginId = fallback.get(0).id;
        return fallback;
    }


    /**
     * Turning the switch off runs its listener first, which clears selectedPluginId, so the item
     * id has to be assigned after that.
     */
    private final AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (balanceChecked) {
                switch_balance.setChecked(false);
            }
            PaymentPlugin item = paymentAdapter.getData().get(position);
            if (item == null) {
                return;
            }
            selectedPluginId = item.id;
            // The detail text appears only when the plugin flags a discount and has a description.
            // Otherwise it is hidden.
            if (item.showDiscountInfo && !TextUtils.isEmpty(item.discountInfoDes)) {
                tvPromotionDetail.setVisibility(View.VISIBLE);
                tvPromotionDetail.setText(item.discountInfoDes);
            } else {
                tvPromotionDetail.setVisibility(View.GONE);
            }
            paymentAdapter.notifyDataSetChanged();
        }
    };

    private void payWithArrearsList() {
        tipLayout.showTransparentLoading();
        submitArrearsOnly(selectedPluginId, arrearsList);
    }

    private void payWithOrder() {

        tipLayout.showTransparentLoading();

        submitOrderSn(selectedPluginId, orderSn);
    }

    /**
     * ORDER_PAYMENT sends the order and the arrears together when any arrears were loaded, and the
     * plain order otherwise. DEPOSIT_RECHARGE sends amount as a two-decimal string together with
     * rechargeId. Unknown types do nothing.
     */
    private void payByType() {
        if (payType == null) {
            LogUtil.d("TAG", "payType == null 需要提供支付类型：支付订单/欠款/充值/购买优惠券");
            return;
        }
        switch (payType) {
            case "ORDER_PAYMENT":
                if (arrearsAmount > 0) {
                    payOrderWithArrears();
                } else {
                    payWithOrder();
                }
                break;
            case "DEPOSIT_RECHARGE":
                tipLayout.showTransparentLoading();
                submitDepositRecharge(selectedPluginId, StringUtils.formatTwoDecimals(amount), rechargeId);
                break;
            case "ORDER_ARREARS":
                payWithArrearsList();
                break;
            case "COUPON_ORDER":
                payCouponOrder();
                break;

            default:

                break;
        }
    }

    /**
     * Total = amount + arrearsAmount through MoneyUtils.add, so 30 and 12.5 give "42.50". The span
     * sets the first character, the currency sign, to 20 dp. With the switch on, the offset is
     * min(balance, total): a balance of 100 shows "-42.50".
     */
    private void refreshAmounts() {
        double pay = MoneyUtils.add(amount, arrearsAmount);
        tv_pay_amount.setText(StringUtils.formatTwoDecimals(pay));


        SpannableString ssb = new SpannableString(AppSettings.getCurrencySign() + StringUtils.formatTwoDecimals(amount));
        ssb.setSpan(new AbsoluteSizeSpan(20, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_amount.setText(ssb);
        if (balanceChecked) {
            double offset = Math.min(availableBalance, pay);
            tv_balance_offset.setText(getString(R.string.me_amount_offset) + "-" + AppSettings.getCurrencySign() + StringUtils.formatTwoDecimals(offset));
        } else {
            tv_balance_offset.setText(getString(R.string.me_amount_offset) + "-" + AppSettings.getCurrencySign() + "0.00");
        }
    }


    private void payOrderWithArrears() {
        tipLayout.showTransparentLoading();
        submitArrearsPayment(selectedPluginId, orderSn, arrearsList);
    }

    private void payCouponOrder() {
        tipLayout.showTransparentLoading();
        submitCouponOrders(selectedPluginId, couponOrders);
    }

    /**
     * Removes the loading overlay left from a WeChat payment and resets the flag, so later resumes
     * keep any overlay.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (hideTipOnResume) {
            tipLayout.showContent();
            hideTipOnResume = false;
        }
    }

    @Override
    protected void showMessage(String msg) {
        if (tipLayout != null) {
            tipLayout.showContent();
        }
        showToast(msg);
    }

    @Override
    protected void onPaySuccess() {
        tipLayout.showContent();
        if (TextUtils.equals(payType, "DEPOSIT_RECHARGE")) {
            showToast("充值成功");
            EventBus.getDefault().post(new EventCenter<>(EventBusConst.RECHARGE_SUCCESS));
        } else if (TextUtils.equals(payType, "ORDER_ARREARS")) {
            EventBus.getDefault().post(new EventCenter<>(EventBusConst.REPAY_SUCCESS));
        }
        PaySuccessActivity.start(activity, amount, getPayPluginName(selectedPluginId), payType);
        finish();
    }

}
