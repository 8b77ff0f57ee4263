/*
 * Exercises the platform wallet and withdrawal, the settings, password and account-closing
 * screens, privacy, feedback, demand and the customer-service page against a stub backend. The
 * @Before method starts the server, logs in, and caches the login check's answer. It then builds
 * MainActivity from the login screen and taps the Mine tab, so every test starts from main. Calls
 * into the app's repositories pass their results back through a one-element Object array: await
 * polls it until it is filled and rethrows any AssertionError a failure callback stored there. The
 * image and SMS codes the server issues are read back from it and typed into the screens, so each
 * flow runs end to end.
 */
package com.torlador.kuaima;

import android.app.Activity;
import android.os.*;
import android.webkit.WebView;
import android.widget.*;
import com.dravador.constant.HawkConst;
import com.torlador.kuaima.bean.*;
import com.torlador.kuaima.feature.KefuWebViewActivity;
import app.core.DeepLinkRouter;
import api.member.UserCenterRepository;
import java.io.File;
import java.net.*;
import java.nio.file.Files;
import java.time.Duration;
import java.util.*;
import android.app.Dialog;
import android.content.Intent;
import android.view.*;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.torlador.kuaima.feature.maintab.MainActivity;
import com.torlador.kuaima.feature.maintab.mine.*;
import com.torlador.kuaima.feature.maintab.mine.withdraw.*;
import com.torlador.kuaima.wxapi.WXEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import api.member.MemberRepository;
import cache.CacheUtil;
import callback.DualResultCallback;
import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 81-91: platform wallet and withdrawal, settings, password, account closing, privacy, feedback, demand, customer service. */
@RunWith(RobolectricTestRunner.class)
public class JobsF2Test extends AppTest {
    /**
     * Stub backend for the current test. lastCaptcha, lastSmsCode and state() are read from it.
     */
    private BackendServer server;
    /**
     * MainActivity with the Mine tab open, set up before each test and the starting point of every
     * flow.
     */
    private Activity main;

    @Before
    public void start() throws Exception {
        server = AppHost.startAgreed();
        Activity login = AppHost.logIn();
        // One-slot box that the callback fills and await waits on.
        Object[] open = new Object[1];
        UserCenterRepository.getInstance().isLoggedIn(null, AppHost.callback(open)); // as the splash screen caches it
        await(open);
        // The check's answer is stored under IS_OPEN_CAPTCHA before MainActivity is built.
        CacheUtil.put(HawkConst.IS_OPEN_CAPTCHA, open[0]);
        main = AppHost.mainFrom(login);
        click(main, R.id.bottom_mine);
    }

    /** Job 81: a red pack on the platform wallet shows in the credit detail with its type and amount. */
    @Test
    public void creditDetailListsPlatformWalletLog() {
        // creditDetail first claims the new-store red pack, so the detail has one log.
        Activity detail = creditDetail();
        // The log's remark and its 5.00 amount must both show.
        see(detail, "备注：新店红包", "¥ 5.00");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_withdraw).getVisibility());
    }

    /** Job 82: WeChat (stand-in SDK, no app installed) sends its code back; with the image code the account is bound. */
    @Test
    public void withdrawHomeBindsWeChatAccount() throws Exception {
        // The withdraw home shows 25.00, which it loads from the server.
        Activity index = withdrawIndex();
        see(index, "25.00");
        // With no account bound, withdraw asks to bind first. Confirming tries the WeChat request,
        // which fails to send and toasts errcode_sent_fail.
        click(index, R.id.tv_withdraw);
        AppHost.touchInDialog(R.id.dialog_tips_positive_btn);
        assertEquals(index.getString(R.string.errcode_sent_fail), toast());
        // Builds the auth answer WeChat would send back: the code in the bundle, plus the token
        // key the SDK checks.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-bind-code";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        // Addresses the answer to this package's WXEntryActivity.
        args.targetPkgName = index.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.token = "com.tencent.mm.openapi.token";
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(index, args));
        // Robolectric only records the started intent, so the test builds WXEntryActivity from it
        // to let it handle the answer.
        AppHost.build(WXEntryActivity.class, shadowOf(index).getNextStartedActivity());
        // The bind dialog that the entry activity opens, found by its code field.
        Dialog bind = AppHost.dialogWith(R.id.et_vcode);
        // Confirming with no code typed is refused with toast_input_vcode.
        click(bind, R.id.tv_confirm);
        assertEquals(index.getString(R.string.toast_input_vcode), toast());
        // codeview fetches a fresh image code, and the success toast signals that the server
        // issued it.
        click(bind, R.id.codeview);
        until(() -> index.getString(R.string.toast_captch_final_success).equals(toast()));
        type(bind, R.id.et_vcode, server.lastCaptcha());
        click(bind, R.id.tv_confirm);
        AppHost.next(index, WithdrawActivity.class);
        // The server stores the openid it got from the code, and the test expects it to start with
        // "wxo".
        assertTrue(member().get("wechatOpenid").getAsString().startsWith("wxo"));
    }

    /** Jobs 83 and 84: the rules come from the server; nothing chosen is refused, all chosen is withdrawn and listed. */
    @Test
    @Config(qualifiers = "h1280dp")
    public void withdrawChosenCreditsAndReadRules() throws Exception {
        // The account is bound beforehand, so withdraw goes straight to WithdrawActivity with no
        // bind dialog.
        bindOnServer();
        Activity index = withdrawIndex();
        // iv_light opens the rules dialog, whose text comes from the server.
        click(index, R.id.iv_light);
        TextView rules = AppHost.dialogWith(R.id.tv_content).findViewById(R.id.tv_content);
        until(() -> rules.getText().toString().startsWith("平台余额每日可提现一次。"));
        click(index, R.id.tv_withdraw);
        WithdrawActivity withdraw = AppHost.next(index, WithdrawActivity.class);
        see(withdraw, "平台余额");
        // Waits for the loading cover to clear before tapping.
        AppHost.noLoading(withdraw);
        // With no credit chosen, the toast names the minimum of 1.0 followed by the RMB unit.
        click(withdraw, R.id.btn_withdraw);
        assertEquals(withdraw.getString(R.string.WithdrawIndexActivity_failMin) + "1.0" + withdraw.getString(R.string.RMB), toast());
        click(withdraw, R.id.cb_all);
        click(withdraw, R.id.btn_withdraw);
        AppHost.next(withdraw, WithdrawSubmittedActivity.class);
        // Withdrawing everything leaves the server's platformBalance at 0.
        assertEquals(0.0, member().get("platformBalance").getAsDouble(), 0.001);
    }

    /** Job 85: settings show and clear the cache, find no newer version and log out. */
    @Test
    public void settingsClearCacheCheckUpdateAndLogOut() throws Exception {
        // Puts 2048 bytes in the cache directory, so the shown size has a known value.
        Files.write(new File(main.getCacheDir(), "old.bin").toPath(), new byte[2048]);
        SettingActivity set = settings();
        AppHost.noLoading(set);
        // 2048 bytes shows as 2.0 in kilobyte units, and after clearing it reads "0K".
        assertTrue(((TextView) set.findViewById(R.id.tv_cache)).getText().toString().startsWith("2.0"));
        click(set, R.id.rl_cache);
        AppHost.touchInDialog(R.id.dialog_tips_positive_btn);
        assertEquals("0K", ((TextView) set.findViewById(R.id.tv_cache)).getText().toString());
        click(set, R.id.rl_check_upgrade);
        // dialogText answers "" until the dialog exists, so until keeps polling instead of failing
        // on null.
        until(() -> set.getString(R.string.latest_version_now).equals(dialogText(R.id.dialog_tips_content_msg)));
        AppHost.touchInDialog(R.id.dialog_tips_middle_btn);
        // The logout button lies below the fold, so it is scrolled into view first.
        AppHost.scrollToAndTouch(set, set.findViewById(R.id.btn_logout));
        AppHost.touchInDialog(R.id.dialog_tips_positive_btn);
        // Logging out removes the token from the cache.
        until(() -> CacheUtil.get("token") == null);
        AppHost.next(set, MainActivity.class);
    }

    /** Job 86: the image code, then the SMS code; unequal passwords are refused, equal ones saved on the server. */
    @Test
    public void changePasswordWithSmsCode() {
        AccountSecurityActivity security = security();
        // linearLayout4 is the row that opens the password change.
        AppHost.touch(security, security.getBinding().linearLayout4);
        ChangePwdActivity pwd = AppHost.next(security, ChangePwdActivity.class);
        // Tapped before any code is entered, firstTextView opens the image-code dialog. Later taps
        // of the same view submit.
        AppHost.touch(pwd, pwd.getBinding().firstTextView);
        imageCode(R.id.et_pic_code, R.id.btn_sure);
        until(() -> pwd.getString(R.string.code_has_send).equals(toast()));
        smsCode(pwd.getBinding().verificationCodeInput);
        // "654321" and "654320" differ, so the submit is refused with pwd_mistake.
        pwd.getBinding().secondEditText.setText("654321");
        pwd.getBinding().firstEditText.setText("654320");
        AppHost.touch(pwd, pwd.getBinding().firstTextView);
        assertEquals(pwd.getString(R.string.pwd_mistake), toast());
        pwd.getBinding().firstEditText.setText("654321");
        AppHost.touch(pwd, pwd.getBinding().firstTextView);
        until(() -> pwd.getString(R.string.successfully_change_pwd).equals(toast()));
        // The new password is stored on the server's account.
        assertTrue(server.state().getAsJsonArray("accounts").toString().contains("\"password\":\"654321\""));
        // A changed password also logs the member out.
        until(() -> CacheUtil.get("token") == null);
    }

    /** Job 87: two confirmations, then the SMS code closes the account on the server; without a code nothing is sent. */
    @Test
    public void closeAccountWithSmsCode() {
        AccountSecurityActivity security = security();
        AppHost.touch(security, security.getBinding().linearLayout3);
        CancelAccountConfirmActivity first = AppHost.next(security, CancelAccountConfirmActivity.class);
        AppHost.touch(first, first.getBinding().textView);
        CancelAccountConfirm2Activity second = AppHost.next(first, CancelAccountConfirm2Activity.class);
        // The second confirmation shows the member's mobile with a leading plus.
        assertEquals("+13800000000", second.getBinding().thirdTextView.getText().toString());
        AppHost.touch(second, second.getBinding().firstTextView);
        CancelAccountActivity cancel = AppHost.next(second, CancelAccountActivity.class);
        // Before any code is requested, timerText only toasts sms_code_invalid_remind.
        AppHost.touch(cancel, cancel.getBinding().timerText);
        assertEquals(cancel.getString(R.string.sms_code_invalid_remind), toast());
        // codeView opens the image-code dialog, and its answer triggers the SMS code.
        AppHost.touch(cancel, cancel.getBinding().codeView);
        imageCode(R.id.code_edt, R.id.login_btn);
        until(() -> cancel.getString(R.string.successful_bound).equals(toast())); // sent: the loading cover over the screen is gone
        smsCode(cancel.getBinding().codeInput);
        // The same timerText submits once the code boxes are filled.
        AppHost.touch(cancel, cancel.getBinding().timerText);
        until(() -> server.state().getAsJsonArray("accounts").toString().contains("\"closed\":true"));
        // Closing the account clears the cached token.
        until(() -> CacheUtil.get("token") == null);
    }

    /** Job 88: personalised recommendations switched on, then off after the confirmation, on the server. */
    @Test
    public void personalisedRecommendationsOnAndOff() {
        SettingActivity set = settings();
        click(set, R.id.rl_secret);
        PrivacyPolicyActivity privacy = AppHost.next(set, PrivacyPolicyActivity.class);
        AppHost.touch(privacy, privacy.getBinding().firstLayout);
        PersonalRecommenSettingsActivity screen = AppHost.next(privacy, PersonalRecommenSettingsActivity.class);
        Switch toggle = screen.getBinding().toggleSwitch;
        // The first touch turns recommendations on with no dialog. The cached MemberIndex and the
        // server both update.
        AppHost.touch(screen, toggle);
        until(() -> ((MemberIndex) CacheUtil.get(HawkConst.MEMBER_TABLE)).isPersonaliseOpen);
        assertTrue(member().get("personaliseOpen").getAsBoolean());
        // The second touch asks for confirmation and leaves the switch checked until it is
        // answered.
        AppHost.touch(screen, toggle);
        assertTrue(toggle.isChecked());
        // The negative button is the one that turns it off here, both on the server and on the
        // switch.
        AppHost.touchInDialog(R.id.dialog_tips_negative_btn);
        until(() -> !member().get("personaliseOpen").getAsBoolean() && !toggle.isChecked());
    }

    /** Job 89: feedback needs a photo; with one it is uploaded and the feedback saved with its address. */
    @Test
    public void feedbackWithPhoto() throws Exception {
        SettingActivity set = settings();
        click(set, R.id.rl_feedback);
        FeedBackActivity screen = AppHost.next(set, FeedBackActivity.class);
        AppHost.noLoading(screen);
        type(screen, R.id.et_input, "送货很快");
        click(screen, R.id.btn_submit);
        // Submitting without a photo is refused with toast_minimum_one.
        assertEquals(screen.getString(R.string.toast_minimum_one), toast());
        pickPhoto(screen, R.id.grid_view);
        click(screen, R.id.btn_submit);
        // On failure the message shows the latest toast. The screen finishing marks success.
        assertTrue(toast(), AppHost.await(screen::isFinishing));
        String saved = server.state().getAsJsonArray("feedbacks").toString();
        // The saved feedback keeps its text, type "3" and the http address of the uploaded photo.
        assertTrue(saved, saved.contains("送货很快") && saved.contains("\"type\":\"3\"") && saved.contains("http"));
    }

    /** Job 90: a product demand from Mine's menu entry (app://NewFeedback); the name is required, then it is saved on the server. */
    @Test
    public void productDemandFromMineMenu() throws Exception {
        // The menu entry is found by its title text and scrolled into view.
        AppHost.scrollToAndTouch(main, AppHost.find(main, main.getString(R.string.post_payment_title)));
        DemandSubmissionActivity screen = AppHost.next(main, DemandSubmissionActivity.class);
        AppHost.noLoading(screen);
        click(screen, R.id.btn_submit);
        // With no goods name, submitting toasts goods_name_id.
        assertEquals(screen.getString(R.string.goods_name_id), toast());
        type(screen, R.id.et_goodsName, "有机菠菜");
        type(screen, R.id.et_brand, "绿源");
        type(screen, R.id.et_quantity, "20");
        pickPhoto(screen, R.id.grid_view);
        click(screen, R.id.btn_submit);
        assertTrue(toast(), AppHost.await(() -> screen.getString(R.string.post_payment_success).equals(toast())));
        String saved = server.state().getAsJsonArray("demands").toString();
        // The saved demand keeps name, brand, the quantity as the number 20, and the photo's http
        // address.
        assertTrue(saved, saved.contains("有机菠菜") && saved.contains("绿源") && saved.contains("\"quantity\":20") && saved.contains("http"));
        // Advances the main looper by 6 seconds, within which the screen must close after the
        // success toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(screen.isFinishing());
    }

    /** Job 91: online service opens the server's customer-service page with the member's token. */
    @Test
    public void onlineServiceOpensServerPage() throws Exception {
        // The link goes through the app's router, the same path a menu entry takes.
        DeepLinkRouter.openLink((BaseActivity) main, "app://OnlineService", "", 0);
        Activity kefu = AppHost.next(main, KefuWebViewActivity.class);
        // The WebView is found by a numeric id, and its last loaded URL is read.
        String url = shadowOf((WebView) kefu.findViewById(2131232009)).getLastLoadedUrl();
        // The URL must carry the server's base, the kefu/home query and the member's cached token.
        assertTrue(url, url.startsWith(server.url() + "kefu/home?source=2&isApp=true&token=" + CacheUtil.get("token")));
        // Fetches the page straight from the stub server, to show that the address answers with
        // HTML.
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, page.getResponseCode());
        assertTrue(new String(page.getInputStream().readAllBytes(), "UTF-8").contains("<html"));
    }

    // ---- helpers

    private SettingActivity settings() {
        // the header that holds it shows once Mine has the member's index (before that, the logged-out header)
        assertTrue(AppHost.await(() -> main.findViewById(R.id.tv_setting) != null && main.findViewById(R.id.tv_setting).isShown()));
        // Tapped only after the wait above, because the logged-out header does not hold
        // tv_setting.
        click(main, R.id.tv_setting);
        return AppHost.next(main, SettingActivity.class);
    }

    private AccountSecurityActivity security() {
        SettingActivity set = settings();
        click(set, R.id.rl_account_security_setting);
        return AppHost.next(set, AccountSecurityActivity.class);
    }

    /** Types the server's image code into the captcha dialog and sends it. */
    private void imageCode(int field, int send) {
        Dialog d = AppHost.dialogWith(field);
        // The server keeps the last code it issued, so the test types that.
        type(d, field, server.lastCaptcha());
        click(d, send);
    }

    /** Types the SMS code the server sent into the code boxes. */
    private void smsCode(ViewGroup boxes) {
        // Waits until the server has issued an SMS code to the test member.
        until(() -> server.lastSmsCode("13800000000") != null);
        // Every EditText child gets the whole code string, and other children are skipped.
        for (int i = 0; i < boxes.getChildCount(); i++)
            if (boxes.getChildAt(i) instanceof EditText) ((EditText) boxes.getChildAt(i)).setText(server.lastSmsCode("13800000000"));
    }

    /** Taps the grid's add cell (the first one the grid shows) and answers the photo picker with one picture file. */
    private static void pickPhoto(Activity screen, int grid) throws Exception {
        GridView cells = screen.findViewById(grid);
        // The add cell is the first grid child, and its button is found by a numeric id.
        AppHost.touch(screen, cells.getChildAt(0).findViewById(2131231083));
        // A small file in the cache directory, used as the picked picture.
        File photo = new File(screen.getCacheDir(), "photo.jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        Intent picked = new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(photo.getPath())));
        // Answers the intent the tap started with RESULT_OK and the path list under select_result,
        // as the picker would.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, picked);
    }

    private static String dialogText(int id) {
        Dialog d = AppHost.dialogWith(id);
        // Answers "" when there is no dialog or no such view yet, so polling callers compare
        // strings instead of failing on null.
        return d == null || d.findViewById(id) == null ? "" : ((TextView) d.findViewById(id)).getText().toString();
    }

    /** A store saved and the new-store red pack claimed, through the app's repositories (the platform wallet gets its first log). */
    private Activity creditDetail() {
        Object[] got = new Object[1];
        // Saving a store leads the server to hold a new-store red pack.
        AppHost.addStore(null);
        // Claiming only goes ahead once the red pack is FROZEN.
        until(() -> String.valueOf(server.state().get("redPacks")).contains("FROZEN")); // received on the home visit
        MemberRepository.Companion.getInstance().claimReward(null, new DualResultCallback<EmptyBean, ExtData>() {
            public void success(EmptyBean a, ExtData b) { got[0] = b; }
            // A failure is stored as an AssertionError, which await rethrows with the code and
            // message.
            public void fail(Integer code, String msg) { got[0] = new AssertionError(code + " " + msg); }
        });
        await(got);
        AppHost.await(() -> main.findViewById(R.id.ll_credit_detail) != null);
        // The credit detail row only exists once the tab has loaded the member.
        click(main, R.id.ll_credit_detail);
        return AppHost.next(main, CreditDetailActivity.class);
    }

    private Activity withdrawIndex() {
        Activity detail = creditDetail();
        AppHost.await(() -> detail.findViewById(R.id.ll_withdraw).getVisibility() == View.VISIBLE);
        // The detail's btn_withdraw opens the withdraw home.
        click(detail, R.id.btn_withdraw);
        Activity index = AppHost.next(detail, WithdrawIndexActivity.class);
        // The loading cover pushes the rows down, so taps wait until it is hidden.
        until(() -> !index.findViewById(R.id.tip_layout).isShown()); // its loading cover, shown while it asks for the balance and the records, pushes the rows down
        return index;
    }

    /** Binds a WeChat openid as the bind dialog sends it, through the app's repository. */
    private void bindOnServer() {
        Object[] got = new Object[1];
        MemberRepository.Companion.getInstance().fetchCaptcha(null, AppHost.callback(got));
        await(got);
        // The captcha id pairs the later bind call with the code the server issued.
        String id = ((Captcha) got[0]).captchaId;
        // The slot is cleared so the second await waits for the bind answer, not the captcha one.
        got[0] = null;
        // Binds openid "wxo-test" as a WECHAT_RED_PACK account, with the server's own captcha
        // text.
        MemberRepository.Companion.getInstance().bindPlatformBalanceAccount("wxo-test", id, server.lastCaptcha(), "WECHAT_RED_PACK", null, AppHost.callback(got));
        await(got);
    }

    private static void click(Object on, int id) {
        // Activity and Dialog both implement Window.Callback. The view is looked up through
        // whichever type is given, and any other object throws ClassCastException.
        AppHost.touch((Window.Callback) on, on instanceof Dialog ? ((Dialog) on).findViewById(id) : ((Activity) on).findViewById(id));
    }

    /**
     * Same lookup as click, and the view found must be an EditText.
     */
    private static void type(Object on, int id, String text) {
        ((EditText) (on instanceof Dialog ? ((Dialog) on).findViewById(id) : ((Activity) on).findViewById(id))).setText(text);
    }

    private static void until(java.util.function.BooleanSupplier condition) {
        // Turns a failed wait into a failed test.
        assertTrue(AppHost.await(condition));
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static void see(Activity screen, String... texts) {
        // On failure, the message lists every text on screen.
        assertTrue(AppHost.texts(screen).toString(), AppHost.await(() -> AppHost.texts(screen).containsAll(Arrays.asList(texts))));
    }

    private static void await(Object[] got) {
        until(() -> got[0] != null);
        // Rethrows a failure that a callback stored, so it surfaces on the test thread.
        if (got[0] instanceof AssertionError) throw (AssertionError) got[0];
    }

    private JsonObject member() {
        // Picks the test member by mobile. get() throws if no such member exists.
        return server.state().getAsJsonArray("members").asList().stream().map(e -> e.getAsJsonObject())
                .filter(m -> m.get("mobile").getAsString().equals("13800000000")).findFirst().get();
    }
}
