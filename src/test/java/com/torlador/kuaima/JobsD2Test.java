/*
 * Drives order submission, checkout and the payment screens against a stub backend and checks what
 * reaches the server's orders, arrears, transactions and members. start() logs in with a saved
 * store before each test and keeps the main screen; openSubmit then opens SubmitOrderActivity
 * directly with SKUs and quantities, and child screens opened for a result hand their results back
 * through back. Payment tests go on to CheckoutActivity, a WeChat answer sent to
 * WXPayEntryActivity, and PaySuccessActivity. Ten of SKU 1001 are quoted at ¥25.00 and the
 * member's balance starts at ¥500.00, from which the balance asserts are worked out.
 */
package com.torlador.kuaima;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.torlador.kuaima.bean.BadArrears;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.function.Consumer;

import api.member.PayRepository;
import callback.ResultCallback;
import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 45–51: memo, cooler boxes, item list and merged arrears of order submission; checkout, WeChat Pay callback, result screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1280dp")
public class JobsD2Test extends AppTest {
    /**
     * Stub backend fetched anew for each test; first reads its state() collections.
     */
    private BackendServer server;
    /**
     * Main screen after login, where openSubmit and direct checkout start.
     */
    private MainActivity main;

    @Before
    public void start() throws Exception {
        // Each test starts logged in with a saved store, so no test repeats the login steps.
        server = AppHost.startAgreed();
        Activity login = AppHost.logIn();
        AppHost.addStore(login);
        main = AppHost.mainFrom(login);
    }

    /** Job 45: presets and typed text (held at 100 characters) become the order's memos. */
    @Test
    public void orderMemoReachesTheOrder() {
        SubmitOrderActivity submit = openSubmit("1001", "10");
        tap(submit, R.id.ll_memo);
        Activity memo = AppHost.next(submit, DoOrderMemoActivity.class);
        EditText input = memo.findViewById(R.id.et_input);
        // Fills the input to 100 characters, then inserts one more at the end; the input keeps 100
        // and the words-left counter reads 0.
        input.setText(String.join("", Collections.nCopies(100, "x")));
        input.setSelection(100);
        input.getText().insert(100, "y");
        assertEquals(100, input.length());
        assertEquals("0", text(memo, R.id.tv_left_words));
        // The typed text is replaced before the preset tags are chosen.
        input.setText("轻放");
        ViewGroup tags = memo.findViewById(R.id.flexboxLayout);
        // Two presets are chosen; the asserts below show one joined to the typed text in memo,
        // comma separated, and the other sent alone as deliveryMemo.
        AppHost.touch(memo, tags.getChildAt(2).findViewById(R.id.checkedTextView));
        AppHost.touch(memo, tags.getChildAt(1).findViewById(R.id.checkedTextView));
        tap(memo, R.id.tv_right);
        // Once the memo result is back, the row shows the delivery memo followed by an ellipsis.
        back(submit, memo);
        assertTrue(AppHost.texts(submit).contains("电话联系 ..."));
        tap(submit, R.id.btnSubmit);
        // Submitting creates the order and opens checkout; first then reads that order.
        AppHost.next(submit, CheckoutActivity.class);
        JsonObject order = first("orders");
        assertEquals("放门口,轻放", order.get("memo").getAsString());
        assertEquals("电话联系", order.get("deliveryMemo").getAsString());
    }

    /** Job 46: none chosen, no box; the chosen item's quantity gives the server's box count. */
    @Test
    public void coolerBoxesAreCountedByTheServer() {
        SubmitOrderActivity submit = openSubmit("2001,1001", "12,4");
        tap(submit, R.id.tv_choose_coolerbox);
        Activity box = AppHost.next(submit, CoolerBoxListActivity.class);
        assertTrue(AppHost.texts(box).contains("猪前腿肉") && !AppHost.texts(box).contains("上海青"));
        tap(box, R.id.tv_confirm);
        // Confirming with nothing chosen puts the no-box label in the row.
        back(submit, box);
        assertEquals(submit.getString(R.string.not_need_cooler_box), text(submit, R.id.tv_choose_coolerbox));
        // Waits for the cover to go, since the next touch on the row would land on it.
        settled(submit);

        tap(submit, R.id.tv_choose_coolerbox);
        Activity again = AppHost.next(submit, CoolerBoxListActivity.class);
        ListView list = again.findViewById(R.id.lv_goods);
        AppHost.touch(again, list.getChildAt(0));
        // With only one item listed, choosing it also checks select-all.
        assertTrue(((CheckBox) again.findViewById(R.id.cb_check_all)).isChecked());
        tap(again, R.id.tv_confirm);
        assertTrue(AppHost.await(again::isFinishing));
        back(submit, again);
        // The server counts 2 boxes for the 12 of 2001; the row shows the count label followed by
        // 2.
        assertEquals(submit.getString(R.string.count) + 2, text(submit, R.id.tv_choose_coolerbox));
        settled(submit);
        tap(submit, R.id.btnSubmit);
        AppHost.next(submit, CheckoutActivity.class);
        JsonObject order = first("orders");
        // The order carries the chosen item's quantity as heatNumber and its SKU.
        assertEquals("12", order.get("heatNumber").getAsString());
        assertEquals("2001", order.get("needBoxSkuId").getAsString());
    }

    /** Job 47: the 查看 row counts the kinds and opens the list. */
    @Test
    public void itemListShowsEveryItem() {
        SubmitOrderActivity submit = openSubmit("2001,1002", "3,2");
        // find is the check here: the row counts two kinds for 2001 and 1002.
        AppHost.find(submit, "共2种商品");
        AppHost.touch(submit, AppHost.find(submit, "查看"));
        Activity goods = AppHost.next(submit, GoodsListActivity.class);
        // 3 × 32.00 = 96.00 for the meat, and ¥60.00 for the two 上海青 at 30.00 each.
        assertTrue(AppHost.texts(goods).containsAll(Arrays.asList("共2件", "猪前腿肉", "单价：¥32.00", "×3", "¥96.00", "上海青", "×2", "¥60.00")));
    }

    /** Job 48: a cash-on-delivery order's arrears, added to the next order, listed from it and paid with it from the balance. */
    @Test
    public void mergedArrearsListsTheUnpaidOrders() {
        // Ten of 1001 paid on delivery, which leaves ¥35.00 owed.
        String sn = placeCashOnDeliveryOrder();
        SubmitOrderActivity submit = openSubmit("1001", "10");
        assertEquals("¥35.00", text(submit, R.id.tv_past_debt));
        // The new ¥25.00 order plus the ¥35.00 arrears: 25 + 35 = 60.
        assertEquals("¥60.00", text(submit, R.id.tv_submit_price));
        AppHost.touch(submit, AppHost.find(submit, "往期欠款"));
        Activity merged = AppHost.next(submit, MergeArrearsActivity.class);
        // The merged list names the earlier order's number and its amount.
        assertTrue(AppHost.await(() -> AppHost.texts(merged).containsAll(Arrays.asList("订单号：" + sn, "¥35.0"))));
        tap(submit, R.id.switch_balance);
        // With the balance switched on, nothing is left to pay.
        assertTrue(AppHost.await(() -> "¥0.00".equals(text(submit, R.id.tv_submit_price))));
        tap(submit, R.id.btnSubmit);
        AppHost.next(submit, PaySuccessActivity.class);
        assertTrue(AppHost.await(() -> "PAID".equals(first("arrears").get("status").getAsString())));
        // 500 − 60 = 440: the balance paid the order and the arrears together.
        assertEquals(440.0, first("members").get("balance").getAsDouble(), 0.001);
    }

    /** Job 49: arrears paid from the balance (first with nothing chosen: the code's prompt). */
    @Test
    public void checkoutPaysArrearsFromTheBalance() {
        placeCashOnDeliveryOrder();
        // Reads the account's arrears through the payment repository, then opens checkout for them
        // as ORDER_ARREARS.
        BadArrears arrears = result(cb -> PayRepository.Companion.getInstance().getBadArrears(main, cb));
        CheckoutActivity.startForArrears(main, arrears.arrearsList, arrears.arrearsAmount, "ORDER_ARREARS");
        CheckoutActivity checkout = AppHost.next(main, CheckoutActivity.class);
        // the plugin rows' answer selects the first plugin: the switch is touched once they show
        assertTrue(AppHost.await(() -> AppHost.texts(checkout).containsAll(Arrays.asList("¥35.00", "可用余额：¥500.00", "钱包支付"))));
        // Two touches switch the balance on and off again, leaving no payment chosen, so paying
        // shows the prompt.
        tap(checkout, R.id.switch_balance);
        tap(checkout, R.id.switch_balance);
        tap(checkout, R.id.btn_pay);
        assertTrue(AppHost.toasted(checkout.getString(R.string.me_select_payment)));
        tap(checkout, R.id.switch_balance);
        View pay = checkout.findViewById(R.id.btn_pay);
        // The pay button keeps its last touch time in a tag; the test waits until a second has
        // passed since then.
        assertTrue(AppHost.await(() -> System.currentTimeMillis() - (Long) pay.getTag(com.briroza.library.R.id.last_click_time) >= 1000)); // it takes one tap a second
        tap(checkout, R.id.btn_pay);
        AppHost.next(checkout, PaySuccessActivity.class);
        assertEquals("PAID", first("arrears").get("status").getAsString());
        // 500 − 35 = 465.
        assertEquals(465.0, first("members").get("balance").getAsDouble(), 0.001);
    }

    /** Job 49: an online payment (the UnionPay stand-in answers unpaid) leaves the order unpaid. */
    @Test
    public void onlinePaymentStaysUnpaid() {
        CheckoutActivity checkout = checkoutForNewOrder();
        ListView plugins = checkout.findViewById(R.id.listView);
        // The third plugin row is chosen; its payment answers unpaid, shown by the cancel toast.
        AppHost.touch(checkout, plugins.getChildAt(2));
        tap(checkout, R.id.btn_pay);
        assertTrue(AppHost.toasted(checkout.getString(R.string.err_user_cancel)));
        assertEquals("unionpayAppPaymentPlugin", first("transactions").get("paymentPluginId").getAsString());
        assertFalse(first("transactions").get("isSuccess").getAsBoolean());
        assertEquals("PENDING_PAYMENT", first("orders").get("status").getAsString());
    }

    /** Job 50: WeChat's cancel shows its reason; success (paid by the test, as WeChat tells the backend) shows the result. */
    @Test
    public void weChatPayCallbackEndsThePayment() {
        CheckoutActivity checkout = checkoutForNewOrder();
        tap(checkout, R.id.btn_pay);
        // Waits for the transaction, created when pay is touched, before WeChat answers.
        assertTrue(AppHost.await(() -> server.state().has("transactions")));
        weChatAnswers(checkout, BaseResp.ErrCode.ERR_USER_CANCEL);
        // The toast adds the error code in parentheses, -2 for a user cancel.
        assertTrue(AppHost.toasted(checkout.getString(R.string.err_user_cancel) + "(-2)"));
        // The transaction is marked paid on the server before the success answer arrives; markPaid
        // must return true for this sn.
        assertTrue(server.markPaid(first("transactions").get("sn").getAsString()));
        weChatAnswers(checkout, BaseResp.ErrCode.ERR_OK);
        PaySuccessActivity done = AppHost.next(checkout, PaySuccessActivity.class);
        assertTrue(AppHost.await(() -> AppHost.texts(done).contains("支付方式：微信")));
        assertEquals("PENDING_SHIPMENT", first("orders").get("status").getAsString());
    }

    /** Job 51: an order paid from the balance: amount, way, recommendations; then the orders. */
    @Test
    public void paySuccessShowsResultAndRecommendations() {
        SubmitOrderActivity submit = openSubmit("1001", "10");
        tap(submit, R.id.switch_balance);
        // 500 − 25 = 475 remains once the balance covers the order.
        assertTrue(AppHost.await(() -> text(submit, R.id.tv_balance_quota).equals("剩余¥475.00元")));
        tap(submit, R.id.btnSubmit);
        PaySuccessActivity done = AppHost.next(submit, PaySuccessActivity.class);
        assertTrue(AppHost.await(() -> AppHost.texts(done).containsAll(Arrays.asList("¥25.00", "支付方式：余额支付", "查看订单", "上海青"))));
        assertEquals("PENDING_SHIPMENT", first("orders").get("status").getAsString());
        assertEquals(475.0, first("members").get("balance").getAsDouble(), 0.001);
        tap(done, R.id.tv_action);
        // 查看订单 opens the orders list and finishes the result screen.
        assertEquals(MyOrderActivity.class.getName(), started(done).getComponent().getClassName());
        assertTrue(done.isFinishing());
    }

    /** A cash-on-delivery order, placed through the app's order repository. */
    private String placeCashOnDeliveryOrder() {
        return AppHost.order(main, "1001", "10", "2");
    }

    /** WeChat's answer to a payment, built with its SDK, reaches WXPayEntryActivity. */
    private static void weChatAnswers(Activity from, int errCode) {
        // Writes a PayResp into the bundle with the SDK's own toBundle, then addresses it to
        // WXPayEntryActivity in this package; send must return true.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", args.token = "com.tencent.mm.openapi.token");
        args.targetPkgName = from.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        assertTrue(MMessageActV2.send(from, args));
        // The entry activity finishes after taking the answer; idling the looper runs what it
        // posted.
        assertTrue(AppHost.next(from, WXPayEntryActivity.class).isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private CheckoutActivity checkoutForNewOrder() {
        SubmitOrderActivity submit = openSubmit("1001", "10");
        tap(submit, R.id.btnSubmit);
        CheckoutActivity checkout = AppHost.next(submit, CheckoutActivity.class);
        // Waits for the quote and the plugin rows, so the list has rows to touch.
        assertTrue(AppHost.await(() -> AppHost.texts(checkout).containsAll(Arrays.asList("¥25.00", "钱包支付", "银行卡支付"))));
        return checkout;
    }

    /** Opens order submission as a product's "buy now" does, once the server's quote shows. */
    private SubmitOrderActivity openSubmit(String skuIds, String quantities) {
        SubmitOrderActivity.start(main, skuIds, quantities, 0);
        SubmitOrderActivity submit = AppHost.next(main, SubmitOrderActivity.class);
        // The submit price stays empty until the server's quote arrives.
        assertTrue(AppHost.await(() -> text(submit, R.id.tv_submit_price).length() > 0));
        return submit;
    }

    private JsonObject first(String collection) {
        // First element of a server collection; fails if the collection is missing or empty.
        return server.state().getAsJsonArray(collection).get(0).getAsJsonObject();
    }

    /** Runs an app repository call and waits for its answer. */
    @SuppressWarnings("unchecked")
    private static <T> T result(Consumer<ResultCallback<T>> request) {
        // A separate done flag, since success may carry null data; fail throws from within the
        // callback.
        Object[] got = {null, false};
        request.accept(new ResultCallback<T>() {
            public void success(T data) {
                got[0] = data;
                got[1] = true;
            }

            public void fail(Integer code, String msg) {
                throw new AssertionError(msg);
            }
        });
        assertTrue(AppHost.await(() -> (boolean) got[1]));
        return (T) got[0];
    }

    /** A finger on the screen's view. */
    private static void tap(Activity in, int id) {
        AppHost.touch(in, in.findViewById(id));
    }

    /** Waits until the screen's loading cover, which takes taps while it asks the server, is gone. */
    private static void settled(Activity screen) {
        assertTrue(AppHost.await(() -> !screen.findViewById(R.id.tipLayout).isShown()));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The next screen the given one started (not permission requests). */
    private static Intent started(Activity from) {
        Intent[] next = new Intent[1];
        // getNextStartedActivity takes one intent per call, so intents without a component are
        // passed over until a screen's intent comes.
        assertTrue(AppHost.await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null && next[0].getComponent() != null));
        return next[0];
    }

    /** Hands a finished screen's result to the screen that opened it for a result. */
    private static void back(Activity to, Activity from) {
        assertTrue(from.isFinishing());
        // Delivers the finished screen's result code and intent to the screen that opened it.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }
}
