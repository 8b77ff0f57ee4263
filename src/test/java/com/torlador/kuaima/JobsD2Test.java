package com.torlador.kuaima;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.os.Looper;
import android.widget.CompoundButton;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.torlador.kuaima.bean.DoOrderResultBean;
import api.member.OrderApiRepository;
import java.time.LocalDate;
import java.util.function.Consumer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.torlador.kuaima.bean.BadArrears;
import com.torlador.kuaima.feature.auth.LoginActivity;
import com.torlador.kuaima.feature.maintab.MainActivity;
import com.torlador.kuaima.feature.maintab.mine.MergeArrearsActivity;
import com.torlador.kuaima.feature.order.CoolerBoxListActivity;
import com.torlador.kuaima.feature.order.DoOrderMemoActivity;
import com.torlador.kuaima.feature.order.GoodsListActivity;
import com.torlador.kuaima.feature.order.MyOrderActivity;
import com.torlador.kuaima.feature.order.SubmitOrderActivity;
import com.torlador.kuaima.feature.pay.CheckoutActivity;
import com.torlador.kuaima.feature.pay.PaySuccessActivity;
import com.torlador.kuaima.wxapi.WXPayEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collections;

import api.member.MemberRepository;
import api.member.PayRepository;
import app.core.Base64Utils;
import cache.CacheUtil;
import callback.ResultCallback;
import com.google.gson.JsonObject;
import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 45–51: memo, cooler boxes, item list and merged arrears of order submission; checkout, the WeChat Pay callback, the result screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1280dp")
public class JobsD2Test {
    private BackendServer server;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        server = AppHost.startBackend();
        CacheUtil.put("AGREED_TO_PRIVACY_AGREEMENT", true);
        AppHost.launch();
        main = loginWithStore();
    }

    /** Job 45: presets and typed text (held at 100 characters) become the order's memos on the server. */
    @Test
    public void orderMemoReachesTheOrder() {
        SubmitOrderActivity submit = openSubmit("1001", "10");
        tap(submit, R.id.ll_memo);
        Activity memo = next(submit, DoOrderMemoActivity.class);
        EditText input = memo.findViewById(R.id.et_input);
        input.setText(String.join("", Collections.nCopies(100, "x")));
        input.setSelection(100);
        input.getText().insert(100, "y");
        assertEquals(100, input.length());
        assertEquals("0", text(memo, R.id.tv_left_words));
        input.setText("轻放");
        click(memo, "电话联系");
        click(memo, "放门口");
        tap(memo, R.id.tv_right);
        back(submit, memo);
        assertTrue(AppHost.texts(submit).contains("电话联系 ..."));
        JsonObject order = submitOnline(submit);
        assertEquals("放门口,轻放", order.get("memo").getAsString());
        assertEquals("电话联系", order.get("deliveryMemo").getAsString());
    }

    /** Job 46: nothing chosen means no box; the chosen item's quantity gives the server's box count, sent with the order. */
    @Test
    public void coolerBoxesAreCountedByTheServer() {
        SubmitOrderActivity submit = openSubmit("2001,1001", "12,4");
        tap(submit, R.id.tv_choose_coolerbox);
        Activity box = next(submit, CoolerBoxListActivity.class);
        assertTrue(AppHost.texts(box).contains("猪前腿肉"));
        assertFalse(AppHost.texts(box).contains("上海青"));
        tap(box, R.id.tv_confirm);
        back(submit, box);
        assertEquals(submit.getString(R.string.not_need_cooler_box), text(submit, R.id.tv_choose_coolerbox));

        tap(submit, R.id.tv_choose_coolerbox);
        Activity again = next(submit, CoolerBoxListActivity.class);
        ListView list = again.findViewById(R.id.lv_goods);
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertTrue(((CheckBox) again.findViewById(R.id.cb_check_all)).isChecked());
        tap(again, R.id.tv_confirm);
        assertTrue(AppHost.await(again::isFinishing));
        back(submit, again);
        assertTrue(AppHost.await(() -> (submit.getString(R.string.count) + 2).equals(text(submit, R.id.tv_choose_coolerbox))));
        JsonObject order = submitOnline(submit);
        assertEquals("12", order.get("heatNumber").getAsString());
        assertEquals("2001", order.get("needBoxSkuId").getAsString());
    }

    /** Job 47: the item count opens every item of the order with price, quantity and subtotal. */
    @Test
    public void itemListShowsEveryItem() {
        SubmitOrderActivity submit = openSubmit("2001,1002", "3,2");
        tap(submit, R.id.tvGoodsTypes);
        Activity goods = next(submit, GoodsListActivity.class);
        assertTrue(AppHost.texts(goods).containsAll(Arrays.asList("共2件", "猪前腿肉", "单价：¥32.00", "×3", "¥96.00", "上海青", "×2", "¥60.00")));
    }

    /** Job 48: an order paid on delivery becomes arrears, listed from the next order's arrears row. */
    @Test
    public void mergedArrearsListsTheUnpaidOrders() {
        String sn = placeCashOnDeliveryOrder();
        SubmitOrderActivity submit = openSubmit("1001", "10");
        assertEquals("¥35.00", text(submit, R.id.tv_past_debt));
        assertEquals("¥60.00", text(submit, R.id.tv_submit_price));
        tap(submit, R.id.ll_past_debt);
        Activity merged = next(submit, MergeArrearsActivity.class);
        assertTrue(AppHost.await(() -> AppHost.texts(merged).containsAll(Arrays.asList("订单号：" + sn, "¥35.0"))));
    }

    /** Job 49: arrears paid from the balance (nothing chosen first: the code's own prompt); the server settles them from the wallet. */
    @Test
    public void checkoutPaysArrearsFromTheBalance() throws InterruptedException {
        placeCashOnDeliveryOrder();
        BadArrears arrears = result(cb -> PayRepository.Companion.getInstance().getBadArrears(main, cb));
        CheckoutActivity.startForArrears(main, arrears.arrearsList, arrears.arrearsAmount, "ORDER_ARREARS");
        CheckoutActivity checkout = next(main, CheckoutActivity.class);
        assertTrue(AppHost.await(() -> AppHost.texts(checkout).containsAll(Arrays.asList("¥35.00", "可用余额：¥500.00"))));
        CompoundButton balance = checkout.findViewById(R.id.switch_balance);
        balance.performClick();
        balance.performClick();
        tap(checkout, R.id.btn_pay);
        assertEquals(checkout.getString(R.string.me_select_payment), ShadowToast.getTextOfLatestToast());
        balance.performClick();
        Thread.sleep(1000); // the pay button takes one tap a second
        tap(checkout, R.id.btn_pay);
        next(checkout, PaySuccessActivity.class);
        assertEquals("PAID", server.state().getAsJsonArray("arrears").get(0).getAsJsonObject().get("status").getAsString());
        assertEquals(465.0, member().get("balance").getAsDouble(), 0.001);
    }

    /** Job 49: an online payment (UnionPay stand-in, which answers unpaid) leaves the order unpaid. */
    @Test
    public void onlinePaymentStaysUnpaid() {
        CheckoutActivity checkout = checkoutForNewOrder();
        ListView plugins = checkout.findViewById(R.id.listView);
        plugins.performItemClick(plugins.getChildAt(2), 2, 2);
        tap(checkout, R.id.btn_pay);
        assertTrue(AppHost.await(() -> checkout.getString(R.string.err_user_cancel).equals(ShadowToast.getTextOfLatestToast())));
        JsonObject tx = server.state().getAsJsonArray("transactions").get(0).getAsJsonObject();
        assertEquals("unionpayAppPaymentPlugin", tx.get("paymentPluginId").getAsString());
        assertFalse(tx.get("isSuccess").getAsBoolean());
        assertEquals("PENDING_PAYMENT", order().get("status").getAsString());
        assertFalse(checkout.isFinishing());
    }

    /** Job 50: WeChat's callback: a cancel shows WeChat's reason; success (the test marks the payment paid, as WeChat tells the backend) ends on the result screen. */
    @Test
    public void weChatPayCallbackEndsThePayment() {
        CheckoutActivity checkout = checkoutForNewOrder();
        tap(checkout, R.id.btn_pay);
        assertTrue(AppHost.await(() -> server.state().has("transactions") && server.state().getAsJsonArray("transactions").size() == 1));
        weChatAnswers(checkout, BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals(checkout.getString(R.string.err_user_cancel) + "(-2)", ShadowToast.getTextOfLatestToast());
        assertTrue(server.markPaid(server.state().getAsJsonArray("transactions").get(0).getAsJsonObject().get("sn").getAsString()));
        weChatAnswers(checkout, BaseResp.ErrCode.ERR_OK);
        PaySuccessActivity done = next(checkout, PaySuccessActivity.class);
        assertTrue(AppHost.texts(done).contains("支付方式：微信"));
        assertEquals("PENDING_SHIPMENT", order().get("status").getAsString());
    }

    /** Job 51: an order paid in full from the balance shows its amount, way and recommendations; "view order" opens the orders. */
    @Test
    public void paySuccessShowsResultAndRecommendations() {
        SubmitOrderActivity submit = openSubmit("1001", "10");
        ((CompoundButton) submit.findViewById(R.id.switch_balance)).performClick();
        assertTrue(AppHost.await(() -> text(submit, R.id.tv_balance_quota).equals("剩余¥475.00元")));
        tap(submit, R.id.btnSubmit);
        PaySuccessActivity done = next(submit, PaySuccessActivity.class);
        assertTrue(AppHost.await(() -> AppHost.texts(done).containsAll(Arrays.asList("¥25.00", "支付方式：余额支付", "查看订单", "上海青"))));
        assertEquals("PENDING_SHIPMENT", order().get("status").getAsString());
        assertEquals(475.0, member().get("balance").getAsDouble(), 0.001);
        click(done, "查看订单");
        assertEquals(MyOrderActivity.class.getName(), started(done).getComponent().getClassName());
        assertTrue(done.isFinishing());
    }

    /** An order paid on delivery, placed through the app's order repository as order submission sends it. */
    private String placeCashOnDeliveryOrder() {
        ArrayMap<String, String> p = new ArrayMap<>();
        p.put("skuId", "1001");
        p.put("quantity", "10");
        p.put("paymentMethodId", "2");
        p.put("deliveryTime", LocalDate.now().plusDays(1) + " 08:00:00");
        DoOrderResultBean done = result(cb -> OrderApiRepository.Companion.getInstance().doOrder(p, "", main, cb));
        return done.orderSns.get(0);
    }

    /** WeChat answers a payment: its callback intent, built with WeChat's SDK, reaches WXPayEntryActivity. */
    private static void weChatAnswers(Activity from, int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = from.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.token = "com.tencent.mm.openapi.token";
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(from, args));
        assertTrue(next(from, WXPayEntryActivity.class).isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private CheckoutActivity checkoutForNewOrder() {
        SubmitOrderActivity submit = openSubmit("1001", "10");
        tap(submit, R.id.btnSubmit);
        CheckoutActivity checkout = next(submit, CheckoutActivity.class);
        assertTrue(AppHost.await(() -> AppHost.texts(checkout).containsAll(Arrays.asList("¥25.00", "钱包支付", "银行卡支付"))));
        return checkout;
    }

    /** Submits the order on the submit screen, online, and returns the server's order once checkout opens. */
    private JsonObject submitOnline(SubmitOrderActivity submit) {
        tap(submit, R.id.btnSubmit);
        next(submit, CheckoutActivity.class);
        return order();
    }

    private JsonObject order() {
        return server.state().getAsJsonArray("orders").get(0).getAsJsonObject();
    }

    private JsonObject member() {
        return server.state().getAsJsonArray("members").get(0).getAsJsonObject();
    }

    /** Runs an app repository call and waits for its result. */
    @SuppressWarnings("unchecked")
    private static <T> T result(Consumer<ResultCallback<T>> request) {
        Object[] got = {null, false};
        request.accept(new ResultCallback<T>() {
            @Override
            public void success(T data) {
                got[0] = data;
                got[1] = true;
            }

            @Override
            public void fail(Integer code, String msg) {
                throw new AssertionError(msg);
            }
        });
        assertTrue(AppHost.await(() -> (boolean) got[1]));
        return (T) got[0];
    }

    /** Opens order submission for the given SKUs and quantities as a product's buy button does, once the server's quote shows. */
    private SubmitOrderActivity openSubmit(String skuIds, String quantities) {
        SubmitOrderActivity.start(main, skuIds, quantities, 0);
        SubmitOrderActivity submit = next(main, SubmitOrderActivity.class);
        assertTrue(AppHost.await(() -> text(submit, R.id.tv_submit_price).length() > 0));
        return submit;
    }

    /** Taps a view, then lets the main looper turn (ButterKnife takes one tap per turn). */
    private static void tap(Object in, int id) {
        (in instanceof Activity ? ((Activity) in).findViewById(id) : ((View) in).findViewById(id)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Logs in through the login screen, saves a store through the app's repository (as the store screen does), opens the main screen. */
    private MainActivity loginWithStore() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etAccount)).setText("13800000000");
        ((EditText) login.findViewById(R.id.etPwd)).setText("123456");
        ((CheckBox) login.findViewById(R.id.checkBox)).setChecked(true);
        tap(login, R.id.tv_login);
        assertTrue(AppHost.await(() -> CacheUtil.get("token") != null && shadowOf(login).getNextStartedActivity() != null));
        ArrayMap<String, String> store = new ArrayMap<>();
        store.put("storeName", "东店");
        store.put("consignee", Base64Utils.encodeBase64("林先生"));
        store.put("phone", Base64Utils.encodeBase64("13912345678"));
        store.put("address", Base64Utils.encodeBase64("科技园1号"));
        store.put("areaId", "440305");
        store.put("isEncrypt", "true");
        JobsD2Test.<com.torlador.kuaima.bean.EmptyBean>result(cb -> MemberRepository.Companion.getInstance().bindDevice(store, (BaseActivity) login, cb));
        return Robolectric.buildActivity(MainActivity.class, new Intent(login, MainActivity.class)).setup().get();
    }

    /** Builds the activity the given screen started last, with the intent it built. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent next = started(from);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The next screen the given one started (permission requests aside). */
    private static Intent started(Activity from) {
        Intent[] next = new Intent[1];
        assertTrue(AppHost.await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null && next[0].getComponent() != null));
        return next[0];
    }

    /** Hands a finished screen's result to the screen that opened it for a result. */
    private static void back(Activity to, Activity from) {
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    private static void click(Activity activity, String text) {
        ArrayDeque<View> views = new ArrayDeque<>(Collections.singleton(activity.getWindow().getDecorView()));
        while (!views.isEmpty()) {
            View v = views.pop();
            if (v.getVisibility() != View.VISIBLE) continue;
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
                v.performClick();
                return;
            }
            if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views.add(((ViewGroup) v).getChildAt(i));
        }
        throw new AssertionError("no view reads " + text);
    }
}
