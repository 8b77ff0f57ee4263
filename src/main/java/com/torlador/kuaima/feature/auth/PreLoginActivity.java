/*
 * Runs the carrier one-key login through the JVerification SDK and falls back to LoginActivity
 * when that path cannot be used or fails. initData starts startOneKeyLogin. It checks
 * availability, installs the custom auth page and calls loginAuth. A returned token goes to
 * loginWithLocalToken and then handleLoginModel, which either hands off to LocationCityActivity or
 * calls requestUserCenterLogin to cache the session and open the next page. isForResult and
 * fragmentName come from the launch bundle and are passed on to every page this screen opens, so
 * handleBundle is expected to fill them before initData runs. loadingDialog is shared by
 * showLoading and hideLoading, and userName carries the decoded name from handleLoginModel into
 * requestUserCenterLogin.
 */
package com.torlador.kuaima.feature.auth;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.RequestCallback;
import cn.jiguang.verifysdk.api.VerifyListener;
import cn.jpush.android.api.JPushInterface;

import com.tencent.bugly.crashreport.CrashReport;
import com.dravador.constant.AppConst;
import com.dravador.constant.EventBusConst;
import com.dravador.constant.EventCenter;
import com.dravador.dialog.BaseCenterDialog;
import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.R;
import com.torlador.kuaima.bean.City;
import com.torlador.kuaima.bean.LoginModel;
import com.torlador.kuaima.bean.MemberIndex;
import com.torlador.kuaima.bean.Send2JsModel;
import com.torlador.kuaima.bean.TokenModel;
import com.torlador.kuaima.feature.KefuWebViewActivity;
import com.torlador.kuaima.feature.maintab.MainActivity;
import com.torlador.kuaima.feature.maintab.cart.CartFragment;

import app.core.AppSettings;
import app.core.Base64Utils;
import app.core.CrmTracker;
import helper.LoadingDialogUtils;

import app.util2.ActivityStack;
import app.util2.DensityUtils;
import com.dravador.util.LogUtil;
import com.dravador.util.ToastUtils;

import callback.ResultCallback;

import api.member.AuthRepository;
import api.member.MemberRepository;
import api.member.UserCenterRepository;

import cache.CacheUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 一键登录页面
 *
 */
public class PreLoginActivity extends BaseActivity {

    /**
     * When true, a successful login does not open MainActivity; it is also forwarded to
     * LoginActivity on every fallback.
     */
    private boolean isForResult;
    /**
     * Forwarded to MainActivity and LoginActivity to pick the tab to show; when it equals
     * CartFragment's class name, closing the auth page also posts an EventBus event.
     */
    private String fragmentName;
    /**
     * Holds at most one dialog, because showLoading dismisses the previous one before storing the
     * new one.
     */
    private Dialog loadingDialog;

    private void closeSelf() {
        finish();
    }


    /**
     * 退出授权页
     */
    private void dismissAuthPage() {
        // The SDK's auth page is its own screen, so finishing this activity alone would leave it
        // on top; this asks the SDK to close it and ignores the result.
        JVerificationInterface.dismissLoginAuthActivity(true, new RequestCallback<String>() {
            @Override
            public void onResult(int code, String content) {
                // 结果无需处理
            }
        });
    }

    @Override
    public void initData(Bundle bundle) {
        // The flow starts as soon as data is initialised; this activity shows nothing of its own
        // apart from the loading dialog.
        startOneKeyLogin();
    }

    @Override
    public void handleBundle(Bundle bundle) {
        // With a null bundle the fields keep their defaults, false and null, which leads to a
        // plain MainActivity launch after login.
        if (bundle != null) {
            isForResult = bundle.getBoolean("isForResult");
            fragmentName = bundle.getString("fragmentName");
        }
    }

    /**
     * The flag is only stored in the bundle; after login it suppresses opening MainActivity rather
     * than returning a result.
     */
    public static void startForResult(@NonNull BaseActivity activity, boolean isForResult) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isForResult", isForResult);
        activity.openActivityWithSlide(bundle, PreLoginActivity.class);
    }

    public static void startWithFragment(@NonNull BaseActivity activity, String fragmentName) {
        Bundle bundle = new Bundle();
        bundle.putString("fragmentName", fragmentName);
        activity.openActivityWithSlide(bundle, PreLoginActivity.class);
    }

    private void fetchUserInfo () {
        // Runs after a successful login to refresh the cached price-visibility flag from the
        // member record.
        MemberRepository.Companion.getInstance().fetchMemberIndex(true, this, new ResultCallback<MemberIndex>() {
            @Override
            public void success(MemberIndex memberIndex) {
                if (memberIndex != null){
                    // The flag is true only when the member is not yet verified and the app
                    // setting asks to show prices after verification. For example,
                    // hasVerifySuccess false with the setting true caches true. A null record
                    // leaves the cached value unchanged.
                    CacheUtil.put("HIDE_PRICE_IF_UNREVIEWED", !memberIndex.hasVerifySuccess && AppSettings.isAfterVerifyShowPrice());
                }
            }

            @Override
            public void fail(Integer integer, String errMsg) {
                LogUtil.d("LoginActivity", "getUser():" + integer + errMsg);
            }
        });
    }

    // 自定义一键登录界面
    private JVerifyUIConfig buildAuthPageConfig() {
        // Builds the SDK auth-page layout: an "other login" text link, a top-left close button,
        // and logo, number, button and privacy positions given as offsets.
        JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder();

        TextView tv = new TextView(this);
        tv.setText(R.string.select_other_login);
        tv.setTextSize(12);
        tv.setTextColor(0xFFFD5408);
        tv.setPadding(10, 10, 10, 10);
        RelativeLayout.LayoutParams btn_params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        btn_params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        // The 380dp top margin puts the link below the login button, which sits at offset 314 with
        // height 46.
        btn_params.setMargins(0, DensityUtils.dp2px(this, 380), 0, 0);
        tv.setLayoutParams(btn_params);

        ImageView imageView = new ImageView(getApplicationContext());
        imageView.setImageResource(R.drawable.ic_loading);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageView.setLayoutParams(layoutParams);

        ImageView ivClose = new ImageView(this);
        ivClose.setImageDrawable(getResources().getDrawable(R.drawable.ic_login_close));

        ivClose.setPadding(DensityUtils.dp2px(this, 12), DensityUtils.dp2px(this, 12),
                DensityUtils.dp2px(this, 12), DensityUtils.dp2px(this, 12));

        // The 44dp square with 12dp padding on each side leaves a 20dp area for the close icon
        // while keeping a larger touch target.
        RelativeLayout.LayoutParams ivCloseLayoutParams = new RelativeLayout.LayoutParams(DensityUtils.dp2px(this, 44), DensityUtils.dp2px(this, 44));
        ivCloseLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        ivCloseLayoutParams.setMarginStart(10);
        ivClose.setLayoutParams(ivCloseLayoutParams);

        // The privacy checkbox starts unchecked, so the user must tick it first; the hint toast is
        // the message the SDK is given for tapping login before that.
        builder.setNavTransparent(true)
                .setNavReturnBtnHidden(true)
                .setNeedCloseAnim(true).setNeedStartAnim(true).overridePendingTransition(R.anim.activity_slide_right_in, R.anim.activity_slide_left_out)
                .setLogoWidth(70).setLogoHeight(70)
                .setLogoHidden(false)
                .setNumberColor(0xFF333333)
                .setLogBtnText(getString(R.string.mobile_number_login))
                .setLogBtnTextColor(0xFFFFFFFF)
                .setLogBtnTextSize(16)
                .setLogBtnImgPath("shape_button_green_radius24")
                .setLogBtnHeight(46)
                .setAppPrivacyOne(getString(R.string.user_agreement), AppSettings.getWebUrl() + AppConst.H5_SERVICE_AGREEMENT)
                .setAppPrivacyTwo(getString(R.string.privacy_policy), AppSettings.getWebUrl() + AppConst.H5_PRIVACY_POLICY)
                .setAppPrivacyColor(0xFF999999, 0xFF44B549)
                .setLogoOffsetY(72)
                .setLogoImgPath("logo_213x210")
                // 设置号码与logo之间的距离
                .setNumFieldOffsetY(190)
                .setNumberSize(20)
                .setNumberColor(0xFF414244)
                .setNumberTextBold(true)
                .setSloganHidden(true)

                .setLogBtnOffsetY(314)

                .setStatusBarHidden(false)
                .setStatusBarTransparent(true)
                .setStatusBarDarkMode(true)
                .setPrivacyTopOffsetY(240)
                .setPrivacyOffsetX(30)
                .setPrivacyTextSize(12)
                .setPrivacyText(getString(R.string.agree_to_login), getString(R.string.agreement_and), "、", "")
                .setPrivacyTextCenterGravity(true)
                .enableHintToast(true, Toast.makeText(this, getString(R.string.hint_toast_msg), Toast.LENGTH_SHORT))
                .setPrivacyCheckboxSize(18)
                .setPrivacyCheckboxHidden(false)
                .setPrivacyState(false)
                .setCheckedImgPath("checkbox_checked_45x42")
                .setUncheckedImgPath("checkbox_unchecked_45x42")

                .setPrivacyNavColor(0xFFFFFFFF)
                .setPrivacyNavTitleTextColor(0xFF333333)
                .setPrivacyNavReturnBtnPath("icon_back_60x60")
                .setPrivacyStatusBarColorWithNav(true)
                .addCustomView(tv, true, new JVerifyUIClickCallback() {
                    // Opens the app's own login screen with the same flags, so a later login there
                    // follows the same page choice.
                    @Override
                    public void onClicked(Context context, View view) {
                            // 点击选择其他登录方式，跳转到自己的登录！
                            LoginActivity.start(activity, isForResult, fragmentName);
                    }
                })
                .addNavControlView(ivClose, new JVerifyUIClickCallback() {
                    @Override
                    public void onClicked(Context context, View view) {
                        // Leaves the whole login flow: this activity, the SDK auth page and any
                        // LoginActivity still on the stack are all closed.
                        hideLoading();
                        // 点击关闭登录页面，并关闭授权页。
                        closeSelf();
                        dismissAuthPage();
                        ActivityStack.getInstance().finishActivity(LoginActivity.class);
                    }
                });

        return builder.build();
    }

    private void openMainPage() {
        // A non-empty fragmentName lets MainActivity open on that fragment; otherwise MainActivity
        // opens with its default.
        if(!TextUtils.isEmpty(fragmentName)){
            MainActivity.startWithFragment(activity, fragmentName);
        }else {
            startActivity(new Intent(this, MainActivity.class));
        }
    }

    /**
     * 一键登录处理
     */
    private void startOneKeyLogin() {

        // When the SDK reports one-key login as unusable, the flow goes straight to LoginActivity
        // without showing the loading dialog or the auth page.
        if (!JVerificationInterface.checkVerifyEnable(this)) {
            LoginActivity.start(activity, isForResult, fragmentName);
            closeSelf();
            return;
        }

        // The loading dialog covers the gap until the SDK calls back; onResult hides it on every
        // result code.
        showLoading(getString(R.string.pls_wait));
        setAuthCustomUi();

        LoginSettings settings = new LoginSettings();
        // 10 * 1000 gives 10000 ms for the SDK to finish before it reports a failure code.
        settings.setAutoFinish(true);
        settings.setTimeout(10 * 1000); //设置超时时间10s
        settings.setAuthPageEventListener(new AuthPageEventListener() {
            @Override
            public void onEvent(int cmd, String msg) {
                // Only event code 1, and only when launched for the cart fragment, notifies
                // listeners that the auth page closed.
                if(cmd == 1 && CartFragment.class.getName().equals(fragmentName)){
                    EventBus.getDefault().post(new EventCenter<>(EventBusConst.ONE_KEY_LOGIN_PAGE_CLOSED));
                }
            }
        });

        JVerificationInterface.loginAuth(this, settings, new VerifyListener() {
            @Override
            public void onResult(int code, String content, String operator) {
                hideLoading();
                LogUtil.d("PreLoginActivity", "一键登录认证结果" + " code=" + code + " ,operator=" + operator);
                // Only 6000 treats content as a login token for the backend; 6002 just finishes
                // this activity; any other code shows a toast and falls back to LoginActivity.
                if (code == 6000) {
                    loginWithLocalToken(content);
                } else if(code == 6002) {
                    closeSelf();
                }else {
                    ToastUtils.showToast(getApplicationContext(), getString(R.string.one_key_login_failed));
                    // 选择其他登录方式，关闭授权页，并跳转到自己的登录！
                    LoginActivity.start(activity, isForResult, fragmentName);
                    closeSelf();
                    dismissAuthPage();
                }
            }
        });
    }

    private void loginWithLocalToken(String loginToken) {
        // Replaces the SDK wait dialog with a "logging in" message while the backend exchanges the
        // carrier token.
        showLoading(getString(R.string.one_key_logining));
        UserCenterRepository.Companion.getInstance().loginByToken(
                loginToken,
                "2",
                "1",
                this,
                new ResultCallback<LoginModel>() {
                    @Override
                    public void success(LoginModel loginModel) {
                        hideLoading();
                        handleLoginModel(loginModel);
                    }

                    @Override
                    public void fail(@Nullable Integer state, @Nullable String errMsg) {
                        LogUtil.d("PreLoginActivity", "loginLocalMobile一键登录失败: " + errMsg);
                        handleLoginError(state, errMsg);
                    }
                }
        );
    }

    /**
     * State 3 shows the support dialog, and that dialog closes this activity when it is dismissed.
     * Every other state shows the server message, or a default text if it is empty, then falls
     * back to LoginActivity.
     */
    private void handleLoginError(int state, String errMsg) {
        hideLoading();
        if (state == 3) {
            showKefuDialog(errMsg);
        } else {
            ToastUtils.showToast(activity, TextUtils.isEmpty(errMsg) ? getString(R.string.one_key_login_failed) : errMsg);
            LoginActivity.start(activity, isForResult, fragmentName);
            closeSelf();
        }
    }

    /**
     * Set only when the account has exactly one city; requestUserCenterLogin falls back to
     * AppSettings.getUserName() when it is empty.
     */
    private String userName;

    /**
     * Branches on the account's city count. No cities opens city selection in "register" mode. One
     * city logs in directly. Several cities open city selection in "login" mode with the token, so
     * the user picks one, for example when the list has two entries.
     */
    private void handleLoginModel(LoginModel loginModel) {
        if (loginModel == null) {
            showToast(getString(R.string.login_failed));
            closeSelf();
            return;
        }
        ArrayList<City> cityServerList = loginModel.cityServerList;
        if (cityServerList == null || cityServerList.isEmpty()){
            LocationCityActivity.start(activity, null, Base64Utils.decodeBase64(loginModel.username), "register");
            closeSelf();
        }else if (cityServerList.size() == 1) {
            // The chosen city and its server and web URLs are stored before requestUserCenterLogin
            // is called with that city's id.
            CacheUtil.put("LOCATED_CITY", loginModel.cityServerList.get(0));
            AppSettings.setCityUrls(loginModel.cityServerList.get(0).serverUrl, loginModel.cityServerList.get(0).webUrl, getApplicationContext());
            userName = Base64Utils.decodeBase64(loginModel.username);
            requestUserCenterLogin(loginModel.token, loginModel.cityServerList.get(0).id);
            CrashReport.putUserData(activity, "currentCity", loginModel.cityServerList.get(0).name);
        } else {
            LocationCityActivity.start(activity, loginModel.cityServerList, Base64Utils.decodeBase64(loginModel.username), "login", loginModel.token);
            closeSelf();
        }
    }

    public void hideLoading() {
        LoadingDialogUtils.dismiss(loadingDialog);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the loading dialog from outliving the destroyed activity.
        hideLoading();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_no_navigate;
    }


    public void showLoading(String msg) {
        // Dismissing first means each step's message replaces the previous dialog instead of
        // stacking, e.g. "please wait" gives way to "one-key logging in".
        hideLoading();
        loadingDialog = LoadingDialogUtils.show(this, msg);
    }

    // 设置自定义一键登录界面
    private void setAuthCustomUi() {
        JVerifyUIConfig uiConfig = buildAuthPageConfig();
        JVerificationInterface.setCustomUIWithConfig(uiConfig);
    }

    /**
     * 显示客服
     */
    private void showKefuDialog(String message) {
        BaseCenterDialog dialog = new BaseCenterDialog(activity, R.layout.dialog_login_kefu);
        // The close icon and the support button both dismiss the dialog, and any dismissal
        // finishes this activity through the listener set below.
        dialog.setClickDismiss(R.id.ivClose);
        dialog.setOnClickListener(R.id.btnAskKefu, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                openActivity(null, KefuWebViewActivity.class);
            }
        });
        dialog.setText(R.id.tvContent, message);
        // Skipped while finishing, since a dialog cannot be shown for an activity that is going
        // away.
        if (!isFinishing()) {
            dialog.show();
        }
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                closeSelf();
            }
        });
    }

    private void requestUserCenterLogin(String loginToken, String cityId) {
        showLoading(getString(R.string.login_loading));

        // Sends the JPush registration id along with the token and city id.
        AuthRepository.Companion.getInstance().login(loginToken, cityId, JPushInterface.getRegistrationID(PreLoginActivity.this), PreLoginActivity.this, new ResultCallback<TokenModel>() {
            @Override
            public void success(TokenModel tokenModel) {
                hideLoading();
                showToast(getString(R.string.toast_login_success));
                // The raw token, area code and a Send2JsModel wrapper with header false are cached
                // separately.
                CacheUtil.put("token", tokenModel.Authorization);
                CacheUtil.put("area_code", tokenModel.mobileAreaCode);

                Send2JsModel model = new Send2JsModel();
                model.token = tokenModel;
                model.header = false;
                CacheUtil.put("token_model", model);
                String userName = TextUtils.isEmpty(PreLoginActivity.this.userName) ? AppSettings.getUserName() : PreLoginActivity.this.userName;
                if (!TextUtils.isEmpty(userName)) {
                    CacheUtil.put("USER_NAME", userName);
                    CrashReport.setUserId(userName);
                }
                CrmTracker.trackMobileModel(activity);
                EventBus.getDefault().post(new EventCenter<>(EventBusConst.LOGIN_SUCCESS));
                // Finishing first still lets the next page start from this activity's context.
                closeSelf();
                // hasReceiver is a nullable Boolean. Only an explicit false opens the
                // store-creation page, and it does so regardless of isForResult; null or true
                // follow the normal route.
                if (tokenModel.hasReceiver != null && !tokenModel.hasReceiver) {
                    NewStoreActivity.launch(activity, false, "create_store");
                } else {
                    if (!isForResult) {
                        openMainPage();
                    }
                }
                // Runs on every success path to refresh the price-visibility flag.
                fetchUserInfo();
            }

            @Override
            public void fail(Integer state, String errMsg) {
                // Failures here take the same path as a failed token login, including the support
                // dialog for state 3.
                LogUtil.d("PreLoginActivity", "userCenterLogin一键登录失败: " + state + errMsg);
                handleLoginError(state, errMsg);
            }
        });

    }
}
