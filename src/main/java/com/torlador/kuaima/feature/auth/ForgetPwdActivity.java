/*
 * Screen for resetting a forgotten password via SMS. The send button validates the phone, requests
 * a captcha and stores the returned captchaId. The reset button validates phone, code and matching
 * passwords, then posts phone, password, captchaId and code. The click handler copies the inputs
 * into shared fields, and both request methods read those fields, so a captcha must be sent before
 * reset for captchaId to be non-empty. On success the saved token is deleted and the screen
 * closes.
 */
package com.torlador.kuaima.feature.auth;

import android.os.Bundle;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.dravador.activity.BaseActivity;
import com.dravador.net.MyRequestManager;
import com.dravador.net.RequestCallBack;
import com.dravador.widget.TipLayout;
import com.torlador.kuaima.R;
import com.torlador.kuaima.api.AuthApi;
import com.torlador.kuaima.api.CommonApi;
import com.torlador.kuaima.bean.Captcha;
import com.torlador.kuaima.widget.CodeView;
import app.util2.IdUtils;
import app.util2.StringUtils;

public class ForgetPwdActivity extends BaseActivity {

    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.et_mobile)
    EditText etPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_confirm_pwd)
    EditText etConfirmPwd;

    @BindView(R.id.btn_send_code)
    CodeView btnSendCode;
    @BindView(R.id.et_code)
    EditText etCode;
    /**
     * This is set only from a non-null captcha response, and it stays "" if reset is attempted
     * without a prior send.
     */
    private String captchaId = "";


    /**
     * These are refreshed on every click by onCheckClick. The request methods read these fields,
     * not the views.
     */
    private String phone, pwd, vcode;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initTitleBar(getString(R.string.reset_pwd));
        // The same listener limits both the password and code fields to the characters in
        // pwd_can_input.
        etPwd.setKeyListener(digitsKeyListener);
        etCode.setKeyListener(digitsKeyListener);
    }

    @OnClick({R.id.btn_send_code, R.id.btn_reset,})
    public void onCheckClick(View view) {
        // All inputs are read before the switch so either button sees current values. Trimming
        // means leading or trailing spaces never become part of the password.
        phone = etPhone.getText().toString().trim();
        pwd = etPwd.getText().toString().trim();
        vcode = etCode.getText().toString().trim();

        switch (view.getId()) {
            // 发送验证码
            case R.id.btn_send_code:
                if (!IdUtils.isMainlandPhone(phone)) {
                    showToast(getResources().getString(R.string.please_input_right_phone));
                } else {
                    sendSmsCaptcha();
                }
                break;
            // 重置密码
            case R.id.btn_reset:
                if (!IdUtils.isMainlandPhone(phone)) {
                    showToast(getResources().getString(R.string.please_input_right_phone));
                } else if (StringUtils.isEmpty(vcode)) {
                    showToast(getResources().getString(R.string.please_input_verification_code));
                } else if (StringUtils.isEmpty(pwd) || pwd.length() < 6) {
                    showToast(getResources().getString(R.string.please_input_pwd));
                } else if (!pwd.equals(etConfirmPwd.getText().toString().trim())) {
                    showToast(getResources().getString(R.string.two_passwords_differ));
                } else {
                    // The overlay is shown here and again inside resetPassword. Both callbacks
                    // call showContent to clear it.
                    tipLayout.showLoadingTransparent();
                    resetPassword();
                }
                break;
        }
    }

    private void sendSmsCaptcha() {
        MyRequestManager.sClient.createApi(CommonApi.class).sendSmsCaptcha(phone).compose(bindLifecycle()).subscribe(new RequestCallBack<Captcha>() {
            @Override
            public void success(Captcha response) {
                showToast("已发送验证码");
                // A null body still counts as sent: the button's start() runs, but captchaId keeps
                // its previous value.
                if (response != null) {
                    captchaId = response.captchaId;
                }
                // This is called only in success, so a failed send leaves the button untouched.
                btnSendCode.start();
                tipLayout.showContent();
            }

            @Override
            public void fail(int errCode, String errStr) {
                showToast(errStr);
                tipLayout.showContent();
            }
        });
    }

    /**
     * 重置密码
     */
    private void resetPassword() {
        tipLayout.showLoadingTransparent();
        MyRequestManager.sClient.createApi(AuthApi.class).resetPassword(phone, pwd, captchaId, vcode)
                .compose(bindLifecycle()).subscribe(new RequestCallBack<String>() {
            @Override
            public void success(String response) {
                tipLayout.showContent();
                // The Hawk entry "token" is removed only on success. A failed reset leaves it in
                // place.
                Hawk.delete("token");
                finishBottomToTop();
            }

            @Override
            public void fail(int errCode, String errStr) {
                showToast(errStr);
                tipLayout.showContent();
            }
        });

    }

    /**
     * getResources is called lazily inside getAcceptedChars rather than at field initialisation,
     * so the string is read only when the field asks for its accepted characters, after the
     * activity is set up.
     */
    private DigitsKeyListener digitsKeyListener = new DigitsKeyListener() {
        @Override
        public int getInputType() {
            return InputType.TYPE_TEXT_VARIATION_PASSWORD;
        }

        @Override
        protected char[] getAcceptedChars() {
            char[] data = getResources().getString(R.string.pwd_can_input).toCharArray();
            return data;
        }
    };
}
