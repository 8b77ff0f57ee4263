/*
 * Drives a new member's store flow in Robolectric against a stub backend. Each test first calls
 * startLoggedIn, which starts the server, launches the app and goes through the captcha, SMS and
 * login repositories, so the token, area code and located city are in CacheUtil before any store
 * screen opens. Each test then launches a screen directly, drives it with AppHost taps and waits,
 * and checks the intents it starts and the server's JSON state. The server and mobile fields are
 * set only by startLoggedIn, so it must run first in every test.
 */
package com.torlador.kuaima;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import com.torlador.kuaima.bean.ReceiverDTO;
import com.torlador.kuaima.feature.maintab.mine.StoreManagementActivity;
import java.util.Arrays;
import android.widget.EditText;
import android.widget.ListView;
import androidx.fragment.app.DialogFragment;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.google.gson.JsonObject;
import com.torlador.kuaima.widget.addresspicker.AddressItemBean;
import com.torlador.kuaima.bean.City;
import com.torlador.kuaima.feature.auth.AreaSingleSelectionDialog;
import org.robolectric.shadows.ShadowToast;
import java.util.List;

import com.torlador.kuaima.bean.Captcha;
import com.torlador.kuaima.bean.LoginModel;
import com.torlador.kuaima.bean.TokenModel;
import com.torlador.kuaima.feature.auth.NewStoreActivity;
import com.torlador.kuaima.feature.auth.StoreInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Random;

import api.member.AuthRepository;
import api.member.UserCenterRepository;
import app.core.Base64Utils;
import cache.CacheUtil;
import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 17-21: a new member registers a store, edits it, places it on the map, verifies it and switches stores. */
@RunWith(RobolectricTestRunner.class)
public class JobsBStoreTest extends AppTest {
    /**
     * Replaced by startLoggedIn in every test; its state() JSON is where saved stores and member
     * records are checked.
     */
    private BackendServer server;
    /**
     * The random mobile logged in by startLoggedIn; the switching test finds this member's server
     * record by it.
     */
    private String mobile;

    /** Job 17: a fresh member (hasReceiver false) picks 餐饮 > 中餐馆 and store creation opens with that class. */
    @Test
    public void choosingAStoreClassOpensStoreCreation() throws Exception {
        BaseActivity start = startLoggedIn();
        // startLoggedIn has asserted hasReceiver false, so this member has no store yet.
        NewStoreActivity.launch(start, false, "create_store");
        NewStoreActivity screen = AppHost.next(start, NewStoreActivity.class);
        // Waits for the class list to load before asserting on its headings.
        assertTrue(AppHost.await(() -> AppHost.texts(screen).contains("零售")));
        assertTrue(AppHost.texts(screen).contains("热门分类"));
        AppHost.tap(screen, "餐饮");
        assertTrue(AppHost.await(() -> AppHost.texts(screen).contains("快餐店")));
        AppHost.tap(screen, "中餐馆");
        // A one-element array lets the lambda given to await keep the started intent for the
        // asserts after it.
        Intent[] next = new Intent[1];
        // Polling getNextStartedActivity both waits for the launch and captures its intent in the
        // same step.
        assertTrue(AppHost.await(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null));
        assertEquals(StoreInfoActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("3", next[0].getExtras().getString("receiverClassId"));
        assertEquals("中餐馆", next[0].getExtras().getString("receiverClassName"));
        // Choosing a class must also close the picker, not leave it under the store info screen.
        assertTrue(screen.isFinishing());
    }

    /** Job 18: store info with the map's address, area and street from the dialogs, saved on the server (bindDevice). */
    @Test
    public void creatingAStoreSavesItOnTheServer() throws Exception {
        BaseActivity start = startLoggedIn();
        StoreInfoActivity.launchCreate(start, "3", "中餐馆", false, "create_store");
        StoreInfoActivity screen = AppHost.next(start, StoreInfoActivity.class);
        assertTrue(AppHost.await(() -> !screen.findViewById(R.id.tip_layout).isShown())); // its cover takes taps while the city's areas load
        // Street is tapped before any area is picked, so the screen is expected to answer with
        // only a toast.
        AppHost.touch(screen, screen.findViewById(R.id.tv_street));
        assertTrue(AppHost.toasted(screen.getString(2131624860)));
        // Runs the main looper's pending work so the toast and anything it posted are done before
        // the next tap.
        shadowOf(Looper.getMainLooper()).idle();

        // The address row starts another activity; its intent is kept so a result can be delivered
        // back as if a point were picked there.
        AppHost.touch(screen, screen.findViewById(R.id.tv_shipping_address));
        Intent map = shadowOf(screen).getNextStartedActivity();
        // The picked point; its type description 科技园1号 is what the saved store's address is later
        // expected to be.
        PoiItem poi = new PoiItem("", new LatLonPoint(22.54, 113.95), "科技园", "");
        poi.setTypeDes("科技园1号");
        // The point is returned under key_current_location, the extra the screen reads the picked
        // location from.
        shadowOf(screen).receiveResult(map, Activity.RESULT_OK, new Intent().putExtra("key_current_location", poi));
        shadowOf(Looper.getMainLooper()).idle();
        // Area goes before street, since the street row only toasted while no area was chosen; the
        // saved areaId and streetId must match these two picks.
        pick(screen, R.id.tv_area, "南山区");
        pick(screen, R.id.tv_street, "粤海街道");
        ((EditText) screen.findViewById(R.id.et_storeName)).setText("小林餐馆");
        ((EditText) screen.findViewById(R.id.et_consignee)).setText("林先生");
        ((EditText) screen.findViewById(R.id.et_receiver_phone)).setText("13912345678");
        // Waiting for the screen to finish gives the save request time to reach the server before
        // its state is read.
        AppHost.touch(screen, screen.findViewById(R.id.tip_submit));
        assertTrue(AppHost.await(screen::isFinishing));
        // Finds the new store by name among the server's receivers; get() throws when it is
        // missing, which fails the test.
        JsonObject store = server.state().getAsJsonArray("receivers").asList().stream().map(e -> e.getAsJsonObject())
                .filter(r -> r.get("storeName").getAsString().equals("小林餐馆")).findFirst().get();
        assertEquals("440305001", store.get("streetId").getAsString());
        assertEquals("440305", store.get("areaId").getAsString());
        assertEquals("科技园1号", store.get("address").getAsString());
        assertEquals("3", store.get("receiverClassId").getAsString());
    }

    /** Job 21: the shop bar's store picker lists the member's stores; confirming another one switches it on the server. */
    @Test
    public void switchingTheStoreChangesTheCurrentOne() throws Exception {
        BaseActivity start = startLoggedIn();
        // Two stores for the same member give the picker a real choice.
        AppHost.addStore(start, "storeName", "东店", "areaName", "南山区");
        AppHost.addStore(start, "storeName", "西店", "areaName", "南山区");
        StoreManagementActivity.start(start, true, null, 10, false, null);
        StoreManagementActivity screen = AppHost.next(start, StoreManagementActivity.class);
        ListView list = screen.findViewById(R.id.listView);
        // Waits until the adapter holds both stores.
        assertTrue(AppHost.await(() -> list.getCount() == 2));
        assertTrue(AppHost.texts(screen).containsAll(Arrays.asList("东店", "西店")));
        // The list order is not fixed here, so the 西店 row is found from its item: position 0 if
        // that item is 西店, otherwise 1.
        int west = ((ReceiverDTO) list.getItemAtPosition(0)).storeName.equals("西店") ? 0 : 1;
        // Rows exist as child views only after layout, so both must be laid out before the check
        // box at that index is taken.
        assertTrue(AppHost.await(() -> list.getChildCount() == 2));
        CheckBox box = list.getChildAt(west).findViewById(R.id.cb);
        AppHost.touch(screen, box);
        // The tap alone must not tick the box; the switch waits for confirmation in the tips
        // dialog.
        assertFalse(box.isChecked());
        AppHost.touchInDialog(R.id.dialog_tips_positive_btn);
        assertTrue(AppHost.await(screen::isFinishing));
        // The screen returns the chosen store as a serializable extra under selected_store.
        ReceiverDTO chosen = (ReceiverDTO) shadowOf(screen).getResultIntent().getSerializableExtra("selected_store");
        assertEquals("西店", chosen.storeName);
        // The member's server record must now carry the chosen store's id as receiverId, showing
        // the switch reached the server.
        JsonObject me = server.state().getAsJsonArray("members").asList().stream().map(e -> e.getAsJsonObject())
                .filter(m -> m.get("mobile").getAsString().equals(mobile)).findFirst().get();
        assertEquals(chosen.id, me.get("receiverId").getAsString());
    }

    // ---- helpers

    /** Starts from the launcher and logs a new mobile in by SMS code through the app's repositories, as LoginActivity stores it. */
    private BaseActivity startLoggedIn() throws Exception {
        // A fresh backend for every test, so no stores from other tests are seen.
        server = AppHost.startBackend();
        BaseActivity start = (BaseActivity) AppHost.launch();
        // nextInt(89999999) gives 0 to 89999998, so the suffix always has eight digits; for
        // example 5 gives 13610000005.
        mobile = "136" + (10000000 + new Random().nextInt(89999999));
        // got[0] is the one slot each callback fills; it is reset to null before every call so
        // each await waits for that call's own answer.
        Object[] got = new Object[1];
        UserCenterRepository uc = UserCenterRepository.Companion.getInstance();
        uc.getCaptcha(start, AppHost.callback(got));
        assertTrue(AppHost.await(() -> got[0] != null));
        // The captcha's baseUuid ties the SMS request to the captcha just fetched.
        String uuid = ((Captcha) got[0]).baseUuid;
        got[0] = null;
        // The mobile goes Base64-encoded, and the captcha answer is read back from the server with
        // lastCaptcha.
        uc.sendCaptchaSms(Base64Utils.encodeBase64(mobile), uuid, server.lastCaptcha(), "86", 1, start, AppHost.callback(got));
        assertTrue(AppHost.await(() -> got[0] != null));
        got[0] = null;
        // The SMS code is read from the server for this mobile, so no real message is needed.
        uc.loginByPhone(Base64Utils.encodeBase64(mobile), server.lastSmsCode(mobile), "", "", 1, start, AppHost.callback(got));
        assertTrue(AppHost.await(() -> got[0] != null));
        // The user-centre token is exchanged at AuthRepository for the app's own token.
        String ucToken = ((LoginModel) got[0]).token;
        got[0] = null;
        AuthRepository.Companion.getInstance().login(ucToken, "1955", "", start, AppHost.callback(got));
        assertTrue(AppHost.await(() -> got[0] != null));
        TokenModel token = (TokenModel) got[0];
        assertFalse(token.hasReceiver);
        // Cached under the keys the app reads, the token and area code make later screens behave
        // as logged in.
        CacheUtil.put("token", token.Authorization);
        CacheUtil.put("area_code", token.mobileAreaCode);
        got[0] = null;
        uc.getCities(start, AppHost.callback(got));
        assertTrue(AppHost.await(() -> got[0] != null));
        // Caches as LOCATED_CITY the city whose id equals the one given to login; if none matches,
        // nothing is cached.
        for (City city : (List<City>) got[0]) if ("1955".equals(city.id)) CacheUtil.put("LOCATED_CITY", city);
        return start;
    }

    /** Opens the area dialog from the row and taps the entry. */
    private static void pick(BaseActivity screen, int row, String name) {
        // Idling after the tap lets the dialog fragment be added before it is searched for.
        AppHost.touch(screen, screen.findViewById(row));
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the last added AreaSingleSelectionDialog; if none was added, the failure carries
        // the latest toast, which tells why it did not open.
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AreaSingleSelectionDialog && f.isAdded()).reduce((a, b) -> b).orElseThrow(() -> new AssertionError(ShadowToast.getTextOfLatestToast()));
        ListView list = dialog.getDialog().findViewById(R.id.listView);
        // Stays -1 until the entries have loaded and the name is found.
        int[] at = {-1};
        assertTrue(AppHost.await(() -> {
            // If the name appears more than once, the last match wins.
            for (int i = 0; i < list.getCount(); i++) if (name.equals(((AddressItemBean) list.getItemAtPosition(i)).name)) at[0] = i;
            return at[0] >= 0;
        }));
        list.setSelection(at[0]); // scrolled to the entry, as a user would
        // Child views are indexed from the first visible row, so the entry's child is its position
        // minus getFirstVisiblePosition; entry 12 with row 10 first visible is child 2.
        assertTrue(AppHost.await(() -> list.getChildAt(at[0] - list.getFirstVisiblePosition()) != null));
        AppHost.touch(dialog.getDialog(), list.getChildAt(at[0] - list.getFirstVisiblePosition()));
        // Lets the selection's work run before the next row is picked or submit is tapped.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
