/*
 * Runs the order confirmation screen for the SKUs and quantities passed in. It shows the items,
 * receiver, delivery slot, coupon, balance and past arrears, has the server price the order,
 * creates the order and then starts payment. On start it sends separate requests for the balance,
 * the credit limit, the coupon count and the checkout data. The checkout reply fills in the
 * receiver, slots, items, shipping and arrears and then calls CalculatedMoney2Server, whose reply
 * is stored in calculateResultBean and redraws every total. The pay-method list, both switches,
 * the submit button and the payment branches all read and write the same fields:
 * checkPayMethodPos, checkedBalanceSwitch, checkedArrearSwitch, totalBalance, arrearsAmount and
 * deductFromtotalBalance. Submitting creates the order first, and createOrderSuccess then picks
 * cash on delivery, balance only, order-only third-party pay, arrears-only third-party pay, or a
 * merged third-party payment of order and arrears.
 */
package com.torlador.kuaima.feature.order;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.dravador.activity.BaseActivity;
import com.dravador.adapter.AdapterHelper;
import com.dravador.adapter.SimpleListAdapter;
import com.dravador.bean.EmptyBean;
import com.dravador.constant.EventBusConst;
import com.dravador.constant.EventCenter;
import com.dravador.dialog.BaseCenterDialog;
import com.dravador.net.JsonUtil;
import com.dravador.net.MyRequestManager;
import com.dravador.net.RequestCallBack;
import com.dravador.util.AntiShakeUtil;
import app.util2.ActivityStack;
import com.dravador.util.LogUtil;
import com.dravador.util.MockUtil;
import app.util2.NetworkUtil;
import app.util2.IdUtils;
import app.util2.StringUtils;
import com.dravador.util.SettingUtil;
import com.dravador.widget.NestedListView;
import com.dravador.widget.TipLayout;
import com.torlador.kuaima.R;
import com.torlador.kuaima.api.MemberApi;
import com.torlador.kuaima.api.OrderApi;
import com.torlador.kuaima.bean.Arrears;
import com.torlador.kuaima.bean.CheckOutOrder;
import com.torlador.kuaima.bean.CouponListBean;
import com.torlador.kuaima.bean.DayOrders;
import com.torlador.kuaima.bean.DeliveryTime;
import com.torlador.kuaima.bean.DeliveryTimeKey;
import com.torlador.kuaima.bean.DoOrderResultBean;
import com.torlador.kuaima.bean.MemberIndex;
import com.torlador.kuaima.bean.Order;
import com.torlador.kuaima.bean.OrderArrears;
import com.torlador.kuaima.bean.OrderItem;
import com.torlador.kuaima.bean.PrePayBean;
import com.torlador.kuaima.bean.ReceiverDTO;
import com.torlador.kuaima.bean.WeChatPayDto;
import com.torlador.kuaima.feature.maintab.cart.CartFragment;
import com.torlador.kuaima.feature.maintab.CategoryFragment;
import com.torlador.kuaima.feature.maintab.MainActivity;
import com.torlador.kuaima.feature.maintab.mine.StoreManagementActivity;
import com.torlador.kuaima.feature.pay.BasePayActivity;
import com.torlador.kuaima.feature.pay.PaySuccessActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import util.MoneyUtils;

/**
 * 确认订单
 */

public class ConfirmOrderActivity extends BasePayActivity implements ChooseDeliveryTimeDialog.OnDeliveryTimeSelectedListener {
    /**
     * Plugin codes sent as paymentCode. When a prepay reply arrives, the Alipay code picks the
     * Alipay SDK branch and any other value takes the WeChat branch.
     */
    private static final String TYPE_WECHAT_PAY = "weixinAppPaymentPlugin";
    private static final String TYPE_ALIPAY = "alipayAppPaymentPlugin";
    /**
     * Request code for DoOrderMemoActivity; onActivityResult matches it to store the memo text.
     */
    private static final int REQUEST_CODE_GET_MEMO = 0x2222;

    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_deliverytime)
    TextView tv_deliverytime;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Starting-amount hint. getDayOrders shows it only when no order exists yet for the chosen
     * delivery date and the amount is below orderStartingAmount.
     */
    @BindView(R.id.ll_order_start)
    LinearLayout llOrderStart;
    @BindView(R.id.tv_deposit)
    TextView tvDeposit;
    @BindView(R.id.tv_goods_totalmoney)
    TextView tv_goods_totalmoney;
    /**
     * Pay-method list. The row position, not the item content, decides which method a row stands
     * for.
     */
    @BindView(R.id.listView)
    NestedListView listView;
    @BindView(R.id.ll_coupon_info)
    LinearLayout ll_coupon_info;
    @BindView(R.id.tv_promotionDiscount)    // 促销优惠
            TextView tv_promotionDiscount;
    @BindView(R.id.tv_couponDiscount)        // 优惠券
            TextView tv_couponDiscount;
    @BindView(R.id.tv_total_pay)             //应付总金额
            TextView tv_total_pay;
    @BindView(R.id.tv_submit_price)         //确认订单  立即支付 微信支付
            TextView tv_submit_price;
    @BindView(R.id.tv_how_many_classes)
    TextView tvGoodsTypes;
    @BindView(R.id.tv_consignee_name)
    TextView tvConsignee;
    @BindView(R.id.tv_phone_num)
    TextView tvPhone;
    @BindView(R.id.tv_store_addr)
    TextView tvAddr;
    @BindView(R.id.tv_coupon)
    TextView tv_coupon;
    @BindView(R.id.tv_add_on)
    TextView tvAddOn;
    @BindView(R.id.tv_product_categorys)
    TextView tv_product_categorys;
    /**
     * Balance deduction toggle. getBalance disables it when the balance is zero or less and
     * enables it otherwise, and its listener asks the server to recalculate on every change.
     */
    @BindView(R.id.switch_account)
    Switch switchAccount;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_spend_balance)
    TextView tvSpendBalance;
    @BindView(R.id.tv_couponNames)
    TextView tv_couponNames;
    @BindView(R.id.tv_memo)
    TextView tvMemo;
    /**
     * Arrears toggle. checkOut turns it on when past arrears exist, and its listener only redraws
     * local text without asking the server again.
     */
    @BindView(R.id.switch_arrears)
    Switch switchArrears;
    @BindView(R.id.ll_past_arrears)
    LinearLayout ll_past_arrears;
    /**
     * Lists the past arrears rows; tapping a row that has an order number opens that order's
     * detail.
     */
    @BindView(R.id.listView_arrears)
    NestedListView lv_arrears;
    @BindView(R.id.tv_past_arrears_subtotal)
    TextView tv_past_arrears_subtotal;
    @BindView(R.id.rl_delivery)
    RelativeLayout rl_delivery;  // 店铺选择

    /**
     * Row positions in the pay-method list, also stored in checkPayMethodPos. COD_PAY_POS
     * additionally maps to payment method "2" in CalculatedMoney2Server and at submit.
     */
    private final static int WECHAT_PAY_POS = 0;  // 微信支付
    private final static int ALIPAY_POS = 1; // 支付宝
    private final static int COD_PAY_POS = 2;  // 货到付款

    /**
     * Position with no list row that marks balance-only payment. No row shows a check mark for it,
     * and btn_submit and createOrderSuccess treat it as paying fully from balance.
     */
    private final static int POSITION_ORDER_BALANCE_PAY = 10; // 余额支付

    private HorizontalIconsListAdapter mHorizontalListAdapter;
    /**
     * Flat list of all slots from the checkout reply, searched by begin time in
     * setCheckedDeliveryTime. deliveryTimeKeys holds the grouped form that is handed to
     * ChooseDeliveryTimeDialog.
     */
    private List<DeliveryTime> responseDeliveryTimes;

    private ArrayList<DeliveryTimeKey> deliveryTimeKeys;
    private ArrayList<OrderItem> orderItems;
    private ReceiverDTO currentReceiver;
    /**
     * Latest price reply, null until the first calculation succeeds. Several handlers do nothing
     * while it is null. Its amount is compared with the balance, and its amountPayable is what
     * gets displayed.
     */
    private Order calculateResultBean;
    private SimpleListAdapter<String> payMethodAdapter;
    private SimpleListAdapter<Arrears> arrearsAdapter;
    private String orderSn;
    private String skuId;
    private String paymentCode;
    private String quantities;
    private DeliveryTime checkedDeliveryTime;
    /**
     * Holds -1 for nothing chosen, 0 to 2 for a list row, or 10 for balance only. The switches,
     * the list taps and setData4CalculatedMoney all rewrite it.
     */
    private int checkPayMethodPos = -1;                 // 选中支付方式集合的索引
    private double deposit;                             // 可退回的押金总数
    private String paymentMethodsId = "1";              // "1"-网银支付, "2"-货到付款
    /**
     * Id of the first shipping method from checkout, or empty when there is none; an empty id
     * makes submitOrder leave shippingMethodId out.
     */
    private String shippingId;
    /**
     * Empty means no coupon. It is replaced by the coupon picker result and sent with every price
     * calculation.
     */
    private String couponCode = "";
    private double deductFromtotalBalance;              // 余额抵扣
    private boolean checkedBalanceSwitch = false;       // 是否选中余额支付
    /**
     * Set when the balance already covered the new order before the arrears were paid.
     * onPayFailure reads it and clears it to show a partial-success message.
     */
    private boolean currentOrderHasPaySuccessByBalance; // 本期订单余额支付成功
    private double totalBalance = 0;                    // 总余额,等于availableBalance
    private double allowArrearsAmount = 0;              // 可用额度
    private double arrearsAmount;                       // 往期应补金额
    private double orderStartingAmount;                 // 起送金额
    private String order_memo = "";                     // 订单备注信息
    private List<Arrears> arrearsList;                  // 往期应补订单信息
    private boolean checkedArrearSwitch = false;
    /**
     * Read from the bundle with a default of false, and open() never puts it, so screens opened
     * through open() get false. It is sent to checkout, to the price calculation and as newPrice
     * on create.
     */
    private boolean isNewComing;// 是否新客


    /**
     * Packs the SKU ids, quantities and refundable deposit into the bundle, under the same keys
     * that handleBundle reads back.
     */
    public static void open(@NonNull BaseActivity activity, String skuIds, String quantities, double deposit) {
        Bundle bundle = new Bundle();
        bundle.putString("skuId", skuIds);
        bundle.putString("quantities", quantities);
        bundle.putDouble("deposit", deposit);
        activity.startActivitySlideIn(bundle, ConfirmOrderActivity.class);
    }

    @Override
    public void handleBundle(Bundle bundle) {
        // A null bundle leaves skuId, quantities and deposit at their field defaults.
        if (bundle != null) {
            skuId = bundle.getString("skuId");
            deposit = bundle.getDouble("deposit");
            quantities = bundle.getString("quantities");
            isNewComing = bundle.getBoolean("isNewComing", false);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Order matters here. The three adapters must exist before any reply arrives, because
        // getOrderArrears, checkOut and setOrderItemsData call into them. The switch listeners
        // must be attached before checkOut, so that its setChecked(true) on the arrears switch
        // runs the redraw. The four requests run in parallel, and their replies may come back in
        // any order.
        setTitleAndBack(getString(R.string.confirm_order));
        initPayAdapter();
        initArrearsAdapter(); //初始化欠款adapter
        initGoodsIconsListAdapter();
        initData();
        switchAccountListener();
        getBalance();  // 获取余额
        getOrderArrears(); // 获取可用额度
        getAvailableCouponList(); // 获取可用优惠券
        checkOut(); // 确认订单
    }


    @Override
    public void initViews() {
        super.initViews();
        // Reload retries only checkOut; the balance, credit and coupon requests are not repeated.
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() { // 刷新控件点击
            @Override
            public void onReload() {
                if (NetworkUtil.isNetworkAvailable(activity)) {
                    checkOut();
                } else {
                    tipLayout.showNetError();
                    showMessage("当前网络不可用，请检查您的网络");
                }
            }
        });
    }

    /**
     * Shows only how many coupons apply to these SKUs and quantities; for example, three results
     * give "可选优惠券3张" in orange. The actual choice comes back through onActivityResult.
     */
    public void getAvailableCouponList() {
        MyRequestManager.sClient
                .createApi(MemberApi.class)
                .availableCouponList(skuId, quantities)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<List<CouponListBean>>() {
                    @Override
                    public void success(List<CouponListBean> response) {
                        // Null and empty replies both show "暂无可用". A failure leaves the label
                        // unchanged.
                        if (response == null || response.size() == 0) {
                            tv_coupon.setText("暂无可用");
                        } else {
                            tv_coupon.setText("可选优惠券" + response.size() + "张");
                            tv_coupon.setTextColor(getResources().getColor(R.color.orange_FF5A00));
                        }
                    }

                    @Override
                    public void fail(int errCode, String errStr) {
                    }
                });
    }

    /**
     * 获取余额
     */
    private void getBalance() {
        MyRequestManager.sClient
                .createApi(MemberApi.class)
                .index()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<MemberIndex>() {
                    @Override
                    public void success(MemberIndex response) {
                        // For a disabled member, the stored "token" key is removed and nothing
                        // else is updated, so totalBalance stays 0 on first load.
                        if (!response.isEnabled) {
                            Hawk.delete("token");
                            return;
                        } else {
                            totalBalance = response.availableBalance;
                            // Formatted with Java's default double text, so 12.5 appears as 12.5
                            // rather than 12.50.
                            tvBalance.setText(String.format("(可用余额￥%1$s)", totalBalance));

                            // A zero or negative balance disables the toggle, so no balance can be
                            // deducted.
                            if (totalBalance <= 0) {
                                switchAccount.setEnabled(false);
                            } else {
                                switchAccount.setEnabled(true);
                            }
                        }
                    }

                    @Override
                    public void fail(int errCode, String errStr) {
                        // A failure leaves totalBalance at 0 and the toggle's enabled state
                        // untouched.
                        LogUtil.e("MainActivity", ("getUser():" + errCode + errStr));
                    }
                });
    }


    /**
     * 获取往期欠款
     */
    private void getOrderArrears() {
        MyRequestManager.sClient
                .createApi(MemberApi.class)
                .orderArrears()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<OrderArrears>() {
                    @Override
                    public void success(OrderArrears response) {
                        if (response != null) {
                            // Stored for the COD row label and for the credit check in
                            // onItemClickListener. The list is redrawn so the COD row shows the
                            // new limit.
                            allowArrearsAmount = response.allowArrearsAmount; //账期额度
                            payMethodAdapter.notifyDataSetChanged(); //更新adapter数据
                        }
                    }

                    @Override
                    public void fail(int errCode, String errStr) {
                        LogUtil.e("ConfirmOrder", ("orderArrears():" + errCode + errStr));
                    }
                });
    }

    /**
     * 显示押金并读取起送金额
     */
    private void initData() {
        // The deposit is for display here. It is passed on to SelectCouponActivity but not into
        // the price calculation.
        tvDeposit.setText(String.format("(含可退押金%1$s元)",
                StringUtils.formatTwoDecimals(deposit)));
        // A starting amount of 0 or less turns off the minimum-order checks in
        // setData4CalculatedMoney and getDayOrders.
        orderStartingAmount = SettingUtil.orderStartingAmount();


    }

    /**
     * 余额支付SwitchCompat选中监听
     */
    private void switchAccountListener() {
        switchAccount.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkedBalanceSwitch = true;

                    // Turning balance on clears a COD selection. The price is then recalculated,
                    // because the server decides how much of the balance is used.
                    if (checkPayMethodPos == COD_PAY_POS) { // 余额抵扣与货到付款不能同时使用
                        checkPayMethodPos = -1;
                        payMethodAdapter.notifyDataSetChanged();
                    }
                    CalculatedMoney2Server();
                } else {
                    checkedBalanceSwitch = false;
                    CalculatedMoney2Server();
                }
            }
        });
        switchArrears.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) { //欠款抵扣监听
                    if (checkPayMethodPos == COD_PAY_POS) { // 欠款抵扣与货到付款不能同时使用
                        checkPayMethodPos = -1;
                        payMethodAdapter.notifyDataSetChanged();
                    }
                    checkedArrearSwitch = true;
                    // Arrears do not change the server price, so only the submit amount and the
                    // remaining-balance text are redrawn locally.
                    finalPaySetText();
                    setText4AvailableBalance();
                } else {
                    checkedArrearSwitch = false;
                    finalPaySetText();
                    setText4AvailableBalance();
                }

            }
        });
    }

    /**
     * 确认订单
     */
    public void checkOut() {
        // The checkout reply sets up the receiver, slots, items, shipping and arrears, then chains
        // into the price calculation. The totals therefore appear only after both replies have
        // arrived.
        tipLayout.showLoadingTransparent();
        MyRequestManager.sClient
                .createApi(OrderApi.class)
                .checkOut(skuId, quantities, isNewComing)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<CheckOutOrder>() {
                    @Override
                    public void success(CheckOutOrder response) {
                        tipLayout.showContent();
                        // Kept for local sums: the submit label, the list taps and the balance
                        // checks all add it to the order amount.
                        arrearsAmount = response.arrearsAmount; // 往期应付款

                        initReceiverData(response); // 初始化收货人数据

                        deliveryTimeKeys = response.getDeliveryTimes();
                        responseDeliveryTimes = response.deliveryTimes;
                        // Preselects the slot whose begin time matches the receiver's default.
                        // With no receiver or no match, checkedDeliveryTime keeps its previous
                        // value, which is null on first load.
                        setCheckedDeliveryTime(currentReceiver == null ? null : currentReceiver.beginDeliveryTime);//设置配送时间

                        setOrderItemsData(response); // 设置包含商品数据

                        if (response.shippingMethods != null && response.shippingMethods.size() > 0) {
                            shippingId = response.shippingMethods.get(0).id; //配送方式ID
                        } else {
                            shippingId = "";
                        }

                        // When arrears exist, the section is shown, the list is kept for the
                        // payment calls and the switch is turned on. setChecked fires the
                        // listener, but calculateResultBean may still be null, in which case
                        // finalPaySetText draws nothing yet.
                        if (response.arrearsList != null && response.arrearsList.size() > 0) {
                            ll_past_arrears.setVisibility(View.VISIBLE);
                            arrearsAdapter.addAll(response.arrearsList); // 往期订单欠款数据
                            arrearsList = response.arrearsList;
                            tv_past_arrears_subtotal.setText(response.getArrearsAmount()); // 往期金额小计

                            // Having arrears makes including them the default, and the switch
                            // widget shows that state.
                            checkedArrearSwitch = true;  //有欠款默认使用欠款支付
                            switchArrears.setChecked(checkedArrearSwitch);
                        } else {
                            ll_past_arrears.setVisibility(View.GONE);  //初始化无欠款不选中
                            checkedArrearSwitch = false;
                        }
                        // The switch is hidden when the setting returns false. checkedArrearSwitch
                        // keeps the value set just above, so arrears can be included with no
                        // visible toggle.
                        if (!SettingUtil.isOrderArrearsMergenPayCancel()) { //如果设置参数true 则欠款信息可同下期订单合并支付，显示Switch按钮
                            switchArrears.setVisibility(View.GONE);
                        } else {
                            switchArrears.setVisibility(View.VISIBLE);
                        }
                        CalculatedMoney2Server(); // ---- 算价格接口
                    }

                    @Override
                    public void fail(int errCode, String errStr) {
                        tipLayout.showNetError();
                        showMessage(errStr);
                    }
                });
    }

    /**
     * 获取本期订单配送状态
     *
     * @param deliveryDate 配送日期
     */
    private void getDayOrders(String deliveryDate) {
        // Asks how many orders exist for the delivery date. One or more hides the hint. If there
        // are none, the hint is shown only when amount is under orderStartingAmount: a start of 50
        // and an amount of 35.5 give a shortfall of 14.5, passed through formatTwoDecimals. Any
        // other case leaves the hint as it was, and failures are ignored.
        MyRequestManager.sClient.createApi(OrderApi.class)
                .dayOrders(deliveryDate)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<DayOrders>() {
                    @Override
                    public void success(DayOrders response) {
                        if (response != null && response.orders >= 1) {
                            llOrderStart.setVisibility(View.GONE);
                        } else if (calculateResultBean != null && orderStartingAmount > 0 && orderStartingAmount > calculateResultBean.amount) { //本期无订单且未达起送金额
                            llOrderStart.setVisibility(View.VISIBLE);
                            tv_order_start_price.setText("订单起送金额" + orderStartingAmount + "元，"
                                    + "还需" + StringUtils.formatTwoDecimals(MoneyUtils.subtract(orderStartingAmount, calculateResultBean.amount)) + "元");
                        }
                    }

                    @Override
                    public void fail(int errCode, String errStr) {
                    }
                });
    }

    /**
     * Bound like the other views; getDayOrders writes the shortfall text into it.
     */
    @BindView(R.id.tv_order_start_price)
    TextView tv_order_start_price;

    /**
     * Linear search for the first slot whose begin equals beginTime; a match updates the label and
     * stops the search. An empty time, a missing list or no match leaves both checkedDeliveryTime
     * and the label unchanged.
     */
    private void setCheckedDeliveryTime(String beginTime) {
        if ((!TextUtils.isEmpty(beginTime)) && responseDeliveryTimes != null) {
            for (DeliveryTime time : responseDeliveryTimes) {
                if (TextUtils.equals(beginTime, time.begin)) {
                    checkedDeliveryTime = time;
                    tv_deliverytime.setText(checkedDeliveryTime.name + " " + checkedDeliveryTime.getTimePeriod());
                    return;
                }
            }
        }

    }

    /**
     * 设置商品数据
     */
    private void setOrderItemsData(CheckOutOrder response) {
        // Only the first order in the reply is shown. orderItems is assigned before the emptiness
        // check, so it can end up null or empty while the icons, count and names keep their old
        // content.
        if (response.orders == null || response.orders.isEmpty()) {
            return;
        }
        Order order = response.orders.get(0);

        orderItems = order.orderItems;
        if (orderItems == null || orderItems.isEmpty()) {
            return;
        }
        mHorizontalListAdapter.clear();
        mHorizontalListAdapter.addAll(orderItems);
        mHorizontalListAdapter.notifyDataSetChanged();

        tvGoodsTypes.setText("共" + orderItems.size() + "类");

        // 拼接好所有商品的种类
        StringBuilder sb = new StringBuilder();
        // Joins the names with "、", putting the separator before every name except the first; for
        // example, two items A and B give "A、B".
        int appendCount = orderItems.size();
        for (int i = 0; i < appendCount; i++) {
            if (sb.length() > 0) {
                sb.append("、");
            }
            sb.append(orderItems.get(i).name);
        }
        tv_product_categorys.setText(sb.toString());
    }

    /**
     * Without a default receiver, currentReceiver stays null and submit shows "收货信息不能为空" until a
     * receiver is picked through rl_delivery.
     */
    private void initReceiverData(CheckOutOrder response) {
        if (response == null || response.defaultReceiver == null) {
            return;
        }
        currentReceiver = response.defaultReceiver;
        tvConsignee.setText(currentReceiver.consignee);
        tvPhone.setText(currentReceiver.phone);
        tvAddr.setText(currentReceiver.address);
    }

    /**
     * 计算金额
     */
    private void CalculatedMoney2Server() {
        // An empty receiver id is sent when no receiver with an id is set.
        String receiverId = "";
        if (currentReceiver != null && currentReceiver.id != null) {
            receiverId = currentReceiver.id;
        }
        // The payment method is "2" only when COD is selected and "1" otherwise. With the toggle
        // on, the whole available balance is sent, and the server returns the part it uses as
        // balance.
        MyRequestManager.sClient.createApi(OrderApi.class)
                .CalculatedMoney(skuId, quantities,
                        receiverId, checkPayMethodPos == COD_PAY_POS ? "2" : "1", shippingId,
                        couponCode, checkedBalanceSwitch ? totalBalance : 0, isNewComing)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<Order>() {
                    @Override
                    public void success(Order response) {
                        setData4CalculatedMoney(response);
                    }

                    @Override
                    public void fail(int errCode, String errStr) {
                        showMessage(errStr);
                    }
                });

    }


    /**
     * 显示从服务器拿到的数据
     *
     * @param response ：返回的  总金额、余额、支付方式ID
     */
    public void setData4CalculatedMoney(Order response) {
        // Stored before the null check, so a null reply also wipes the previous result, and the
        // handlers that need a result then do nothing.
        calculateResultBean = response;

        if (calculateResultBean == null) {
            showMessage("无法获取价格明细数据");
            return;
        }
        // 获取订单起送金额，若低于起送金额,判断本期无单,显示起送金额RelativeLayout
        if (orderStartingAmount > 0 && calculateResultBean.amountPayable < orderStartingAmount
                && checkedDeliveryTime != null) {
            getDayOrders(checkedDeliveryTime.getDatesAndBeginTime());
        }

        tv_goods_totalmoney.setText(" ￥" + calculateResultBean.getPrice());      // 总金额
        tv_promotionDiscount.setText("-￥" + calculateResultBean.getPromotionDiscount());  // 促销优惠
        tv_couponDiscount.setText("-￥" + calculateResultBean.getCouponDiscount());              // 优惠券
        tv_total_pay.setText(" ￥" + calculateResultBean.getAmountPayable());            // 应付金额

        if (!TextUtils.isEmpty(calculateResultBean.getCouponNames())) {
            tv_couponNames.setText(calculateResultBean.getCouponNames());
        } else {
            ll_coupon_info.setVisibility(View.GONE);
        }

        if (checkedBalanceSwitch) {
            // Uses the deduction the server reported rather than totalBalance. With the toggle
            // off, a balance-only selection is dropped because it can no longer apply.
            deductFromtotalBalance = calculateResultBean.balance; //余额抵扣
        } else {
            deductFromtotalBalance = 0;
            if (checkPayMethodPos == POSITION_ORDER_BALANCE_PAY) {
                checkPayMethodPos = -1;
            }
        }
        tvSpendBalance.setText("-￥" + StringUtils.formatTwoDecimals(deductFromtotalBalance));

        setText4AvailableBalance();
        //余额足够且余额抵扣勾选默认使用余额支付
        if (checkedBalanceSwitch && totalBalance >= calculateResultBean.amount) {
            checkPayMethodPos = POSITION_ORDER_BALANCE_PAY;
            payMethodAdapter.notifyDataSetChanged();
        }

        finalPaySetText();
    }

    /**
     * 设置余额显示
     */

    private void setText4AvailableBalance() {
        // Shows what is left after the deduction and, with arrears on, after the arrears as well.
        // A balance of 100 with a deduction of 80 leaves 20; minus arrears of 30 that is -10,
        // shown as 0.00. Any leftover of 0 or less shows 0.00, and with the toggle off the full
        // balance is shown.
        if (checkedBalanceSwitch) {
            double availableBalance = MoneyUtils.subtract(totalBalance, deductFromtotalBalance); //可使用余额
            if (availableBalance > 0) {
                if (!checkedArrearSwitch) {
                    tvBalance.setText("(可用余额￥" + availableBalance + ")");
                } else {
                    if (checkedBalanceSwitch) {
                        availableBalance = MoneyUtils.subtract(availableBalance, arrearsAmount);
                        tvBalance.setText("(可用余额￥" + (availableBalance > 0 ? availableBalance : "0.00") + ")");
                    }
                }
            } else {
                tvBalance.setText("(可用余额￥0.00)");
            }
        } else {
            tvBalance.setText(String.format("(可用余额￥%1$s)", totalBalance));
        }
    }

    /**
     * 确认支付按钮TextView显示
     */
    private void finalPaySetText() {
        // With arrears on, the label adds arrearsAmount to amountPayable unless the balance covers
        // amount plus arrears. For an amount of 80 and arrears of 30, a balance of 100 shows
        // amountPayable plus 30, while a balance of 120 shows amountPayable alone. onPaySuccess
        // later parses this label.
        if (calculateResultBean != null) {
            if (checkedArrearSwitch) {
                if (checkedBalanceSwitch && totalBalance >= MoneyUtils.add(calculateResultBean.amount, arrearsAmount)) {
                    tv_submit_price.setText("￥" + calculateResultBean.getAmountPayable());
                } else {
                    tv_submit_price.setText("￥" + MoneyUtils.add(calculateResultBean.amountPayable, arrearsAmount));
                }
            } else {
                tv_submit_price.setText("￥" + calculateResultBean.getAmountPayable());
            }
        }
    }

    /**
     * 初始化商品图标横向列表
     */
    private void initGoodsIconsListAdapter() {
        // Guarded so the adapter is created only once. If the RecyclerView already has an adapter,
        // mHorizontalListAdapter stays null.
        if (recyclerView.getAdapter() == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            mHorizontalListAdapter = new HorizontalIconsListAdapter(this);
            recyclerView.setAdapter(mHorizontalListAdapter);
        }
    }

    private void initPayAdapter() {
        // Rows are identified only by position; the item string is never read.
        payMethodAdapter = new SimpleListAdapter<String>(activity, R.layout.item_pay_method) {
            @Override
            protected void convert(AdapterHelper helper, String item) {
                TextView tvRemark = (TextView) helper.getView(R.id.tv_remarks);
                switch (helper.getPosition()) {
                    case WECHAT_PAY_POS: //微信支付显示网银支付
                        // Drawing a row also writes paymentMethodsId, so its value depends on
                        // which row was drawn last. btn_submit sets it again before submitOrder
                        // reads it.
                        paymentMethodsId = "1";
                        tvRemark.setVisibility(View.GONE);
                        helper.setText(R.id.tv_name, "微信支付");
                        break;
                    case ALIPAY_POS: //支付宝支付显示网银支付
                        paymentMethodsId = "1";
                        tvRemark.setVisibility(View.GONE);
                        helper.setText(R.id.tv_name, "支付宝支付");
                        break;
                    case COD_PAY_POS: //货到付款显示货到付款
                        paymentMethodsId = "2";
                        helper.setText(R.id.tv_name, getResources().getString(R.string.cash_on_delivery));
                        tvRemark.setVisibility(View.VISIBLE);
                        // Shows the credit limit from getOrderArrears, which is 0 until that reply
                        // arrives.
                        tvRemark.setText("(可用额度￥" + allowArrearsAmount + ")");
                        break;
                    default:
                        tvRemark.setVisibility(View.GONE);
                        paymentMethodsId = "1";
                        break;
                }
                //选中&未选中显示对应图片
                ImageView ivCheck = (ImageView) helper.getView(R.id.iv_check);
                // Only the row equal to checkPayMethodPos gets the check icon, so the values -1
                // and 10 leave every row unchecked.
                if (helper.getPosition() == checkPayMethodPos) {
                    ivCheck.setImageDrawable(getResources().getDrawable(R.drawable.icon_check));
                } else {
                    ivCheck.setImageDrawable(getResources().getDrawable(R.drawable.icon_uncheck));
                }
            }
        };

        listView.setOnItemClickListener(onItemClickListener);
        // MockUtil.getMock(3) supplies the rows. Positions 0 to 2 are labelled in convert, and any
        // other position falls to the default branch.
        payMethodAdapter.addAll(MockUtil.getMock(3));
        listView.setAdapter(payMethodAdapter);
    }

    private void initArrearsAdapter() {
        arrearsAdapter = new SimpleListAdapter<Arrears>(activity, R.layout.item_past_arrears) {
            @Override
            protected void convert(AdapterHelper helper, Arrears item) {
                TextView tv_amount = (TextView) helper.getView(R.id.tv_amount);
                TextView tv_order_sn = (TextView) helper.getView(R.id.tv_order_sn);
                tv_amount.setText("¥" + item.getAmount());
                tv_order_sn.setText("  (" + item.orderSn + ")");
            }
        };
        lv_arrears.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Arrears arrears = (Arrears) parent.getItemAtPosition(position);
                // Rows without an order number do nothing when tapped.
                if (arrears != null && !TextUtils.isEmpty(arrears.orderSn)) {
                    OrderDetailActivity.start(activity, arrears.orderSn);
                }
            }
        });
        lv_arrears.setAdapter(arrearsAdapter);
    }

    private final AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
            // Nothing happens before the first price reply, or when balance and arrears are both
            // on and the balance covers amount plus arrears. If balance is on, arrears are off and
            // the balance covers amount, the tap forces balance-only (10). Otherwise COD is
            // refused when balance or arrears is on, or when allowArrearsAmount is below amount (a
            // limit of 50 against an amount of 80, say). Any other tap selects that row.
            if ( //余额足够支付本期订单和往期欠款时不能选择其他支付方式
                    calculateResultBean != null
                            && !(
                            checkedBalanceSwitch
                                    && checkedArrearSwitch
                                    && (totalBalance >= MoneyUtils.add(calculateResultBean.amount, arrearsAmount))
                    )
                    ) {
                if (!(checkedBalanceSwitch && totalBalance >= calculateResultBean.amount && !checkedArrearSwitch)) {
                    if (position == COD_PAY_POS && checkedBalanceSwitch) { //货到付款与余额抵扣不能共存
                        showMessage("余额支付和货到付款不能同时使用！");
                    } else if (position == COD_PAY_POS && checkedArrearSwitch) { // 货到付款不能与欠款补差共存
                        showMessage("偿还往期补差不能使用记账(货到付款)！");
                    } else if (position == COD_PAY_POS && allowArrearsAmount < calculateResultBean.amount) {
                        // 表示本次订单金额超过可用额度
                        showMessage("超过可用额度啦！");
                    } else {
                        checkPayMethodPos = position;
                        payMethodAdapter.notifyDataSetChanged();
                    }
                } else {
                    checkPayMethodPos = POSITION_ORDER_BALANCE_PAY;
                    payMethodAdapter.notifyDataSetChanged();
                }
            }

        }
    };

    @OnClick({R.id.btn_submit, R.id.rl_delivery, R.id.ll_deliverytime
            , R.id.tv_memo, R.id.iv_back, R.id.ll_coupon, R.id.tv_how_many_classes, R.id.tv_add_on})
    public void onClick(View view) {
        // Routes each bound view's tap; the screens opened from here report back through
        // onActivityResult or onTimeSelected.
        switch (view.getId()) {
            case R.id.iv_back:
                confirmCancelDialog();
                break;
            case R.id.ll_coupon:
                // The coupon picker receives the current coupon code together with the SKUs,
                // quantities and deposit.
                SelectCouponActivity.launch(activity, skuId, quantities, couponCode, deposit);
                break;
            case R.id.rl_delivery:
                // Request code 10 matches the onActivityResult case that reads "selected_store".
                StoreManagementActivity.start(activity, true, currentReceiver, 10, false, null);
                break;
            case R.id.ll_deliverytime:
                // This activity is the dialog's listener, so the picked slot arrives in
                // onTimeSelected.
                ChooseDeliveryTimeDialog chooseDialog = ChooseDeliveryTimeDialog.getInstance(deliveryTimeKeys, checkedDeliveryTime);
                chooseDialog.setCallBack(this);
                chooseDialog.show(getSupportFragmentManager(), "选择配送时间");
                break;
            case R.id.tv_memo: //获取订单备注
                Intent intent = new Intent(this, DoOrderMemoActivity.class);
                startActivityForResult(intent, REQUEST_CODE_GET_MEMO);
                break;
            case R.id.btn_submit:
                // Dispatch by selection. Rows 0 to 2 submit directly; balance-only first checks
                // that the balance covers amount, and also covers amount plus arrears when that
                // switch is on.
                switch (checkPayMethodPos) {
                    case WECHAT_PAY_POS:
                        paymentMethodsId = "1";
                        paymentCode = TYPE_WECHAT_PAY;
                        submitOrder();
                        break;
                    case ALIPAY_POS:
                        paymentMethodsId = "1";
                        paymentCode = TYPE_ALIPAY;
                        submitOrder();
                        break;
                    case COD_PAY_POS:
                        paymentMethodsId = "2";
                        submitOrder();
                        break;
                    case POSITION_ORDER_BALANCE_PAY: // 余额支付时
                        paymentMethodsId = "1"; //余额支付为线上支付
                        // For example, a balance of 100, an amount of 80 and arrears of 30 with
                        // arrears on fails the second check, since 100 < 110.
                        if (totalBalance < calculateResultBean.amount) { //余额不足
                            showMessage("余额不足，请至少再选择一个支付方式");
                        } else if (checkedArrearSwitch && totalBalance < MoneyUtils.add(calculateResultBean.amount, arrearsAmount)) {
                            showMessage("余额不足，请至少再选择一个支付方式");
                        } else {
                            submitOrder();
                        }
                        break;
                    default:
                        // Reached with no method chosen or any other value. It only shows a
                        // message and never calls submitOrder.
                        if (currentReceiver == null) {
                            showMessage("收货信息不能为空");
                        } else if (checkPayMethodPos == -1) { //未选择支付方式
                            showMessage("请选择支付方式");
                        } else {
                            if (checkedBalanceSwitch) { //余额抵扣不能小于订单金额
                                if (totalBalance < calculateResultBean.amount) {
                                    showMessage("余额不足，请至少再选择一个支付方式");
                                } else if (checkedArrearSwitch && totalBalance < MoneyUtils.add(calculateResultBean.amount, arrearsAmount)) {
                                    showMessage("余额不足，请至少再选择一个支付方式");
                                }
                            }
                        }
                        break;
                }
                break;
            case R.id.tv_how_many_classes:
                GoodsListActivity.start(activity, orderItems);
                break;
            case R.id.tv_add_on:
                MainActivity.startWithFragment(activity, CategoryFragment.class.getName());
                break;

        }
    }

    /**
     * 确认下单
     */
    private void submitOrder() {
        // A receiver is required. Repeated taps are passed to AntiShakeUtil.isInvalidClick with
        // 1000 before any request is built.
        if (currentReceiver == null) {
            showMessage("收货信息不能为空");
        } else {
            if (AntiShakeUtil.isInvalidClick(btnSubmit, 1000))
                return;
            // Empty values are left out of the form. balance, memo and newPrice are always put.
            Map<String, String> params = new HashMap<>();
            if (!TextUtils.isEmpty(skuId)) {
                params.put("skuId", skuId);
            }
            if (!TextUtils.isEmpty(quantities)) {
                params.put("quantity", quantities);
            }
            if (!TextUtils.isEmpty(currentReceiver.id)) { //收货地址id
                params.put("receiverId", currentReceiver.id);
            }
            if (!TextUtils.isEmpty(paymentMethodsId)) { //支付方式ID
                params.put("paymentMethodId", paymentMethodsId);
            }
            if (!TextUtils.isEmpty(shippingId)) { //配送方式: 创建订单
                params.put("shippingMethodId", shippingId);
            }
            // Sends the deduction the server reported in the last calculation, or "0.00" with the
            // toggle off.
            params.put("balance", checkedBalanceSwitch ? String.valueOf(deductFromtotalBalance) : "0.00"); //余额抵扣金额

            params.put("memo", order_memo);

            if (!TextUtils.isEmpty(couponCode)) {
                params.put("code", couponCode);
            }
            params.put("newPrice", String.valueOf(isNewComing));
            if (checkedDeliveryTime != null) {
                // The delivery time is omitted when no slot is chosen.
                params.put("deliveryTime", checkedDeliveryTime.getDatesAndBeginTime());
            }

            // The button stays disabled and the loader shown until the reply arrives; both
            // outcomes re-enable the button.
            btnSubmit.setEnabled(false);
            tipLayout.showLoadingTransparent();
            MyRequestManager.sClient.createApi(OrderApi.class)
                    .create(params) // 网络请求
                    .compose(applySchedulers())
                    .subscribe(new RequestCallBack<DoOrderResultBean>() {
                        @Override
                        public void success(DoOrderResultBean response) {
                            tipLayout.showContent();
                            btnSubmit.setEnabled(true);
                            createOrderSuccess(response);// 第三方支付
                        }

                        @Override
                        public void fail(int errCode, String errStr) {
                            tipLayout.showContent();
                            btnSubmit.setEnabled(true);
                            showMessage(errStr);
                        }
                    });
        }


    }


    // 处理收货信息、优惠券和订单备注的返回结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case 10: // 获取收货信息
                if (resultCode == RESULT_OK) {
                    // The picked receiver arrives as a Serializable under "selected_store"; a null
                    // extra leaves everything unchanged.
                    ReceiverDTO temp = (ReceiverDTO) data.getSerializableExtra("selected_store");
                    if (temp != null) {
                        currentReceiver = temp;
                        tvConsignee.setText(currentReceiver.consignee);
                        tvPhone.setText(currentReceiver.phone);
                        tvAddr.setText(currentReceiver.address);
                        // A begin time on the new receiver reselects the slot. The day-orders hint
                        // is then refreshed for whichever slot is current.
                        if (!TextUtils.isEmpty(currentReceiver.beginDeliveryTime)) { //刷新配送时间
                            setCheckedDeliveryTime(currentReceiver.beginDeliveryTime);
                        }
                        if (checkedDeliveryTime != null) { //刷新订单状态
                            getDayOrders(checkedDeliveryTime.getDatesAndBeginTime());
                        }
                    }
                }
                break;
            // A coupon result always triggers recalculation, also when no coupon was chosen.
            case 222: // 获取选择的优惠券
                if (resultCode == RESULT_OK) {
                    // Replaced by whatever the picker returned, which may be empty or null, so the
                    // coupon is cleared when none was chosen.
                    couponCode = data.getStringExtra("coupon_code");
                    String coupon_name = data.getStringExtra("coupon_name");
                    if (!TextUtils.isEmpty(coupon_name)) {
                        tv_coupon.setText(coupon_name);
                    }
                    CalculatedMoney2Server();
                }
                break;
            case REQUEST_CODE_GET_MEMO://订单备注
                if (resultCode == RESULT_OK) {
                    order_memo = data.getStringExtra("order_memo");
                    // order_memo is always replaced, but the label changes only for a non-empty
                    // memo.
                    if (!TextUtils.isEmpty(order_memo)) {
                        tvMemo.setText(order_memo);
                    }
                }
                break;
        }
    }


    /**
     * 下单成功回调，按所选方式发起支付
     */
    public void createOrderSuccess(DoOrderResultBean response) {
        // The first returned order number is used for payment and for navigation in onPayFailure.
        // Without one, orderSn keeps its previous value.
        if (response != null && response.orderSns != null && response.orderSns.size() > 0) {
            orderSn = response.orderSns.get(0);
        }
        // 合并支付
        if (!checkedArrearSwitch) {  //未选择欠款支付
            // Without arrears, COD reports the full amount and balance-only reports
            // deductFromtotalBalance as the paid sum, and both close the screen at once. Any other
            // selection pays the order through a third party.
            if (checkPayMethodPos == COD_PAY_POS) { //货到付款支付
                PaySuccessActivity.start(this, calculateResultBean.amount, getString(R.string.cash_on_delivery), "ORDER_PAYMENT");
                finish();
                showMessage("货到付款下单成功");
            } else if (checkPayMethodPos == POSITION_ORDER_BALANCE_PAY && checkedBalanceSwitch) { //余额支付
                PaySuccessActivity.start(this, deductFromtotalBalance, getString(R.string.lianPay), "ORDER_PAYMENT");
                finish();
                showMessage("余额支付成功");
            } else { //第三方支付
                thirdPartyPayOrder();
            }

        } else {
            // With arrears, a balance that covers the order counts as paying it. The arrears are
            // then paid by balance if the balance also covers them, or through a third party if
            // not; a balance of 100, an amount of 80 and arrears of 30 take the third-party route.
            // If the balance does not cover the order, order and arrears go together in one merged
            // payment.
            if (checkedBalanceSwitch && totalBalance >= calculateResultBean.amount) { //选择欠款支付，余额足够
                currentOrderHasPaySuccessByBalance = true;
                if (totalBalance >= MoneyUtils.add(calculateResultBean.amount, arrearsAmount)) { //余额完全足够
                    balancePayment();
                } else {//余额抵扣后还有欠款待支付
                    thirdPartyPayArrears();
                }
            } else { //余额不足，混合第三方支付(本期+往期）
                thirdPartyMergePayment();
            }
        }
        EventBus.getDefault().post(new EventCenter<>(EventBusConst.UPDATE_CART_RED_COUNT)); // 下单成功后通知购物车刷新
    }

    /**
     * 余额支付欠款
     */
    private void balancePayment() {
        // Sends all the arrears ids joined by commas, for example "7,9". With no arrears, nothing
        // is sent and the screen stays open.
        if (arrearsList != null && !arrearsList.isEmpty()) {
            tipLayout.showLoadingTransparent();
            StringBuilder ids = new StringBuilder();
            for (Arrears arrears : arrearsList) { //获取ID
                if (ids.length() > 0) {
                    ids.append(",");
                }
                ids.append(arrears.id);
            }
            MyRequestManager.sClient
                    .createApi(OrderApi.class)
                    .balancePayArrears(ids.toString()) // 网络请求
                    .compose(applySchedulers())
                    .subscribe(new RequestCallBack<EmptyBean>() {
                        @Override
                        public void success(EmptyBean response) {
                            tipLayout.showContent();
                            // On success, the reported sum is the order amount plus arrears. On
                            // failure, an error message is shown first and only the order amount
                            // is reported.
                            PaySuccessActivity
                                    .start(activity, MoneyUtils.add(calculateResultBean.amount
                                            , arrearsAmount), getString(R.string.balance_pay), "ORDER_PAYMENT");
                            finish();
                        }

                        @Override
                        public void fail(int errCode, String errStr) {
                            showMessage("往期差补支付失败：" + errStr + "(" + errCode + ")");
                            tipLayout.showContent();
                            PaySuccessActivity
                                    .start(activity, calculateResultBean.amount, getString(R.string.balance_pay), "ORDER_PAYMENT");
                            finish();
                        }
                    });
        }
    }


    /**
     * 合并支付接口封装
     */

    private void thirdPartyMergePayment() {
        // Builds indexed form fields. When orderSn exists, the order takes index 0 and the arrears
        // follow from 1; otherwise the arrears start at 0. An order number plus two arrears gives
        // index 0 as ORDER_PAYMENT, and 1 and 2 as ORDER_ARREARS, each with an sn and an amount.
        HashMap<String, String> typesPrams = new HashMap<>();
        HashMap<String, String> orderSnMap = new HashMap<>();
        if (!TextUtils.isEmpty(orderSn)) { //本期订单数据
            typesPrams.put("paymentItemList[0].type", "ORDER_PAYMENT");
            orderSnMap.put("paymentItemList[0].orderSn", orderSn);
        }
        //往期欠款数据
        HashMap<String, String> arrearSnMap = new HashMap<>();
        HashMap<String, String> amountMap = new HashMap<>();
        if (arrearsList != null && arrearsList.size() > 0) {
            if (!TextUtils.isEmpty(orderSn)) {
                int arrearSize = arrearsList.size() + 1;
                for (int i = 1; i < arrearSize; i++) {
                    typesPrams.put("paymentItemList[" + i + "].type", "ORDER_ARREARS");
                    // Subtracting 1 maps the form index back to the list position, because index 0
                    // belongs to the order.
                    arrearSnMap.put("paymentItemList[" + i + "].orderArrearsSn", arrearsList.get(i - 1).sn);
                    amountMap.put("paymentItemList[" + i + "].amount", arrearsList.get(i - 1).getAmount());
                }
            } else {
                int arrearSize = arrearsList.size();
                for (int i = 0; i < arrearSize; i++) {
                    typesPrams.put("paymentItemList[" + i + "].type", "ORDER_ARREARS");
                    arrearSnMap.put("paymentItemList[" + i + "].orderArrearsSn", arrearsList.get(i).sn);
                    amountMap.put("paymentItemList[" + i + "].amount", arrearsList.get(i).getAmount());
                }
            }
        }
        tipLayout.showLoadingTransparent();
        MyRequestManager.sClient.createApi(OrderApi.class)
                .thirdPartyPayment(paymentCode, typesPrams, orderSnMap, arrearSnMap, amountMap, "rePayUrl", true)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<PrePayBean>() {
                    @Override
                    public void success(PrePayBean response) {
                        // paymentCode picks the SDK that receives the prepay body. For WeChat,
                        // backslashes are stripped from the body before it is parsed as JSON.
                        if (paymentCode.equals(TYPE_ALIPAY)) { // 支付宝支付
                            startAlipaySdk(response.body);
                        } else { // 微信支付
                            WeChatPayDto weChatPayDto = JsonUtil.fromJson(response.body.replaceAll("\\\\", ""), WeChatPayDto.class);
                            payWithWeChat(weChatPayDto.appid, weChatPayDto.partnerid, weChatPayDto.prepayid,
                                    weChatPayDto.packageValue, weChatPayDto.noncestr, weChatPayDto.timestamp, weChatPayDto.sign);
                        }
                        tipLayout.showContent();
                    }

                    @Override
                    public void fail(int errCode, String errStr) {
                        tipLayout.showContent();
                        onPayFailure(errStr + "(" + errCode + ")");
                    }
                });
    }

    /**
     * 欠款三方支付
     */
    private void thirdPartyPayArrears() {
        // Pays only the arrears, indexed from 0. This runs after the balance covered the order, so
        // a failure reaches onPayFailure with currentOrderHasPaySuccessByBalance set.
        if (arrearsList != null && !arrearsList.isEmpty()) {
            HashMap<String, String> typeMap = new HashMap<>();
            HashMap<String, String> amountMap = new HashMap<>();
            HashMap<String, String> arrearsSnMap = new HashMap<>();
            for (int i = 0; i < arrearsList.size(); i++) {
                typeMap.put("paymentItemList[" + i + "].type", "ORDER_ARREARS");
                arrearsSnMap.put("paymentItemList[" + i + "].orderArrearsSn", arrearsList.get(i).sn);
                amountMap.put("paymentItemList[" + i + "].amount", arrearsList.get(i).getAmount());
            }
            tipLayout.showLoadingTransparent();
            MyRequestManager.sClient.createApi(OrderApi.class)
                    .rePayment(paymentCode, typeMap, amountMap, "rePayUrl", true, arrearsSnMap)
                    .compose(applySchedulers())
                    .subscribe(new RequestCallBack<PrePayBean>() {
                        @Override
                        public void success(PrePayBean response) {
                            if (paymentCode.equals(TYPE_ALIPAY)) { // 支付宝支付
                                startAlipaySdk(response.body);
                            } else { // 微信支付
                                WeChatPayDto weChatPayDto = JsonUtil.fromJson(response.body.replaceAll("\\\\", ""), WeChatPayDto.class);
                                payWithWeChat(weChatPayDto.appid, weChatPayDto.partnerid, weChatPayDto.prepayid,
                                        weChatPayDto.packageValue, weChatPayDto.noncestr, weChatPayDto.timestamp, weChatPayDto.sign);
                            }
                            tipLayout.showContent();
                        }

                        @Override
                        public void fail(int errCode, String errStr) {
                            onPayFailure(errStr + "(" + errCode + ")");
                            tipLayout.showContent();
                        }
                    });
        }
    }


    /**
     * 本期订单三方支付
     */
    private void thirdPartyPayOrder() {
        // Pays only the new order at index 0; if no order number came back, nothing is sent.
        if (!TextUtils.isEmpty(orderSn)) {
            HashMap<String, String> typesMap = new HashMap<>();
            HashMap<String, String> orderSnMap = new HashMap<>();
            if (!TextUtils.isEmpty(orderSn)) {
                typesMap.put("paymentItemList[0].type", "ORDER_PAYMENT");
                orderSnMap.put("paymentItemList[0].orderSn", orderSn);
            }
            tipLayout.showLoadingTransparent();
            MyRequestManager.sClient.createApi(OrderApi.class)
                    .payment(paymentCode, "rePayUrl", typesMap, orderSnMap, true, "")
                    .compose(applySchedulers())
                    .subscribe(new RequestCallBack<PrePayBean>() {
                        @Override
                        public void success(PrePayBean response) {
                            if (paymentCode.equals(TYPE_ALIPAY)) { // 支付宝支付
                                startAlipaySdk(response.body);
                            } else { // 微信支付
                                WeChatPayDto weChatPayDto = JsonUtil.fromJson(response.body.replaceAll("\\\\", ""), WeChatPayDto.class);
                                payWithWeChat(weChatPayDto.appid, weChatPayDto.partnerid, weChatPayDto.prepayid,
                                        weChatPayDto.packageValue, weChatPayDto.noncestr, weChatPayDto.timestamp, weChatPayDto.sign);
                            }
                            tipLayout.showContent();
                        }

                        @Override
                        public void fail(int errCode, String errStr) {
                            onPayFailure(errStr + "(" + errCode + ")");
                            tipLayout.showContent();
                        }
                    });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears any loading overlay whenever the activity pauses.
        tipLayout.showContent();
    }

    private void confirmCancelDialog() {
        // Confirming clears the whole activity stack and reopens the main screen on the cart
        // fragment; cancel only closes the dialog.
        final BaseCenterDialog baseDialog = new BaseCenterDialog(activity, R.layout.dialog_base_tip);
        baseDialog.setClickDismiss(R.id.btn_cancel);
        baseDialog.setOnClickListener(R.id.btn_confirm, v -> {
            baseDialog.dismiss();
            ActivityStack.getInstance().finishAll();
            MainActivity.startWithFragment(activity, CartFragment.class.getName());
        });
        baseDialog.show();
    }

    private void selectPayMethodDialog() {
        final BaseCenterDialog baseDialog = new BaseCenterDialog(activity, R.layout.dialog_select_pay_method);
        baseDialog.show();
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same confirmation dialog as the toolbar back button.
        confirmCancelDialog();
    }

    protected void onPayFailure(String msg) {
        // The flag turns the message into a one-time partial-success notice and is then cleared.
        // Afterwards the user goes to the order detail if an order number exists, or to the order
        // list otherwise, and this screen closes.
        if (currentOrderHasPaySuccessByBalance) {
            showMessage("本期订单支付成功，但是往期差补支付失败");
            currentOrderHasPaySuccessByBalance = false;
        } else {
            showMessage(msg);
        }
        if (!TextUtils.isEmpty(orderSn)) { //跳转至订单详情
            OrderDetailActivity.start(activity, orderSn);
        } else {
            MyOrderActivity.start(activity, 0);  //跳转我的订单
        }
        finish();
    }

    @Override
    protected void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    protected void onPaySuccess() {
        // The success amount is parsed from the submit label text, so it equals what
        // finalPaySetText last displayed.
        PaySuccessActivity.start(this, IdUtils.toDouble(tv_submit_price.getText().toString()), getString(R.string.onlinePay), "ORDER_PAYMENT");
        finish();
    }


    @Override
    public void onTimeSelected(DeliveryTime deliveryTime) {
        // A null choice is stored as well and leaves the label untouched. A real slot updates the
        // label and refreshes the starting-amount hint.
        this.checkedDeliveryTime = deliveryTime;
        if (checkedDeliveryTime != null) {
            tv_deliverytime.setText(checkedDeliveryTime.name + " " + checkedDeliveryTime.getTimePeriod());
            getDayOrders(checkedDeliveryTime.getDatesAndBeginTime());
        }
    }
}
