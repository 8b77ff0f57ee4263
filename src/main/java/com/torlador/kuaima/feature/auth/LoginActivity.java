/*
 * Runs the sign-in screen, which offers a password login, an SMS-code login with an optional image
 * captcha, and a WeChat login. All three lead to handleLoginResult or VerifyCodeActivity. The
 * loginMode field (1 for password, 0 for SMS) decides which inputs are shown, which checks the
 * login button runs and when that button is enabled. Password and WeChat logins return a
 * LoginModel whose city list decides between a direct token login through loginWithToken, city
 * selection, or registration. A successful token login caches the token and user name, posts
 * LOGIN_SUCCESS and navigates on. The area code picked from a server-loaded country list sets the
 * phone length limit and goes with SMS requests.
 */
package com.torlador.kuaima.feature.auth;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jpush.android.api.JPushInterface;

import com.torlador.kuaima.R;
import com.gyf.immersionbar.ImmersionBar;
import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;
import com.dravador.constant.EventBusConst;
import com.dravador.constant.EventCenter;
import com.dravador.constant.HawkConst;
import com.dravador.dialog.BaseCenterDialog;
import com.dravador.widget.TipLayout;
import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.bean.ArticleBean;
import com.torlador.kuaima.bean.Captcha;
import com.torlador.kuaima.bean.City;
import com.torlador.kuaima.bean.CountryCode;
import com.torlador.kuaima.bean.LoginModel;
import com.torlador.kuaima.bean.MemberIndex;
import com.torlador.kuaima.bean.OpenIdRes;
import com.torlador.kuaima.bean.Send2JsModel;
import com.torlador.kuaima.bean.SettingBean;
import com.torlador.kuaima.bean.TokenModel;
import com.torlador.kuaima.feature.KefuWebViewActivity;
import com.torlador.kuaima.feature.maintab.MainActivity;
import com.torlador.kuaima.feature.maintab.cart.CartFragment;
import com.torlador.kuaima.feature.maintab.home.HomeFragment;
import com.torlador.kuaima.feature.maintab.mine.DisplayH5PageActivity;
import com.torlador.kuaima.widget.ClearEditText;

import callback.ResultCallback;

import api.member.AuthRepository;
import api.member.CommonRepository;
import api.member.MemberRepository;
import api.member.UserCenterRepository;

import cache.CacheUtil;

import app.core.ApiClient;
import app.core.AppSettings;
import app.core.Base64Utils;
import app.core.CrmTracker;
import config.InputHelper;
import app.core.RetrofitClient;

import app.util2.ActivityStack;
import util.KeyboardUtils;
import app.util2.IdUtils;
import com.dravador.util.GlideUtil;
import com.dravador.util.LogUtil;
import app.util2.StringUtils;
import com.dravador.util.ToastUtils;

import app.dialog.BottomDialog2;

import span.LinkClickableSpan;

import wechat.WeChatPayHelper;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LoginActivity extends BaseActivity {
    @BindView(2131230939)
    ClearEditText etAccount;
    @BindView(2131230948)
    EditText etPwd;
    @BindView(2131230844)
    TextView tvLogin;
    @BindView(2131231073)
    ImageView ivEyes;
    /**
     * Trimmed account text, captured when the login button is pressed. The WeChat path clears it,
     * so handleLoginResult and loginWithToken fall back to the server or stored user name.
     */
    private String account;
    private String password;


    @BindView(2131231114)
    ImageView ivWechatLogin;

    @BindView(2131231952)
    TextView tv_title;

    @BindView(2131231950)
    TextView tvTips;


    @BindView(2131231943)
    TextView tv_switch_login;

    @BindView(2131231064)
    ImageView iv_close;

    /**
     * 1 selects password login and 0 selects SMS-code login. The switch button flips it and
     * updateLoginModeUi redraws the screen to match. Both text watchers and the login click read
     * it.
     */
    int loginMode = 1;

    @BindView(2131231231)
    LinearLayout ll_pwd;

    @BindView(2131231830)
    TextView tv_mobile_register_des;

    @BindView(2131230875)
    CheckBox checkBox;

    @BindView(2131231084)
    ImageView iv_location;

    @BindView(2131231756)
    TextView tvCurCity;

    @BindView(2131231852)
    TextView tv_other_login;

    /**
     * Created once by showCaptchaDialog and reused for every captcha refresh. captchaInput is
     * looked up from it each time and read again when the SMS request succeeds.
     */
    private BottomDialog2 captchaDialog;
    private EditText captchaInput;

    /**
     * Read from the launch bundle. When true, a successful token login does not navigate to
     * MainActivity on its own.
     */
    private boolean isForResult;

    /**
     * Wall-clock time of the last back press in index-login mode, used for the two-second
     * double-press exit in onKeyDown.
     */
    private long lastBackTime;

    /**
     * Name of the fragment the caller came from. CartFragment makes close and back open the home
     * tab, and any non-empty value is the tab opened after login.
     */
    private String fragmentName;

    @BindView(2131231760)
    TextView tvDeal;

    @BindView(2131231912)
    TextView tv_select_code;

    /**
     * Stays null until loadCountryCodes succeeds, so the area-code click checks it before showing.
     */
    private OptionsPickerView codePicker;

    private List<CountryCode> countryCodes;

    /**
     * Option highlighted when the picker is built; 0 until the user picks an entry.
     */
    private int selectedCodeIndex;

    /**
     * Starts as a string resource value in onCreate and is replaced by the server's default entry
     * or the user's pick. It is sent with SMS requests and selects the phone check.
     */
    private String areaCode;

    /**
     * 限制密码输入框可输入的字符
     */
    private DigitsKeyListener digitsListener = new DigitsKeyListener() {
        // The accepted characters are read from a string resource on each call, so the password
        // field only takes characters listed there.
        @Override
        protected char[] getAcceptedChars() {
            return getResources().getString(2131625129).toCharArray();
        }

        // Reports a password text variation, so the field keeps password input behaviour while
        // this listener filters keys.
        @Override
        public int getInputType() {
            return InputType.TYPE_TEXT_VARIATION_PASSWORD;
        }
    };


    @Override
    public int getLayoutId() {
        return 2131427396;
    }


    /**
     * Runs at setup and again on a SWITCH_CITY event with a null bundle. Each call re-fetches
     * settings and country codes, redraws the mode UI and recomputes the login button state.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        loadAppSettings();
        updateLoginModeUi();
        loadCountryCodes();

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .statusBarColor(2131034276)
                .statusBarDarkFont(true, 0.2f).init();
        etPwd.setKeyListener(digitsListener);
        // The cached member record holds the username Base64-encoded. When it is present it is
        // decoded into the account field and focus moves to the password, so a returning user only
        // types that.
        MemberIndex memberIndex = CacheUtil.get(HawkConst.MEMBER_TABLE);
        if (memberIndex != null && !TextUtils.isEmpty(memberIndex.username)) {
            etAccount.setText(Base64Utils.decodeBase64(memberIndex.username));
            etPwd.requestFocus();
        }

        // 非正式环境时提示当前所连接的环境
        if (TextUtils.equals(ApiClient.devApiUrl, AppSettings.getServerUrl())) {
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setTextColor(getResources().getColor(2131034350));
            tvTips.setText(getString(2131624300));
        } else if (TextUtils.equals(ApiClient.stagingApiUrl, AppSettings.getServerUrl())) {
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setTextColor(getResources().getColor(2131034389));
            tvTips.setText(getString(2131624035));
        } else if (TextUtils.equals(ApiClient.testApiUrl, AppSettings.getServerUrl())) {
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setTextColor(getResources().getColor(2131034164));
            tvTips.setText(getString(2131625414));
        } else {
            tvTips.setVisibility(View.GONE);
        }

        // Sets the initial button state. In SMS mode a non-blank account is enough; in password
        // mode this check looks at the password field. The watchers in initViews take over once
        // either field changes.
        if (loginMode == 0) {
            if ("".equals(etAccount.getText().toString().trim())) {
                tvLogin.setAlpha(0.5f);
                tvLogin.setEnabled(false);
            } else {
                tvLogin.setAlpha(1f);
                tvLogin.setEnabled(true);
            }
        } else {
            if ("".equals(etPwd.getText().toString().trim())) {
                tvLogin.setAlpha(0.5f);
                tvLogin.setEnabled(false);
            } else {
                tvLogin.setAlpha(1f);
                tvLogin.setEnabled(true);
            }
        }

        ivWechatLogin.setVisibility(View.VISIBLE);
        tv_other_login.setVisibility(View.VISIBLE);

        setupAgreementText();
        InputHelper.instance.setupPasswordField(etPwd);
    }

    @Override
    public void initViews() {
        super.initViews();
        // Recomputes the login button on every account edit. SMS mode needs only a non-blank
        // account; password mode needs both fields non-blank. A disabled button is also dimmed to
        // half opacity.
        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (loginMode == 0) {
                    if ("".equals(etAccount.getText().toString().trim())) {
                        tvLogin.setAlpha(0.5f);
                        tvLogin.setEnabled(false);
                    } else {
                        tvLogin.setAlpha(1f);
                        tvLogin.setEnabled(true);
                    }
                } else {
                    if ("".equals(etAccount.getText().toString().trim()) || "".equals(etPwd.getText().toString().trim())) {
                        tvLogin.setAlpha(0.5f);
                        tvLogin.setEnabled(false);
                    } else {
                        tvLogin.setAlpha(1f);
                        tvLogin.setEnabled(true);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Acts only in password mode. The eye icon appears as soon as any character is
                // present, spaces included, because it tests the untrimmed length.
                if (loginMode == 1) {
                    if ("".equals(etAccount.getText().toString().trim()) || "".equals(etPwd.getText().toString().trim())) {
                        tvLogin.setAlpha(0.5f);
                        tvLogin.setEnabled(false);
                    } else {
                        tvLogin.setAlpha(1f);
                        tvLogin.setEnabled(true);
                    }
                    if (s.length() > 0) {
                        ivEyes.setVisibility(View.VISIBLE);
                    } else {
                        ivEyes.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Returns true when the account fails the phone check for the current area code, after showing
     * a toast, so callers stop on true. For 86 the number must pass isMainlandPhone, and for 852
     * or 853 it must pass isHkMacauPhone. Any other area code passes unchecked.
     */
    private boolean validateAccount() {
        if ("86".equals(areaCode) && !IdUtils.isMainlandPhone(account)) {
            ToastUtils.showToast(activity, getString(2131624550));
            return true;
        } else if (("853".equals(areaCode) || "852".equals(areaCode)) && !IdUtils.isHkMacauPhone(account)) {
            ToastUtils.showToast(activity, getString(2131624550));
            return true;
        }
        return false;
    }

    /**
     * Adds two clickable spans by character offset over the resource string. Offsets 8 to 17 open
     * the service agreement page, and 19 to the end open the privacy policy (end offsets
     * exclusive). LinkMovementMethod lets the spans receive taps, and the transparent highlight
     * leaves no colored box after a tap.
     */
    private void setupAgreementText() {
        SpannableString agreementText = new SpannableString(getString(2131624635));
        agreementText.setSpan(new LinkClickableSpan(this, super.getResources().getColor(2131034442), false) {
            @Override
            public void onClick(View view) {
                super.onClick(view);
                DisplayH5PageActivity.Companion.start(activity, getString(2131625219), ArticleBean.SERVICE_AGREEMENT);
                tvDeal.setHighlightColor(getResources().getColor(R.color.transparent));
            }
        }, 8, 18, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        agreementText.setSpan(new LinkClickableSpan(this, super.getResources().getColor(2131034442), false) {
            @Override
            public void onClick(View view) {
                super.onClick(view);
                DisplayH5PageActivity.Companion.start(activity, getString(2131625119), ArticleBean.PRIVACY_POLICY);
                tvDeal.setHighlightColor(getResources().getColor(R.color.transparent));
            }
        }, 19, agreementText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvDeal.setMovementMethod(LinkMovementMethod.getInstance());
        tvDeal.setHintTextColor(getResources().getColor(R.color.transparent));
        tvDeal.setText(agreementText);
    }

    /**
     * Each listed id is routed here. Several match BindView ids above; for example 2131230844 is
     * tvLogin, 2131231952 is tv_title and 2131231912 is tv_select_code.
     */
    @OnClick({2131230844, 2131231073, 2131231952, 2131231756, 2131231114, 2131231092, 2131231943, 2131231064, 2131231912})
    public void onClick(final View v) {
        switch (v.getId()) {
            case 2131231912:
                // 选择区号
                if (codePicker != null) {
                    hideKeyboard(tv_select_code);
                    codePicker.show();
                }
                break;
            case 2131230844:
                // 登录按钮
                account = etAccount.getText().toString().trim();
                if (StringUtils.isEmpty(account)) {
                    showToast(getString(2131624553));
                    return;
                }
                if (!checkBox.isChecked()) {
                    showToast(getString(2131625150));
                    return;
                }
                if (loginMode == 1) {
                    //账号登录
                    password = etPwd.getText().toString().trim();
                    if (StringUtils.isEmpty(password)) {
                        showToast(getString(2131624554));
                        return;
                    }
                    // The trimmed password needs at least 6 characters; a 5-character password
                    // stops here.
                    if (password.length() < 6) {
                        showToast(getString(2131625315));
                        return;
                    }

                    KeyboardUtils.hideKeyboard(activity, etPwd);
                    // No network or an active login limit stops the flow before any request is
                    // sent.
                    if (!checkNetwork())
                        return;

                    if (checkLoginLimit()) return;
                    loginWithPassword();
                } else {
                    //手机验证码登录
                    if (validateAccount()) {
                        return;
                    }
                    // With captcha enabled, the flow continues through loadCaptcha,
                    // showCaptchaDialog and requestVerifyCode. Otherwise VerifyCodeActivity opens
                    // directly with an empty uuid and captcha.
                    if (AppSettings.isCaptchaOpen()) {
                        loadCaptcha();
                    } else {
                        VerifyCodeActivity.startWithCaptcha(activity, etAccount.getText().toString(), "", "", areaCode);
                    }
                }

                break;
            case 2131231073:
                // 显示/隐藏密码
                togglePasswordVisibility(etPwd, ivEyes);
                break;
            case 2131231952:
                // 连续点击标题切换环境
                checkRapidClick(5, 1000);
                break;
            case 2131231114:
                // 微信登录
                account = "";
                final WeChatPayHelper weChatPayHelper = new WeChatPayHelper(activity);
                weChatPayHelper.login();
                break;
            case 2131231943:
                // 切换登录方式
                loginMode = loginMode == 0 ? 1 : 0;
                updateLoginModeUi();
                break;
            case 2131231064:
                // 关闭
                if (AppSettings.isIndexLogin()) {
                    ActivityStack.getInstance().finishAll();
                } else {
                    if (CartFragment.class.getName().equals(fragmentName)) {
                        MainActivity.startWithFragment(this, HomeFragment.class.getName());
                    } else {
                        finishWithAnim();
                        if (!ActivityStack.getInstance().containsActivity(MainActivity.class)) {
                            MainActivity.startWithFragment(this, HomeFragment.class.getName());
                        }
                    }
                }
                break;
            case 2131231092:
                //跳转至其他登入方式界面
                if (!JVerificationInterface.checkVerifyEnable(this)) {
                    Toast.makeText(this, getString(2131624207), Toast.LENGTH_SHORT).show();
                    return;
                }
                openActivity(null, PreLoginActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Returns true when AppSettings reports a positive number of minutes for the current account.
     * The toast puts the remaining minutes between two strings.
     */
    private boolean checkLoginLimit() {
        // The limit is looked up per account. For example, 3 minutes left gives a toast of the
        // first string, then 3, then the second string. It is checked again after a token login
        // succeeds.
        int minutes = AppSettings.getLoginAccountLimit(account);
        if (minutes > 0) {
            ToastUtils.showToast(activity, getString(2131623975) + minutes + getString(2131624551));
            return true;
        }
        return false;
    }

    /**
     * Loading overlay. Each request that shows the transparent loading state returns it to content
     * in both its success and failure callbacks, and onStop does the same.
     */
    @BindView(2131231566)
    TipLayout tipLayout;

    /**
     * Sends username and password Base64-encoded in a JSON body with type "1", and passes a
     * successful LoginModel to handleLoginResult. Error code 3 opens the contact-service dialog
     * with the server message; any other failure is shown as a toast.
     */
    private void loginWithPassword() {
        tipLayout.showTransparentLoading();
        Gson gson = new Gson();
        Map<String, String> map0 = new HashMap<>();
        map0.put("username", Base64Utils.encodeBase64(account));
        map0.put("password", Base64Utils.encodeBase64(password));
        map0.put("type", "1");
        String json = gson.toJson(map0);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        UserCenterRepository.Companion.getInstance().loginByBody(body, LoginActivity.this, new ResultCallback<LoginModel>() {
            @Override
            public void success(LoginModel result) {
                LoginActivity.this.tipLayout.showContent();
                handleLoginResult(result);
            }

            @Override
            public void fail(@Nullable Integer code, @Nullable String error) {
                LoginActivity.this.tipLayout.showContent();
                if (code == 3) {
                    showContactServiceDialog(error);
                } else {
                    ToastUtils.showToast(activity, error);
                }
            }
        });
    }

    /**
     * Launch helper. It packs isForResult and fragmentName into the bundle that handleBundle reads
     * back, and opens this screen with the slide transition.
     */
    public static void start(@NonNull BaseActivity activity, boolean isForResult, String fragmentName) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isForResult", isForResult);
        bundle.putString("fragmentName", fragmentName);

        activity.openActivityWithSlide(bundle, LoginActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Pan mode shifts the window so the focused field stays visible instead of resizing the
        // layout. The area code label and the length filter are then set from the resource
        // default.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        areaCode = getString(2131624271);
        tv_select_code.setText("+" + areaCode);
        applyPhoneLengthFilter(areaCode);
    }

    /**
     * Fetches the country list. On success the picker is built; on failure the resource default
     * area code stays and the picker remains null.
     */
    private void loadCountryCodes() {
        UserCenterRepository.Companion.getInstance().getCountryCodes(this, new ResultCallback<List<CountryCode>>() {
            @Override
            public void success(List<CountryCode> result) {
                countryCodes = result;
                showCountryPicker();
            }

            @Override
            public void fail(@Nullable Integer code, @Nullable String error) {
                LogUtil.e("LoginActivity", "getMenus:" + error + "(" + code + ")");
            }
        });
    }

    /**
     * Null entries are ignored. The area code, its "+code" label and the phone length limit are
     * updated together, so they always match.
     */
    private void selectCountryCode(CountryCode code) {
        if (code == null) return;
        areaCode = code.areaCode;
        tv_select_code.setText("+" + code.areaCode);
        applyPhoneLengthFilter(areaCode);
    }

    /**
     * Returns early on a null or empty list. While labels are collected, every entry marked
     * default is applied through selectCountryCode, so with several defaults the last one wins.
     * The picker opens on selectedCodeIndex as it was at build time, not on the default entry's
     * index.
     */
    public void showCountryPicker() {
        if (countryCodes == null || countryCodes.isEmpty()) return;
        final List<String> pickerList = new ArrayList<>();
        for (CountryCode code : countryCodes) {
            pickerList.add(code.getCountryAndCode());
            if (code.getIsDefault()) {
                selectCountryCode(code);
            }
        }
        codePicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                selectedCodeIndex = options1;
                CountryCode code = countryCodes.get(options1);
                // A choice with a blank area code is ignored. A valid one clears the account field
                // first, because the old number may not fit the new length limit.
                if (code != null && !TextUtils.isEmpty(code.areaCode)) {
                    etAccount.setText("");
                    selectCountryCode(code);
                }
                String tx = "onOptionsSelect: " + options1;
            }
        }).setSelectOptions(selectedCodeIndex)
                .setCancelText(getString(R.string.cancel))
                .setSubmitText(getString(2131624386))
                .setCancelColor(getResources().getColor(2131034442))
                .setSubmitColor(getResources().getColor(2131034442)).setLineSpacingMultiplier(2.0f).build();
        codePicker.setPicker(pickerList);
    }

    @Override
    protected void onDestroy() {
        // Hides the keyboard for both fields before the base class tears the screen down.
        KeyboardUtils.hideKeyboard(activity, etAccount);
        KeyboardUtils.hideKeyboard(activity, etPwd);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In index-login mode, back needs two presses within 2000 ms. The first shows a toast and
        // records the time; the second ends the process with System.exit. Otherwise it navigates
        // like the close button and then falls through to the default handling. Keys other than
        // back return false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (AppSettings.isIndexLogin()) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (System.currentTimeMillis() - lastBackTime > 2000) {
                        showToast(getString(2131624120));
                        lastBackTime = System.currentTimeMillis();
                    } else {
                        System.exit(0);
                    }
                    return true;
                }
            } else {
                if (CartFragment.class.getName().equals(fragmentName)) {
                    MainActivity.startWithFragment(this, HomeFragment.class.getName());
                } else {
                    finishWithAnim();
                    if (!ActivityStack.getInstance().containsActivity(MainActivity.class)) {
                        MainActivity.startWithFragment(this, HomeFragment.class.getName());
                    }
                }
            }
            return super.onKeyDown(keyCode, event);
        }
        return false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Returns the overlay to content when the screen stops, so a loading state from an
        // in-flight request is not left showing.
        TipLayout tipLayout = this.tipLayout;
        if (tipLayout != null) {
            tipLayout.showContent();
        }
    }

    @Override
    public void handleBundle(Bundle bundle) {
        // Reads the extras written by start(). A null bundle, as passed on SWITCH_CITY, leaves
        // both fields unchanged.
        if (bundle != null) {
            isForResult = bundle.getBoolean("isForResult");
            fragmentName = bundle.getString("fragmentName");
        }
    }


    /**
     * Final step of password and WeChat logins. It exchanges the token for a TokenModel for the
     * chosen city and sends the JPush registration id. Error code 3 opens the contact-service
     * dialog; other failures show a toast.
     */
    private void loginWithToken(String token, String cityId) {
        tipLayout.showTransparentLoading();
        AuthRepository.Companion.getInstance().login(token, cityId, JPushInterface.getRegistrationID(this), this, new ResultCallback<TokenModel>() {
            @Override
            public void success(TokenModel result) {
                LoginActivity.this.tipLayout.showContent();
                // The limit is checked again here, before anything is cached, so a limited account
                // stores no token.
                if (checkLoginLimit()) return;
                showToast(getString(2131624641));

                // Caches the raw token, the mobile area code and a Send2JsModel wrapper with
                // header set to false.
                CacheUtil.put("token", result.Authorization);
                CacheUtil.put("area_code", result.mobileAreaCode);
                Send2JsModel js = new Send2JsModel();
                js.token = result;
                js.header = false;
                CacheUtil.put("token_model", js);
                // For WeChat logins the account is empty, so the stored AppSettings user name is
                // used. When both are empty, no name is saved, cached or set on the crash
                // reporter.
                String USER_NAME = TextUtils.isEmpty(account) ? AppSettings.getUserName() : account;
                if (!TextUtils.isEmpty(USER_NAME)) {
                    CacheUtil.put("USER_NAME", USER_NAME);
                    saveLoggedAccount(USER_NAME);
                    CrashReport.setUserId(USER_NAME);
                }
                CrmTracker.trackMobileModel(activity);
                // handleEvent below finishes this activity when it receives LOGIN_SUCCESS.
                org.greenrobot.eventbus.EventBus.getDefault().post(new EventCenter<>(EventBusConst.LOGIN_SUCCESS));
                // Only an explicit false opens store creation; null is treated like true. With
                // isForResult set and a receiver present, no navigation happens here.
                Boolean hasReceiver = result.hasReceiver;
                if (hasReceiver != null && !hasReceiver) {
                    NewStoreActivity.launch(activity, false, "create_store");
                } else if (!isForResult) {
                    navigateToMain();
                }

                // Member info loads whichever branch was taken above.
                loadUserInfo();
            }

            @Override
            public void fail(Integer code, String error) {


                LoginActivity.this.tipLayout.showContent();
                if (code == 3) {
                    showContactServiceDialog(error);
                } else {
                    showToast(error);
                }
            }
        });
    }


    /**
     * Refreshes the member record and caches the price-hiding flag. A failure is only logged, so
     * any flag already in the cache stays.
     */
    private void loadUserInfo() {
        MemberRepository.Companion.getInstance().fetchMemberIndex(true, this, new ResultCallback<MemberIndex>() {
            @Override
            public void success(MemberIndex result) {
                if (result != null) {
                    // Prices are hidden only when the member is not verified and
                    // AppSettings.isAfterVerifyShowPrice() is true.
                    CacheUtil.put("HIDE_PRICE_IF_UNREVIEWED", !result.hasVerifySuccess && AppSettings.isAfterVerifyShowPrice());
                }
            }

            @Override
            public void fail(Integer code, String error) {
                LogUtil.e("LoginActivity", "getUser():" + code + error);
            }
        });
    }

    /**
     * Opens MainActivity on the caller's fragment when one was passed, and otherwise with a plain
     * intent.
     */
    private void navigateToMain() {
        if (!TextUtils.isEmpty(fragmentName)) {
            MainActivity.startWithFragment(activity, fragmentName);
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Logs in with the WeChat openId, and a success goes through handleLoginResult like a password
     * login. Error 10001 sends openId and unionId to BindMobileActivity; unionId is used only
     * there.
     */
    private void loginByOpenIdAccount(String openId, String unionId) {
        tipLayout.showTransparentLoading();
        UserCenterRepository.Companion.getInstance().loginByWechat(openId, 1, LoginActivity.this, new ResultCallback<LoginModel>() {
            @Override
            public void success(LoginModel result) {
                LoginActivity.this.tipLayout.showContent();
                handleLoginResult(result);
            }

            @Override
            public void fail(@Nullable Integer code, @Nullable String error) {
                LoginActivity.this.tipLayout.showContent();
                if (code == 10001) {//账号没绑定，跳转至绑定界面
                    BindMobileActivity.start(activity, openId, unionId);
                } else {
                    showToast(error);
                }
            }
        });
    }

    /**
     * Routes a LoginModel by its city list. With one city, it caches the city as LOCATED_CITY,
     * points AppSettings at its server and web URLs and logs in with the token. With several
     * cities, LocationCityActivity opens in login mode to pick one. With none or null,
     * LocationCityActivity opens in register mode with no list. The name passed on is the typed
     * account, or the decoded server username when the account is empty.
     */
    private void handleLoginResult(LoginModel result) {
        if (result == null) {
            showToast(getString(2131624329));
            return;
        }
        ArrayList<City> cityList = result.cityServerList;
        if (cityList != null && !cityList.isEmpty()) {
            if (result.cityServerList.size() == 1) {
                CacheUtil.put("LOCATED_CITY", result.cityServerList.get(0));
                AppSettings.setCityUrls(result.cityServerList.get(0).serverUrl, result.cityServerList.get(0).webUrl, getApplicationContext());
                loginWithToken(result.token, result.cityServerList.get(0).id);
                CrashReport.putUserData(activity, "currentCity", result.cityServerList.get(0).name);
            } else {
                String userName = !TextUtils.isEmpty(account) ? account : Base64Utils.decodeBase64(result.username);
                LocationCityActivity.start(activity, result.cityServerList, userName, "login");
            }
        } else {
            String userName = !TextUtils.isEmpty(account) ? account : Base64Utils.decodeBase64(result.username);
            LocationCityActivity.start(activity, null, userName, "register");
        }
    }


    /**
     * Caches the settings table and sets the map API key from it. A failure resets the key to
     * null, and a null result changes nothing.
     */
    public void loadAppSettings() {
        CommonRepository.Companion.getInstance().loadSettings(this, new ResultCallback<SettingBean>() {
            @Override
            public void success(SettingBean result) {
                if (result != null) {
                    CacheUtil.put("setting_table", result);
                    AppSettings.setMapApiKey(result.androidKey);
                }
            }

            @Override
            public void fail(Integer code, String error) {
                LogUtil.e("LoginActivity", "getSetting:" + error + "(" + code + ")");
                AppSettings.setMapApiKey(null);
            }
        });
    }

    /**
     * Highlighted environment in showEnvSwitchDialog: 0 dev, 1 staging, 2 test, 3 production, -1
     * none. The value persists between dialog openings.
     */
    int selectedLine = -1;

    // 切换服务器环境
    public void showEnvSwitchDialog() {
        // An unrecognized server URL leaves selectedLine at its previous value, which is -1 the
        // first time.
        String currentServer = AppSettings.getServerUrl();
        if (currentServer.equals(ApiClient.devApiUrl)) {
            selectedLine = 0;
        } else if (currentServer.equals(ApiClient.stagingApiUrl)) {
            selectedLine = 1;
        } else if (currentServer.equals(ApiClient.testApiUrl)) {
            selectedLine = 2;
        } else if (currentServer.equals(ApiClient.productionApiUrl)) {
            selectedLine = 3;
        }
        // Labels follow the same index order as selectedLine.
        final String[] array = {getString(2131624301), getString(2131624039), getString(2131625415), getString(2131625120)};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(2131624335));
        builder.setCancelable(false);
        builder.setSingleChoiceItems(array, selectedLine, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                //这里which表示点击的条目的位置
                selectedLine = which;
            }
        });
        // Confirm sets the certification URL and the city URLs for the chosen environment. If
        // setCityUrls returns false, a toast is shown and nothing restarts. On success every
        // activity is finished and a fresh LoginActivity opens on the new server. With no
        // selection, confirm does nothing.
        builder.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (selectedLine == 0) {
                    AppSettings.setCertificationUrl(RetrofitClient.localBaseUrl, getApplicationContext());
                    if (!AppSettings.setCityUrls(ApiClient.devApiUrl, ApiClient.devHost, getApplicationContext())) {
                        Toast.makeText(activity, "切换失败!\n" + ApiClient.devApiUrl, Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else if (selectedLine == 1) {
                    AppSettings.setCertificationUrl(RetrofitClient.localBaseUrl, getApplicationContext());
                    if (!AppSettings.setCityUrls(ApiClient.stagingApiUrl, ApiClient.stagingHost, getApplicationContext())) {
                        Toast.makeText(activity, "切换失败!\n" + RetrofitClient.localBaseUrl, Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else if (selectedLine == 2) {
                    AppSettings.setCertificationUrl(RetrofitClient.testBaseUrl, getApplicationContext());
                    if (!AppSettings.setCityUrls(ApiClient.testApiUrl, ApiClient.testHost, getApplicationContext())) {
                        Toast.makeText(activity, "切换失败!\n" + ApiClient.testApiUrl, Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else if (selectedLine == 3) {
                    AppSettings.setCertificationUrl(RetrofitClient.releaseBaseUrl, getApplicationContext());
                    if (!AppSettings.setCityUrls(ApiClient.productionApiUrl, ApiClient.productionWebUrl, getApplicationContext())) {
                        Toast.makeText(activity, "切换失败!\n" + ApiClient.productionApiUrl, Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    return;
                }
                ActivityStack.getInstance().finishAll();
                openActivity(null, LoginActivity.class);
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        builder.show();
    }

    /**
     * Tap times for checkRapidClick, oldest first; zeros are empty slots.
     */
    long[] clickTimes = new long[5];

    /**
     * Shifts the stored times left and puts the current uptime last. If the oldest is within 1000
     * ms of now, five taps came in under a second. For example, taps at 50000, 50200, 50400, 50600
     * and 50800 ms give 50000 >= 49800, so the dialog opens. Resetting the array afterwards starts
     * a sixth tap on a fresh count.
     */
    private void checkRapidClick(int clickNumber, long timeGap) {
        System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.length - 1);
        //实现左移，然后最后一个位置更新距离开机的时间，如果最后一个时间和最开始时间小于1秒，即连续5次点击
        clickTimes[clickTimes.length - 1] = SystemClock.uptimeMillis();
        if (clickTimes[0] >= (SystemClock.uptimeMillis() - 1000)) {
            clickTimes = new long[5]; //重新初始化数组
            showEnvSwitchDialog();
        }
    }

    /**
     * SMS mode hides the password row and uses a phone keyboard; password mode shows the row and
     * uses a text keyboard. The title and switch labels swap between the two modes. The button
     * state check matches initData: account only in SMS mode, password only in password mode.
     */
    private void updateLoginModeUi() {
        if (loginMode == 0) {
            tv_title.setText(getString(2131624044));
            tv_mobile_register_des.setVisibility(View.VISIBLE);
            ll_pwd.setVisibility(View.GONE);
            tv_switch_login.setText(getString(2131624042));
            tvLogin.setText(getString(2131624041));
            etAccount.setInputType(InputType.TYPE_CLASS_PHONE);
            if ("".equals(etAccount.getText().toString().trim())) {
                tvLogin.setAlpha(0.5f);
                tvLogin.setEnabled(false);
            } else {
                tvLogin.setAlpha(1f);
                tvLogin.setEnabled(true);
            }
        } else {
            tv_title.setText(getString(2131624042));
            tv_mobile_register_des.setVisibility(View.INVISIBLE);
            ll_pwd.setVisibility(View.VISIBLE);
            tv_switch_login.setText(getString(2131624044));
            tvLogin.setText(getString(2131624633));
            etAccount.setInputType(InputType.TYPE_CLASS_TEXT);
            if ("".equals(etPwd.getText().toString().trim())) {
                tvLogin.setAlpha(0.5f);
                tvLogin.setEnabled(false);
            } else {
                tvLogin.setAlpha(1f);
                tvLogin.setEnabled(true);
            }
        }
    }

    /**
     * Shows a centered dialog with the server message. One button only dismisses it; the other
     * dismisses it and opens the customer-service web page.
     */
    private void showContactServiceDialog(String msg) {
        final BaseCenterDialog centerServiceDialog = new BaseCenterDialog(activity, 2131427474);
        centerServiceDialog.setClickDismiss(2131230835);
        centerServiceDialog.setOnClickListener(2131230837, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                centerServiceDialog.dismiss();
                openActivity(null, KefuWebViewActivity.class);
            }
        });
        centerServiceDialog.setText(2131231742, msg);
        centerServiceDialog.show();
    }

    /**
     * Fetches a new image captcha and shows it. It is called from the login button and from both
     * refresh targets in the dialog. Failures show the message with its code.
     */
    private void loadCaptcha() {
        tipLayout.showTransparentLoading();
        UserCenterRepository.Companion.getInstance().getCaptcha(this, new ResultCallback<Captcha>() {
            @Override
            public void success(Captcha result) {
                LoginActivity.this.tipLayout.showContent();
                showCaptchaDialog(result.baseUuid, result.baseImage);
            }

            @Override
            public void fail(@Nullable Integer code, @Nullable String error) {
                LoginActivity.this.tipLayout.showContent();
                showToast(error + "(" + code + ")");
            }
        });
    }

    /**
     * Checks the account again, then asks the server to text a code using the Base64 account, the
     * captcha uuid and answer, and the area code. Success closes the dialog and opens
     * VerifyCodeActivity with the same uuid and answer. Failure keeps the dialog open for another
     * try.
     */
    private void requestVerifyCode(String uuid, String captcha) {
        if (validateAccount()) {
            return;
        }

        tipLayout.showTransparentLoading();
        UserCenterRepository.Companion.getInstance().sendCaptchaSms(Base64Utils.encodeBase64(account), uuid, captcha, areaCode, 1, LoginActivity.this, new ResultCallback<String>() {
            @Override
            public void success(String result) {
                ToastUtils.showToast(activity, getString(2131625413));
                LoginActivity.this.tipLayout.showContent();
                captchaDialog.dismiss();
                VerifyCodeActivity.startWithCaptcha(activity, etAccount.getText().toString(), uuid, captchaInput.getText().toString(), areaCode);
            }

            @Override
            public void fail(@Nullable Integer code, @Nullable String error) {
                ToastUtils.showToast(activity, error);
                LoginActivity.this.tipLayout.showContent();
            }
        });
    }

    /**
     * One dialog is reused across refreshes. The image and an empty input are set each time, and
     * the submit listener is registered again so it captures the newest uuid. The dialog is shown
     * only if it is not already showing.
     */
    private void showCaptchaDialog(final String uuid, String imgUrl) {
        if (captchaDialog == null) {
            captchaDialog = new BottomDialog2(activity, 2131427457, Gravity.TOP);
            captchaDialog.setClickDismiss(2131231064);
        }
        GlideUtil.loadPicture(imgUrl, (ImageView) captchaDialog.findView(2131231059));
        captchaInput = (EditText) captchaDialog.findView(2131230941);
        captchaInput.setText("");
        // 提交图形验证码
        captchaDialog.setOnClickListener(2131230837, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty answer only shows a toast; no request is sent.
                if (TextUtils.isEmpty(captchaInput.getText().toString())) {
                    showToast(getString(2131624843));
                } else {
                    requestVerifyCode(uuid, captchaInput.getText().toString());
                }
            }
        });
        // 点击图片或换一张时刷新图形验证码
        captchaDialog.setOnClickListener(2131231059, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadCaptcha();
            }
        });
        captchaDialog.setOnClickListener(2131231949, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadCaptcha();
            }
        });
        if (!captchaDialog.isShowing()) {
            captchaDialog.show();
        }
    }

    /**
     * Caps the phone length at 11 for area code 86 and at 8 for 852 and 853. Other codes keep
     * whatever filter is already on the field, and setFilters replaces every filter on it.
     */
    private void applyPhoneLengthFilter(String code) {
        if ("86".equals(code)) {
            etAccount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        } else if ("853".equals(code) || "852".equals(code)) {
            etAccount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * CALL_WECHAT_AUTH with a non-empty string starts the WeChat login chain. SWITCH_CITY reruns
     * initData with a null bundle, and LOGIN_SUCCESS finishes this screen.
     */
    @Override
    protected void handleEvent(EventCenter center) {
        super.handleEvent(center);
        if (center.getEventCode() == EventBusConst.CALL_WECHAT_AUTH) {
            String openId = (String) center.getData();
            if (!TextUtils.isEmpty(openId)) {
                loginWithOpenId(openId);
            }
        } else if (center.getEventCode() == EventBusConst.SWITCH_CITY) {
            initData(null);
        } else if (center.getEventCode() == EventBusConst.LOGIN_SUCCESS) {
            finish();
        }
    }

    /**
     * First WeChat step: it resolves the event's string into an OpenIdRes. A non-empty openid
     * continues in loginByOpenIdAccount; a null result or blank openid shows a toast.
     */
    private void loginWithOpenId(String openId) {
        tipLayout.showTransparentLoading();
        UserCenterRepository.Companion.getInstance().getOpenId(openId, this, new ResultCallback<OpenIdRes>() {
            @Override
            public void success(OpenIdRes result) {
                LoginActivity.this.tipLayout.showContent();
                if (result != null && !TextUtils.isEmpty(result.openid)) {
                    loginByOpenIdAccount(result.openid, result.unionid);
                } else {
                    showToast(getString(2131624737));
                }
            }

            @Override
            public void fail(@Nullable Integer code, @Nullable String error) {
                ToastUtils.showToast(activity, error + "(" + code + ")");
                LoginActivity.this.tipLayout.showContent();
            }
        });
    }
}
