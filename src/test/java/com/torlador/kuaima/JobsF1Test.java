package com.torlador.kuaima;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.torlador.kuaima.feature.auth.LoginActivity;
import com.torlador.kuaima.feature.maintab.MainActivity;
import com.torlador.kuaima.feature.maintab.mine.ArrearsActivity;
import com.torlador.kuaima.feature.maintab.mine.BalanceActivity;
import com.torlador.kuaima.feature.maintab.mine.ExpiredCouponActivity;
import com.torlador.kuaima.feature.maintab.mine.MyCouponActivity;
import com.torlador.kuaima.feature.maintab.home.HomeFragment;
import com.torlador.kuaima.feature.maintab.mine.OftenBuyListActivity;
import com.torlador.kuaima.feature.maintab.mine.RechargeActivity;
import com.torlador.kuaima.feature.maintab.mine.RechargeRecordActivity;
import com.torlador.kuaima.feature.pay.CheckoutActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import api.member.MemberRepository;
import cache.CacheUtil;
import callback.ResultCallback;
import com.torlador.kuaima.bean.EmptyBean;
import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 69-80: the Mine tab and the screens it opens (wallet, recharge, arrears, coupons, favourites, history, messages). */
@RunWith(RobolectricTestRunner.class)
public class JobsF1Test {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = AppHost.startBackend();
        CacheUtil.put("AGREED_TO_PRIVACY_AGREEMENT", true);
        AppHost.launch();
    }

    /** Job 69: the Mine tab shows the member card from the server, its menu tree (a menu entry opens its screen), recharge options and recommendations. */
    @Test
    @Config(qualifiers = "h1280dp")
    public void mineTabShowsMemberCardMenusAndRecommendations() throws Exception {
        Activity main = mine();
        assertTrue(AppHost.await(() -> AppHost.texts(main).containsAll(Arrays.asList("测试商户", "500.00", "20.00", "常用工具", "常购清单", "¥100", "¥500", "上海青"))));
        click(main, "常购清单");
        next(main, OftenBuyListActivity.class);
    }

    /** Job 70: the balance row opens the balance screen with the server's balance and the recharge button. */
    @Test
    public void balanceShowsTheServerBalance() throws Exception {
        BalanceActivity balance = balance(mine());
        assertTrue(AppHost.await(() -> "500.00".contentEquals(((TextView) balance.findViewById(R.id.tv_balance)).getText())));
        assertEquals(View.VISIBLE, balance.findViewById(R.id.btn_recharge).getVisibility());
    }

    /** Job 71: recharging 500 goes through checkout to the payment (billing stand-in: unpaid until the test marks it paid). */
    @Test
    @Config(qualifiers = "h1280dp")
    public void rechargeStaysUnpaidUntilMarkedPaid() throws Exception {
        recharge(balance(mine()));
        String tx = unpaidRecharge();
        assertEquals(500.0, balanceOnServer(), 0);
        assertTrue(server.markPaid(tx));
        assertEquals(1040.0, balanceOnServer(), 0);
    }

    /** Job 72: after a paid recharge, the records screen lists it with its credit and the balance after it. */
    @Test
    @Config(qualifiers = "h1280dp")
    public void rechargeRecordsListThePaidRecharge() throws Exception {
        Activity recharge = recharge(balance(mine()));
        server.markPaid(unpaidRecharge());
        recharge.findViewById(R.id.tv_tip2).performClick();
        Activity records = next(recharge, RechargeRecordActivity.class);
        assertTrue(AppHost.await(() -> AppHost.texts(records).containsAll(Arrays.asList("充值", "赠送金：540.00", "余额：1040.00"))));
    }

    /** Job 73: arrears owed on the server are listed, none chosen is refused, and the chosen ones are paid from the balance at checkout. */
    @Test
    @Config(qualifiers = "h1280dp")
    public void arrearsArePaidFromTheBalance() throws Exception {
        Activity main = mine();
        String sn = server.addArrears("13800000000", 120.5);
        assertTrue(AppHost.await(() -> AppHost.texts(main).contains("500.00")));
        main.findViewById(R.id.ll_debt).performClick();
        Activity arrears = next(main, ArrearsActivity.class);
        assertTrue(AppHost.await(() -> AppHost.texts(arrears).containsAll(Arrays.asList("¥ 120.50", "¥120.50"))));
        arrears.findViewById(R.id.cb_check_all).performClick();
        arrears.findViewById(R.id.btn_repayment).performClick();
        assertEquals(arrears.getString(R.string.please_choose_item), ShadowToast.getTextOfLatestToast());
        arrears.findViewById(R.id.cb_check_all).performClick();
        arrears.findViewById(R.id.btn_repayment).performClick();
        Activity checkout = next(arrears, CheckoutActivity.class);
        ((CompoundButton) checkout.findViewById(R.id.switch_balance)).setChecked(true);
        checkout.findViewById(R.id.btn_pay).performClick();
        assertTrue(AppHost.await(() -> server.state().getAsJsonArray("arrears").get(0).getAsJsonObject().get("status").getAsString().equals("PAID")));
        assertEquals(sn, server.state().getAsJsonArray("arrears").get(0).getAsJsonObject().get("sn").getAsString());
        assertEquals(379.5, balanceOnServer(), 0);
    }

    /** Job 74: claimed coupons are listed with their terms, "use" leads to the home tab, and the expired list (none yet) shows its empty state. */
    @Test
    @Config(qualifiers = "h1280dp")
    public void myCouponsListClaimedOnesAndExpiredIsEmpty() throws Exception {
        Activity main = loginToMain();
        MemberRepository.Companion.getInstance().submitById("1,2", null, new ResultCallback<EmptyBean>() {
            public void success(EmptyBean t) { }
            public void fail(Integer code, String msg) { }
        });
        assertTrue(AppHost.await(() -> String.valueOf(server.state().get("couponCodes")).contains("\"couponId\":\"2\"")));
        main.findViewById(R.id.bottom_mine).performClick();
        assertTrue(AppHost.await(() -> "2".contentEquals(((TextView) main.findViewById(R.id.tv_coupon)).getText())));
        main.findViewById(R.id.ll_my_coupon).performClick();
        Activity coupons = next(main, MyCouponActivity.class);
        assertTrue(AppHost.await(() -> AppHost.texts(coupons).containsAll(Arrays.asList("满50减5", "满100减15", "满50元可用"))));
        ((ViewGroup) coupons.findViewById(R.id.listView)).getChildAt(0).findViewById(R.id.use_coupon_icon).performClick();
        assertEquals(HomeFragment.class.getName(), shadowOf(coupons).getNextStartedActivity().getStringExtra("toFragment"));
        coupons.findViewById(R.id.tvCheckExpired).performClick();
        Activity expired = next(coupons, ExpiredCouponActivity.class);
        assertTrue(AppHost.await(() -> AppHost.texts(expired).contains(expired.getString(R.string.goshopping))));
        assertEquals(View.GONE, expired.findViewById(R.id.refreshLayout).getVisibility());
    }

    /** Opens the recharge screen from the balance screen, picks the 500 option and pays it online. */
    private Activity recharge(BalanceActivity balance) {
        balance.findViewById(R.id.btn_recharge).performClick();
        Activity recharge = next(balance, RechargeActivity.class);
        assertTrue(AppHost.await(() -> AppHost.texts(recharge).contains("¥500")));
        click(recharge, "¥500");
        assertTrue(AppHost.texts(recharge).contains(recharge.getString(R.string.purchase_button_label) + "¥500"));
        recharge.findViewById(2131231648).performClick();
        Activity checkout = next(recharge, CheckoutActivity.class);
        assertTrue(AppHost.await(() -> AppHost.texts(checkout).contains("钱包支付")));
        checkout.findViewById(R.id.btn_pay).performClick();
        return recharge;
    }

    /** The server's recharge transaction of 500, still unpaid; answers its number. */
    private String unpaidRecharge() {
        assertTrue(AppHost.await(() -> server.state().has("transactions")));
        com.google.gson.JsonObject tx = server.state().getAsJsonArray("transactions").get(0).getAsJsonObject();
        assertEquals("DEPOSIT_RECHARGE", tx.get("type").getAsString());
        assertEquals(500.0, tx.get("amount").getAsDouble(), 0);
        assertTrue(!tx.get("isSuccess").getAsBoolean());
        return tx.get("sn").getAsString();
    }

    private double balanceOnServer() {
        return server.state().getAsJsonArray("members").asList().stream().map(e -> e.getAsJsonObject())
                .filter(m -> m.get("mobile").getAsString().equals("13800000000")).findFirst().get().get("balance").getAsDouble();
    }

    private BalanceActivity balance(Activity main) {
        assertTrue(AppHost.await(() -> AppHost.texts(main).contains("500.00")));
        main.findViewById(R.id.ll_balance).performClick();
        return next(main, BalanceActivity.class);
    }

    /** Logs in, opens MainActivity as the login screen does and taps the Mine tab. */
    private Activity mine() {
        Activity main = loginToMain();
        main.findViewById(R.id.bottom_mine).performClick();
        return main;
    }

    /** Taps the shown view that reads the given text, or its nearest tappable parent. */
    private static void click(Activity activity, String text) {
        View v = find(activity.getWindow().getDecorView(), text);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
    }

    private static View find(View root, String text) {
        java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>(Collections.singleton(root));
        while (!views.isEmpty()) {
            View v = views.pop();
            if (v.getVisibility() != View.VISIBLE) continue;
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
            if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views.add(((ViewGroup) v).getChildAt(i));
        }
        throw new AssertionError("no view reads " + text);
    }

    /** Builds the activity the given screen started last, with the intent it built. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent[] next = new Intent[1];
        assertTrue(AppHost.await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null));
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }

    private Activity loginToMain() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etAccount)).setText("13800000000");
        ((EditText) login.findViewById(R.id.etPwd)).setText("123456");
        ((CheckBox) login.findViewById(R.id.checkBox)).setChecked(true);
        login.findViewById(R.id.tv_login).performClick();
        assertTrue(AppHost.await(() -> CacheUtil.get("token") != null && shadowOf(login).getNextStartedActivity() != null));
        return Robolectric.buildActivity(MainActivity.class, new Intent(login, MainActivity.class)).setup().get();
    }
}
