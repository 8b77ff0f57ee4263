package com.torlador.kuaima;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonElement;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.torlador.kuaima.feature.ScanActivity;
import com.torlador.kuaima.feature.maintab.MainActivity;
import com.torlador.kuaima.feature.maintab.cart.CartFragment;
import com.torlador.kuaima.feature.maintab.mine.EvaluateActivity;
import com.torlador.kuaima.feature.maintab.mine.StoreManagementActivity;
import com.torlador.kuaima.feature.maintab.mine.aftersale.AfterSaleListActivity;
import com.torlador.kuaima.feature.order.BaseOrderFragment;
import com.torlador.kuaima.feature.order.DeliveryMapActivity;
import com.torlador.kuaima.feature.order.MyOrderActivity;
import com.torlador.kuaima.feature.order.OrderDetailActivity;
import com.torlador.kuaima.feature.pay.CheckoutActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 52–61: the order list, its detail and the order actions, logged in, with orders made through the app's repository. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1280dp")
public class JobsE1Test extends AppTest {
    private BackendServer server;
    private BaseActivity main;

    @Before
    public void start() throws Exception {
        server = AppHost.startAgreed();
        main = AppHost.logInToMain();
        AppHost.addStore(main, "storeName", "一号店", "lat", "22.54", "lng", "113.95");
    }

    /** Job 52: Mine's badges count, and its rows open, the tabs they name, each listing the orders its title names (待收货 the shipped ones, where 确认收货 by finger completes the paid one), and 退款/售后 its records; each tab, when shown, shows its orders or its empty view. */
    @Test
    public void orderListShowsOrdersByStatus() {
        String unpaid = order("1"), unshipped = order("2"), shipped = order("1"), other = order("2");
        server.markPaid(shipped);
        server.ship(shipped);
        server.ship(other);
        AppHost.touch(main, main.findViewById(R.id.bottom_mine));
        assertTrue(AppHost.await(() -> Arrays.asList("1", "1", "2").equals(Arrays.asList(badge(R.id.tv_wait_pay), badge(R.id.tv_wait_ship), badge(R.id.tv_wait_received)))));
        String[] labels = {"待付款", "待发货", "待收货"};
        int[] rows = {R.id.ll_wait_pay, R.id.ll_wait_ship, R.id.ll_wait_receive};
        List<Set<String>> orders = Arrays.asList(Set.of(unpaid), Set.of(unshipped), Set.of(shipped, other));
        MyOrderActivity list = null;
        SlidingTabLayout tabs = null;
        for (int i = 0; i < rows.length; i++) {
            AppHost.touch(main, main.findViewById(rows[i]));
            list = AppHost.next(main, MyOrderActivity.class);
            tabs = list.findViewById(R.id.tab_layout);
            assertEquals(labels[i], tabs.getTitleView(tabs.getCurrentTab()).getText().toString());
            Fragment page = page(list, tabs.getCurrentTab());
            Set<String> want = orders.get(i);
            assertTrue(labels[i] + " " + want, AppHost.await(() -> want.equals(listed(page))));
        }
        AppHost.touch(main, main.findViewById(R.id.ll_after_sell_list));
        assertEquals(AfterSaleListActivity.class.getName(), AppHost.started(main).getComponent().getClassName());
        Fragment toReceive = page(list, tabs.getCurrentTab());
        AppHost.touch(list, AppHost.find(row(toReceive.getView(), shipped), "确认收货"));
        AppHost.touchInDialog(R.id.dialog_tips_positive_btn);
        assertTrue(AppHost.await(() -> "COMPLETED".equals(order(shipped, "status")) && Set.of(other).equals(listed(toReceive))));
        for (int i = 0; i < tabs.getTabCount(); i++) {
            AppHost.touch(list, tabs.getTitleView(i));
            Fragment tab = page(list, i);
            assertTrue(tabs.getTitleView(i).getText().toString(), AppHost.await(() -> ((BaseOrderFragment) tab).tipLayout.getVisibility() == View.GONE
                    && (tab.getView().findViewById(R.id.ll_no_data).isShown() || ((RecyclerView) tab.getView().findViewById(R.id.recyclerview)).getChildCount() > 0)));
        }
    }

    /** Job 53: an unpaid order's detail counts down its time to pay; a row opens the order's detail with its items and its log; the number is copied, the sales slip opens as the server's PDF. */
    @Test
    public void orderDetailShowsTheOrder() throws Exception {
        TextView timeLeft = openDetail(order("1")).findViewById(R.id.tv_top_right);
        // the detail asks for the order twice (its lazy base and its onViewCreated both load it); an answer that comes in while
        // the test's clock runs ahead of the wall clock restarts the countdown from the wall clock, so the count is watched again
        assertTrue(AppHost.await(() -> {
            try {
                AppHost.countsDown(timeLeft, "剩余时间");
                return true;
            } catch (AssertionError restarted) {
                return false;
            }
        }));
        String sn = order("1");
        server.markPaid(sn);
        server.ship(sn);
        Activity list = openList(0, sn);
        AppHost.tap(list, list.getString(R.string.order_number) + sn);
        Activity detail = AppHost.next(list, OrderDetailActivity.class);
        assertTrue(AppHost.await(() -> AppHost.texts(detail).containsAll(Arrays.asList(detail.getString(R.string.order_no, sn), "已发货", "上海青", "订单已发货"))));
        AppHost.tap(detail, "复制");
        assertTrue(AppHost.toasted(detail.getString(R.string.order_copy_success)));
        assertEquals(sn, ((ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());
        shadowOf(Looper.getMainLooper()).idle();
        AppHost.scrollToAndTouch(detail, AppHost.find(detail, "查看电子销售单")); // below the fold of the detail's scroll view
        Intent[] pdf = new Intent[1];
        assertTrue(AppHost.await(() -> (pdf[0] = shadowOf(detail).getNextStartedActivity()) != null && pdf[0].getData() != null));
        // fetched with the token in its header and opened from the cache, so no URL carries the token
        assertEquals("application/pdf", pdf[0].getType());
        assertTrue(new String(Files.readAllBytes(new File(detail.getCacheDir(), sn + ".pdf").toPath())).contains("(Order " + sn + ")"));
    }

    /** Jobs 54, 55: an unpaid order is cancelled after its dialog, then deleted; one shipped meanwhile is refused with the server's words. */
    @Test
    public void cancelThenDeleteOrder() {
        String sn = order("1"), late = order("1");
        Activity list = openList(0, late);
        server.markPaid(late);
        server.ship(late);
        rowAction(list, late, "取消订单");
        assertTrue(AppHost.toasted("当前订单状态不能取消"));
        rowAction(list, sn, "取消订单");
        assertTrue(AppHost.await(() -> "CANCELED".equals(order(sn, "status")) && AppHost.texts(list).contains("删除订单")));
        toastOnceReloaded(list, list.getString(R.string.confirm_success));
        rowAction(list, sn, "删除订单");
        assertTrue(AppHost.await(() -> "true".equals(order(sn, "hidden")) && !AppHost.texts(list).contains(list.getString(R.string.order_number) + sn)));
        toastOnceReloaded(list, list.getString(R.string.txt_cancel_success));
    }

    /** Job 56: a shipped order's receipt is confirmed on the server, then its evaluation opens, with no toast once the list's tabs reload. */
    @Test
    public void confirmReceiptThenEvaluate() {
        String sn = order("1");
        server.markPaid(sn);
        server.ship(sn);
        Activity list = openList(0, sn);
        int toasts = ShadowToast.shownToastCount();
        rowAction(list, sn, "确认收货");
        Intent evaluate = AppHost.started(list, EvaluateActivity.class);
        AppHost.orderTabsLoaded(list);
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals("COMPLETED", order(sn, "status"));
        assertEquals(order(sn, "id"), evaluate.getStringExtra("orderId"));
    }

    /** Job 57: buying again puts the order's items back in the cart and opens the cart tab. */
    @Test
    public void buyAgainRefillsTheCart() {
        String sn = order("1");
        Activity list = openList(0, sn);
        rowAction(list, sn, "取消订单");
        assertTrue(AppHost.await(() -> AppHost.texts(list).contains("再次购买")));
        AppHost.touch(list, AppHost.find(row(list, sn), "再次购买"));
        assertTrue(AppHost.started(list, MainActivity.class).toUri(0).contains(CartFragment.class.getName()));
        assertTrue(server.state().get("cart").toString().matches(".*\"skuId\":\"1001\".*\"quantity\":4.*"));
    }

    /** Job 58: an unpaid order opens checkout for its amount; the arrears of a shipped COD order open it through the price-difference dialog. */
    @Test
    public void payOrderOrItsArrears() {
        String sn = order("1"), cod = order("2");
        server.ship(cod);
        Activity list = openList(0, sn);
        AppHost.touch(list, AppHost.find(row(list, sn), "去支付"));
        Intent pay = AppHost.started(list, CheckoutActivity.class);
        assertEquals(sn, pay.getStringExtra("orderSn"));
        assertEquals(14.0, pay.getDoubleExtra("amount", 0), 0);
        AppHost.await(() -> AppHost.texts(list).contains(list.getString(R.string.order_number) + cod));
        AppHost.touch(list, AppHost.find(row(list, cod), list.getString(R.string.btn_pay_arrears)));
        AppHost.touchInDialog(R.id.btnPay);
        pay = AppHost.started(list, CheckoutActivity.class);
        assertEquals("ORDER_ARREARS", pay.getStringExtra("payType"));
        assertEquals(14.0, pay.getDoubleExtra("amount", 0), 0);
    }

    /** Job 59 (AMap stand-in): the map opens with the store and the driver where the server places him; an unshipped order has no driver. */
    @Test
    public void trackTheDriverOnAMap() {
        String sn = order("1"), shipped = order("1");
        server.markPaid(shipped);
        server.ship(shipped);
        Activity detail = openDetail(sn);
        AppHost.tap(detail, "查看司机位置");
        assertTrue(AppHost.toasted(detail.getString(R.string.no_delivery_order)));
        Activity other = openDetail(shipped);
        AppHost.tap(other, "查看司机位置");
        Intent map = AppHost.started(other, DeliveryMapActivity.class);
        assertEquals(22.54, map.getDoubleExtra("driver_lat", 0), 1e-9);
        assertEquals(113.95, map.getDoubleExtra("receiver_lng", 0), 1e-9);
        assertTrue(AppHost.texts(AppHost.build(DeliveryMapActivity.class, map)).contains("配送路线"));
    }

    /** Job 60: the consignee row opens the store picker; the chosen store becomes the order's consignee on the server. */
    @Test
    public void changeTheConsignee() {
        AppHost.addStore(main, "storeName", "二号店", "lat", "22.54", "lng", "113.95");
        String sn = order("1");
        BaseActivity detail = (BaseActivity) openDetail(sn);
        AppHost.touch(detail, detail.findViewById(R.id.ll_name_phone));
        Intent pick = AppHost.started(detail, StoreManagementActivity.class);
        Activity stores = AppHost.build(StoreManagementActivity.class, pick);
        assertTrue(AppHost.await(() -> AppHost.texts(stores).contains("二号店")));
        View row = AppHost.find(stores, "二号店");
        while (row.findViewById(R.id.cb) == null) row = (View) row.getParent();
        AppHost.touch(stores, row.findViewById(R.id.cb));
        AppHost.touchInDialog(R.id.dialog_tips_positive_btn);
        assertTrue(AppHost.await(stores::isFinishing));
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, shadowOf(stores).getResultIntent());
        assertTrue(AppHost.await(() -> "二号店".equals(order(sn, "storeName"))));
        assertTrue(AppHost.toasted(detail.getString(R.string.update_receiver_success)));
    }

    /** Job 61 (zxing stand-in, camera granted): the list's scan button opens the scanner; a decoded code opens its order, an unknown one says so. */
    @Test
    public void scanAShipmentCode() {
        String sn = order("1");
        Activity list = openList(0, sn);
        shadowOf(list.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppHost.touch(list, list.findViewById(R.id.ll_scan));
        ScanActivity scan = AppHost.next(list, ScanActivity.class);
        assertTrue(AppHost.texts(scan).contains(list.getString(R.string.scan_shipment_code)));
        scan.onResult(new Result(sn, null, null, BarcodeFormat.QR_CODE));
        Activity detail = AppHost.next(scan, OrderDetailActivity.class);
        assertTrue(AppHost.await(() -> AppHost.texts(detail).containsAll(Arrays.asList(detail.getString(R.string.order_no, sn), "上海青"))));
        scan.onResult(new Result("X1", null, null, BarcodeFormat.QR_CODE));
        Activity none = AppHost.next(scan, OrderDetailActivity.class);
        assertTrue(AppHost.await(() -> AppHost.texts(none).contains(none.getString(R.string.no_orders_tips) + "X1" + none.getString(R.string.no_orders_tips_suffix))));
    }

    // ---- helpers

    /** Four 上海青 for tomorrow through the app's repository, as the submit screen sends them; payment 1 online, 2 on delivery. */
    private String order(String paymentMethodId) {
        return AppHost.order(main, "1001", "4", paymentMethodId);
    }

    /** A field of the order as the server holds it. */
    private String order(String sn, String field) {
        for (JsonElement o : server.state().getAsJsonArray("orders"))
            if (sn.equals(o.getAsJsonObject().get("sn").getAsString())) return String.valueOf(o.getAsJsonObject().get(field)).replace("\"", "");
        return null;
    }

    /** The order list on the tab, opened as Mine's shortcuts open it, once it shows the order. */
    private Activity openList(int tab, String sn) {
        MyOrderActivity.start(main, tab);
        Activity list = AppHost.next(main, MyOrderActivity.class);
        assertTrue(AppHost.await(() -> AppHost.texts(list).contains(list.getString(R.string.order_number) + sn)));
        return list;
    }

    /** The order's detail, opened as the list's rows open it. */
    private Activity openDetail(String sn) {
        OrderDetailActivity.start(main, sn);
        Activity detail = AppHost.next(main, OrderDetailActivity.class);
        assertTrue(AppHost.await(() -> AppHost.texts(detail).contains(detail.getString(R.string.order_no, sn))));
        return detail;
    }

    /** The text of Mine's badge, or "" while it is hidden. */
    private String badge(int id) {
        TextView badge = main.findViewById(id);
        return badge.isShown() ? badge.getText().toString() : "";
    }

    /** The order list's page for the tab. */
    private static Fragment page(MyOrderActivity list, int tab) {
        return list.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + tab);
    }

    /** The order numbers the page's rows show once it has its answer. */
    private static Set<String> listed(Fragment page) {
        String prefix = page.getString(R.string.order_number);
        if (page.getView() == null || ((BaseOrderFragment) page).tipLayout.getVisibility() != View.GONE) return null;
        Set<String> out = new HashSet<>();
        RecyclerView rows = page.getView().findViewById(R.id.recyclerview);
        for (int i = 0; i < rows.getChildCount(); i++)
            for (String t : AppHost.texts(rows.getChildAt(i))) if (t.startsWith(prefix)) out.add(t.substring(prefix.length()));
        return out;
    }

    private static View row(Object in, String sn) {
        View row = AppHost.find(in, RuntimeEnvironment.getApplication().getString(R.string.order_number) + sn);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row;
    }

    /** Taps the button in the order's row with a finger and confirms its dialog. */
    private static void rowAction(Activity list, String sn, String label) {
        AppHost.touch(list, AppHost.find(row(list, sn), label));
        AppHost.touchInDialog(R.id.dialog_tips_positive_btn);
    }

    /** Once every tab of the list has its answer after the action, the toast still reads the app's own text. */
    private static void toastOnceReloaded(Activity list, String text) {
        AppHost.orderTabsLoaded(list);
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }


}
