/*
 * Tests home-page promotions at a screen height of 2400dp. Before each test the agreed backend
 * starts and a member logs in; home() reopens MainActivity from that login whenever a fresh page
 * answer is needed, for example after the server's red-packet rain or the member's store changed.
 * Checks read dialog texts through AppHost.dialogWith and balances or logs from the server's JSON
 * state. ShadowDialog's list of shown dialogs keeps growing over a test's home() calls, which
 * reminders() counts.
 */
package com.torlador.kuaima;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torlador.kuaima.feature.maintab.MainActivity;
import com.torlador.kuaima.feature.maintab.mine.ArrearsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 24-28 on the home page: flash sale, red-packet rain, registration red pack, newcomer coupons, bag ad and arrears reminder. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class JobsC2Test extends AppTest {
    private BackendServer server;
    private Activity login;

    @Before
    public void start() throws Exception {
        // Runs before every test, so each one starts with its own server and login.
        server = AppHost.startAgreed();
        login = AppHost.logIn();
    }

    /** Job 24: the seckill strip lists the promotion's product at the promotion price, with the period the server found running. */
    @Test
    public void seckillStripShowsTheRunningPeriodAtThePromotionPrice() {
        Activity main = home();
        assertTrue(AppHost.await(() -> AppHost.texts(main).containsAll(Arrays.asList("限时抢购", "土豆", main.getString(R.string.limit_buy)))));
        // The price may sit inside a longer text, so only a substring is matched.
        assertTrue(AppHost.texts(main).stream().anyMatch(t -> t.contains("2.99")));
    }

    /** Job 25: the icon counts down to the rain's start, then its end; before the rain the server refuses; during it one packet is credited to the member, and only one per session. */
    @Test
    public void redPacketRainCreditsOnePacketPerSession() {
        // A positive offset puts the rain's start in the future; the negative offset in the
        // arrears test puts it in the past.
        server.startRedWarIn(600);
        Activity main = home();
        assertTrue(AppHost.await(() -> main.findViewById(R.id.iv_redpack).getVisibility() == View.VISIBLE));
        AppHost.countsDown(main.findViewById(R.id.tvCountDown), "距红包雨开始");
        AppHost.touch(main, main.findViewById(R.id.iv_redpack));
        // failure() also closes the dialog, so the next home() starts without it.
        assertEquals("红包雨还未开始", failure());

        // Zero starts the rain now; the new home() reads the changed state.
        server.startRedWarIn(0);
        Activity again = home();
        assertTrue(AppHost.await(() -> again.findViewById(R.id.iv_redpack).getVisibility() == View.VISIBLE));
        AppHost.countsDown(again.findViewById(R.id.tvCountDown), "距红包雨结束");
        AppHost.touch(again, again.findViewById(R.id.iv_redpack));
        Dialog grab = AppHost.dialogWith(R.id.rpv_redpacket);
        assertNotNull(grab);
        View rain = grab.findViewById(R.id.rpv_redpacket);
        // taps down the column the packets fall in until one is hit
        for (int y = 0; y < rain.getHeight() && grab.findViewById(R.id.rl_grabbed).getVisibility() != View.VISIBLE; y += 40) {
            long t = SystemClock.uptimeMillis();
            // A down and an up at the same time and point form one tap.
            rain.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, y, 0));
            rain.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 20, y, 0));
        }
        // Fails if no packet was hit anywhere in the column.
        assertEquals(View.VISIBLE, grab.findViewById(R.id.rl_grabbed).getVisibility());
        assertEquals("2.00元", ((TextView) grab.findViewById(R.id.tvAmount)).getText().toString());
        assertEquals("恭喜抢到2.0元，已存入平台余额", ((TextView) grab.findViewById(R.id.tvContent)).getText().toString());
        // The balance starts at 20.0, as the red-pack test shows, so the 2.0 credit gives 22.0.
        assertEquals(22.0, member().get("platformBalance").getAsDouble(), 0.001);
        AppHost.touch(grab, grab.findViewById(R.id.iv_close));

        Activity third = home();
        assertTrue(AppHost.await(() -> third.findViewById(R.id.iv_redpack).getVisibility() == View.VISIBLE));
        AppHost.touch(third, third.findViewById(R.id.iv_redpack));
        assertEquals("本场红包已领取，请等待下一场", failure());
        // Only one rain log is recorded, however many taps there were.
        assertEquals(1, server.state().getAsJsonArray("redWarLogs").size());
    }

    /** Job 26: the red pack is received once; without a store it stays frozen until the member, now with a store, claims it. */
    @Test
    public void registrationRedPackIsFrozenUntilClaimedWithAStore() {
        Activity main = home();
        // Polls until the red-pack dialog with its amount has opened.
        assertTrue(AppHost.await(() -> "5.00元".equals(dialogText(R.id.tvReiveMoney))));
        assertEquals("恭喜获得5元新店红包，创建门店后即可领取", dialogText(R.id.tvContent));
        // Still 20.0: the 5 is received but frozen, not yet credited.
        assertEquals(20.0, member().get("platformBalance").getAsDouble(), 0.001);
        // Back closes the dialog the same way a user would.
        AppHost.dialogWith(R.id.iv_redpack).onBackPressed();

        // With a store added, the next home page offers the claim button.
        AppHost.addStore(login);
        home();
        Dialog claim = AppHost.dialogWith(R.id.tv_use);
        assertEquals(View.VISIBLE, claim.findViewById(R.id.tv_use).getVisibility());
        AppHost.touch(claim, claim.findViewById(R.id.tv_use));
        assertTrue(AppHost.toasted(main.getString(R.string.get_succeed)));
        assertEquals("5.0元新店红包已存入平台余额", ((TextView) claim.findViewById(R.id.tvContent)).getText().toString());
        // 20.0 plus the 5.0 claimed gives 25.0.
        assertEquals(25.0, member().get("platformBalance").getAsDouble(), 0.001);
        claim.onBackPressed();

        home(); // its page answer, which opens any red-pack dialog, has been shown
        // No showing dialog may still offer the claim, since the pack was already taken.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing() && d.findViewById(R.id.tv_use) != null));
        // Receiving and claiming made one red-pack record, not two.
        assertEquals(1, server.state().getAsJsonArray("redPacks").size());
    }

    /** Job 27: the newcomer pack's coupons are claimed in one tap, and the home page then shows them as claimed. */
    @Test
    public void newcomerCouponPackIsClaimedOnce() {
        Activity main = home();
        assertTrue(AppHost.await(() -> AppHost.texts(main).containsAll(Arrays.asList("新人专享", "满100减15"))));
        AppHost.touch(main, main.findViewById(R.id.tvGet));
        assertTrue(AppHost.await(() -> main.findViewById(R.id.tvAlreadyGet).getVisibility() == View.VISIBLE));
        // The claim is stored on the server as coupon 2.
        assertTrue(server.state().getAsJsonArray("couponCodes").toString().contains("\"couponId\":\"2\""));
        Activity again = home();
        // The null check covers the view not yet being inflated on the new page.
        assertTrue(AppHost.await(() -> again.findViewById(R.id.tvAlreadyGet) != null && again.findViewById(R.id.tvAlreadyGet).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, again.findViewById(R.id.tvGet).getVisibility());
    }

    /** Job 28: a cash-on-delivery order leaves arrears; home reminds of them once a day and leads to the arrears list; the bag ad opens by itself once. */
    @Test
    public void arrearsReminderAndBagAd() {
        AppHost.addStore(login);
        AppHost.order((BaseActivity) login, "1003", "5", "2");

        SystemClock.setCurrentTimeMillis(System.currentTimeMillis()); // the device's clock shows today's date
        server.startRedWarIn(-3600); // today's red-packet rain is over, so the bag icon is not hidden behind it
        Activity main = home();
        // The arrears text doubles as the wait for the home page answer.
        assertTrue(AppHost.await(() -> "您有21.0元欠款未结清".equals(dialogText(R.id.dialog_tips_content_msg))));
        Dialog bag = AppHost.dialogWith(R.id.bannerView);
        // The bag ad and the arrears reminder are open at the same time.
        Dialog arrears = AppHost.dialogWith(R.id.dialog_tips_content_msg);
        AppHost.touch(arrears, arrears.findViewById(R.id.dialog_tips_positive_btn));
        // The reminder's positive button leads to the arrears list.
        assertEquals(ArrearsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Closing the bag ad leaves the ivFubao icon, which opens the ad again.
        AppHost.touch(bag, bag.findViewById(R.id.iv_dialog_flag));
        assertFalse(bag.isShowing());
        assertTrue(AppHost.await(() -> main.findViewById(R.id.ivFubao).getVisibility() == View.VISIBLE));
        AppHost.touch(main, main.findViewById(R.id.ivFubao));
        assertTrue(AppHost.dialogWith(R.id.bannerView) != null);

        // The count before another home() must stay the same after it: no second reminder or
        // automatic ad the same day.
        long shown = reminders();
        home();
        assertEquals(shown, reminders());
    }

    /** Opens MainActivity as the login screen does; home is its default tab. */
    private Activity home() {
        // A new MainActivity on each call, started from the login activity.
        Activity main = AppHost.mainFrom(login);
        // The wait's result is ignored; if the page never loads, the caller's own assertions fail.
        AppHost.await(() -> AppHost.texts(main).contains("蔬菜"));
        return main;
    }

    /** How many arrears reminders and bag ads were shown so far. */
    private static long reminders() {
        // Counts dialogs with a bannerView, which is the bag ad, or a tips message mentioning
        // arrears; && binds before ||, so the text check applies only to the tips dialog.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.bannerView) != null
                || d.findViewById(R.id.dialog_tips_content_msg) != null && ((TextView) d.findViewById(R.id.dialog_tips_content_msg)).getText().toString().contains("欠款")).count();
    }

    /** The message of the grab-failed dialog, which is then closed with its button. */
    private static String failure() {
        // Tapping rl17 closes the dialog, but its text can still be read from its views.
        Dialog d = AppHost.dialogWith(R.id.rl17);
        AppHost.touch(d, d.findViewById(R.id.rl17));
        return ((TextView) d.findViewById(R.id.tvContent)).getText().toString();
    }

    private static String dialogText(int id) {
        Dialog d = AppHost.dialogWith(id);
        // Null when no dialog has the view yet, so await keeps polling.
        return d == null ? null : ((TextView) d.findViewById(id)).getText().toString();
    }

    private JsonObject member() {
        // Finds the member by the fixed mobile 13800000000; get() fails the test when no such
        // record exists.
        return server.state().getAsJsonArray("members").asList().stream().map(e -> e.getAsJsonObject())
                .filter(m -> m.get("mobile").getAsString().equals("13800000000")).findFirst().get();
    }
}
