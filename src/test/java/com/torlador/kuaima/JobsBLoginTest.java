/*
 * Covers each way into an account: one-tap login, password login, SMS code behind an image
 * captcha, a new account picking its city, WeChat login followed by binding a phone, and the
 * hidden environment switch. preLogin primes the cache so the splash skips consent and the guide,
 * then passes the ad and reaches PreLoginActivity whichever screen the server's index-login
 * setting routes to first. loginScreen and smsCodeScreen build on preLogin. Started intents are
 * read through next and awaitNext, and the server field gives tests the captcha and SMS codes the
 * backend drew. afterLogin derives the expected destination from the cached token model.
 */
package com.torlador.kuaima;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dravador.constant.HawkConst;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.torlador.kuaima.bean.City;
import com.torlador.kuaima.bean.Send2JsModel;
import com.torlador.kuaima.feature.auth.BindMobileActivity;
import com.torlador.kuaima.feature.auth.LocationCityActivity;
import com.torlador.kuaima.feature.auth.LoginActivity;
import com.torlador.kuaima.feature.auth.NewStoreActivity;
import com.torlador.kuaima.feature.auth.PreLoginActivity;
import com.torlador.kuaima.feature.auth.VerifyCodeActivity;
import com.torlador.kuaima.feature.maintab.MainActivity;
import com.torlador.kuaima.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.core.ApiClient;
import app.core.AppSettings;
import cache.CacheUtil;
import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 10-16: the ways into an account, from the launcher through the screens the app routes to. */
@RunWith(RobolectricTestRunner.class)
public class JobsBLoginTest extends AppTest {
    /**
     * Set by preLogin. lastCaptcha, lastSmsCode and state all read it, so preLogin must run first.
     */
    private BackendServer server;

    /** Job 10: one-tap login through the JVerification stand-in (no line number: not available) falls back to the password login. */
    @Test
    public void oneTapUnavailableFallsBackToPasswordLogin() throws Exception {
        // Without a line number, pre-login finishes itself, and its next intent is the password
        // login screen, identified by its title.
        Activity pre = preLogin();
        assertTrue(pre.isFinishing());
        LoginActivity login = AppHost.open(LoginActivity.class, next());
        assertEquals(login.getString(R.string.activity_login_password_login), text(login, R.id.tv_title));
    }

    /** Job 10: with the account's mobile as the device's line number, PreLoginActivity's own one-tap login logs in with it. */
    @Test
    public void oneTapWithLineNumberLogsIn() throws Exception {
        // The line number is set before preLogin, so PreLoginActivity's one-tap path already finds
        // the account's mobile.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setLine1Number("13800000000");
        Activity pre = preLogin();
        assertTrue(AppHost.await(() -> MyApplication.isLoggedIn()));
        assertTrue(pre.isFinishing());
        assertEquals(afterLogin(), awaitNext().getComponent().getClassName());
    }

    /** Job 11: phone + password; a wrong password shows the server's message, the right one caches token, city and member. */
    @Test
    public void passwordLoginCachesTokenCityAndMember() throws Exception {
        LoginActivity login = loginScreen();
        type(login, R.id.etAccount, "13800000000");
        // The wrong password 654321 must show the server's message and leave no token cached.
        type(login, R.id.etPwd, "654321");
        click(login, R.id.tv_login);
        assertTrue(AppHost.toasted("账号或密码错误"));
        assertNull(CacheUtil.get("token"));

        type(login, R.id.etPwd, "123456");
        click(login, R.id.tv_login);
        // The login is awaited together with the HIDE_PRICE_IF_UNREVIEWED setting, so the cached
        // city is read only once both are in place.
        assertTrue(AppHost.await(() -> MyApplication.isLoggedIn() && CacheUtil.get("HIDE_PRICE_IF_UNREVIEWED") != null));
        assertEquals("1955", ((City) CacheUtil.get("LOCATED_CITY")).id);
        assertTrue(AppHost.toasted(login.getString(R.string.login_success)));
        assertEquals(afterLogin(), next().getComponent().getClassName());
    }

    /** Job 12: SMS code behind the image captcha; a wrong captcha shows the server's message. */
    @Test
    public void smsCodeLoginThroughCaptchaDialog() throws Exception {
        Activity verify = smsCodeScreen("13800000000");
        enterCode(verify, server.lastSmsCode("13800000000"));
        assertTrue(AppHost.await(() -> MyApplication.isLoggedIn()));
        assertEquals(afterLogin(), awaitNext().getComponent().getClassName());
    }

    /** Job 15: a new account (no city yet) picks a city; its server is applied and the store registration opens. */
    @Test
    public void newAccountChoosesCityThenRegistersStore() throws Exception {
        Activity verify = smsCodeScreen("13700000001");
        // 13700000001 has no city yet, so the code login leads to the city chooser instead of the
        // tabs.
        enterCode(verify, server.lastSmsCode("13700000001"));
        Activity city = AppHost.open(LocationCityActivity.class, awaitNext());
        assertTrue(AppHost.await(() -> city.getWindow().getDecorView().findViewWithTag("广州市") != null));
        // The city cell is found by its tag. Choosing it caches city 2020, keeps the test server
        // as the server URL and opens store registration.
        AppHost.touch(city, city.getWindow().getDecorView().findViewWithTag("广州市"));
        assertTrue(AppHost.await(() -> MyApplication.isLoggedIn()));
        assertEquals("2020", ((City) CacheUtil.get("LOCATED_CITY")).id);
        assertEquals(server.url(), AppSettings.getServerUrl());
        assertEquals(NewStoreActivity.class.getName(), awaitNext().getComponent().getClassName());
    }

    /** Jobs 13 and 14: with no WeChat app the SDK can't send; the SDK's callback code, not yet bound, leads to binding a phone by SMS. */
    @Test
    public void weChatLoginWithoutAppThenCallbackOpensBinding() throws Exception {
        LoginActivity login = loginScreen();
        click(login, R.id.ivWechatLogin);
        // Without the WeChat app installed the SDK cannot send, and the screen shows the
        // send-failed toast.
        assertTrue(AppHost.toasted(login.getString(R.string.errcode_sent_fail)));

        // The callback is built as the SDK would deliver it: a SendAuth.Resp with a code and
        // state, serialized into a bundle and sent to WXEntryActivity with the token key set.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-auth-code";
        resp.state = "login";
        android.os.Bundle bundle = new android.os.Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = login.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.token = "com.tencent.mm.openapi.token";
        args.bundle = bundle;
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        assertTrue(MMessageActV2.send(login, args));
        // The entry screen finishes itself. An unbound code leads to BindMobileActivity with an
        // openId beginning "wxo".
        Activity entry = AppHost.build(WXEntryActivity.class, next());
        assertTrue(entry.isFinishing());
        Intent bind = awaitNext();
        assertEquals(BindMobileActivity.class.getName(), bind.getComponent().getClassName());
        String openId = bind.getStringExtra("openId");
        assertTrue(openId.startsWith("wxo"));

        BindMobileActivity binding = AppHost.build(BindMobileActivity.class, bind);
        AppHost.noLoading(binding);
        ((CheckBox) binding.findViewById(R.id.checkBox)).setChecked(true);
        type(binding, R.id.et_account, "13700000002");
        click(binding, R.id.tvLogin);
        Dialog captcha = AppHost.dialogWith(R.id.btn_ok);
        assertNotNull(captcha);
        ((EditText) captcha.findViewById(R.id.edittext)).setText(server.lastCaptcha());
        AppHost.touch(captcha, captcha.findViewById(R.id.btn_ok));
        Activity verify = AppHost.open(VerifyCodeActivity.class, awaitNext());
        AppHost.noLoading(verify);
        enterCode(verify, server.lastSmsCode("13700000002"));
        assertEquals(LocationCityActivity.class.getName(), awaitNext().getComponent().getClassName());
        // The city chooser opens next, and the openId found in the server state shows the binding
        // was saved.
        assertTrue(server.state().toString().contains(openId));
    }

    /** Job 16: five fast taps on the title open the environment switch; production is then the settings' server. */
    @Test
    public void fiveTitleTapsSwitchEnvironment() throws Exception {
        LoginActivity login = loginScreen();
        // The clock moves only here, before the taps, so all five taps count as fast. The first
        // four open nothing and the fifth opens the list.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        for (int i = 0; i < 4; i++) click(login, R.id.tv_title);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        click(login, R.id.tv_title);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Row 3 is picked and confirmed. After idling, the settings hold productionApiUrl and the
        // login screen finishes and restarts itself.
        AppHost.touch(dialog, dialog.getListView().getChildAt(3));
        AppHost.touch(dialog, dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(ApiClient.productionApiUrl, AppSettings.getServerUrl());
        assertTrue(login.isFinishing());
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
    }

    /** Launcher with consent and the guide already passed, skip the splash ad, then pre-login as a logged-out user reaches it. */
    private Activity preLogin() throws Exception {
        server = AppHost.startBackend();
        // These two flags mark consent and the guide as done, so the splash goes straight to its
        // ad or onward.
        CacheUtil.put("AGREED_TO_PRIVACY_AGREEMENT", true);
        CacheUtil.put("first_in", false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity splash = AppHost.launch();
        BooleanSupplier moved = () -> shadowOf(splash).peekNextStartedActivity() != null;
        // The splash either starts a screen by itself or shows the default ad. If no screen has
        // started, the ad's skip button is tapped.
        assertTrue(AppHost.await(() -> moved.getAsBoolean() || splash.findViewById(R.id.rl_default_adv).getVisibility() == View.VISIBLE));
        if (!moved.getAsBoolean()) click(splash, R.id.tv_adv_pass);
        // Waiting for IS_OPEN_CAPTCHA to be cached means the server's settings are loaded before
        // isIndexLogin is read.
        assertTrue(AppHost.await(() -> CacheUtil.get(HawkConst.IS_OPEN_CAPTCHA) != null));
        // The server's setting decides: index login opens pre-login, else the tabs, whose login-gated actions open it.
        Intent to = awaitNext();
        if (!AppSettings.isIndexLogin()) {
            assertEquals(MainActivity.class.getName(), to.getComponent().getClassName());
            // When the tabs open first, pre-login is started from the splash, as a login-gated
            // action would start it.
            PreLoginActivity.startForResult((BaseActivity) splash, false);
            to = next();
        }
        return AppHost.open(PreLoginActivity.class, to);
    }

    private LoginActivity loginScreen() throws Exception {
        preLogin();
        // The next intent is the password login screen, because the one-tap path is unavailable.
        // Its agreement box is ticked for the tests.
        LoginActivity login = AppHost.open(LoginActivity.class, next());
        ((CheckBox) login.findViewById(R.id.checkBox)).setChecked(true);
        return login;
    }

    /** Login in SMS mode: a wrong captcha first, then the one the server drew; the code screen opens. */
    private Activity smsCodeScreen(String mobile) throws Exception {
        LoginActivity login = loginScreen();
        // The screen switches to SMS mode. A captcha dialog must appear when the code is asked
        // for.
        click(login, R.id.tv_switch_login);
        type(login, R.id.etAccount, mobile);
        click(login, R.id.tv_login);
        Dialog captcha = AppHost.dialogWith(R.id.confirm_text);
        assertNotNull(captcha);
        ((EditText) captcha.findViewById(R.id.et_captcha)).setText("0000x");
        AppHost.touch(captcha, captcha.findViewById(R.id.confirm_text));
        assertTrue(AppHost.await(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("验证码")));
        AppHost.touch(captcha, captcha.findViewById(R.id.iv_captcha));
        assertTrue(AppHost.await(() -> ((EditText) captcha.findViewById(R.id.et_captcha)).length() == 0));
        ((EditText) captcha.findViewById(R.id.et_captcha)).setText(server.lastCaptcha());
        AppHost.touch(captcha, captcha.findViewById(R.id.confirm_text));
        return AppHost.open(VerifyCodeActivity.class, awaitNext());
    }

    private static void enterCode(Activity verify, String code) {
        // Only the code is typed. The login that follows comes from the code screen itself.
        findEditText(verify.findViewById(R.id.et_verify)).setText(code);
    }

    private static EditText findEditText(View view) {
        // Depth-first search that returns the first EditText under the view, or null when there is
        // none.
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Intent next() {
        // Consumes the intent it returns, so each started intent is read only once.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Intent awaitNext() {
        // The one-element array carries the intent out of the lambda that awaits it.
        Intent[] found = new Intent[1];
        assertTrue(AppHost.await(() -> (found[0] = next()) != null));
        return found[0];
    }

    /** A finger's tap, the view scrolled on screen first as a user would (the login form runs below the default screen's fold), then the main looper runs (the bound listeners take one tap per looper turn). */
    private static void click(Activity activity, int id) {
        AppHost.scrollToAndTouch(activity, activity.findViewById(id));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Where a finished login goes: store registration when the city server says the member has no store, else the tabs. */
    private static String afterLogin() {
        // Only an explicit FALSE for hasReceiver leads to NewStoreActivity. A true or null value
        // leads to MainActivity.
        Send2JsModel model = CacheUtil.get("token_model");
        return (Boolean.FALSE.equals(model.token.hasReceiver) ? NewStoreActivity.class : MainActivity.class).getName();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
