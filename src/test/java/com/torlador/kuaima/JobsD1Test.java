/*
 * Drives the app's cart and order screens in Robolectric against a stub backend, then checks both
 * what the screens show and what the server recorded. Each test gets a server in start(), logs in
 * and saves a store through loginWithStore, puts cart lines in through the repository with fill,
 * and opens the cart or order screen by simulated touches. Screens load asynchronously, so every
 * step waits through AppHost.await: see waits for texts, shown for dialogs, settled for loading
 * covers to go, and qty or order for the server's state. The asserted prices add up from the
 * stub's catalog, for example 上海青 500g at ¥3.50 and 东北大米 10kg at ¥58.00.
 */
package com.torlador.kuaima;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.torlador.kuaima.feature.goods.GoodsDetailActivity;
import com.torlador.kuaima.feature.goods.SkuDialogFragment;
import com.torlador.kuaima.feature.maintab.MainActivity;
import com.torlador.kuaima.feature.maintab.cart.CartFragment;
import com.torlador.kuaima.feature.maintab.cart.SwitchSkuDialogFragment;
import com.torlador.kuaima.feature.order.GetDiscountCouponDialog;
import com.torlador.kuaima.feature.order.SelectCouponActivity;
import com.torlador.kuaima.feature.order.SelectDeliveryTimeDialog;
import com.torlador.kuaima.feature.order.SubmitOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Arrays;

import api.member.CartRepository;
import api.member.MemberRepository;
import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 37–44: add to cart, the cart tab, switching a line's SKU, cart coupons, submitting an order with a coupon and a delivery time. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1280dp")
public class JobsD1Test extends AppTest {
    /**
     * Stub backend, fetched anew before every test; its state() JSON is what qty and order read
     * for cart lines and orders.
     */
    private BackendServer server;

    /**
     * Runs before each test, so every test starts from a server it got for itself.
     */
    @Before
    public void start() throws Exception {
        server = AppHost.startAgreed();
    }

    /** Job 37: a recommended product's "+" opens the spec dialog; adding puts the chosen SKU in the cart. */
    @Test
    public void specDialogAddsARecommendedProductToTheCart() throws Exception {
        // The cart tab is opened first so that the recommended list, where 东北大米 appears with its
        // promo icon, is on screen.
        MainActivity main = openCart(loginWithStore());
        see(main, "东北大米");
        // up climbs from the product's name to the nearest ancestor holding promo_icon, so the
        // touch hits that product's own icon and not another product's.
        AppHost.touch(main, up(AppHost.find(main, "东北大米"), R.id.promo_icon).findViewById(R.id.promo_icon));
        SkuDialogFragment sku = shown(main, SkuDialogFragment.class);
        View dialog = sku.requireView();
        // The SKU option's label holds the spec and its price on two lines, so the tapped text
        // must match both, joined by a newline.
        AppHost.tap(dialog, "25kg\n¥138.00");
        AppHost.touch(sku.requireDialog(), dialog.findViewById(R.id.tv_add2cart));
        toast(main.getString(R.string.add_car_success));
        // One add of the 25kg option puts quantity 1 of SKU 3002 in the server's cart.
        assertEquals(1, qty("3002"));
        see(main, "东北大米 25kg", "¥138.00");
    }

    /** Job 37: for an account that bought another product, the spec dialog of a SKU in the cart counts one more on "+". */
    @Test
    public void specDialogPlusCountsOneMoreAfterOtherPurchases() throws Exception {
        MainActivity main = loginWithStore();
        // An order of SKU 1001 gives the account a purchase of another product before rice SKU
        // 3001 is put in the cart with quantity 1.
        AppHost.order(main, "1001", "4", "1");
        fill(main, "3001", "1");
        openCart(main);
        AppHost.touch(main, up(AppHost.find(main, "东北大米"), R.id.promo_icon).findViewById(R.id.promo_icon));
        View dialog = shown(main, SkuDialogFragment.class).requireView();
        // The "+" is tapped only once the add button is hidden, the state in which the dialog
        // edits the SKU already in the cart.
        assertTrue(AppHost.await(() -> !dialog.findViewById(R.id.tv_add2cart).isShown()));
        AppHost.tap(dialog, "+");
        // The change reaches the server asynchronously, so it is polled: the line goes from 1 to
        // 2.
        assertTrue(AppHost.await(() -> qty("3001") == 2));
    }

    /** Job 38: add from the product page's bottom bar; buy now opens the order screen with the server's quote. */
    @Test
    public void productPageAddsToCartAndBuysNow() throws Exception {
        MainActivity main = loginWithStore();
        // Opens product 101 directly; its page sells SKU 1001, as the cart check and the buy-now
        // skuId below show.
        GoodsDetailActivity.startGoodsDetail(main, "101", false);
        GoodsDetailActivity detail = AppHost.next(main, GoodsDetailActivity.class);
        see(detail, "上海青");
        AppHost.touch(detail, AppHost.find(detail, "加入购物车"));
        toast(detail.getString(R.string.add_success));
        assertEquals(1, qty("1001"));
        AppHost.touch(detail, AppHost.find(detail, "立即购买"));
        SubmitOrderActivity submit = AppHost.next(detail, SubmitOrderActivity.class);
        // The order screen shows the server's quote for one 1001 at ¥3.50 and the receiver's name.
        see(submit, "¥3.50", "林先生");
        assertEquals("1001", submit.getIntent().getExtras().getString("skuId"));
    }

    /** Job 38: for an account that bought another product, the product page of a SKU in the cart counts one more on "+". */
    @Test
    public void productPagePlusCountsOneMoreAfterOtherPurchases() throws Exception {
        MainActivity main = loginWithStore();
        AppHost.order(main, "3001", "4", "1");
        fill(main, "1001", "1");
        GoodsDetailActivity.startGoodsDetail(main, "101", false);
        GoodsDetailActivity detail = AppHost.next(main, GoodsDetailActivity.class);
        // Waits until the bottom bar's ll_cart is hidden, then looks for "+" inside quantityView
        // only, so no other "+" on the page is hit.
        assertTrue(AppHost.await(() -> !detail.findViewById(R.id.ll_cart).isShown()));
        AppHost.touch(detail, AppHost.find(detail.findViewById(R.id.quantityView), "+"));
        assertTrue(AppHost.await(() -> qty("1001") == 2));
    }

    /** Job 39: checkout needs a selection; select all, "−", swipe-delete, priced by the server; 编辑 then 删除 clears the chosen lines. */
    @Test
    public void cartEditsQuantitiesSelectionAndDeletes() throws Exception {
        MainActivity main = loginWithStore();
        // Quantities pair with SKUs by position: two of 1001, one of 1003, one of 3001.
        fill(main, "1001,1003,3001", "2,1,1");
        openCart(main);
        see(main, "上海青 500g", "土豆 1kg", "东北大米 10kg");
        AppHost.touch(main, main.findViewById(R.id.btn_to_order));
        // With nothing selected, checkout is refused with this toast.
        toast(main.getString(R.string.please_select_the_product_you_want_buy));
        AppHost.touch(main, main.findViewById(R.id.cb_check_caculate));
        // Everything selected: 2 × 3.50 + 4.20 + 58.00 = 69.20.
        see(main, "¥69.20");
        AppHost.touch(main, row(main, "上海青 500g").findViewById(R.id.num_minus));
        // One fewer 上海青 takes 3.50 off, 69.20 − 3.50 = 65.70, and the server's line drops from 2
        // to 1.
        see(main, "¥65.70");
        assertEquals(1, qty("1001"));
        View potato = row(main, "土豆 1kg");
        // The delete button lies under the row until the row is dragged left, so it is touched
        // only after swipeLeft.
        swipeLeft(main, potato.findViewById(R.id.swipeLayout));
        AppHost.touch(main, potato.findViewById(R.id.deleteText));
        // Removing the potato line takes its 4.20 off: 65.70 − 4.20 = 61.50.
        see(main, "¥61.50");
        assertEquals(0, qty("1003"));
        // Waits for the loading cover again, since it would take the 编辑 touch.
        settled(main);
        AppHost.touch(main, AppHost.find(main, main.getString(R.string.edit)));
        // In edit mode the same bottom button deletes the selected lines, asking first in a tips
        // dialog.
        AppHost.touch(main, main.findViewById(R.id.btn_to_order));
        AppHost.touchInDialog(R.id.dialog_tips_positive_btn);
        // Both remaining lines were selected, so the server's cart ends empty.
        assertTrue(AppHost.await(() -> server.state().getAsJsonArray("cart").size() == 0));
    }

    /** Job 39: below the start amount (¥10) the cart's notice reads what the chosen lines still miss. */
    @Test
    public void belowTheStartAmountTheCartSaysWhatIsMissing() throws Exception {
        MainActivity main = loginWithStore();
        fill(main, "1001", "1");
        openCart(main);
        AppHost.touch(main, main.findViewById(R.id.cb_check_caculate));
        // One 上海青 at 3.50 against the ¥10 start amount leaves 10 − 3.50 = 6.50 missing.
        see(main, "¥3.50", "满¥6.50免运费");
    }

    /** Job 40: a line's spec opens the switch dialog; another SKU moves the line. */
    @Test
    public void switchingTheSkuOfACartLine() throws Exception {
        MainActivity main = loginWithStore();
        fill(main, "1001", "2");
        openCart(main);
        see(main, "上海青 500g");
        // The spec text of this line, not of another row, opens the switch dialog for it.
        AppHost.touch(main, row(main, "上海青 500g").findViewById(R.id.specText));
        SwitchSkuDialogFragment switchSku = shown(main, SwitchSkuDialogFragment.class);
        View dialog = switchSku.requireView();
        // the cart's quantities redraw the SKU rows when they come: the line's 2 shows first
        assertTrue(AppHost.await(() -> AppHost.texts(dialog).stream().anyMatch(t -> t.endsWith("×2"))));
        AppHost.tap(dialog, "5kg箱装\n¥30.00");
        AppHost.touch(switchSku.requireDialog(), dialog.findViewById(R.id.tv_confirm));
        see(main, "上海青 5kg箱装");
        // Confirming moves the line's quantity of 2 from 1001 to 1002, leaving nothing under 1001.
        assertEquals(2, qty("1002"));
        assertEquals(0, qty("1001"));
    }

    /** Job 41: the coupon bar's dialog claims a coupon; a second claim is refused. */
    @Test
    public void claimingACartCoupon() throws Exception {
        server.putSetting("isAfterVerifyShowPrice", true);
        MainActivity main = loginWithStore();
        fill(main, "1001", "1");
        openCart(main);
        assertTrue(AppHost.await(() -> main.findViewById(R.id.rl_get_coupon).getVisibility() == View.VISIBLE));
        // The bar's amount comes from the server's coupons and reads ¥5 here.
        assertEquals("¥5", ((TextView) main.findViewById(R.id.tv_coupon_max_reduce)).getText().toString());
        claim(main, "满100减15");
        toast(main.getString(R.string.discount_coupon_get_success));
        // The claim is stored on the server as a coupon code for coupon id 2.
        assertTrue(String.valueOf(server.state().get("couponCodes")).contains("\"couponId\":\"2\""));
        // the dialog now reads 已领取 in place of 领取; the cart opened anew offers the coupon again
        claim(openCart(AppHost.mainFrom(main)), "满100减15");
        // Claiming the same coupon again ends in this toast.
        toast("该优惠券已领取");
    }

    /** Job 42: cart checkout shows the quote; pay on delivery is chosen; submit creates the order, empties the cart. */
    @Test
    public void submittingAnOrderFromTheCart() throws Exception {
        SubmitOrderActivity submit = checkoutFromCart(loginWithStore(), "1001,3001", "2,1");
        // 2 × 3.50 + 58.00 = 65.00.
        see(submit, "¥65.00");
        // 货到付款 is refused until the arrears allowance has come (it shows only in the sheet, as it was when opened)
        assertTrue(AppHost.await(() -> ReflectionHelpers.<Double>getField(submit, "allowArrearsAmount") > 0));
        AppHost.touch(submit, submit.findViewById(R.id.ll_pay));
        // The pay-type sheet is a Dialog found by its cash-on-delivery radio button, then
        // confirmed inside that dialog.
        Dialog payType = AppHost.dialogWith(R.id.rb_cod);
        AppHost.touch(payType, payType.findViewById(R.id.rb_cod));
        AppHost.touch(payType, payType.findViewById(R.id.tvConfirm));
        // Once the sheet is confirmed, the pay row reads the arrears cash-on-delivery label.
        see(submit, submit.getString(R.string.arrearsCOD));
        // A frame of looper time lets the screen lay out the changed row before submit is touched.
        frame();
        AppHost.touch(submit, submit.findViewById(R.id.btnSubmit));
        JsonObject order = order();
        // Choosing 货到付款 sends payment method 2.
        assertEquals("2", order.get("paymentMethodId").getAsString());
        // The order carries the quoted 65.00 and one item per cart line.
        assertEquals(65.0, order.get("price").getAsDouble(), 0.001);
        assertEquals(2, order.getAsJsonArray("orderItems").size());
        // Submitting from the cart empties the server's cart.
        assertEquals(0, server.state().getAsJsonArray("cart").size());
    }

    /** Job 42: below the start amount the banner tells what is missing and submit makes no order; the pay-type row reads online payment. */
    @Test
    public void belowTheStartAmountTheScreenSaysWhy() throws Exception {
        SubmitOrderActivity submit = checkoutFromCart(loginWithStore(), "1001", "1");
        // One 上海青 at 3.50 leaves 6.50 short of the start amount; the pay row shows online payment.
        see(submit, "还差¥6.50未达起送金额", submit.getString(R.string.onlinePay));
        AppHost.touch(submit, submit.findViewById(R.id.btnSubmit));
        // Submit is disabled, so the touch makes no order and the server's orders stay an empty
        // array.
        assertFalse(submit.findViewById(R.id.btnSubmit).isEnabled());
        assertEquals("[]", String.valueOf(server.state().get("orders")));
    }

    /** Job 43: the chosen coupon is priced by the server and used by the order. */
    @Test
    public void choosingACouponForTheOrder() throws Exception {
        MainActivity main = loginWithStore();
        Object[] got = new Object[1];
        // Address 1 is removed through the member repository, and its answer is awaited before
        // checkout.
        MemberRepository.Companion.getInstance().removeAddress("1", main, AppHost.callback(got));
        assertTrue(AppHost.await(() -> got[0] != null));
        SubmitOrderActivity submit = checkoutFromCart(main, "3001", "1");
        // The quote applies a ¥5 coupon when the screen opens.
        see(submit, "-¥5.00");
        frame();
        AppHost.touch(submit, submit.findViewById(R.id.ll_coupon));
        // The coupon row starts SelectCouponActivity for a result; the test builds that screen
        // itself from the recorded intent.
        Intent intent = shadowOf(submit).getNextStartedActivityForResult().intent;
        SelectCouponActivity select = AppHost.build(SelectCouponActivity.class, intent);
        ListView list = select.findViewById(R.id.listView);
        // Waits until both coupons are in the adapter and laid out as children, so getChildAt(1)
        // exists.
        assertTrue(AppHost.await(() -> list.getCount() == 2 && list.getChildCount() == 2));
        AppHost.touch(select, list.getChildAt(1));
        assertTrue(select.isFinishing());
        // Hands the picked coupon back to the order screen as the result of the request it made.
        shadowOf(submit).receiveResult(intent, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        // The second coupon takes 10 off the rice: 58.00 − 10 = 48.00.
        see(submit, "¥48.00");
        settled(submit);
        AppHost.touch(submit, submit.findViewById(R.id.btnSubmit));
        assertEquals(10.0, order().get("couponDiscount").getAsDouble(), 0.001);
        // The coupon code on the server is marked used once the order is placed.
        assertTrue(String.valueOf(server.state().get("couponCodes")).contains("\"isUsed\":true"));
    }

    /** Job 44: the picked day and period are shown and sent with the order. */
    @Test
    public void choosingADeliveryTime() throws Exception {
        SubmitOrderActivity submit = checkoutFromCart(loginWithStore(), "3001", "1");
        see(submit, "¥58.00");
        AppHost.touch(submit, submit.findViewById(R.id.ll_deliverytime));
        View dialog = shown(submit, SelectDeliveryTimeDialog.class).requireView();
        // Two days ahead, at 86,400,000 ms per day; the dialog labels days by month and day.
        long day2 = System.currentTimeMillis() + 2 * 86400000L;
        String day = new SimpleDateFormat("MM月dd日").format(day2);
        AppHost.tap(dialog, day);
        // Lets the period list lay out after the day is picked.
        frame();
        AppHost.tap(dialog, "14:00—18:00");
        // The slot shows as the day's label followed by the period.
        see(submit, day + " 14:00—18:00");
        settled(submit);
        AppHost.touch(submit, submit.findViewById(R.id.btnSubmit));
        String sent = order().get("deliveryTime").getAsString();
        // The server gets the full date with year plus the period's start; the sent value is the
        // failure message.
        assertTrue(sent, sent.startsWith(new SimpleDateFormat("yyyy-MM-dd").format(day2) + " 14:00"));
    }

    // ---- helpers

    private SubmitOrderActivity checkoutFromCart(MainActivity main, String skus, String qs) {
        // Puts the lines in the cart, selects them all and goes to the order screen, returning it
        // once its coupon row and loading cover have settled.
        fill(main, skus, qs);
        openCart(main);
        // Waits for the bottom bar and at least one swipe row, so select-all has lines to select.
        assertTrue(AppHost.await(() -> main.findViewById(R.id.ll_to_order).getVisibility() == View.VISIBLE && main.findViewById(R.id.swipeLayout) != null));
        AppHost.touch(main, main.findViewById(R.id.cb_check_caculate));
        // Waits for the server's price of the selection to replace ¥0.00 before checkout.
        assertTrue(AppHost.await(() -> !"¥0.00".contentEquals(((TextView) main.findViewById(R.id.tv_pri)).getText())));
        settled(main);
        AppHost.touch(main, main.findViewById(R.id.btn_to_order));
        SubmitOrderActivity submit = AppHost.next(main, SubmitOrderActivity.class);
        settled(submit);
        return submit;
    }

    /** Waits until the order screen's coupon row reads its coupons (their answer picks the quote's coupon) and its loading cover, which takes taps while it asks the server, is gone. */
    private static void settled(SubmitOrderActivity submit) {
        assertTrue(AppHost.await(() -> ((TextView) submit.findViewById(R.id.tv_coupon)).length() > 0 && !submit.findViewById(R.id.tipLayout).isShown()));
    }

    /** A finger on the cart's coupon bar, once it shows, then on the coupon's 领取 in the dialog it opens. */
    private static void claim(MainActivity main, String coupon) {
        assertTrue(AppHost.await(() -> main.findViewById(R.id.rl_get_coupon).getVisibility() == View.VISIBLE));
        // The cart's loading cover would take the bar's touch, so it must be gone first.
        settled(main);
        AppHost.touch(main, main.findViewById(R.id.rl_get_coupon));
        GetDiscountCouponDialog dialog = shown(main, GetDiscountCouponDialog.class);
        // Climbs from the coupon's title to the row holding tvGet, so that coupon's own 领取 is
        // touched.
        AppHost.touch(dialog.requireDialog(), up(AppHost.find(dialog.requireView(), coupon), R.id.tvGet).findViewById(R.id.tvGet));
    }

    private JsonObject order() {
        // Waits until the server stores at least one order, then returns the first.
        assertTrue(AppHost.await(() -> !"[]".equals(String.valueOf(server.state().get("orders")))));
        return server.state().getAsJsonArray("orders").get(0).getAsJsonObject();
    }

    private int qty(String sku) {
        JsonObject state = server.state();
        // Sums quantity over every cart line with this SKU; 0 if the server has no cart yet or no
        // such line, and duplicate lines add up.
        return !state.has("cart") ? 0 : state.getAsJsonArray("cart").asList().stream().map(e -> e.getAsJsonObject())
                .filter(l -> l.get("skuId").getAsString().equals(sku)).mapToInt(l -> l.get("quantity").getAsInt()).sum();
    }

    /** Cart lines through the app's repository, as a list's add sends them. */
    private static void fill(MainActivity main, String skus, String qs) {
        Object[] got = new Object[1];
        CartRepository.Companion.getInstance().fetchCart(skus, qs, false, true, main, AppHost.callback(got));
        // got[0] becomes non-null only once the repository has answered.
        assertTrue(AppHost.await(() -> got[0] != null));
    }

    /** The cart tab by a finger, once its first answers are in: the products it recommends come last and redraw its lines; the store's answer shows its address (去结算 reads that store). */
    private static MainActivity openCart(MainActivity main) {
        // Touches the bottom tab; the recommend heading shows once the recommended products have
        // come.
        AppHost.touch(main, main.findViewById(R.id.bottom_cart));
        see(main, main.getString(R.string.my_recommend_you));
        // The store's address must be present before checkout, since 去结算 reads that store.
        assertTrue(AppHost.await(() -> ((TextView) main.findViewById(R.id.tv_address)).length() > 0));
        settled(main);
        return main;
    }

    /** Waits until the cart's loading cover, which takes taps while the cart asks the server, is gone. */
    private static void settled(MainActivity main) {
        assertTrue(AppHost.await(() -> main.getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof CartFragment && f.getView() != null && f.getView().findViewById(R.id.tipLayout).isShown())));
    }

    /** Login screen, then a store saved as the store screen sends it, then the main screen. */
    private static MainActivity loginWithStore() {
        Activity login = AppHost.logIn();
        AppHost.addStore(login);
        return AppHost.mainFrom(login);
    }

    private static <T extends DialogFragment> T shown(FragmentActivity a, Class<T> type) {
        Object[] f = new Object[1];
        // Keeps the last matching fragment that has a view, so a dialog opened anew wins over an
        // earlier one of the same type; the array carries it out of the lambda.
        assertTrue(AppHost.await(() -> (f[0] = a.getSupportFragmentManager().getFragments().stream()
                .filter(x -> type.isInstance(x) && x.getView() != null).reduce((x, y) -> y).orElse(null)) != null));
        return type.cast(f[0]);
    }

    /** A frame of main-looper time, so lists lay out changed rows. */
    private static void frame() {
        // Advances the main looper's clock by 100 ms and runs what falls due in that time.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    private static void toast(String text) {
        // The expected text doubles as the failure message.
        assertTrue(text, AppHost.toasted(text));
    }

    private static void see(Activity a, String... want) {
        // On timeout the error lists every text on screen, showing what was there instead.
        if (!AppHost.await(() -> AppHost.texts(a).containsAll(Arrays.asList(want)))) throw new AssertionError(AppHost.texts(a).toString());
    }

    /** The cart's line that reads the name, once the cart's loading cover is gone. */
    private static View row(MainActivity main, String name) {
        // A frame first, so a changed list has laid out the row before it is looked up.
        frame();
        settled(main);
        return up(AppHost.find(main, name), R.id.swipeLayout);
    }

    /** A finger drags the swipe row left from its middle to its left edge, opening the menu under it. */
    private static void swipeLeft(Activity a, View row) {
        int[] at = new int[2];
        row.getLocationInWindow(at);
        // Starts at the row's centre in window coordinates.
        float x = at[0] + row.getWidth() / 2f, y = at[1] + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i <= 10; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Eleven events 10 ms apart: DOWN at step 0, MOVE for 1 to 9, UP at 10; each step
            // moves width/20 left, so the finger ends width/2 left of centre, at the row's left
            // edge. With width 400 and the row at x 0, x goes from 200 to 0 in steps of 20.
            MotionEvent event = MotionEvent.obtain(down, down + 10L * i, action, x - i * row.getWidth() / 20f, y, 0);
            a.dispatchTouchEvent(event);
            // Obtained events go back to the pool after dispatch.
            event.recycle();
        }
        frame();
    }

    private static View up(View v, int holding) {
        while (v.findViewById(holding) == null) v = (View) v.getParent();
        return v;
    }
}
