/*
 * Runs one long purchase scenario end to end against the backend server, with consent already
 * given. It logs in through the real login screen, then calls the API interfaces that ApiClient
 * builds and passes every answer through ok, which blocks on the Observable and requires code 0.
 * Each step depends on the server state the earlier steps left behind: the saved receiver, the
 * cart lines, the stock counts read back through stock, and the order numbers returned by
 * createOrder. Later totals such as the balance, the stock and the refund are worked out from
 * earlier purchases, so the steps must stay in this order.
 */
package com.torlador.kuaima;

import android.app.Activity;
import android.util.ArrayMap;

import com.dravador.net.JsonResult;
import com.torlador.kuaima.bean.CartBean;
import com.torlador.kuaima.bean.Order;
import com.torlador.kuaima.bean.Product;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import app.api.CartApi;
import app.api.GoodsApi;
import app.api.MemberApi;
import app.api.OrderApi;
import app.core.ApiClient;
import cache.CacheUtil;
import io.reactivex.rxjava3.core.Observable;
import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The backend replacement's core path, end to end through the app's own login screen, HTTP client and API interfaces. */
@RunWith(RobolectricTestRunner.class)
public class CorePathTest extends AppTest {

    @Test
    public void loginStoreCartOrderBalancePayCancelReceiveBuyAgainEvaluateAfterSales() throws Exception {
        // The returned server handle is needed later to ship the order and to build the
        // after-sales URL. The login leaves the token in CacheUtil, which the raw after-sales
        // request near the end reads.
        BackendServer server = AppHost.startAgreed();
        Activity login = AppHost.logIn();
        MemberApi member = ApiClient.instance.createService(MemberApi.class);
        GoodsApi goods = ApiClient.instance.createService(GoodsApi.class);
        CartApi cart = ApiClient.instance.createService(CartApi.class);
        OrderApi orders = ApiClient.instance.createService(OrderApi.class);

        // The receiver saved here must come back as the member's default receiver, which is
        // checked by its store name.
        ArrayMap<String, String> store = new ArrayMap<>();
        store.put("storeName", "东店");
        store.put("consignee", "林先生");
        store.put("phone", "13912345678");
        store.put("address", "科技园1号");
        store.put("areaId", "440305");
        ok(member.saveReceiver(store));
        assertEquals("东店", ok(member.getMemberIndex(false)).defaultReceiver.storeName);

        Map<String, String> search = new HashMap<>();
        search.put("keyword", "上海");
        List<Product> found = ok(goods.getProductsWithExt(search));
        assertEquals("上海青", found.get(0).name);
        // Stock is read before buying, so later checks compare against stock minus the units
        // ordered and do not depend on the server's starting count.
        int stock = stock(goods, "1001");

        // After these three cart edits only SKU 1001 remains, with quantity 4. The joined
        // "skuId:quantity" string below is "1001:4" only if there is exactly one line with that
        // count.
        ok(cart.cart("1001,1003", "2,1", false, true));
        ok(cart.addItem("1001", 4, null));
        ok(cart.remove("1003"));
        List<CartBean> lines = ok(cart.cartBeans("1001"));
        assertEquals("1001:4", lines.stream().flatMap(b -> b.cartItems.stream()).map(i -> i.skuId + ":" + i.quantity).collect(Collectors.joining(",")));
        // Four units of 1001 check out at 14.0, which is 3.5 each. The 7.0 refund at the end is
        // two of those units.
        assertEquals(14.0, ok(orders.checkout("1001", "4", false, false)).orders.get(0).price, 0.001);

        Map<String, String> params = new HashMap<>();
        params.put("skuId", "1001");
        params.put("quantity", "4");
        params.put("balance", "500");
        // Delivery is set to tomorrow at 08:00. The time is now plus 86,400,000 ms (one day), and
        // the pattern fixes the hour and minutes.
        params.put("deliveryTime", new java.text.SimpleDateFormat("yyyy-MM-dd 08:00:00").format(System.currentTimeMillis() + 86_400_000L));
        String sn = ok(orders.createOrder(params, "")).orderSns.get(0);
        // 486.0 is 500 less the 14.0 order. This shows the order was paid from the balance, and
        // the following checks show the stock fell by the four units and the cart was emptied.
        assertEquals(486.0, ok(member.getMemberIndex(false)).balance, 0.001);
        assertEquals(stock - 4, stock(goods, "1001"));
        assertEquals(0, ok(cart.cartBeans("")).size());
        // The newest order is the first one on page 1. Its PENDING_SHIPMENT status and 14.0 amount
        // are compared as a single string together with its sn.
        Order listed = ok(orders.listOrders("", 1)).content.get(0);
        assertEquals(sn + " PENDING_SHIPMENT 14.0", listed.sn + " " + listed.status + " " + listed.amount);

        // With a balance of 0 the second order stays PENDING_PAYMENT. Cancelling it must return
        // its four units, so stock ends at stock - 4 again rather than stock - 8.
        params.put("balance", "0");
        String unpaid = ok(orders.createOrder(params, "")).orderSns.get(0);
        assertEquals("PENDING_PAYMENT", ok(orders.viewOrder(unpaid, false, false)).order.status);
        ok(orders.cancelOrder(unpaid));
        assertEquals(stock - 4, stock(goods, "1001"));

        // ship moves the paid order forward on the server so that receiveOrder can complete it.
        // Buying again then puts exactly one line back into the cart.
        assertTrue(server.ship(sn));
        ok(orders.receiveOrder(sn, true));
        assertEquals("COMPLETED", ok(orders.viewOrder(sn, false, false)).order.status);
        ok(cart.cart("1001", "4", false, true));
        assertEquals(1, ok(cart.cartBeans("")).size());
        // Evaluation and after-sales are keyed by the order's id, not by its sn.
        ok(member.submitOrderEvaluate(listed.id, 5, "新鲜", 4, "准时"));
        assertEquals("新鲜", ok(member.getEvaluateDetail(listed.id)).getEvaluateProductContent());

        Order detail = ok(orders.viewOrder(sn, false, false)).order;
        // The after-sales deposit is posted as a raw form request carrying the cached token, and
        // success is read from the "code":0 text in the reply. Returning 2 of the 4 units gives an
        // amount of 7.0.
        HttpURLConnection page = (HttpURLConnection) new URL(server.url() + "member/aftersales_returns/aftersalesaDeposit").openConnection();
        page.setDoOutput(true);
        page.getOutputStream().write(("token=" + CacheUtil.get("token") + "&orderId=" + listed.id + "&orderItemId=" + detail.orderItems.get(0).id
                + "&quantity=2&reason=x").getBytes(StandardCharsets.UTF_8));
        assertTrue(new String(page.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"code\":0"));
        assertEquals(7.0, ok(member.listAftersales(1, "")).content.get(0).amount, 0.001);
    }

    private static int stock(GoodsApi goods, String skuId) {
        // Reads goods 101's detail and takes the availableStock of the SKU whose id matches; get()
        // throws if that SKU is not listed.
        return ok(goods.getGoodsDetail("101", "", "")).product.skus.stream().filter(s -> s.id.equals(skuId)).findFirst().get().availableStock;
    }

    /** The answer's data, once the envelope says the server did what was asked. */
    private static <T> T ok(Observable<? extends JsonResult<T>> call) {
        // blockingFirst waits for the first answer. The assertion message carries the server's
        // msg, so a failing step shows the server's reason.
        JsonResult<T> answer = call.blockingFirst();
        assertEquals(answer.msg, 0, answer.code);
        return answer.data;
    }
}
