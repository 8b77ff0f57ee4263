/*
 * Drives the Mine tab and each screen it opens through Robolectric against a stub backend, and
 * checks what the screens show against the server's JSON state. Before each test,
 * AppHost.startAgreed hands back the BackendServer. The private helpers read its state by key
 * (members, transactions, arrears, favorites, visits, messages) through state, unread and
 * balanceOnServer. Most tests climb the same ladder of helpers: mine logs in and opens the tab,
 * balance goes one screen deeper, and recharge goes on to pay at checkout. newsCenter and
 * withFavourites first put data on the server and then open their screens. Waits go through
 * AppHost.await, whose boolean answer every test asserts.
 */
package com.torlador.kuaima;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.torlador.kuaima.bean.EmptyBean;
import com.torlador.kuaima.feature.maintab.MainActivity;
import com.torlador.kuaima.feature.maintab.home.HomeFragment;
import com.torlador.kuaima.feature.maintab.mine.*;
import com.torlador.kuaima.feature.news.*;
import com.torlador.kuaima.feature.order.OrderDetailActivity;
import com.torlador.kuaima.feature.pay.CheckoutActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import api.member.*;
import callback.ResultCallback;
import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 69-80: the Mine tab and the screens it opens (wallet, recharge, arrears, coupons, favourites, history, messages). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1280dp")
public class JobsF1Test extends AppTest {
    /**
     * Stub backend for the current test. Its state() JSON is what the helpers read, and markPaid,
     * addArrears, notifyMember and putSetting change it.
     */
    private BackendServer server;

    @Before
    public void start() throws Exception {
        // A fresh server for every test, so lists such as favourites, visits and transactions
        // start empty and the member's balance starts at 500.00, as the tests assert.
        server = AppHost.startAgreed();
    }

    /** Job 69: the Mine tab shows the member card from the server, its menu tree (a menu entry opens its screen), recharge options and recommendations. */
    @Test
    public void mineTabShowsMemberCardMenusAndRecommendations() throws Exception {
        // All of these must show together: the card's name and amounts, a menu group and one of
        // its entries, the recharge options ¥100 and ¥500, and a recommended goods name.
        Activity main = mine();
        assertTrue(shows(main, "测试商户", "500.00", "20.00", "常用工具", "常购清单", "¥100", "¥500", "上海青"));
        // The entry is tapped by its visible text, and it must start the often-bought list.
        AppHost.tap(main, "常购清单");
        AppHost.next(main, OftenBuyListActivity.class);
    }

    /** Job 70: the balance row opens the balance screen with the server's balance and the recharge button. */
    @Test
    public void balanceShowsTheServerBalance() throws Exception {
        BalanceActivity balance = balance(mine());
        // The balance arrives from the server after the screen opens, so the text is polled rather
        // than read once.
        assertTrue(AppHost.await(() -> "500.00".contentEquals(((TextView) balance.findViewById(R.id.tv_balance)).getText())));
        assertEquals(View.VISIBLE, balance.findViewById(R.id.btn_recharge).getVisibility());
    }

    /** Job 71: recharging 500 goes through checkout to the payment (billing stand-in: unpaid until the test marks it paid). */
    @Test
    public void rechargeStaysUnpaidUntilMarkedPaid() throws Exception {
        // The recharge helper has already pressed pay at checkout, so the server holds a
        // transaction but has not credited it.
        recharge(balance(mine()));
        String tx = unpaidRecharge();
        // While unpaid, the balance is still the starting 500.
        assertEquals(500.0, balanceOnServer(), 0);
        assertTrue(server.markPaid(tx));
        // Once paid, the member gets 540 on top of the 500 it had: 500 + 540 = 1040.
        assertEquals(1040.0, balanceOnServer(), 0);
    }

    /** Job 72: after a paid recharge, the records screen lists it with its credit and the balance after it. */
    @Test
    public void rechargeRecordsListThePaidRecharge() throws Exception {
        Activity recharge = recharge(balance(mine()));
        server.markPaid(unpaidRecharge());
        // The tv_tip2 view on the recharge screen is what opens the records.
        AppHost.touch(recharge, recharge.findViewById(R.id.tv_tip2));
        Activity records = AppHost.next(recharge, RechargeRecordActivity.class);
        // The record shows the 540.00 credit and the 1040.00 balance after it.
        assertTrue(shows(records, "充值", "赠送金：540.00", "余额：1040.00"));
    }

    /** Job 73: arrears owed on the server are listed, none chosen is refused, and the chosen ones are paid from the balance at checkout. */
    @Test
    public void arrearsArePaidFromTheBalance() throws Exception {
        Activity main = mine();
        // The arrears is added on the server before the arrears screen opens, so that screen's own
        // request returns it. The returned sn is checked again after payment.
        String sn = server.addArrears("13800000000", 120.5);
        assertTrue(shows(main, "500.00"));
        AppHost.touch(main, main.findViewById(R.id.ll_debt));
        Activity arrears = AppHost.next(main, ArrearsActivity.class);
        // The 120.50 sum appears in both formats the screen uses, with and without a space after
        // the yen sign.
        assertTrue(shows(arrears, "¥ 120.50", "¥120.50"));
        // The rows start chosen. This first select-all tap clears them, so repayment is refused
        // with the please-choose toast, and the second tap chooses them again.
        AppHost.touch(arrears, arrears.findViewById(R.id.cb_check_all));
        AppHost.touch(arrears, arrears.findViewById(R.id.btn_repayment));
        assertTrue(AppHost.toasted(arrears.getString(R.string.please_choose_item)));
        AppHost.touch(arrears, arrears.findViewById(R.id.cb_check_all));
        AppHost.touch(arrears, arrears.findViewById(R.id.btn_repayment));
        Activity checkout = AppHost.next(arrears, CheckoutActivity.class);
        // the switch takes a tap once the balance is in (it is enabled only when the balance covers the sum), the loading cover is gone
        // and the plugin rows show (their answer selects the first plugin)
        assertTrue(AppHost.await(() -> ((TextView) checkout.findViewById(R.id.tv_available_balance)).getText().toString().endsWith("500.00")
                && !checkout.findViewById(R.id.tipLayout).isShown() && AppHost.texts(checkout).contains("钱包支付")));
        // The balance switch is tapped only after the await above, because before that it may
        // still be disabled or under the loading cover.
        AppHost.touch(checkout, checkout.findViewById(R.id.switch_balance));
        assertTrue(((CompoundButton) checkout.findViewById(R.id.switch_balance)).isChecked());
        AppHost.touch(checkout, checkout.findViewById(R.id.btn_pay));
        // The first arrears record is polled until the payment made it PAID.
        assertTrue(AppHost.await(() -> state("arrears").get(0).getAsJsonObject().get("status").getAsString().equals("PAID")));
        assertEquals(sn, state("arrears").get(0).getAsJsonObject().get("sn").getAsString());
        // 500.00 - 120.50 = 379.50 is what the balance pays leaves on the server.
        assertEquals(379.5, balanceOnServer(), 0);
    }

    /** Job 74: claimed coupons are listed with their terms, "use" leads to the home tab, and the expired list (none yet) shows its empty state. */
    @Test
    public void myCouponsListClaimedOnesAndExpiredIsEmpty() throws Exception {
        // Coupons are claimed right after login, before MainActivity is built, so the Mine tab's
        // first load already counts them.
        Activity login = AppHost.logIn();
        // The id string "1,2" claims coupons 1 and 2. The answer is dropped, and the server's
        // couponCodes is polled instead.
        MemberRepository.Companion.getInstance().submitById("1,2", null, ignore());
        assertTrue(AppHost.await(() -> String.valueOf(server.state().get("couponCodes")).contains("\"couponId\":\"2\"")));
        Activity main = AppHost.mainFrom(login);
        AppHost.touch(main, main.findViewById(R.id.bottom_mine));
        // One count per claimed coupon, so the tab reads 2.
        assertTrue(AppHost.await(() -> "2".contentEquals(((TextView) main.findViewById(R.id.tv_coupon)).getText())));
        AppHost.touch(main, main.findViewById(R.id.ll_my_coupon));
        Activity coupons = AppHost.next(main, MyCouponActivity.class);
        assertTrue(shows(coupons, "满50减5", "满100减15", "满50元可用"));
        // The use icon sits inside the first drawn row of the list.
        AppHost.touch(coupons, ((ViewGroup) coupons.findViewById(R.id.listView)).getChildAt(0).findViewById(R.id.use_coupon_icon));
        // The started intent is only inspected, not launched: its toFragment extra must name
        // HomeFragment.
        assertEquals(HomeFragment.class.getName(), shadowOf(coupons).getNextStartedActivity().getStringExtra("toFragment"));
        AppHost.touch(coupons, coupons.findViewById(R.id.tvCheckExpired));
        Activity expired = AppHost.next(coupons, ExpiredCouponActivity.class);
        // With no expired coupons, the refresh layout is hidden (GONE) and the go-shopping text
        // shows instead.
        assertTrue(AppHost.await(() -> expired.findViewById(R.id.refreshLayout).getVisibility() == View.GONE));
        assertTrue(shows(expired, expired.getString(R.string.goshopping)));
    }

    /** Job 75: the often-bought list shows the followed goods, its bought tab (nothing bought yet) is empty with no followed row left drawn, and the edit mode deletes the chosen one. */
    @Test
    public void oftenBuyListDeletesTheChosenFollowedGoods() throws Exception {
        // Follows goods 101 and 102, which the list shows as 上海青 and 土豆.
        Activity main = withFavourites("101", "102");
        AppHost.touch(main, main.findViewById(R.id.ll_often_buy));
        Activity list = AppHost.next(main, OftenBuyListActivity.class);
        assertTrue(shows(list, "上海青", "土豆", "¥3.50/斤"));
        // This switches to the bought tab. Nothing was bought, so it shows no_data and no followed
        // row such as 土豆 is left drawn.
        AppHost.touch(list, list.findViewById(R.id.add_new_express_company1));
        assertTrue(AppHost.await(() -> AppHost.texts(list).contains(list.getString(R.string.no_data)) && !AppHost.texts(list).contains("土豆")));
        // Back to the followed tab, which must list both goods again.
        AppHost.touch(list, list.findViewById(R.id.add_new_express_company));
        assertTrue(shows(list, "上海青", "土豆"));
        AppHost.tap(list, list.getString(R.string.edit));
        // In edit mode with nothing chosen, choose_text is refused with the please-select toast.
        AppHost.touch(list, list.findViewById(R.id.choose_text));
        assertTrue(AppHost.toasted(list.getString(R.string.please_select_goods)));
        // The same choose_text view then acts as the delete button, once a row is chosen.
        deleteChosen(list, "土豆", R.id.choose_text);
    }

    /** Job 76: the followed-goods row of the Mine tab opens the followed goods (prices hidden until the store is verified); the manage mode deletes several at once. */
    @Test
    public void followedGoodsDeletesSeveralAtOnce() throws Exception {
        // With this setting on, an unverified store sees price_hidden in place of prices.
        server.putSetting("isAfterVerifyShowPrice", true);
        Activity main = withFavourites("101", "102", "103");
        // The tab counts the three followed goods.
        assertTrue(AppHost.await(() -> "3".contentEquals(((TextView) main.findViewById(R.id.tv_goods_on)).getText())));
        AppHost.touch(main, main.findViewById(R.id.ll_goods_on));
        Activity list = AppHost.next(main, GoodsOnActivity.class);
        assertTrue(shows(list, "上海青", "土豆", "胡萝卜", list.getString(R.string.price_hidden)));
        AppHost.touch(list, list.findViewById(R.id.tvManage));
        // Chooses 上海青 first. deleteChosen then chooses 胡萝卜 as well and deletes both in one step.
        AppHost.tap(list, "上海青");
        deleteChosen(list, "胡萝卜", R.id.tvDelete);
        // deleteChosen checks only that 103 is gone, so this wait covers 上海青 leaving while 土豆
        // stays.
        assertTrue(AppHost.await(() -> !AppHost.texts(list).contains("上海青") && AppHost.texts(list).contains("土豆")));
    }

    /** Job 77: browsing history lists the viewed goods (prices hidden until the store is verified); a long press deletes one, clear deletes all, and clearing nothing is refused. */
    @Test
    public void browsingHistoryDeletesOneOrAll() throws Exception {
        server.putSetting("isAfterVerifyShowPrice", true);
        Activity main = AppHost.logInToMain();
        // Each deleteItem call with a goods id is expected to record one visit on the server,
        // which the next line waits to reach three.
        for (String id : new String[]{"101", "102", "103"}) CommonRepository.Companion.getInstance().deleteItem(id, null, ignore());
        assertTrue(AppHost.await(() -> state("visits") != null && state("visits").size() == 3));
        AppHost.touch(main, main.findViewById(R.id.bottom_mine));
        assertTrue(AppHost.await(() -> "3".contentEquals(((TextView) main.findViewById(R.id.tv_browsingHistory)).getText())));
        AppHost.touch(main, main.findViewById(R.id.ll_browsing_history));
        Activity history = AppHost.next(main, BrowsingHistoryActivity.class);
        assertTrue(shows(history, "上海青", "土豆", "胡萝卜", history.getString(R.string.price_hidden)));
        View row = AppHost.find(history, "土豆");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        AppHost.longPress(history, row);
        // The long press opens a dialog, and its tv_message view is the delete choice.
        AppHost.touchInDialog(R.id.tv_message);
        assertTrue(AppHost.await(() -> state("visits").size() == 2 && !AppHost.texts(history).contains("土豆")));
        // Only 土豆's visit is removed, so 101 must still be in the server's visits.
        assertTrue(state("visits").toString().contains("\"101\""));
        // On this screen, tv_goods_on is the clear-all control, confirmed by the dialog's positive
        // button.
        AppHost.touch(history, history.findViewById(R.id.tv_goods_on));
        AppHost.touchInDialog(R.id.dialog_tips_positive_btn);
        // With every visit gone, the empty state with go_to_home shows.
        assertTrue(AppHost.await(() -> state("visits").size() == 0 && AppHost.texts(history).contains(history.getString(R.string.go_to_home))));
        // A second clear with nothing left is refused with a toast and opens no dialog.
        AppHost.touch(history, history.findViewById(R.id.tv_goods_on));
        assertTrue(AppHost.toasted(history.getString(R.string.no_data_for_clear)));
    }

    /** Job 78: the message centre shows the server's unread notification count and no promotion badge. */
    @Test
    public void messageCentreShowsUnreadCounts() throws Exception {
        Activity news = newsCenter();
        // newsCenter sent two notifications, both unread, so the count reads 2.
        assertTrue(AppHost.await(() -> "2".contentEquals(((TextView) news.findViewById(R.id.news_text)).getText())));
        assertEquals(View.VISIBLE, news.findViewById(R.id.news_text).getVisibility());
        // The promotion badge is INVISIBLE, not GONE, so it keeps its space.
        assertEquals(View.INVISIBLE, news.findViewById(R.id.news_title_text).getVisibility());
    }

    /** Job 79: notifications are listed; opening one marks it read and opens its order, "all read" marks the rest read on the server. */
    @Test
    public void notificationsAreMarkedRead() throws Exception {
        Activity news = newsCenter();
        assertTrue(AppHost.await(() -> news.findViewById(R.id.news_text).getVisibility() == View.VISIBLE));
        AppHost.touch(news, news.findViewById(R.id.news_detail));
        // news_detail opens the notification list.
        Activity list = AppHost.next(news, NCNotificationActivity.class);
        // The list shows both titles and the first one's body, built from its order number SN1.
        assertTrue(shows(list, "订单已发货", "订单已完成", "订单SN1订单已发货"));
        ListView rows = list.findViewById(2131231137);
        // Opening the first row marks it read, so unread drops from 2 to 1.
        AppHost.touch(list, rows.getChildAt(0));
        assertTrue(AppHost.await(() -> unread() == 1));
        // Opening a row also starts OrderDetailActivity, which is read from the started intents
        // and not launched.
        Intent order = shadowOf(list).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        // tv_right marks all the rest read, so unread reaches 0.
        AppHost.touch(list, list.findViewById(R.id.tv_right));
        assertTrue(AppHost.await(() -> unread() == 0));
    }

    /** Job 80: "my assets" shows the server's balance, arrears and coupon count, and its rows open their screens. */
    @Test
    public void myAssetsSummarisesTheWallet() throws Exception {
        Activity news = newsCenter();
        // system_notice is the row that opens my assets.
        AppHost.touch(news, news.findViewById(R.id.system_notice));
        Activity assets = AppHost.next(news, NCMyAssetsActivity.class);
        // Balance ¥500.00, arrears ¥0.0 with one decimal, and 0 coupons followed by the zhang unit
        // string.
        assertTrue(shows(assets, "¥500.00", "¥0.0", "0" + assets.getString(R.string.zhang)));
        assertEquals(View.VISIBLE, assets.findViewById(R.id.btnWithdraw).getVisibility());
        AppHost.touch(assets, assets.findViewById(R.id.ll_debt));
        // The arrears row of my assets must open the same ArrearsActivity as the Mine tab.
        AppHost.next(assets, ArrearsActivity.class);
    }

    /**
     * Waits until every given text is on screen at once. It answers false instead of throwing, so
     * the caller's assertTrue reports the failure.
     */
    private boolean shows(Activity a, String... texts) {
        return AppHost.await(() -> AppHost.texts(a).containsAll(Arrays.asList(texts)));
    }

    /**
     * Gson answers null for a key the server state lacks, which is why callers test for null
     * before calling size.
     */
    private JsonArray state(String name) {
        return server.state().getAsJsonArray(name);
    }

    private long unread() {
        // Counts the server's messages whose isRead is false.
        return state("messages").asList().stream().filter(m -> !m.getAsJsonObject().get("isRead").getAsBoolean()).count();
    }

    /** Two order notifications arrive; the Mine tab's message icon opens the message centre, awaited until its counts are in (its loading cover takes taps till then). */
    private Activity newsCenter() {
        Activity main = mine();
        // Waits for the member card, so the tab has loaded before the message icon is used.
        assertTrue(shows(main, "500.00"));
        // Both notifications go to the test member, with order numbers SN1 and SN2.
        server.notifyMember("13800000000", "订单已发货", "SN1");
        server.notifyMember("13800000000", "订单已完成", "SN2");
        AppHost.touch(main, main.findViewById(R.id.tv_message));
        Activity news = AppHost.next(main, NewsCenterActivity.class);
        // no_message_layout turning GONE is taken as the sign that the counts have arrived.
        assertTrue(AppHost.await(() -> news.findViewById(R.id.no_message_layout).getVisibility() == View.GONE));
        return news;
    }

    /**
     * Callback that drops both success and failure. The tests check the outcome through server
     * state instead.
     */
    private static ResultCallback<EmptyBean> ignore() {
        return new ResultCallback<EmptyBean>() {
            public void success(EmptyBean t) { }
            public void fail(Integer code, String msg) { }
        };
    }

    /** Chooses the row that reads the given name too, taps delete and confirms; only the other goods stay followed on the server. */
    private void deleteChosen(Activity list, String name, int delete) {
        // Tapping the name chooses that row, on top of any row already chosen.
        AppHost.tap(list, name);
        AppHost.touch(list, list.findViewById(delete));
        AppHost.touchInDialog(R.id.dialog_tips_positive_btn);
        // 土豆 maps to id 102 and any other name to 103. For example, deleting 胡萝卜 waits until "103"
        // no longer appears in favorites.
        assertTrue(AppHost.await(() -> !state("favorites").toString().contains("\"" + (name.equals("土豆") ? "102" : "103") + "\"")));
        assertTrue(AppHost.toasted(list.getString(R.string.delete_success)));
    }


    /** Logs in, follows the goods as their detail page does, and opens the Mine tab. */
    private Activity withFavourites(String... ids) {
        Activity main = AppHost.logInToMain();
        // Each call follows one goods id on the server. The wait compares the favorites size with
        // the number of ids.
        for (String id : ids) GoodsRepository.Companion.getInstance().fetchEmptyBeanResult(id, null, ignore());
        assertTrue(AppHost.await(() -> state("favorites") != null && state("favorites").size() == ids.length));
        AppHost.touch(main, main.findViewById(R.id.bottom_mine));
        // The member card has to be in before the tab's rows are used.
        assertTrue(shows(main, "500.00"));
        return main;
    }

    /** Opens the recharge screen from the balance screen, picks the 500 option and pays it online. */
    private Activity recharge(BalanceActivity balance) {
        AppHost.touch(balance, balance.findViewById(R.id.btn_recharge));
        Activity recharge = AppHost.next(balance, RechargeActivity.class);
        assertTrue(shows(recharge, "¥500"));
        AppHost.tap(recharge, "¥500");
        // The purchase button's label with ¥500 appended confirms that the option was chosen.
        assertTrue(AppHost.texts(recharge).contains(recharge.getString(R.string.purchase_button_label) + "¥500"));
        // The pay view is looked up by a numeric id.
        AppHost.touch(recharge, recharge.findViewById(2131231648));
        Activity checkout = AppHost.next(recharge, CheckoutActivity.class);
        // Pay is pressed only once the wallet option shows, that is, once checkout has loaded its
        // payment choices.
        assertTrue(shows(checkout, "钱包支付"));
        AppHost.touch(checkout, checkout.findViewById(R.id.btn_pay));
        // Returns the recharge screen and not checkout, because the records are reached from it.
        return recharge;
    }

    /** The server's recharge transaction of 500, still unpaid; answers its number. */
    private String unpaidRecharge() {
        // The transactions key appears only after checkout's pay has created one.
        assertTrue(AppHost.await(() -> server.state().has("transactions")));
        // The fresh server holds only this test's recharge, so it is the first entry.
        com.google.gson.JsonObject tx = state("transactions").get(0).getAsJsonObject();
        assertEquals("DEPOSIT_RECHARGE", tx.get("type").getAsString());
        assertEquals(500.0, tx.get("amount").getAsDouble(), 0);
        // isSuccess false marks the transaction as still unpaid.
        assertTrue(!tx.get("isSuccess").getAsBoolean());
        return tx.get("sn").getAsString();
    }

    private double balanceOnServer() {
        // Picks the test member by mobile. findFirst().get() throws if that member is missing.
        return state("members").asList().stream().map(e -> e.getAsJsonObject())
                .filter(m -> m.get("mobile").getAsString().equals("13800000000")).findFirst().get().get("balance").getAsDouble();
    }

    private BalanceActivity balance(Activity main) {
        // Waits for the card's 500.00 before tapping, so the balance row belongs to a loaded tab.
        assertTrue(shows(main, "500.00"));
        AppHost.touch(main, main.findViewById(R.id.ll_balance));
        return AppHost.next(main, BalanceActivity.class);
    }

    /** Logs in, opens MainActivity as the login screen does and taps the Mine tab. */
    private Activity mine() {
        Activity main = AppHost.logInToMain();
        // MainActivity opens on another tab, so the Mine tab is tapped explicitly.
        AppHost.touch(main, main.findViewById(R.id.bottom_mine));
        return main;
    }
}
