package com.torlador.kuaima;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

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
import com.torlador.kuaima.feature.order.BaseOrderFragment;
import com.torlador.kuaima.feature.order.DeliveryMapActivity;
import com.torlador.kuaima.feature.order.MyOrderActivity;
import com.torlador.kuaima.feature.order.OrderDetailActivity;
import com.torlador.kuaima.feature.pay.CheckoutActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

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

    /** Job 52: Mine's order rows open the tabs they name, 待付款 with the order the server holds; each tab, when shown, shows its orders or its empty view. */
    @Test
    public void orderListShowsOrdersByStatus() {
        String sn = order("1");
        AppHost.touch(main, main.findViewById(R.id.bottom_mine));
        String[] labels = {"待发货", "待收货", "待付款"};
        int[] rows = {R.id.ll_wait_ship, R.id.ll_wait_receive, R.id.ll_wait_pay};
        MyOrderActivity list = null;
        SlidingTabLayout tabs = null;
        for (int i = 0; i < rows.length; i++) {
            AppHost.touch(main, main.findViewById(rows[i]));
            list = AppHost.next(main, MyOrderActivity.class);
            tabs = list.findViewById(R.id.tab_layout);
            assertEquals(labels[i], tabs.getTitleView(tabs.getCurrentTab()).getText().toString());
        }
        MyOrderActivity unpaid = list;
        assertTrue(AppHost.await(() -> AppHost.texts(unpaid).containsAll(Arrays.asList(unpaid.getString(R.string.order_number) + sn, "¥14.00", "共1条"))));
        for (int i = 0; i < tabs.getTabCount(); i++) {
            AppHost.touch(list, tabs.getTitleView(i));
            Fragment tab = list.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + i);
            assertTrue(tabs.getTitleView(i).getText().toString(), AppHost.await(() -> ((BaseOrderFragment) tab).tipLayout.getVisibility() == View.GONE
                    && (tab.getView().findViewById(R.id.ll_no_data).isShown() || ((RecyclerView) tab.getView().findViewById(R.id.recyclerview)).getChildCount() > 0)));
        }
    }

    /** Job 53: an unpaid order's detail counts down its time to pay; a row opens the order's detail with its items and its log; the number is copied, the sales slip opens as the server's PDF. */
    @Test
    public void orderDetailShowsTheOrder() {
        AppHost.countsDown(openDetail(order("1")).findViewById(R.id.tv_top_right), "剩余时间");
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
        AppHost.tap(detail, "查看电子销售单");
        Intent[] pdf = new Intent[1];
        assertTrue(AppHost.await(() -> (pdf[0] = shadowOf(detail).getNextStartedActivity()) != null && pdf[0].getData() != null));
        assertTrue(pdf[0].getDataString(), pdf[0].getDataString().matches(".*/member/order/generatePdf\\?&orderSn=" + sn + "&Authorization=.+"));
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
        Dialog arrears = AppHost.dialogWith(R.id.btnPay);
        AppHost.touch(arrears, arrears.findViewById(R.id.btnPay));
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
        detail.findViewById(R.id.ll_name_phone).performClick();
        Intent pick = AppHost.started(detail, StoreManagementActivity.class);
        Activity stores = AppHost.build(StoreManagementActivity.class, pick);
        assertTrue(AppHost.await(() -> AppHost.texts(stores).contains("二号店")));
        View row = AppHost.find(stores, "二号店");
        while (row.findViewById(R.id.cb) == null) row = (View) row.getParent();
        row.findViewById(R.id.cb).setPressed(true);
        row.findViewById(R.id.cb).performClick();
        confirm();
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
        list.findViewById(R.id.ll_scan).performClick();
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

    private static View row(Activity list, String sn) {
        View row = AppHost.find(list, list.getString(R.string.order_number) + sn);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row;
    }

    /** Taps the button in the order's row with a finger and confirms its dialog. */
    private static void rowAction(Activity list, String sn, String label) {
        AppHost.touch(list, AppHost.find(row(list, sn), label));
        confirm();
    }

    /** Once every tab of the list has its answer after the action, the toast still reads the app's own text. */
    private static void toastOnceReloaded(Activity list, String text) {
        AppHost.orderTabsLoaded(list);
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    private static void confirm() {
        Dialog dialog = AppHost.dialogWith(R.id.dialog_tips_positive_btn);
        AppHost.touch(dialog, dialog.findViewById(R.id.dialog_tips_positive_btn));
    }


}
