package com.torlador.kuaima;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.torlador.kuaima.bean.CartDto;
import com.torlador.kuaima.bean.EmptyBean;
import com.torlador.kuaima.feature.auth.LoginActivity;
import com.torlador.kuaima.feature.goods.GoodsDetailActivity;
import com.torlador.kuaima.feature.goods.SkuDialogFragment;
import com.torlador.kuaima.feature.maintab.MainActivity;
import com.torlador.kuaima.feature.maintab.cart.SwitchSkuDialogFragment;
import com.torlador.kuaima.feature.order.GetDiscountCouponDialog;
import com.torlador.kuaima.feature.order.SelectCouponActivity;
import com.torlador.kuaima.feature.order.SelectDeliveryTimeDialog;
import com.torlador.kuaima.feature.order.SubmitOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collections;

import api.member.CartRepository;
import api.member.MemberRepository;
import app.core.Base64Utils;
import cache.CacheUtil;
import callback.ResultCallback;
import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 37–44: add to cart, the cart tab, switching a line's SKU, cart coupons, and submitting an order with a coupon and a delivery time. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1280dp")
public class JobsD1Test {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = AppHost.startBackend();
        CacheUtil.put("AGREED_TO_PRIVACY_AGREEMENT", true);
        AppHost.launch();
    }

    /** Job 37: the "+" of a recommended product opens the spec dialog; adding puts the SKU in the cart, "+" raises it. */
    @Test
    public void specDialogAddsARecommendedProductToTheCart() throws Exception {
        MainActivity main = openCart(loginWithStore());
        see(main, "东北大米");
        View card = find(main.getWindow().getDecorView(), "东北大米");
        while (card.findViewById(R.id.promo_icon) == null) card = (View) card.getParent();
        card.findViewById(R.id.promo_icon).performClick();
        SkuDialogFragment dialog = shown(main, SkuDialogFragment.class);
        assertTrue(AppHost.await(() -> has(dialog.requireView(), "10kg\n¥58.00")));
        find(dialog.requireView(), "25kg\n¥138.00").performClick();
        dialog.requireView().findViewById(R.id.tv_add2cart).performClick();
        assertTrue(AppHost.await(() -> qty("3002") == 1));
        assertTrue(AppHost.await(() -> main.getString(R.string.add_car_success).equals(ShadowToast.getTextOfLatestToast())));
        see(main, "东北大米 25kg", "¥138.00");
        View quantity = dialog.requireView().findViewById(R.id.id_7f08027e);
        find(quantity, "+").performClick();
        assertTrue(AppHost.await(() -> qty("3002") == 2));
    }

    /** Job 38: the product page adds its SKU to the cart; "buy now" of a small amount opens the order screen, which holds submit back below the starting amount. */
    @Test
    public void productPageAddsToCartAndBuysNow() throws Exception {
        MainActivity main = loginWithStore();
        GoodsDetailActivity.startGoodsDetail(main, "101", false);
        GoodsDetailActivity detail = next(main, GoodsDetailActivity.class);
        see(detail, "上海青");
        detail.findViewById(R.id.ll_cart).performClick();
        assertTrue(AppHost.await(() -> qty("1001") == 1));
        assertTrue(AppHost.await(() -> detail.getString(R.string.add_success).equals(ShadowToast.getTextOfLatestToast())));
        detail.findViewById(R.id.ll_buy).performClick();
        SubmitOrderActivity submit = next(detail, SubmitOrderActivity.class);
        see(submit, "¥3.50");
        see(submit, "还差¥6.50未达起送金额");
        assertFalse(submit.findViewById(R.id.btnSubmit).isEnabled());
        assertEquals("[]", String.valueOf(server.state().get("orders")));
    }

    /** Job 39: the cart lists its lines; select all prices them on the server, "−" lowers a line, swipe-delete removes a line. */
    @Test
    public void cartEditsQuantitiesSelectionAndDeletes() throws Exception {
        MainActivity main = loginWithStore();
        fill(main, "1001,1003,3001", "2,1,1");
        openCart(main);
        see(main, "上海青 500g", "土豆 1kg", "东北大米 10kg");
        main.findViewById(R.id.btn_to_order).performClick();
        assertTrue(AppHost.await(() -> main.getString(R.string.please_select_the_product_you_want_buy).equals(ShadowToast.getTextOfLatestToast())));
        main.findViewById(R.id.cb_check_caculate).performClick();
        see(main, "¥69.20");
        frame();
        row(main, "上海青 500g").findViewById(R.id.num_minus).performClick();
        assertTrue(AppHost.await(() -> qty("1001") == 1 && AppHost.texts(main).contains("¥65.70")));
        frame();
        row(main, "土豆 1kg").findViewById(R.id.deleteText).performClick();
        assertTrue(AppHost.await(() -> qty("1003") == 0));
        see(main, "¥61.50");
    }

    /** Job 40: the spec of a cart line opens the switch dialog; confirming another SKU moves the line on the server. */
    @Test
    public void switchingTheSkuOfACartLine() throws Exception {
        MainActivity main = loginWithStore();
        fill(main, "1001", "2");
        openCart(main);
        see(main, "上海青 500g");
        row(main, "上海青 500g").findViewById(R.id.specText).performClick();
        SwitchSkuDialogFragment dialog = shown(main, SwitchSkuDialogFragment.class);
        assertTrue(AppHost.await(() -> has(dialog.requireView(), "5kg箱装\n¥30.00")));
        find(dialog.requireView(), "5kg箱装\n¥30.00").performClick();
        dialog.requireView().findViewById(R.id.tv_confirm).performClick();
        assertTrue(AppHost.await(() -> qty("1002") == 2 && qty("1001") == 0));
        see(main, "上海青 5kg箱装");
    }

    /** Job 41: with coupons shown in the cart, the coupon bar's dialog claims one; a second claim shows the server's refusal. */
    @Test
    public void claimingACartCoupon() throws Exception {
        server.putSetting("isAfterVerifyShowPrice", true);
        MainActivity main = loginWithStore();
        fill(main, "1001", "1");
        openCart(main);
        assertTrue(AppHost.await(() -> main.findViewById(R.id.rl_get_coupon).getVisibility() == View.VISIBLE));
        assertEquals("¥5", ((TextView) main.findViewById(R.id.tv_coupon_max_reduce)).getText().toString());
        main.findViewById(R.id.rl_get_coupon).performClick();
        GetDiscountCouponDialog dialog = shown(main, GetDiscountCouponDialog.class);
        assertTrue(AppHost.await(() -> has(dialog.requireView(), "满100减15")));
        View row = find(dialog.requireView(), "满100减15");
        while (row.findViewById(R.id.tvGet) == null) row = (View) row.getParent();
        View claim = row.findViewById(R.id.tvGet);
        claim.performClick();
        assertTrue(AppHost.await(() -> String.valueOf(server.state().get("couponCodes")).contains("\"couponId\":\"2\"")));
        assertTrue(AppHost.await(() -> main.getString(R.string.discount_coupon_get_success).equals(ShadowToast.getTextOfLatestToast())));
        claim.performClick();
        assertTrue(AppHost.await(() -> "该优惠券已领取".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** Job 42: cart checkout opens the order screen with the server's quote; submitting creates the order, takes stock and empties the cart. */
    @Test
    public void submittingAnOrderFromTheCart() throws Exception {
        SubmitOrderActivity submit = checkoutFromCart(loginWithStore(), "1001,3001", "2,1");
        see(submit, "¥65.00");
        submit.findViewById(R.id.btnSubmit).performClick();
        assertTrue(AppHost.await(() -> !"[]".equals(String.valueOf(server.state().get("orders")))));
        JsonObject order = server.state().getAsJsonArray("orders").get(0).getAsJsonObject();
        assertEquals(65.0, order.get("price").getAsDouble(), 0.001);
        assertEquals(2, order.getAsJsonArray("orderItems").size());
        assertEquals(0, server.state().getAsJsonArray("cart").size());
    }

    /** Job 43: the coupon row opens the member's usable coupons; choosing one is priced by the server and used by the order. */
    @Test
    public void choosingACouponForTheOrder() throws Exception {
        MainActivity main = loginWithStore();
        Object[] got = new Object[1];
        MemberRepository.Companion.getInstance().removeAddress("1", main, callback(got));
        assertTrue(AppHost.await(() -> got[0] != null));
        SubmitOrderActivity submit = checkoutFromCart(main, "3001", "1");
        see(submit, "-¥5.00");
        frame();
        submit.findViewById(R.id.ll_coupon).performClick();
        Intent intent = shadowOf(submit).getNextStartedActivityForResult().intent;
        SelectCouponActivity select = Robolectric.buildActivity(SelectCouponActivity.class, intent).setup().get();
        ListView list = select.findViewById(R.id.listView);
        assertTrue(AppHost.await(() -> list.getCount() == 2));
        View registerCoupon = list.getAdapter().getView(1, null, list);
        list.getOnItemClickListener().onItemClick(list, registerCoupon, 1, 1);
        assertTrue(select.isFinishing());
        shadowOf(submit).receiveResult(intent, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        see(submit, "¥48.00");
        submit.findViewById(R.id.btnSubmit).performClick();
        assertTrue(AppHost.await(() -> !"[]".equals(String.valueOf(server.state().get("orders")))));
        assertEquals(10.0, server.state().getAsJsonArray("orders").get(0).getAsJsonObject().get("couponDiscount").getAsDouble(), 0.001);
        assertTrue(String.valueOf(server.state().get("couponCodes")).contains("\"isUsed\":true"));
    }

    /** Job 44: the delivery row opens the day and period picker; the chosen slot is shown and sent with the order. */
    @Test
    public void choosingADeliveryTime() throws Exception {
        SubmitOrderActivity submit = checkoutFromCart(loginWithStore(), "3001", "1");
        see(submit, "¥58.00");
        submit.findViewById(R.id.ll_deliverytime).performClick();
        SelectDeliveryTimeDialog dialog = shown(submit, SelectDeliveryTimeDialog.class);
        long day2 = System.currentTimeMillis() + 2 * 86400000L;
        String day = new java.text.SimpleDateFormat("MM月dd日").format(day2);
        tap(find(dialog.requireView(), day));
        frame();
        tap(find(dialog.requireView(), "14:00—18:00"));
        see(submit, day + " 14:00—18:00");
        submit.findViewById(R.id.btnSubmit).performClick();
        assertTrue(AppHost.await(() -> !"[]".equals(String.valueOf(server.state().get("orders")))));
        String sent = server.state().getAsJsonArray("orders").get(0).getAsJsonObject().get("deliveryTime").getAsString();
        assertTrue(sent, sent.startsWith(new java.text.SimpleDateFormat("yyyy-MM-dd").format(day2) + " 14:00"));
    }

    // ---- helpers

    private static void tap(View v) {
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    private SubmitOrderActivity checkoutFromCart(MainActivity main, String skus, String qs) {
        fill(main, skus, qs);
        openCart(main);
        assertTrue(AppHost.await(() -> main.findViewById(R.id.ll_to_order).getVisibility() == View.VISIBLE));
        main.findViewById(R.id.cb_check_caculate).performClick();
        assertTrue(AppHost.await(() -> !"¥0.00".contentEquals(((TextView) main.findViewById(R.id.tv_pri)).getText())));
        main.findViewById(R.id.btn_to_order).performClick();
        return next(main, SubmitOrderActivity.class);
    }

    /** Lets the main looper's clock run a frame, so lists lay out their changed rows. */
    private static void frame() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    private int qty(String sku) {
        JsonObject state = server.state();
        if (!state.has("cart")) return 0;
        return state.getAsJsonArray("cart").asList().stream().map(e -> e.getAsJsonObject()).filter(l -> l.get("skuId").getAsString().equals(sku))
                .mapToInt(l -> l.get("quantity").getAsInt()).sum();
    }

    /** Puts lines in the cart through the app's repository, as a product list's add does. */
    private static void fill(MainActivity main, String skus, String qs) {
        Object[] got = new Object[1];
        CartRepository.Companion.getInstance().fetchCart(skus, qs, false, true, main, new ResultCallback<CartDto>() {
            @Override
            public void success(CartDto data) {
                got[0] = data;
            }

            @Override
            public void fail(Integer code, String msg) {
                got[0] = msg;
            }
        });
        assertTrue(AppHost.await(() -> got[0] instanceof CartDto));
    }

    private static MainActivity openCart(MainActivity main) {
        main.findViewById(R.id.bottom_cart).performClick();
        return main;
    }

    /** The cart row (with its swipe menu) that shows the given name. */
    private static View row(Activity a, String name) {
        View v = find(a.getWindow().getDecorView(), name);
        while (v.findViewById(R.id.swipeLayout) == null) v = (View) v.getParent();
        return v;
    }

    private static <T extends DialogFragment> T shown(FragmentActivity a, Class<T> type) {
        Object[] f = new Object[1];
        assertTrue(AppHost.await(() -> (f[0] = a.getSupportFragmentManager().getFragments().stream().filter(x -> type.isInstance(x) && x.isAdded() && x.getView() != null)
                .reduce((x, y) -> y).orElse(null)) != null));
        return type.cast(f[0]);
    }

    /** Logs in through the login screen, saves a store through the app's repository (as the store screen does), opens the main screen. */
    private static MainActivity loginWithStore() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etAccount)).setText("13800000000");
        ((EditText) login.findViewById(R.id.etPwd)).setText("123456");
        ((CheckBox) login.findViewById(R.id.checkBox)).setChecked(true);
        login.findViewById(R.id.tv_login).performClick();
        assertTrue(AppHost.await(() -> CacheUtil.get("token") != null && shadowOf(login).getNextStartedActivity() != null));
        ArrayMap<String, String> store = new ArrayMap<>();
        store.put("storeName", "东店");
        store.put("consignee", Base64Utils.encodeBase64("林先生"));
        store.put("phone", Base64Utils.encodeBase64("13912345678"));
        store.put("address", Base64Utils.encodeBase64("科技园1号"));
        store.put("areaId", "440305");
        store.put("isEncrypt", "true");
        Object[] got = new Object[1];
        MemberRepository.Companion.getInstance().bindDevice(store, (BaseActivity) login, callback(got));
        assertTrue(AppHost.await(() -> got[0] != null));
        return Robolectric.buildActivity(MainActivity.class, new Intent(login, MainActivity.class)).setup().get();
    }

    private static ResultCallback<EmptyBean> callback(Object[] got) {
        return new ResultCallback<EmptyBean>() {
            @Override
            public void success(EmptyBean data) {
                got[0] = "";
            }

            @Override
            public void fail(Integer code, String msg) {
                throw new AssertionError(code + " " + msg);
            }
        };
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent[] next = new Intent[1];
        assertTrue(AppHost.await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null && next[0].getComponent() != null));
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }

    /** Waits until the screen shows all the texts; fails with what it shows. */
    private static void see(Activity a, String... want) {
        if (!AppHost.await(() -> AppHost.texts(a).containsAll(Arrays.asList(want)))) throw new AssertionError(AppHost.texts(a).toString());
    }

    private static boolean has(View root, String text) {
        try {
            find(root, text);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    private static View find(View root, String text) {
        ArrayDeque<View> views = new ArrayDeque<>(Collections.singleton(root));
        while (!views.isEmpty()) {
            View v = views.pop();
            if (v.getVisibility() != View.VISIBLE) continue;
            if (v instanceof TextView && (text.contentEquals(((TextView) v).getText()) || text.contains("\n") && ((TextView) v).getText().toString().startsWith(text))) return v;
            if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views.add(((ViewGroup) v).getChildAt(i));
        }
        throw new AssertionError("no view reads " + text);
    }
}
