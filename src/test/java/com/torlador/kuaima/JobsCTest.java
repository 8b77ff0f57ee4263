/*
 * Tests browsing, search, product detail, favourites and coupons against a stub backend started
 * before every test. Most tests log in through AppHost.logInToMain; settings such as
 * isVisitorShowPrice are set with putSetting before the app starts, so the first page load already
 * uses them. Assertions read the visible texts gathered by AppHost.texts, the activities started,
 * toasts and the server's JSON state, waiting with AppHost.await where an answer arrives later.
 */
package com.torlador.kuaima;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.torlador.kuaima.feature.auth.PreLoginActivity;
import com.torlador.kuaima.feature.goods.GoodsDetailActivity;
import com.torlador.kuaima.feature.maintab.CategoryActivity;
import com.torlador.kuaima.feature.maintab.mine.DiscountCouponCenter;
import com.torlador.kuaima.feature.maintab.search.SearchKeyActivity;
import com.torlador.kuaima.feature.maintab.search.SearchResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 22, 23, 29, 30–35: browsing, search, product detail, favourites and the product page's coupons, from the launcher on. */
@RunWith(RobolectricTestRunner.class)
public class JobsCTest extends AppTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        // Each test gets a fresh backend, so coupon codes, sign-ins and favourites start empty.
        server = AppHost.startAgreed();
    }

    @Test
    @Config(qualifiers = "h2400dp")
    public void homePageShowsTheSeed() throws Exception {
        Activity main = AppHost.logInToMain();
        // The seed's banner line and category names show the home page answer arrived.
        assertTrue(AppHost.await(() -> AppHost.texts(main).containsAll(Arrays.asList("每日22点前下单，次日送达", "蔬菜", "肉禽蛋", "粮油调味"))));
        // the shop bar reads its own answer (the shop info), which may come after the page's
        assertTrue(AppHost.await(() -> AppHost.texts(main).contains(main.getString(R.string.alert_shop_null))));
        // Searching inside the icon grid keeps the tap on its own 蔬菜 entry, not on other text 蔬菜
        // elsewhere on the page.
        View icons = main.findViewById(R.id.id_7f080116);
        AppHost.touch(main, AppHost.find(icons, "蔬菜"));
        Activity category = AppHost.next(main, CategoryActivity.class);
        assertTrue(AppHost.await(() -> AppHost.texts(category).containsAll(Arrays.asList("叶菜类", "上海青"))));
        // Back on the home grid, 领券 must open the coupon centre.
        AppHost.touch(main, AppHost.find(icons, "领券"));
        AppHost.started(main, DiscountCouponCenter.class);
    }

    /** Jobs 22 and 30 with isVisitorShowPrice off: a visitor's seckill strip, recommendation cards and category rows read the login prompt, with no sold-out mark or buy button on goods in stock. */
    @Test
    @Config(qualifiers = "h2400dp")
    public void visitorIsAskedToLogInForPrices() throws Exception {
        // Set before launch, so the visitor's first page is already built with the setting off.
        server.putSetting("isVisitorShowPrice", false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Going only through the guide, without logging in, leaves the app as a visitor.
        Activity main = AppHost.throughGuide(AppHost.launch());
        String prompt = main.getString(R.string.login_see_price);
        assertTrue(AppHost.await(() -> AppHost.texts(main).containsAll(Arrays.asList("土豆", "东北大米", prompt))));
        // On failure, the message lists every text on screen; none of these words may appear.
        assertTrue(AppHost.texts(main).toString(), Collections.disjoint(AppHost.texts(main), Arrays.asList("售罄", "去购买", "商品", "登录")));
        AppHost.touch(main, AppHost.find(main, prompt));
        AppHost.started(main, PreLoginActivity.class);
        AppHost.touch(main, main.findViewById(R.id.bottom_category));
        // ¥3.50/斤 is the category price a member sees, so its absence shows the visitor's rows
        // hide it.
        assertTrue(AppHost.await(() -> AppHost.texts(main).containsAll(Arrays.asList("叶菜类", "上海青", prompt)) && !AppHost.texts(main).contains("¥3.50/斤")));
    }

    @Test
    @Config(qualifiers = "h1280dp")
    public void dailySignInGivesPointsOncePerDay() throws Exception {
        Activity main = AppHost.logInToMain();
        assertTrue(AppHost.await(() -> AppHost.texts(main).contains("签到")));
        // Climbs from the text to the ll_icons container so the tap reaches the icon's clickable
        // parent.
        View icon = AppHost.find(main, "签到");
        while (icon.getId() != R.id.ll_icons) icon = (View) icon.getParent();
        AppHost.touch(main, icon);
        assertTrue(AppHost.await(() -> server.state().get("signIns").getAsJsonArray().size() > 0));
        // The points are taken from the server's record so the dialog text can be checked against
        // them.
        String points = server.state().getAsJsonArray("signIns").get(0).getAsJsonObject().get("point").getAsString();
        Dialog signed = AppHost.dialogWith(R.id.tv_content);
        TextView content = signed.findViewById(R.id.tv_content);
        // The text must start with the string at that raw resource id followed by the awarded
        // points.
        assertTrue(content.getText().toString().startsWith(main.getString(2131624259) + points));
        AppHost.touch(signed, signed.findViewById(R.id.btn_queding));
        // A second tap on the same day.
        AppHost.touch(main, icon);
        // The refusal is expected in the same content view the first dialog used.
        assertTrue(AppHost.await(() -> content.getText().toString().startsWith("今日已签到\n")));
        // Still one sign-in record after the second tap.
        assertEquals(1, server.state().getAsJsonArray("signIns").size());
    }

    @Test
    public void couponCentreClaimsAFreeCoupon() throws Exception {
        Activity main = AppHost.logInToMain();
        AppHost.await(() -> AppHost.texts(main).contains("蔬菜"));
        AppHost.touch(main, main.findViewById(R.id.iv_coupon));
        Activity centre = AppHost.next(main, com.torlador.kuaima.feature.maintab.mine.DiscountCouponCenter.class);
        assertTrue(AppHost.await(() -> AppHost.texts(centre).containsAll(Arrays.asList("满50减5", "满100减15"))));
        // Climbs from the 满100减15 text to the enclosing row holding the view with raw id
        // 2131231627, so that row's own view is tapped, not another coupon's.
        View row = AppHost.find(centre, "满100减15");
        while (row.findViewById(2131231627) == null) row = (View) row.getParent();
        AppHost.touch(centre, row.findViewById(2131231627));
        // String.valueOf turns a missing couponCodes into "null", so polling does not throw before
        // the claim lands.
        assertTrue(AppHost.await(() -> String.valueOf(server.state().get("couponCodes")).contains("\"couponId\":\"2\"")));
        assertTrue(AppHost.toasted(centre.getString(R.string.exchange_coupon_success)));
    }

    @Test
    public void categoryTabShowsProductsWithPrices() throws Exception {
        Activity main = AppHost.logInToMain();
        AppHost.touch(main, main.findViewById(R.id.bottom_category));
        assertTrue(AppHost.await(() -> AppHost.texts(main).containsAll(Arrays.asList("叶菜类", "上海青", "500g", "¥3.50/斤"))));
    }

    @Test
    public void searchShowsResultsOrFallsBackToRecommended() throws Exception {
        Activity main = AppHost.logInToMain();
        Activity key = openSearch(main);
        assertTrue(AppHost.await(() -> AppHost.texts(key).contains("青菜")));
        EditText box = key.findViewById(R.id.et_search);
        // Searching with an empty box only toasts and opens no result screen.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppHost.toasted(key.getString(2131624840)));
        box.setText("土豆");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity result = AppHost.next(key, SearchResultActivity.class);
        // A word with matches opens results showing their names and prices.
        assertTrue(AppHost.await(() -> AppHost.texts(result).containsAll(Arrays.asList("黄心土豆", "¥4.20/斤"))));

        Activity again = openSearch(main);
        ((EditText) again.findViewById(R.id.et_search)).setText("榴莲");
        ((EditText) again.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity none = AppHost.next(again, SearchResultActivity.class);
        // With no match for 榴莲, the result page says so and lists recommended goods instead.
        assertTrue(AppHost.await(() -> AppHost.texts(none).containsAll(Arrays.asList("没有找到“榴莲”相关商品", "上海青", "¥3.50/斤"))));
    }

    private static Activity openSearch(Activity main) {
        AppHost.await(() -> AppHost.texts(main).contains("蔬菜")); // the home page has its answer: its loading cover no longer lies over the search bar
        AppHost.touch(main, main.findViewById(R.id.ll_search));
        return AppHost.next(main, SearchKeyActivity.class);
    }

    /** Job 33: with prices hidden for an unverified store, the product page and its rows say how to see the price. */
    @Test
    public void productDetailWithHiddenPrices() throws Exception {
        // Set before login so the detail page opens with prices hidden for the unverified store.
        server.putSetting("isAfterVerifyShowPrice", true);
        Activity main = AppHost.logInToMain();
        GoodsDetailActivity.startGoodsDetail(main, "101", false);
        Activity detail = AppHost.next(main, GoodsDetailActivity.class);
        assertTrue(AppHost.await(() -> AppHost.texts(detail).contains("认证后可见价格")));
    }

    @Test
    public void productDetailFavouriteAndMissingProduct() throws Exception {
        Activity main = AppHost.logInToMain();
        GoodsDetailActivity.startGoodsDetail(main, "101", false);
        Activity detail = AppHost.next(main, GoodsDetailActivity.class);
        boolean ok = AppHost.await(() -> AppHost.texts(detail).contains("上海青"));
        assertTrue(ok);
        assertTrue(AppHost.texts(detail).containsAll(Arrays.asList("¥3.50", "500g", "库存：200", "今日推荐", "猜你喜欢")));
        // No raw string key may leak into the page as text.
        assertTrue(AppHost.texts(detail).stream().noneMatch(t -> t.contains("guess_you_like") || t.contains("category_today_recommend")));
        // The favourite button can sit below the visible area, so it is scrolled into view before
        // the tap.
        AppHost.scrollToAndTouch(detail, detail.findViewById(R.id.tvCollect));
        assertTrue(AppHost.await(() -> server.state().getAsJsonArray("favorites").toString().contains("\"101\"")));
        assertTrue(AppHost.await(() -> AppHost.texts(detail).contains(detail.getString(R.string.unfollow))));
        // A second tap removes the favourite again.
        AppHost.scrollToAndTouch(detail, detail.findViewById(R.id.tvCollect));
        assertTrue(AppHost.await(() -> !server.state().getAsJsonArray("favorites").toString().contains("\"101\"")));
        assertTrue(AppHost.toasted(detail.getString(R.string.cancel_collect_success)));

        // The coupon claimed here is stored as coupon 1.
        AppHost.scrollToAndTouch(detail, AppHost.find(detail, "领取"));
        assertTrue(AppHost.await(() -> String.valueOf(server.state().get("couponCodes")).contains("\"couponId\":\"1\"")));
        assertTrue(AppHost.toasted(detail.getString(R.string.subscribe_arrival_notice_success)));

        // Product 999 does not exist, so the screen is expected to close itself with the
        // item_not_exist toast.
        GoodsDetailActivity.startGoodsDetail(main, "999", false);
        Activity missing = AppHost.next(main, GoodsDetailActivity.class);
        assertTrue(AppHost.await(missing::isFinishing));
        assertTrue(AppHost.toasted(missing.getString(R.string.item_not_exist)));
    }
}
