/*
 * Covers the shell around the main screen: the splash's consent and policy link, the first-run
 * guide, the bottom tabs, the centre campaign slot, clipboard share codes and push messages.
 * consent, logIn and main bring the app to the main screen as a first run would. main drains
 * earlier started intents so that AppHost.started sees only intents the test itself causes, and
 * shown idles the main looper and returns the visible fragment. job3 replaces RxJava's scheduler
 * handlers to capture the splash timers and run them in a chosen order, restoring the handlers in
 * finally.
 */
package com.torlador.kuaima;

import android.Manifest;
import android.app.Activity;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import com.torlador.kuaima.feature.jpush.PushMessageReceiver;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;
import com.torlador.kuaima.feature.goods.GoodsDetailActivity;
import org.robolectric.shadows.ShadowDialog;
import android.os.Looper;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;

import androidx.fragment.app.Fragment;

import com.torlador.kuaima.feature.auth.PreLoginActivity;
import com.torlador.kuaima.feature.maintab.CategoryActivity;
import com.torlador.kuaima.feature.maintab.CategoryFragment;
import com.torlador.kuaima.feature.maintab.cart.CartFragment;
import com.torlador.kuaima.feature.maintab.home.HomeFragment;
import com.torlador.kuaima.feature.maintab.mine.MineFragment;
import org.robolectric.shadows.ShadowAlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import com.torlador.kuaima.feature.auth.GuideActivity;
import com.torlador.kuaima.feature.maintab.MainActivity;
import com.torlador.kuaima.feature.maintab.mine.DisplayH5PageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cache.CacheUtil;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 2-9 of jobs.md §2: the shell around the main screen, from the launcher against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class JobsATest extends AppTest {

    /** The intent the activity asks the system for, awaited (some arrive from server answers). */
    /** Consent through the splash's own button: the first run leads to the guide. */
    private static Activity consent() throws Exception {
        // Starts the backend and grants storage permission before launch, then consents through
        // tv_enter. The splash is returned so callers can read the intents it starts.
        AppHost.startBackend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity splash = AppHost.launch();
        AppHost.touch(splash, splash.findViewById(R.id.tv_enter));
        return splash;
    }

    /** The app's own password login with the test account. */
    private static void logIn() {
        // Unlike the other test classes, no server handle is kept; these tests only read the cache
        // and the screens.
        AppHost.startBackend();
        AppHost.logIn();
    }

    /** Start, consent and guide, as a first run takes them, up to the main screen. */
    private static MainActivity main(boolean loggedIn) throws Exception {
        if (loggedIn) logIn();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        // The loop above drains intents started so far. A logged-in run therefore reaches the
        // guide with only consent's own intent pending.
        return AppHost.throughGuide(consent());
    }

    private static Fragment shown(MainActivity main) {
        // Idling commits pending fragment transactions. The first non-hidden fragment in
        // fragment_container is returned, or null when none is shown.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f.getId() == R.id.fragment_container && !f.isHidden()) return f;
        return null;
    }

    @Test
    public void job4_bottomBarMovesBetweenTabsAndTheServerSaysNoUpdate() throws Exception {
        MainActivity main = main(true);
        assertTrue(shown(main) instanceof HomeFragment);
        AppHost.find(main, "签到"); // the home page has loaded; its bottom navigation keeps the tabs' names
        assertEquals("首页", ((TextView) main.findViewById(R.id.bottom_home).findViewById(R.id.tv_text)).getText().toString());
        assertEquals("分类", ((TextView) main.findViewById(R.id.bottom_category).findViewById(R.id.tv_text)).getText().toString());
        // Each tab tap must swap the visible fragment in the container to that tab's fragment
        // type.
        AppHost.touch(main, main.findViewById(R.id.bottom_category));
        assertTrue(shown(main) instanceof CategoryFragment);
        AppHost.touch(main, main.findViewById(R.id.bottom_cart));
        assertTrue(shown(main) instanceof CartFragment);
        AppHost.touch(main, main.findViewById(R.id.bottom_mine));
        assertTrue(shown(main) instanceof MineFragment);
        // the version answer is posted to the main looper before its call ends
        assertTrue(AppHost.await(() -> AllenVersionChecker.getInstance().client().dispatcher().runningCallsCount() == 0));
        shadowOf(Looper.getMainLooper()).idle();
        // No alert dialog means the version check offered no update, and the main screen must
        // still be running.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(main.isFinishing());
    }

    @Test
    public void job4_cartTabAsksForLoginFirst() throws Exception {
        MainActivity main = main(false);
        // While logged out, the cart tab starts PreLoginActivity instead of switching, so the home
        // fragment stays shown.
        AppHost.touch(main, main.findViewById(R.id.bottom_cart));
        assertEquals(PreLoginActivity.class.getName(), AppHost.started(main).getComponent().getClassName());
        assertTrue(shown(main) instanceof HomeFragment);
    }

    @Test
    public void job5_centreSlotOpensTheServersCampaignLink() throws Exception {
        MainActivity main = main(true);
        // The centre link comes from a server answer cached as CENTER_NAV_URL, so the tap waits
        // until the link is cached.
        assertTrue(AppHost.await(() -> !CacheUtil.getOrDefault("CENTER_NAV_URL", "").isEmpty()));
        AppHost.touch(main, main.findViewById(R.id.bottom_nav_center));
        Intent link = AppHost.started(main);
        assertEquals(CategoryActivity.class.getName(), link.getComponent().getClassName());
        // The campaign link opens CategoryActivity with first category "11".
        assertEquals("11", link.getStringExtra("firstCategoryId"));
    }

    @Test
    public void job7_sharedCodeOnTheClipboardOpensTheProduct() throws Exception {
        // Login comes first and main(false) follows, so the clipboard is read by a logged-in main
        // screen without a second login.
        logIn();
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The share text wraps SKU 1002 in XD--> and --DX markers. The dialog then names its
        // product, and afterwards the clipboard no longer holds the code.
        clip.setPrimaryClip(ClipData.newPlainText("share", "来看看 XD-->1002--DX"));
        MainActivity main = main(false);
        Dialog dialog = AppHost.dialogWith(R.id.tv_copy);
        assertEquals("上海青", ((TextView) dialog.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("/5kg箱装", ((TextView) dialog.findViewById(R.id.tv_desc)).getText().toString());
        assertFalse(clip.getPrimaryClip() != null && clip.getPrimaryClip().getItemAt(0).getText().toString().contains("XD-->"));
        AppHost.touch(dialog, dialog.findViewById(R.id.tv_copy));
        Intent detail = AppHost.started(main);
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The product dialog leads to goods 101 with SKU 1002 preselected.
        assertEquals("101", detail.getStringExtra("goodsId"));
        assertEquals("1002", detail.getStringExtra("selectedSkuId"));
    }

    /** Job 8 runs through the JPush stand-in: the test hands the receiver what the SDK would. */
    @Test
    public void job8_pushMessageShowsOnTheMainScreenAndANotificationOpensIt() throws Exception {
        MainActivity main = main(false);
        CustomMessage msg = new CustomMessage();
        msg.message = "您的订单已发货";
        msg.extra = "{\"orderSn\":\"S1\"}";
        // onMessage is called directly with a CustomMessage. The shown dialog must hold the
        // message and extras in the "message : ...\nextras : ...\n" layout.
        new PushMessageReceiver().onMessage(main, msg);
        String shown = "message : 您的订单已发货\nextras : {\"orderSn\":\"S1\"}\n";
        assertTrue(AppHost.await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && d.findViewById(android.R.id.message) instanceof TextView && shown.contentEquals(((TextView) d.findViewById(android.R.id.message)).getText()))));

        NotificationMessage note = new NotificationMessage();
        note.notificationTitle = "发货通知";
        note.notificationContent = "订单S1已发货";
        // Opening a notification through the application context must start MainActivity, carrying
        // the alert text and with FLAG_ACTIVITY_CLEAR_TOP set.
        new PushMessageReceiver().onNotifyMessageOpened(RuntimeEnvironment.getApplication(), note);
        Intent open = AppHost.started(main);
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("订单S1已发货", open.getStringExtra("cn.jpush.android.ALERT"));
        assertTrue((open.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    /** The splash's two 2-second timers held (subscribed in turn on one thread), then fired home timer first, as half the launches do. */
    @Test
    public void job3_firstRunGuideLeadsToTheMainScreen() throws Exception {
        // io work is moved onto one single thread, so the splash's subscriptions happen in turn.
        // Delayed computation work is recorded in ticks instead of running. createWorker throws,
        // so any other use of that scheduler fails the test.
        List<Runnable> ticks = new CopyOnWriteArrayList<>();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.single());
        RxJavaPlugins.setComputationSchedulerHandler(s -> new Scheduler() {
            @Override public Worker createWorker() { throw new AssertionError(); }
            @Override public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) { ticks.add(run); return Disposable.empty(); }
        });
        Activity splash;
        try {
            splash = consent();
            // Both timers must be captured. finally restores the default handlers even if this
            // wait fails.
            assertTrue(AppHost.await(() -> ticks.size() == 2));
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null);
            RxJavaPlugins.setComputationSchedulerHandler(null);
        }
        // The later-subscribed timer runs first. The check on the splash after the guide opens
        // confirms that running the other timer starts nothing more.
        ticks.get(1).run();
        ticks.get(0).run();
        GuideActivity guide = AppHost.open(GuideActivity.class, AppHost.started(splash));
        assertNull(shadowOf(splash).getNextStartedActivity());
        ViewPager pager = guide.findViewById(R.id.viewPager);
        View go = guide.findViewById(R.id.tv_experience_now);
        // The guide has three pages. Its start button stays gone until the last page (index 2) is
        // current.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.GONE, go.getVisibility());
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, go.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        AppHost.touch(guide, go);
        // Leaving the guide clears first_in, finishes the guide and starts MainActivity.
        assertFalse(CacheUtil.getOrDefault("first_in", true));
        assertTrue(guide.isFinishing());
        assertEquals(MainActivity.class.getName(), AppHost.started(guide).getComponent().getClassName());
    }

    @Test
    public void job2_splashLinksShowTheServersArticles() throws Exception {
        // Without consent the splash still offers the policy link. The article reaches the WebView
        // through loadDataWithBaseURL once the server answers, so that call is awaited.
        AppHost.startBackend();
        Activity splash = AppHost.launch();
        AppHost.touch(splash, splash.findViewById(R.id.tv_privacy_policy));
        DisplayH5PageActivity page = AppHost.open(DisplayH5PageActivity.class, AppHost.started(splash));
        assertTrue(AppHost.texts(page).contains(page.getString(R.string.com_privacy_policy)));
        WebView web = page.findViewById(R.id.webView);
        assertTrue(AppHost.await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null));
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("我们仅为配送和结算收集门店联系信息。"));
    }
}
