/*
 * Runs five user journeys from the launcher against a backend server the tests start: a
 * credit-account reminder, a red-packet alarm, a product's label sheet, picking a store location
 * on the map, and uploading store credentials. Each test logs in through logIn, which stores the
 * server handle in server so that store() and seeded data such as arrears can reach the server's
 * state. The last two tests start from storeInfo, which adds a store and opens its edit screen.
 * AppHost performs the taps, waits and started-intent checks, shownWith, text and texts read
 * dialogs and view trees, and assertions on the server's JSON confirm what the screens actually
 * saved.
 */
package com.torlador.kuaima;

import android.Manifest;
import android.app.*;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.torlador.kuaima.bean.*;
import com.torlador.kuaima.enums.StoreVerifyStatus;
import com.torlador.kuaima.feature.auth.*;
import com.torlador.kuaima.feature.goods.*;
import com.torlador.kuaima.feature.maintab.MainActivity;
import com.torlador.kuaima.feature.maintab.home.HomeFragment;
import com.torlador.kuaima.feature.maintab.mine.StoreManagementActivity;
import com.torlador.kuaima.feature.map.SelectAddressByMapActivity;
import com.torlador.kuaima.feature.news.NCMyAssetsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.*;

import app.core.AlarmScheduler;
import cache.CacheUtil;
import stubserver.BackendServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 6, 9, 19, 20 and 36 of jobs.md §2, from the launcher against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class JobsA2Test extends AppTest {
    /**
     * Set by logIn in every test. store() and the server seeding read it, so logIn must run before
     * either of them.
     */
    private BackendServer server;

    /** Job 6: arrears owed on the server come up as a credit-account reminder on the main screen; "view" opens my assets, once only. */
    @Test
    public void job6_arrearsShowAsAccountReminderThatLeadsToMyAssets() throws Exception {
        logIn();
        // The arrears are added after login but before the main screen opens, so the screen's
        // first reminder load already sees them.
        server.addArrears("13800000000", 88.5);
        MainActivity main = main();
        Dialog remind = shownWith(R.id.tv_dlg_account_name);
        assertEquals("挂账账户", text(remind, R.id.tv_dlg_account_name));
        // The 88.5 owed is shown with two decimals, as "88.50".
        assertEquals("88.50", text(remind, R.id.tv_dlg_account_money));
        AppHost.touch(remind, remind.findViewById(R.id.tv_dlg_account_next));
        assertEquals(NCMyAssetsActivity.class.getName(), AppHost.started(main).getComponent().getClassName());
        // Clearing the shown dialogs means the emptiness check at the end sees only dialogs raised
        // by the reload.
        ShadowDialog.reset();
        // one entry more read than the server lists: the app's next answer, stored as read, is shorter by it
        List<AccountRemind> read = new ArrayList<>(CacheUtil.<List<AccountRemind>>get("ACCOUNT_REMINDS_HAS_READ"));
        read.add(new AccountRemind());
        CacheUtil.put("ACCOUNT_REMINDS_HAS_READ", read);
        main.loadAccountReminds();
        assertTrue(AppHost.await(() -> CacheUtil.<List<?>>get("ACCOUNT_REMINDS_HAS_READ").size() == read.size() - 1));
        // After the reload no reminder dialog appears, because every entry the server lists is
        // already stored as read.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    /** Job 9: the home page's next red-packet session sets an alarm; when it fires off the home tab a reminder leads home. */
    @Test
    public void job9_redPacketAlarmRemindsOffTheHomeTabAndLeadsHome() throws Exception {
        // the scheduler keeps the first activity handed to it in the process; this test runs in a fresh application
        ReflectionHelpers.setStaticField(AlarmScheduler.class, "instance", null);
        // Loading the home page schedules the alarm asynchronously, so its presence is awaited
        // rather than checked once.
        logIn();
        MainActivity main = main();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE));
        assertTrue(AppHost.await(() -> alarms.peekNextScheduledAlarm() != null));
        // The test switches to the category tab so that the alarm fires while the home tab is not
        // showing.
        AppHost.touch(main, main.findViewById(R.id.bottom_category));
        ShadowDialog.reset();
        // send fires the alarm's pending intent the way the alarm manager would.
        alarms.peekNextScheduledAlarm().operation.send();
        // The dialog is found by a raw resource id. Tapping the view with that same id must start
        // MainActivity with HomeFragment as the toFragment extra.
        Dialog remind = shownWith(2131231100);
        AppHost.touch(remind, remind.findViewById(2131231100));
        Intent home = AppHost.started(main);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(HomeFragment.class.getName(), home.getStringExtra("toFragment"));
    }

    /** Job 36: the product page's "more" lists the product's promotion and highlight labels from the server. */
    @Test
    public void job36_moreOnTheProductPageListsItsLabels() throws Exception {
        logIn();
        // startWithSku records its intent on the launched activity, and that intent is then opened
        // as the detail screen.
        BaseActivity start = (BaseActivity) AppHost.launch();
        GoodsDetailActivity.startWithSku(start, "101", "1001", null, null, false);
        GoodsDetailActivity detail = AppHost.open(GoodsDetailActivity.class, AppHost.started(start));
        // The more button is tapped only once it is shown, and it is scrolled into view first.
        assertTrue(AppHost.await(() -> detail.findViewById(R.id.ivMore).isShown()));
        AppHost.scrollToAndTouch(detail, detail.findViewById(R.id.ivMore));
        // The lambda clears shown before each poll, so every attempt collects fresh texts and the
        // failure message lists those of the last attempt.
        List<String> shown = new ArrayList<>();
        assertTrue(shown.toString(), AppHost.await(() -> {
            DialogFragment more = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("moretags");
            shown.clear();
            // Passes only when the fragment tagged moretags is a MoreTagsDialog with a live dialog
            // whose visible texts include all three labels.
            return more instanceof MoreTagsDialog && more.getDialog() != null
                    && texts(more.getDialog().getWindow().getDecorView(), shown).containsAll(Arrays.asList("满50减5", "满100减15", "产地直采"));
        }));
    }

    /** Job 19: a place found on the map (AMap stand-in: no position source, its own place table) gives the store its district and street from the server's lists. */
    @Test
    public void job19_placePickedOnTheMapSetsTheStoresAreaStreetAndPosition() throws Exception {
        StoreInfoActivity info = storeInfo();
        // The location permission is granted before the map opens. The map still finds no position
        // and shows its can't-locate toast.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AppHost.touch(info, info.findViewById(R.id.tv_shipping_address));
        Intent toMap = AppHost.started(info);
        SelectAddressByMapActivity map = AppHost.open(SelectAddressByMapActivity.class, toMap);
        assertTrue(AppHost.toasted(map.getString(R.string.can_not_get_location)));
        AutoCompleteTextView search = map.findViewById(R.id.autoCompleteTextView);
        search.setText("科技");
        // Typing the search text must produce exactly one tip before the drop-down is opened.
        assertTrue(AppHost.await(() -> search.getAdapter() != null && search.getAdapter().getCount() == 1));
        // Robolectric's window has no focus and reads as gone, so the field can't open its drop-down on the tips itself: opened as the platform would
        search.showDropDown();
        AppHost.tap(ReflectionHelpers.<ListPopupWindow>getField(search, "mPopup").getListView().getRootView(), "科技园大厦"); // the first row of the drop-down
        ListView pois = map.findViewById(R.id.poiListView);
        // Choosing the tip lists three places. The child count is awaited separately because the
        // rows are laid out after the adapter's count changes.
        assertTrue(AppHost.await(() -> pois.getCount() == 3));
        assertTrue(AppHost.await(() -> pois.getChildCount() > 0));
        // Tapping the first place opens a save dialog titled with the place's province, city and
        // district, and its address field is filled before saving.
        AppHost.touch(map, pois.getChildAt(0));
        Dialog more = shownWith(R.id.btSave);
        assertEquals("广东省深圳市南山区", text(more, R.id.tvTitle));
        ((EditText) more.findViewById(R.id.et_input)).setText("科技园大厦3楼");
        AppHost.touch(more, more.findViewById(R.id.btSave));
        // The map's result is handed back to the store screen as the system would deliver it.
        shadowOf(info).receiveResult(toMap, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        // The district comes from the picked place.
        assertEquals("南山区", ((TextView) info.findViewById(R.id.tv_area)).getText().toString());
        assertTrue(AppHost.await(() -> !info.findViewById(R.id.tip_layout).isShown())); // the street is looked up in the area's list
        // Submitting finishes the screen. The first receiver in the server state must then hold
        // the matching street id, the typed address and the place's latitude.
        AppHost.touch(info, info.findViewById(R.id.tip_submit));
        assertTrue(AppHost.await(info::isFinishing));
        JsonObject store = store();
        assertEquals("440305001", store.get("streetId").getAsString());
        assertEquals("科技园大厦3楼", store.get("address").getAsString());
        assertEquals(22.5405, store.get("lat").getAsDouble(), 1e-6);
    }

    /** Job 20: store photo and licence picked (system picker stand-in: the test hands back a file), uploaded and saved on the store. */
    @Test
    public void job20_storePhotoAndLicenceAreUploadedAndSavedOnTheStore() throws Exception {
        StoreInfoActivity info = storeInfo();
        // The camera and storage permissions are granted before the auth screen opens, so picking
        // images is not blocked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        AppHost.scrollToAndTouch(info, info.findViewById(R.id.tv_auth));
        Intent toAuth = AppHost.started(info);
        AuthUploadActivity auth = AppHost.open(AuthUploadActivity.class, toAuth);
        // Submitting before any image is picked must show a toast, looked up by raw string id.
        AppHost.touch(auth, auth.findViewById(R.id.tv_submit));
        assertTrue(AppHost.toasted(auth.getString(2131624876)));
        // Each pick returns the URL the screen stored after uploading. These URLs must then appear
        // on the server's store as the photo and licence images.
        String photo = pick(auth, R.id.fl_store_pic), licence = pick(auth, R.id.fl_business_licence);
        ((EditText) auth.findViewById(R.id.et_licenseName)).setText("小林餐饮有限公司");
        ((EditText) auth.findViewById(R.id.et_licenseCode)).setText("91440300MA5XXXXX");
        AppHost.touch(auth, auth.findViewById(R.id.tv_submit));
        assertTrue(AppHost.await(auth::isFinishing));
        JsonObject store = store();
        assertEquals(photo, store.get("storeImg").getAsString());
        assertEquals(licence, store.get("businessLicenseImg").getAsString());
        assertEquals("小林餐饮有限公司", store.get("businessLicenseName").getAsString());
        shadowOf(info).receiveResult(toAuth, shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());
        // The store screen's label must show whatever verify status the server stored, turned into
        // text by StoreVerifyStatus.
        assertEquals(StoreVerifyStatus.getStrByCode(store.get("verifyStatus").getAsString()), ((TextView) info.findViewById(R.id.tv_auth)).getText().toString());
    }

    // ---- helpers

    /** The test account's store, edited from the store list (Mine's "store manager"). */
    private StoreInfoActivity storeInfo() throws Exception {
        logIn();
        BaseActivity start = (BaseActivity) AppHost.launch();
        // addStore gives the account one store with this name and area, so the store list below
        // has exactly one row.
        AppHost.addStore(start, "storeName", "小林餐馆", "areaId", "440304");
        start.openActivity(null, StoreManagementActivity.class);
        StoreManagementActivity stores = AppHost.open(StoreManagementActivity.class, AppHost.started(start));
        ListView list = stores.findViewById(R.id.listView);
        // Both the row count and the laid-out child count are awaited, because the row is tapped
        // through getChildAt(0).
        assertTrue(AppHost.await(() -> list.getCount() == 1 && list.getChildCount() == 1));
        AppHost.touch(stores, list.getChildAt(0).findViewById(R.id.ll_store));
        StoreInfoActivity info = AppHost.open(StoreInfoActivity.class, AppHost.started(stores));
        assertTrue(AppHost.await(() -> !info.findViewById(R.id.tip_layout).isShown())); // its cover takes taps while the city's areas load
        return info;
    }

    /** Taps the frame, picks from the gallery (a file handed back as the system picker would); the url uploaded. */
    private static String pick(AuthUploadActivity auth, int frame) throws Exception {
        // Pending main-looper work is run first, so the frame's tap reaches a settled screen.
        shadowOf(Looper.getMainLooper()).idle();
        AppHost.touch(auth, auth.findViewById(frame));
        // Item 1 of the chooser dialog is chosen, after which the screen starts the picker intent
        // read next.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent picker = AppHost.started(auth);
        // A 40 by 30 PNG is written under the cache directory, named after the frame, so the two
        // picks never share a file.
        File file = new File(auth.getCacheDir(), "pic" + frame + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The path is handed back in the select_result list extra with RESULT_OK, which the screen
        // then uploads.
        shadowOf(auth).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(file.getPath()))));
        assertTrue(AppHost.toasted(auth.getString(2131624816)));
        // Toasts are cleared so the next pick's toast check cannot be satisfied by this one.
        ShadowToast.reset();
        // The URL is read from the screen's private receiver field: storeImg for the photo frame,
        // businessLicenseImg otherwise.
        ReceiverDTO receiver = ReflectionHelpers.getField(auth, "receiver");
        return frame == R.id.fl_store_pic ? receiver.storeImg : receiver.businessLicenseImg;
    }

    /** The app's own password login with the test account. */
    private void logIn() {
        server = AppHost.startBackend();
        // After login, the loop below drains every started-activity intent, so later started()
        // calls see only intents caused by the test's own actions.
        AppHost.logIn();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
    }

    /** Consent, then the first-run guide, up to the main screen. */
    private MainActivity main() throws Exception {
        // Storage permission is granted before launch. Tapping tv_enter gives consent, and
        // throughGuide walks the first-run guide to the main screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity splash = AppHost.launch();
        AppHost.touch(splash, splash.findViewById(R.id.tv_enter));
        return AppHost.throughGuide(splash);
    }

    private static Dialog shownWith(int id) {
        // Fails the test when no shown dialog contains a view with this id.
        Dialog found = AppHost.dialogWith(id);
        assertNotNull(found);
        return found;
    }

    private static List<String> texts(View view, List<String> out) {
        // Invisible or gone views are skipped together with their whole subtree, so hidden labels
        // are never collected. The tree is walked depth first.
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        return out;
    }

    private JsonObject store() {
        // The first receiver in the server's state; the tests rely on their store being the first
        // entry.
        return server.state().getAsJsonArray("receivers").get(0).getAsJsonObject();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
