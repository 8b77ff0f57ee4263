/*
 * Tests receipt checking, evaluation, after-sales and deposit-refund screens against the stub
 * backend. Orders and after-sales requests are not made through the app's screens. The order and
 * apply helpers post straight to the server over HttpURLConnection, using the cached login token.
 * Each test therefore starts from a known server state: created, shipped or received. It then
 * reaches the screen under test through a detail button (fromDetail), Mine, or the balance screen,
 * and checks the result in server.state() through row.
 */
package com.torlador.kuaima;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.zxing.Result;
import com.torlador.kuaima.feature.AfterSalesWebViewActivity;
import com.torlador.kuaima.feature.ScanVerifyOrderActivity;
import com.torlador.kuaima.feature.maintab.MainActivity;
import com.torlador.kuaima.feature.maintab.mine.*;
import com.torlador.kuaima.feature.maintab.mine.aftersale.AfterSaleListActivity;
import com.torlador.kuaima.feature.maintab.mine.aftersale.AftersaleGoodsListActivity;
import com.torlador.kuaima.feature.order.MyOrderActivity;
import com.torlador.kuaima.feature.order.OrderDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;

import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import cache.CacheUtil;
import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 62-68: checking received goods, evaluating orders, after-sales (H5 and native), rating them, packing deposits. */
@RunWith(RobolectricTestRunner.class)
public class JobsE2Test extends AppTest {
    private BackendServer server;
    private MainActivity main;

    /**
     * The server must be running before logInToMain.
     */
    @Before
    public void start() throws Exception {
        server = AppHost.startAgreed();
        main = AppHost.logInToMain();
    }

    /** Job 62: a row tap, then a scan (camera stand-in: the decoded result), check the items; the last one opens the receipt dialog. */
    @Test
    public void checkingEveryItemConfirmsTheReceipt() throws Exception {
        // Two items, sku 1001 x4 and 1003 x3, at stage 2, so the order is shipped and ready for
        // checking.
        String sn = order("1001,1003", "4,3", 2);
        ScanVerifyOrderActivity scan = fromDetail(sn, R.id.btn_scan_verify, ScanVerifyOrderActivity.class);
        assertTrue(AppHost.texts(scan).containsAll(Arrays.asList(sn, "上海青", "土豆")));
        // A code that matches no item only raises a toast naming the code.
        scan.onResult(new Result("X-1", null, null, null));
        assertTrue(AppHost.toasted("X-1" + scan.getString(R.string.not_in_order)));
        // Tapping the first row's unchecked status checks that item on the server, while the
        // second stays PENDING.
        AppHost.touch(scan, ((RecyclerView) scan.findViewById(R.id.rv_orderitems)).getChildAt(0).findViewById(R.id.tv_status_uncheck));
        assertTrue(AppHost.await(() -> item(sn, 0).equals("SUCCESS")));
        assertEquals("PENDING", item(sn, 1));
        // The second item is checked by scanning sn + "-2". Confirming its btn_confirm dialog
        // completes the order, and the screen stays open under a tips dialog.
        scan.onResult(new Result(sn + "-2", null, null, null));
        AppHost.touchInDialog(R.id.btn_confirm);
        assertTrue(AppHost.dialogWith(R.id.dialog_tips_positive_btn) != null);
        assertFalse(scan.isFinishing());
        assertEquals("COMPLETED", row("orders", "sn", sn).get("status").getAsString());
        assertTrue(AppHost.toasted(scan.getString(R.string.delivery_success)));
    }

    /** Job 63: the stars and texts reach the server (the order list open behind reloads its tabs); the review then reads back, read-only. */
    @Test
    public void evaluatingAReceivedOrder() throws Exception {
        // Stage 3, so the order is already received and offers evaluation.
        String sn = order("1001", "4", 3);
        // The list is opened first so that it sits behind the form; its tab reload is awaited
        // before the toast is read.
        MyOrderActivity.start(main, 0);
        Activity list = AppHost.next(main, MyOrderActivity.class);
        EvaluateActivity form = fromDetail(sn, R.id.btn_evaluate, EvaluateActivity.class);
        ((RatingBar) form.findViewById(R.id.serviceRatingBar)).setRating(3);
        ((RatingBar) form.findViewById(R.id.qualityRatingBar)).setRating(4);
        ((EditText) form.findViewById(R.id.remarkEdit)).setText("新鲜");
        // The texts are the labels for 3 and 4 stars and the counter for the two-character remark.
        assertTrue(AppHost.texts(form).containsAll(Arrays.asList(form.getString(R.string.satisfactory), form.getString(R.string.satisfied), "2/100")));
        AppHost.touch(form, form.findViewById(R.id.submitText));
        assertTrue(AppHost.await(form::isFinishing));
        AppHost.orderTabsLoaded(list);
        assertEquals(form.getString(R.string.evaluate_success), ShadowToast.getTextOfLatestToast());
        JsonObject review = row("reviews", "orderSn", sn);
        // The service bar's 3 is expected in evaluateProduct and the quality bar's 4 in
        // evaluateDelivery.
        assertEquals(Arrays.asList(3, "新鲜", 4), Arrays.asList(review.get("evaluateProduct").getAsInt(), review.get("evaluateProductContent").getAsString(), review.get("evaluateDelivery").getAsInt()));
        // Reopening a reviewed order shows the saved remark with submit disabled.
        EvaluateActivity shown = fromDetail(sn, R.id.btn_evaluate, EvaluateActivity.class);
        assertTrue(AppHost.await(() -> "新鲜".equals(((EditText) shown.findViewById(R.id.remarkEdit)).getText().toString())));
        assertFalse(shown.findViewById(R.id.submitText).isEnabled());
    }

    /** Job 64: Mine's evaluation centre opens its two tabs. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void evaluationCentreShowsItsTabs() {
        AppHost.touch(main, main.findViewById(R.id.bottom_mine));
        // The Mine tab's views are created asynchronously, so the entry is awaited before it is
        // touched.
        assertTrue(AppHost.await(() -> main.findViewById(R.id.tv_evaluateCenter) != null));
        AppHost.touch(main, main.findViewById(R.id.tv_evaluateCenter));
        Activity centre = AppHost.next(main, EvaluateCenterActivity.class);
        assertTrue(AppHost.texts(centre).containsAll(Arrays.asList(centre.getString(R.string.fragment_mine_comment), centre.getString(R.string.evaluate_add))));
    }

    /** Job 65: apply opens the server's page for the order; its form files the request; the page closes itself through the bridge. */
    @Test
    public void applyingForAfterSalesThroughTheServersPage() throws Exception {
        String sn = order("1001", "4", 3);
        AfterSalesWebViewActivity page = fromDetail(sn, R.id.btn_apply, AfterSalesWebViewActivity.class);
        WebView web = page.findViewById(R.id.webview);
        String url = shadowOf(web).getLastLoadedUrl();
        // The page URL must be the server's sale.html applyList route carrying the sn and the
        // cached token.
        assertTrue(url, url.startsWith(server.url() + "sale.html#/applyList?") && url.contains("&orderSn=" + sn) && url.contains("token=" + CacheUtil.get("token")));
        // Fetches the page with the hash turned into a query and view=apply. With form null this
        // is a GET, and the code-0 check is skipped.
        assertTrue(http(url.replace("#/applyList?", "?") + "&view=apply", null).contains("申请售后"));
        // Files two of the order's first item, which the server values at 7.0.
        apply(sn, 2);
        JsonObject filed = row("aftersales", "orderSn", sn);
        assertEquals("PENDING", filed.get("status").getAsString());
        assertEquals(7.0, filed.get("amount").getAsDouble(), 0);
        // The JavaScript bridge object is reached by reflection and its method name is used as it
        // stands. setAccessible covers a non-public bridge class.
        Object bridge = shadowOf(web).getJavascriptInterface("jumpAndroid");
        java.lang.reflect.Method close = bridge.getClass().getMethod("colseWebView", String.class);
        close.setAccessible(true);
        close.invoke(bridge, "");
        assertTrue(page.isFinishing());
    }

    /** Job 66: the balance screen's records list a pending request and its goods; it is cancelled on the server. */
    @Test
    public void afterSalesRecordsCancelAPendingRequest() throws Exception {
        String sn = order("1001", "4", 3);
        apply(sn, 2);
        String as = row("aftersales", "orderSn", sn).get("sn").getAsString();
        Activity list = records();
        assertTrue(AppHost.await(() -> AppHost.texts(list).containsAll(Arrays.asList(as, "审核中", "上海青"))));
        // Tapping the goods-count text, co + 1 + piece, opens that request's goods list.
        AppHost.tap(list, list.getString(R.string.co) + 1 + list.getString(R.string.piece));
        assertTrue(AppHost.texts(AppHost.next(list, AftersaleGoodsListActivity.class)).containsAll(Arrays.asList(as, "上海青", "x2")));
        AppHost.tap(list, list.getString(R.string.cancel));
        AppHost.touchInDialog(R.id.dialog_tips_positive_btn);
        assertTrue(AppHost.await(() -> "CANCELED".equals(row("aftersales", "sn", as).get("status").getAsString())));
    }

    /** Job 67: after a refund Mine offers the rating sheet (five stars); a second one is rated from the records, bar by bar. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void completedAfterSalesAreRated() throws Exception {
        String sn = order("1001", "4", 3);
        // Two requests of one each. Each is approved, and each approval must report true.
        apply(sn, 1);
        apply(sn, 1);
        for (Object a : server.state().getAsJsonArray("aftersales")) assertTrue(server.approveAftersales(((JsonObject) a).get("sn").getAsString()));
        AppHost.touch(main, main.findViewById(R.id.bottom_mine));
        // Opening Mine with completed after-sales shows the rating sheet.
        Dialog sheet = AppHost.dialogWith(R.id.tv_aftersale_status);
        assertEquals("已退货", ((TextView) sheet.findViewById(R.id.tv_aftersale_status)).getText().toString());
        // tv_score submits the sheet's default rating, which rated(5, 5, 5) then finds on the
        // server.
        AppHost.touch(sheet, sheet.findViewById(R.id.tv_score));
        assertTrue(AppHost.toasted(main.getString(R.string.feedback_success)));
        assertTrue(AppHost.await(() -> rated(5, 5, 5)));
        Activity list = records();
        assertTrue(AppHost.await(() -> AppHost.texts(list).contains(list.getString(R.string.submit))));
        // Climbs from the submit text to the row that holds the three rating bars.
        View row = AppHost.find(list, list.getString(R.string.submit));
        while (row.findViewById(R.id.rate_bar_props) == null) row = (View) row.getParent();
        ((RatingBar) row.findViewById(R.id.rate_bar_props)).setRating(4);
        ((RatingBar) row.findViewById(R.id.rate_bar_process)).setRating(3);
        ((RatingBar) row.findViewById(R.id.rate_bar_materia)).setRating(2);
        // bu_cancel is the control touched to send the rating, followed by the success toast.
        AppHost.touch(list, row.findViewById(R.id.bu_cancel));
        assertTrue(AppHost.toasted(list.getString(R.string.successful_submission)));
        // Both ratings are kept, one per request.
        assertTrue(rated(4, 3, 2) && rated(5, 5, 5));
    }

    /** Job 68: Mine's menu entry (app://DepositReturn) lists the order's crates; the refund request reaches the server and shows among those in progress. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void packingDepositRefundIsRequested() throws Exception {
        // Two of sku 1002 at stage 1, so the order is only created.
        String sn = order("1002", "2", 1);
        AppHost.touch(main, main.findViewById(R.id.bottom_mine));
        AppHost.tap(main, main.getString(R.string.packing_retrieve));
        PackingRetrieveActivity screen = AppHost.next(main, PackingRetrieveActivity.class);
        String no = screen.getString(R.string.order_number) + sn;
        assertTrue(AppHost.await(() -> AppHost.texts(screen).contains(no)));
        // The screen lists the crate line, its count 2, and the ¥10.00 deposit.
        assertTrue(AppHost.texts(screen).containsAll(Arrays.asList("周转筐", "2", screen.getString(R.string.deposit_yuan) + "¥10.00", "¥10.00")));
        AppHost.tap(screen, "退款");
        AppHost.touchInDialog(R.id.dialog_tips_positive_btn);
        // The retrieves table exists only after the first refund request, and the order then
        // leaves the refundable list.
        assertTrue(AppHost.await(() -> server.state().get("retrieves") != null && !AppHost.texts(screen).contains(no)));
        assertEquals(10.0, row("retrieves", "orderSn", sn).get("amount").getAsDouble(), 0);
        // The in-progress tab lists the request as 待分配, with the same number and amount.
        AppHost.tap(screen, screen.getString(R.string.deposit_retrieving));
        assertTrue(AppHost.await(() -> AppHost.texts(screen).containsAll(Arrays.asList("待分配", no, "¥10.00"))));
    }

    // ---- helpers

    private JsonObject row(String table, String key, String value) {
        // Returns the first row whose key equals value. get() throws if none matches, and a row
        // lacking the key throws too.
        return server.state().getAsJsonArray(table).asList().stream().map(e -> e.getAsJsonObject())
                .filter(o -> o.get(key).getAsString().equals(value)).findFirst().get();
    }

    private String item(String sn, int i) {
        return row("orders", "sn", sn).getAsJsonArray("orderItems").get(i).getAsJsonObject().get("receiveCheckStatus").getAsString();
    }

    private boolean rated(int attitude, int time, int result) {
        // A substring match on the serialized JSON, so the three fields must be adjacent and in
        // this order.
        return server.state().get("aftersales").toString().contains("\"evaluateAttitude\":" + attitude + ",\"evaluateTime\":" + time + ",\"evaluateResult\":" + result);
    }

    /** A store, then an order paid from the balance, sent as store info and checkout send them; stage 2 ships it, 3 also receives it. */
    private String order(String skuIds, String quantities, int stage) throws Exception {
        // u is the server's base URL and t the form parameter carrying the cached token.
        String u = server.url(), t = "token=" + CacheUtil.get("token");
        // A store is saved before ordering.
        http(u + "member/receiver/save", t + "&storeName=S&consignee=L&phone=13912345678&address=A&areaId=440305");
        // Tomorrow's date in the default time zone: now plus 86,400,000 ms, one day.
        String day = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() + 86_400_000L));
        // In a form body "+" decodes as a space, so deliveryTime arrives as the date followed by "
        // 08:00:00". The sn is read from data.orderSns[0].
        String sn = com.google.gson.JsonParser.parseString(http(u + "order/create", t + "&balance=500&skuId=" + skuIds + "&quantity=" + quantities
                + "&deliveryTime=" + day + "+08:00:00")).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("orderSns").get(0).getAsString();
        // Stage 2 ships the order on the server; stage 3 also posts the receipt.
        if (stage > 1) assertTrue(server.ship(sn));
        if (stage > 2) http(u + "member/order/receive", t + "&orderSn=" + sn + "&showPoint=true");
        return sn;
    }

    /** Posts the after-sales page's form for the order's first item, as the page does. */
    private void apply(String sn, int quantity) throws Exception {
        JsonObject o = row("orders", "sn", sn);
        // Always targets the order's first item, by its server ids.
        http(server.url() + "member/aftersales_returns/aftersalesaDeposit", "token=" + CacheUtil.get("token") + "&orderId=" + o.get("id").getAsString()
                + "&orderItemId=" + o.getAsJsonArray("orderItems").get(0).getAsJsonObject().get("id").getAsString() + "&quantity=" + quantity + "&reason=x");
    }

    /**
     * Passing a form makes the request a POST (setDoOutput). Without one it is a GET whose body is
     * returned unchecked.
     */
    private static String http(String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (form != null) {
            c.setDoOutput(true);
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // Posts must answer with code 0, otherwise the test fails with the body as its message.
        assertTrue(body, form == null || body.contains("\"code\":0"));
        return body;
    }


    /** The after-sales records, from the balance screen (as Mine opens it). */
    private static Activity records() {
        // Built with no intent, then the after-sale row leads to the records list.
        Activity balance = AppHost.build(BalanceActivity.class, null);
        AppHost.touch(balance, balance.findViewById(R.id.cl_after_sale_order));
        return AppHost.next(balance, AfterSaleListActivity.class);
    }

    /** Opens the order's detail, as the order list does, and taps the button that leads to the given screen. */
    private <T extends Activity> T fromDetail(String sn, int button, Class<T> type) {
        OrderDetailActivity.start(main, sn);
        OrderDetailActivity detail = AppHost.next(main, OrderDetailActivity.class);
        // Waits until the detail has loaded enough to show the wanted button, since buttons depend
        // on the order's state.
        assertTrue(AppHost.await(() -> detail.findViewById(button).getVisibility() == View.VISIBLE));
        AppHost.touch(detail, detail.findViewById(button));
        return AppHost.next(detail, type);
    }

}
