/*
 * A screen that takes an SMS verification code for a phone number and turns it into a logged-in
 * session. handleBundle fills the phone, country, captcha and WeChat fields that initData and the
 * requests read. The resend button goes through an image captcha dialog when captcha is enabled,
 * otherwise it requests the SMS directly. A completed code goes to loginByCode when bindWechat is
 * set, otherwise to registerByCode, and both hand their LoginModel to handleLoginResult. For
 * exactly one city, that calls completeLogin, which exchanges the token, caches the session and
 * navigates; other city counts hand off to LocationCityActivity. A failure with code 3 opens a
 * support dialog instead of a toast.
 */
package com.torlador.kuaima.feature.auth;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.bugly.crashreport.CrashReport;
import com.dravador.constant.EventBusConst;
import com.dravador.constant.EventCenter;
import com.dravador.dialog.BaseCenterDialog;
import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.R;
import com.torlador.kuaima.bean.Captcha;
import com.torlador.kuaima.bean.City;
import com.torlador.kuaima.bean.LoginModel;
import com.torlador.kuaima.bean.MemberIndex;
import com.torlador.kuaima.bean.Send2JsModel;
import com.torlador.kuaima.bean.TokenModel;
import com.torlador.kuaima.feature.KefuWebViewActivity;
import com.torlador.kuaima.feature.maintab.MainActivity;
import com.torlador.kuaima.widget.CodeView;
import com.torlador.kuaima.widget.VerificationCode.VerificationCodeInputView;

import callback.ResultCallback;

import api.member.AuthRepository;
import api.member.MemberRepository;
import api.member.UserCenterRepository;

import cache.CacheUtil;
import app.core.AppSettings;
import app.core.Base64Utils;
import app.core.CrmTracker;
import app.dialog.BottomDialog2;
import util.KeyboardUtils;
import com.dravador.util.GlideUtil;
import com.dravador.util.LogUtil;
import com.dravador.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements the input view's listener so that onInputComplete fires once the whole code is typed.
 */
public class VerifyCodeActivity extends BaseActivity implements VerificationCodeInputView.OnInputListener {

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.cv_retrieve_captcha)
    CodeView cv_retrieve_captcha;
    @BindView(R.id.et_verify)
    VerificationCodeInputView et_verify;
    @BindView(R.id.tip_layout)
    com.dravador.widget.TipLayout tipLayout;
    /**
     * Raw phone number; every request Base64-encodes it before sending.
     */
    private String phone = "";
    /**
     * Holds the typed code, set in onInputComplete before either login path reads it.
     */
    private String verifyCode = "";
    private String openId = "";
    private boolean bindWechat;
    /**
     * Image-captcha token and answer passed in by the launcher; an empty token makes initData
     * request the SMS itself.
     */
    private String baseUuid;
    private String baseCode;
    private String unionId;
    /**
     * Normalised to "" in handleBundle, so it is never null when shown or sent.
     */
    private String countryCode;
    private BottomDialog2 captchaDialog;

    /**
     * Leaves out bindWechat, openId and unionid. getBoolean then yields false, so the code goes to
     * registerByCode.
     */
    public static void startWithCaptcha(@NonNull BaseActivity activity, String phone, String baseUuid, String baseCode, String countryCode) {
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        bundle.putString("baseUuid", baseUuid);
        bundle.putString("baseCode", baseCode);
        bundle.putString("countryCode", countryCode);
        activity.openActivity(bundle, VerifyCodeActivity.class);
    }

    public static void startBindWechat(@NonNull BaseActivity activity, String phone, String openId, boolean bindWechat, String countryCode, String unionId, String baseUuid, String baseCode) {
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        bundle.putString("openId", openId);
        bundle.putString("baseUuid", baseUuid);
        bundle.putString("baseCode", baseCode);
        bundle.putBoolean("bindWechat", bindWechat);
        bundle.putString("countryCode", countryCode);
        // The key is "unionid" in lower case and must match the key read in handleBundle.
        bundle.putString("unionid", unionId);
        activity.openActivity(bundle, VerifyCodeActivity.class);
    }



    @Override
    public int getLayoutId() {
        return 2131427382;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        tvPhone.setText("+" + countryCode + phone);
        setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // With captcha on, the user must solve a fresh image captcha first; with it off, the SMS
        // is requested with empty captcha values.
        cv_retrieve_captcha.setOnClickListener(v -> {
            if (AppSettings.isCaptchaOpen()) {
                loadCaptcha();
            } else {
                sendVerifyCode("", "");
            }
        });
        et_verify.setOnInputListener(this);
        // 没有图形验证码参数时直接发送短信，否则只开始倒计时
        if (TextUtils.isEmpty(baseUuid)) {
            sendVerifyCode(baseUuid, baseCode);
        } else {
            cv_retrieve_captcha.startCountDown(getString(2131624701));
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .statusBarColor(com.torlador.kuaima.R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    public void handleBundle(Bundle bundle) {
        phone = bundle.getString("phone");
        openId = bundle.getString("openId");
        bindWechat = bundle.getBoolean("bindWechat");
        baseUuid = bundle.getString("baseUuid");
        baseCode = bundle.getString("baseCode");
        unionId = bundle.getString("unionid");
        countryCode = bundle.getString("countryCode");
        if (countryCode == null) countryCode = "";
    }

    /**
     * 绑定微信时，用手机号和短信验证码登录
     */
    private void loginByCode() {
        tipLayout.showLoading();
        // phone is encoded for transport, and verifyCode holds the code just completed in the
        // input view.
        UserCenterRepository.Companion.getInstance().loginByPhone(Base64Utils.encodeBase64(phone), verifyCode, openId, unionId, 1, this, new ResultCallback<LoginModel>() {
            @Override
            public void success(LoginModel loginModel) {
                tipLayout.hideLoading();
                ToastUtils.showLayoutToast(getApplicationContext(), 2131427662);
                handleLoginResult(loginModel);
            }

            @Override
            public void fail(@Nullable Integer code, @Nullable String message) {
                tipLayout.hideLoading();
                // Clears the boxes so the user can type a new code. Code 3 shows the server
                // message in the support dialog; any other failure just toasts it.
                et_verify.clearInput();
                if (code == 3) {
                    showKefuDialog(message);
                } else {
                    ToastUtils.showToast(activity, message);
                }
            }
        });
    }

    /**
     * 加载图形验证码
     */
    private void loadCaptcha() {
        tipLayout.showLoading();
        UserCenterRepository.Companion.getInstance().getCaptcha(this, new ResultCallback<Captcha>() {
            @Override
            public void success(Captcha captcha) {
                tipLayout.hideLoading();
                // Opens (or refreshes) the captcha dialog with the new token and image; the answer
                // is checked only when the SMS is requested.
                showCaptchaDialog(captcha.baseUuid, captcha.baseImage);
            }

            @Override
            public void fail(@Nullable Integer code, @Nullable String message) {
                tipLayout.hideLoading();
                // Shows message and code together, e.g. "timeout" with code 500 appears as
                // "timeout(500)".
                showToast(message + "(" + code + ")");
            }
        });
    }

    /**
     * 发送短信验证码
     */
    private void sendVerifyCode(String baseUuid, String baseCode) {
        tipLayout.showLoading();
        // Country code goes with the encoded phone. An empty baseUuid/baseCode pair means no image
        // captcha was solved.
        UserCenterRepository.Companion.getInstance().sendCaptchaSms(Base64Utils.encodeBase64(phone), baseUuid, baseCode, countryCode, 1, this, new ResultCallback<String>() {
            @Override
            public void success(String response) {
                ToastUtils.showToast(activity, getString(2131625413));
                // The countdown restarts only after the server accepts the send; a failed send
                // just toasts.
                cv_retrieve_captcha.startCountDown(getString(2131624701));
                tipLayout.hideLoading();
            }

            @Override
            public void fail(@Nullable Integer code, @Nullable String message) {
                ToastUtils.showToast(activity, message);
                tipLayout.hideLoading();
            }
        });
    }

    /**
     * Picks the next step by city count. With none, the user goes to city selection in "register"
     * mode with a null list. With exactly one, that city is stored and login completes. With more,
     * the user picks from the list in "login" mode. If phone is empty, the account passed along is
     * decoded from the result's username.
     */
    private void handleLoginResult(LoginModel loginResult) {
        if (loginResult == null) {
            showToast(getString(2131624329));
            return;
        }
        final ArrayList<City> cityList = loginResult.cityServerList;
        if (cityList == null || cityList.isEmpty()) {
            LocationCityActivity.start(activity, null, TextUtils.isEmpty(phone) ? Base64Utils.decodeBase64(loginResult.username) : phone, "register");
            finish();
            return;
        }
        if (loginResult.cityServerList.size() == 1) {
            // City URLs are stored before completeLogin starts. This branch does not finish,
            // because completeLogin finishes after a successful login.
            CacheUtil.put("LOCATED_CITY", loginResult.cityServerList.get(0));
            AppSettings.setCityUrls(loginResult.cityServerList.get(0).serverUrl, loginResult.cityServerList.get(0).webUrl, getApplicationContext());
            completeLogin(loginResult.token, loginResult.cityServerList.get(0).id);
            CrashReport.putUserData(activity, "currentCity", loginResult.cityServerList.get(0).name);
        } else {
            LocationCityActivity.start(activity, loginResult.cityServerList, TextUtils.isEmpty(phone) ? Base64Utils.decodeBase64(loginResult.username) : phone, "login");
            finish();
        }
    }


    /**
     * The dialog is built once and reused. Each call reloads the image, clears the old answer and
     * re-registers the listeners, so submit always sends the latest captchaToken. Tapping the
     * image or the refresh text runs loadCaptcha, which calls back here; show is skipped while the
     * dialog is already open.
     */
    private void showCaptchaDialog(String captchaToken, String captchaImage) {
        if (captchaDialog == null) {
            captchaDialog = new BottomDialog2(activity, 2131427457, Gravity.TOP);
            captchaDialog.setClickDismiss(2131231064);
        }
        GlideUtil.loadPicture(captchaImage, (ImageView) captchaDialog.findView(R.id.iv_captcha));
        final EditText input = (EditText) captchaDialog.findView(R.id.et_captcha);
        input.setText("");
        captchaDialog.setOnClickListener(R.id.btn_submit, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty answer keeps the dialog open with a toast instead of sending a request.
                if (TextUtils.isEmpty(input.getText().toString())) {
                    showToast(getString(2131624843));
                    return;
                }
                captchaDialog.dismiss();
                sendVerifyCode(captchaToken, input.getText().toString());
            }
        });
        captchaDialog.setOnClickListener(R.id.iv_captcha, view -> loadCaptcha());
        captchaDialog.setOnClickListener(R.id.tv_refresh_captcha, view -> loadCaptcha());
        if (!captchaDialog.isShowing()) {
            captchaDialog.show();
        }
    }

    /**
     * Runs after login. It caches HIDE_PRICE_IF_UNREVIEWED as true only when the member is not
     * verified and the setting to show prices only after verification is on. A failure is only
     * logged.
     */
    private void loadMemberInfo() {
        MemberRepository.Companion.getInstance().fetchMemberIndex(true, this, new ResultCallback<MemberIndex>() {
            @Override
            public void success(MemberIndex response) {
                if (response != null) {
                    CacheUtil.put("HIDE_PRICE_IF_UNREVIEWED", !response.hasVerifySuccess && AppSettings.isAfterVerifyShowPrice());
                }
            }

            @Override
            public void fail(Integer code, String message) {
                LogUtil.d("LoginActivity", "getUser():" + code + message);
            }
        });
    }

    /**
     * 用登录返回的token和所选城市换取登录信息，然后跳转
     */
    private void completeLogin(String LoginToken, String id) {
        tipLayout.showLoading();
        // Sends the login token, the chosen city id and the push registration id.
        AuthRepository.Companion.getInstance().login(LoginToken, id, JPushInterface.getRegistrationID(this), this, new ResultCallback<TokenModel>() {
            @Override
            public void success(TokenModel token) {
                tipLayout.hideLoading();
                // A locked account stops here after a toast, with nothing cached and the screen
                // left open.
                boolean locked = isLocked();
                if (locked) return;
                // A null token skips all caching and navigation, so the screen stays open.
                if (token != null) {
                    CacheUtil.put("token", token.Authorization);
                    CacheUtil.put("area_code", token.mobileAreaCode);
                    Send2JsModel tokenModel = new Send2JsModel();
                    tokenModel.token = token;
                    tokenModel.header = false;
                    // Wraps the token with header set to false and caches the wrapper beside the
                    // raw Authorization value.
                    CacheUtil.put("token_model", tokenModel);
                    // Falls back to the stored user name when no phone was passed in; an empty
                    // account skips saving and crash-report tagging.
                    String account = TextUtils.isEmpty(phone) ? AppSettings.getUserName() : phone;
                    if (!TextUtils.isEmpty(account)) {
                        CacheUtil.put("USER_NAME", account);
                        saveLoggedAccount(account);
                        CrashReport.setUserId(account);
                    }
                    KeyboardUtils.hideKeyboard(activity, activity.getCurrentFocus());

                    CrmTracker.trackMobileModel(activity);
                    loadMemberInfo();
                    // "register" mode goes to store setup without a toast or LOGIN_SUCCESS event.
                    // Otherwise the event is posted, and hasReceiver decides the screen:
                    // explicitly false opens store creation, while null or true opens
                    // MainActivity. finish runs in every case.
                    if ("register".equals(token.handleMode)) {
                        NewStoreActivity.launch(activity, true, "register");
                    } else {
                        showToast(getString(2131624641));
                        EventBus.getDefault().post(new EventCenter<>(EventBusConst.LOGIN_SUCCESS));
                        if (token.hasReceiver != null && !token.hasReceiver) {
                            NewStoreActivity.launch(activity, false, "create_store");
                        } else {
                            openActivity(null, MainActivity.class);
                        }
                    }
                    finish();
                }
            }

            @Override
            public void fail(Integer code, String message) {
                et_verify.clearInput();
                tipLayout.hideLoading();
                if (code == 3) {
                    showKefuDialog(message);
                } else {
                    ToastUtils.showToast(activity, message);
                }
            }
        });
    }

    /**
     * AppSettings gives the remaining lock minutes for this phone. For 5 minutes, the toast is the
     * first string, then "5", then the second string.
     */
    private boolean isLocked() {
        int minute = AppSettings.getLoginAccountLimit(phone);
        if (minute > 0) {
            ToastUtils.showToast(activity, getString(2131623975).concat(minute + "").concat(getString(2131624551)));
            return true;
        }
        return false;
    }

    /**
     * 注册的时候，调用这个接口
     */
    private void registerByCode() {
        // Builds the registration request by hand as a JSON map serialised with Gson. Unlike
        // loginByCode, a failure here keeps the typed code and a success shows no toast.
        tipLayout.showLoading();
        Gson gson = new Gson();
        HashMap<String, Object> params = new HashMap<>();
        params.put("username", Base64Utils.encodeBase64(phone));
        params.put("verifyCode", verifyCode);
        params.put("registerSource", "2");
        params.put("wechatOpenid", openId);
        params.put("mobileAreaCode", countryCode);
        params.put("type", "1");

        String reason = gson.toJson(params);
        // Sends the JSON as the request body with a UTF-8 JSON content type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), reason);

        UserCenterRepository.Companion.getInstance().loginByAuthBody(body, this, new ResultCallback<LoginModel>() {
            @Override
            public void success(LoginModel loginModel) {
                tipLayout.hideLoading();
                handleLoginResult(loginModel);
            }

            @Override
            public void fail(@Nullable Integer code, @Nullable String message) {
                tipLayout.hideLoading();
                if (code == 3) {
                    showKefuDialog(message);
                } else {
                    ToastUtils.showToast(activity, message);
                }
            }
        });
    }

    @Override
    public void onInputComplete(String code) {
        // Stores the code first, because both request methods read verifyCode rather than taking a
        // parameter.
        verifyCode = code;
        if (bindWechat) {
            loginByCode();
        } else {
            registerByCode();
        }
    }

    @Override
    public void release() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so that EasyPermissions can call back to this activity's permission
        // callbacks.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Builds a new dialog on every call. Submit dismisses it and opens the support web view, and
     * the other registered view only dismisses it.
     */
    private void showKefuDialog(String message) {
        BaseCenterDialog friendlyDialog = new BaseCenterDialog(activity, 2131427474);
        friendlyDialog.setClickDismiss(2131230835);
        friendlyDialog.setOnClickListener(R.id.btn_submit, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                friendlyDialog.dismiss();
                openActivity(null, KefuWebViewActivity.class);
            }
        });
        friendlyDialog.setText(R.id.tv_content, message);
        friendlyDialog.show();
    }
}
