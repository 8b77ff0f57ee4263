/*
 * Test support that drives the app as a user would. It starts a local backend and points the app
 * at it, builds screens through ActivityControllers it keeps for teardown, and sends finger taps
 * through window dispatch. Most helpers poll with await, which idles the main looper and sleeps
 * between checks, because the backend answers on other threads and their callbacks run only when
 * the looper is idled. Tests call startBackend or startAgreed first and finishAll at the end, so
 * no screen outlives its test.
 */
package com.torlador.kuaima;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.util.ArrayMap;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.torlador.kuaima.bean.DoOrderResultBean;
import com.torlador.kuaima.feature.auth.GuideActivity;
import com.torlador.kuaima.feature.auth.LoginActivity;
import com.torlador.kuaima.feature.maintab.MainActivity;
import com.torlador.kuaima.feature.order.BaseOrderFragment;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import api.member.MemberRepository;
import api.member.OrderApiRepository;
import app.core.AppSettings;
import app.core.Base64Utils;
import butterknife.internal.DebouncingOnClickListener;
import cache.CacheUtil;
import callback.ResultCallback;
import stubserver.BackendServer;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The host's part for the start and the tests: the backend replacement, the launcher intent, the screens. */
public final class AppHost {
    /**
     * Kept for the life of the JVM; its port comes from the backend.port system property, or is 0
     * when the property is unset.
     */
    private static BackendServer server;
    /**
     * The Application seen by the last call; a different one marks a new test, so startBackend can
     * tell a new test from a second call within the same test.
     */
    private static Application testApp;
    /**
     * Every controller that build made since the last finishAll.
     */
    private static final List<ActivityController<?>> built = new ArrayList<>();

    private AppHost() {
    }

    /** Starts the backend replacement once per JVM, back at its seed state for each test, and points the app's own settings at it. */
    public static BackendServer startBackend() {
        Application app = RuntimeEnvironment.getApplication();
        // The first call starts the server; a later call in a new test resets it, while a repeated
        // call within the same test keeps its data.
        if (server == null) server = BackendServer.start(Integer.getInteger("backend.port", 0));
        else if (app != testApp) server.reset();
        testApp = app;
        // Written on every call, so the current Application always points at the server.
        AppSettings.setCertificationUrl(server.url(), app);
        AppSettings.setCityUrls(server.url(), server.url(), app);
        return server;
    }

    /** Starts the manifest's launcher activity. */
    public static Activity launch() throws ReflectiveOperationException {
        // ButterKnife takes one tap per main-looper turn; a test that ends right after a tap leaves it shut for the next
        Field tapGate = DebouncingOnClickListener.class.getDeclaredField("enabled");
        // The field is static, so the null target sets it for the whole class.
        tapGate.setAccessible(true);
        tapGate.setBoolean(null, true);
        Application app = RuntimeEnvironment.getApplication();
        // Resolves the launcher the manifest declares, so the test starts wherever the app itself
        // starts.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass fails at once if the launcher class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return build(type, intent);
    }

    /** Builds and shows the screen of that type from its intent (null for none); finishAll destroys it at the test's end. */
    public static <T extends Activity> T build(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent);
        // Recorded before setup, so finishAll still closes the controller even if setup throws.
        built.add(screen);
        // setup runs create, start, post-create, resume and visible, so the returned screen is
        // laid out and showing.
        return screen.setup().get();
    }

    /** Destroys the screens the test built, newest first, so that no later test lays them out or receives their answers. */
    public static void finishAll() {
        // Newest first, so each screen is closed before the screen that started it.
        for (int i = built.size() - 1; i >= 0; i--) built.get(i).close();
        built.clear();
        // Idling runs the work the closes posted before the next test begins.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The backend, the privacy consent the splash asks for, then the launcher activity; returns the backend. */
    public static BackendServer startAgreed() throws ReflectiveOperationException {
        BackendServer server = startBackend();
        // Stored before the launcher starts, so the splash finds the consent already given.
        CacheUtil.put("AGREED_TO_PRIVACY_AGREEMENT", true);
        launch();
        return server;
    }

    /** The first run's guide that the splash opens, swiped to its last page and left by a finger on 立即体验; returns the main screen it opens. */
    public static MainActivity throughGuide(Activity splash) {
        GuideActivity guide = next(splash, GuideActivity.class);
        ((ViewPager) guide.findViewById(R.id.viewPager)).setCurrentItem(2);
        // Idling lets the pager settle on index 2, its third page, so the button there is laid out
        // before the tap.
        shadowOf(Looper.getMainLooper()).idle();
        touch(guide, guide.findViewById(R.id.tv_experience_now));
        return next(guide, MainActivity.class);
    }

    /** The app's password login with the test account through its login screen; returns that screen once the token is kept and the next screen asked for. */
    public static Activity logIn() {
        Activity login = build(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.etAccount)).setText("13800000000");
        ((EditText) login.findViewById(R.id.etPwd)).setText("123456");
        ((CheckBox) login.findViewById(R.id.checkBox)).setChecked(true);
        // Idling lets the new field texts and the checkbox state lay out before the login button
        // is scrolled to.
        shadowOf(Looper.getMainLooper()).idle();
        scrollToAndTouch(login, login.findViewById(R.id.tv_login));
        // Both a stored token and a started screen must appear; on timeout, the latest toast's
        // text becomes the failure message.
        if (!await(() -> CacheUtil.get("token") != null && shadowOf(login).getNextStartedActivity() != null)) throw new AssertionError(ShadowToast.getTextOfLatestToast());
        return login;
    }

    /** logIn, then MainActivity opened as the login screen opens it. */
    public static MainActivity logInToMain() {
        return mainFrom(logIn());
    }

    /** MainActivity opened from the given screen, as the login screen opens it. */
    public static MainActivity mainFrom(Activity login) {
        return build(MainActivity.class, new Intent(login, MainActivity.class));
    }

    /** Saves a store (东店, encoded as the store info screen sends it) through MemberRepository.bindDevice; key-value pairs add or replace fields. */
    public static void addStore(Activity from, String... more) {
        ArrayMap<String, String> store = new ArrayMap<>();
        // Key and value pairs; only the values at i = 2, 4 and 6 (consignee, phone, address) are
        // Base64 encoded, while storeName, areaId and isEncrypt stay plain.
        String[] kv = {"storeName", "东店", "consignee", "林先生", "phone", "13912345678", "address", "科技园1号", "areaId", "440305", "isEncrypt", "true"};
        for (int i = 0; i < kv.length; i += 2) store.put(kv[i], i > 0 && i < 8 ? Base64Utils.encodeBase64(kv[i + 1]) : kv[i + 1]);
        // Extra pairs are added afterwards, so they replace any key already set; more must hold an
        // even number of strings.
        for (int i = 0; i < more.length; i += 2) store.put(more[i], more[i + 1]);
        // A one-element array lets the callback write a result that await can poll.
        Object[] got = new Object[1];
        // The cast means from must be a BaseActivity.
        MemberRepository.Companion.getInstance().bindDevice(store, (BaseActivity) from, callback(got));
        if (!await(() -> got[0] != null)) throw new AssertionError("store not saved");
    }

    /** An order for tomorrow 08:00 through the app's order repository, as the submit screen sends it (payment 1 online, 2 on delivery); returns its number. */
    public static String order(BaseActivity from, String skuId, String quantity, String paymentMethodId) {
        // Map.of rejects null values, so every argument must be non-null; the copy is a mutable
        // HashMap. LocalDate prints as yyyy-MM-dd, so deliveryTime reads as a date followed by
        // 08:00:00.
        Map<String, String> params = new HashMap<>(Map.of("skuId", skuId, "quantity", quantity, "paymentMethodId", paymentMethodId, "balance", "0",
                "deliveryTime", LocalDate.now().plusDays(1) + " 08:00:00"));
        Object[] got = new Object[1];
        OrderApiRepository.Companion.getInstance().doOrder(params, "", from, callback(got));
        if (!await(() -> got[0] != null)) throw new AssertionError("order not placed");
        // Only the first order number is returned.
        return ((DoOrderResultBean) got[0]).orderSns.get(0);
    }

    /** A repository callback that keeps the answer in got[0] ("" for none) and fails the test on fail(). */
    public static <T> ResultCallback<T> callback(Object[] got) {
        return new ResultCallback<T>() {
            // A null answer becomes "", so await, which waits for got[0] != null, still ends on an
            // empty successful answer.
            public void success(T data) { got[0] = data == null ? "" : data; }
            // The error is thrown on whichever thread calls fail.
            public void fail(Integer code, String msg) { throw new AssertionError(code + " " + msg); }
        };
    }

    /** Builds the next screen of that type the given one starts, with its intent; other starts (the app's own, such as the home page's) are skipped. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        return build(type, started(from, type));
    }

    /** The intent of the next screen of that type the given one starts, other starts skipped. */
    public static Intent started(Activity from, Class<?> type) {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each poll discards one start
        // that is not of the wanted type.
        if (!await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null && next[0].getComponent() != null
                && type.getName().equals(next[0].getComponent().getClassName()))) throw new AssertionError(type.getName());
        return next[0];
    }

    /** The intent of the next screen the given one starts, whatever it is. */
    public static Intent started(Activity from) {
        Intent[] out = new Intent[1];
        // Takes whatever start comes first and removes it from the recorded starts.
        if (!await(() -> (out[0] = shadowOf(from).getNextStartedActivity()) != null)) throw new AssertionError("no screen started");
        return out[0];
    }

    /** Builds the screen of that type from its intent, which must name it. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Checks the intent's target first, so a wrong start fails with both class names instead
        // of building the wrong screen.
        if (!type.getName().equals(intent.getComponent().getClassName())) throw new AssertionError(type.getName() + " != " + intent.getComponent().getClassName());
        return build(type, intent);
    }

    /** The shown view under the activity's window or the view that reads the text (or starts with it, for a text with a line break), awaited if not there yet. */
    public static View find(Object in, String text) {
        View[] found = new View[1];
        BooleanSupplier seen = () -> {
            // A breadth-first walk from the decor view or the given view, rebuilt on every poll
            // because the tree can change between polls.
            ArrayDeque<View> views = new ArrayDeque<>(List.of(in instanceof Activity ? ((Activity) in).getWindow().getDecorView() : (View) in));
            while (!views.isEmpty()) {
                View v = views.pop();
                // The children of a hidden view are never queued, so its whole subtree is skipped.
                if (v.getVisibility() != View.VISIBLE) continue;
                CharSequence t = v instanceof TextView ? ((TextView) v).getText() : null;
                // An exact match, or, when the searched text has a line break, a prefix match:
                // "a\nb" finds a view reading "a\nbc".
                if (t != null && (text.contentEquals(t) || text.contains("\n") && t.toString().startsWith(text))) return (found[0] = v) != null;
                if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views.add(((ViewGroup) v).getChildAt(i));
            }
            return false;
        };
        // The first check runs before any idling and answers at once when the view is already
        // shown.
        if (seen.getAsBoolean() || await(seen)) return found[0];
        throw new AssertionError("no view reads " + text);
    }

    /** A finger's tap on the shown text (awaited as find awaits it), through the window that shows it. */
    public static void tap(Object in, String text) {
        View v = find(in, text);
        // Dispatching from the root view sends the tap through the whole hierarchy, so any view
        // drawn over the text takes it.
        press(v, v.getRootView()::dispatchTouchEvent, 0);
    }

    /** A finger's tap on the middle of the view through the screen's or dialog's window: whatever is drawn over that point takes it; the lifted finger's pressed state then ends (a list runs its item click only then). */
    public static void touch(Window.Callback in, View view) {
        press(view, in::dispatchTouchEvent, 0);
    }

    /** The same, once the screen is scrolled to show the view, as a user scrolls to it (long screens run below the default screen's fold). */
    public static void scrollToAndTouch(Window.Callback in, View view) {
        // The immediate flag scrolls without animation, so the view's place in the window is final
        // before press reads it.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        touch(in, view);
    }

    /** A finger held on the middle of the view for the long-press time, then lifted. */
    public static void longPress(Window.Callback in, View view) {
        press(view, in::dispatchTouchEvent, ViewConfiguration.getLongPressTimeout());
    }

    private static void press(View view, Predicate<MotionEvent> window, long holdMillis) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The middle of the view in window coordinates: a view at (10, 40) sized 100 by 20 gives
        // (60, 50).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        // Both events share this down time, which marks them as a single gesture.
        long down = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
            window.test(event);
            // Each event is returned to MotionEvent's pool after dispatch.
            event.recycle();
            // Only between down and up: the looper clock moves on by the hold, so the long-press
            // callback posted on down fires.
            if (action == MotionEvent.ACTION_DOWN && holdMillis > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMillis));
        }
        // Moves past the pressed-state duration so that work posted on up, such as a list's item
        // click, runs before press returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getPressedStateDuration()));
    }

    /** Waits until every tab of the order list screen has its answer: no tab's loading cover is left. */
    public static void orderTabsLoaded(Activity list) {
        // Fragments of other types are ignored; when there are no order fragments at all, the
        // condition holds at once.
        if (!await(() -> ((FragmentActivity) list).getSupportFragmentManager().getFragments().stream()
                .allMatch(f -> !(f instanceof BaseOrderFragment) || ((BaseOrderFragment) f).tipLayout.getVisibility() == View.GONE))) throw new AssertionError("order tabs still loading");
    }

    /** No TipLayout shows its loading text on a screen that only shows it during a request. */
    public static void noLoading(Activity screen) {
        // Compares whole texts with the loading string, so a view with more words around it does
        // not count.
        assertFalse(texts(screen).toString(), texts(screen).contains(screen.getString(R.string.loading)));
    }

    /** The view reads the words and a time (HH:mm:ss) that goes down as the clock moves on. */
    public static void countsDown(TextView view, String words) {
        // The words, one space, then two digits in each part of the time, such as "words
        // 00:14:59".
        String time = words + " \\d\\d:\\d\\d:\\d\\d";
        if (!await(() -> view.getText().toString().matches(time))) throw new AssertionError(view.getText());
        String before = view.getText().toString();
        // Two seconds of looper time pass, so a countdown that updates every second shows a new
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        String after = view.getText().toString();
        // With the same words and fixed-width digits, the strings sort like times, so a later text
        // must sort lower: 00:14:59 after 00:15:01.
        if (!after.matches(time) || after.compareTo(before) >= 0) throw new AssertionError(before + " -> " + after);
    }

    /** Runs the main looper until the condition holds (answers from the server arrive on other threads). */
    public static boolean await(BooleanSupplier condition) {
        return await(condition, 30_000);
    }

    /** The same, for at most the given milliseconds. */
    public static boolean await(BooleanSupplier condition, long millis) {
        // A wall-clock limit, not looper time: idling runs posted work, and the sleep gives
        // answers from other threads time to arrive.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // Checked right after each idle, so a condition met by posted work is seen on the same
            // pass.
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a failure.
                return false;
            }
        }
        return false;
    }

    /** Awaits a toast with that text: the app's shared Toast keeps the previous text until its callback posts the new one. */
    public static boolean toasted(String text) {
        // Only the latest toast is compared, so a matching toast that another toast has followed
        // does not count.
        return await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The latest shown dialog that holds the view, awaited (home's own pop-ups may open after it); null if none comes. */
    public static Dialog dialogWith(int viewId) {
        Dialog[] out = new Dialog[1];
        await(() -> {
            // Later dialogs in the shown list overwrite earlier ones, so the latest match wins; a
            // dialog dismissed since it was shown is skipped.
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(viewId) != null) out[0] = d;
            return out[0] != null;
        });
        // Null when no dialog holding the view shows within await's 30 seconds.
        return out[0];
    }

    /** A finger's tap on the view in the latest shown dialog that holds it, awaited as dialogWith awaits it. */
    public static void touchInDialog(int viewId) {
        Dialog dialog = dialogWith(viewId);
        touch(dialog, dialog.findViewById(viewId));
    }

    /** The texts a person sees on the screen (or in the view): every shown TextView (buttons and fields included). */
    public static List<String> texts(Object in) {
        List<String> out = new ArrayList<>();
        collect(in instanceof Activity ? ((Activity) in).getWindow().getDecorView() : (View) in, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A hidden view ends the walk for its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are left out; buttons and fields are counted because they extend TextView.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
