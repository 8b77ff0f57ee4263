/*
 * Binds a phone number to a third-party login, using the openId and unionId passed in through
 * start() and read back in handleBundle(). initData() sets the default area code, fetches the
 * country-code list in the background and builds the clickable agreement text. When the login
 * button is tapped, onCheckClick() checks the account format and the agreement checkbox. It then
 * either opens VerifyCodeActivity directly or, if AppSettings.isCaptchaOpen() is set, runs the
 * image-captcha loop first. That loop goes requestCaptcha() → showCaptchaDialog() →
 * requestSmsCode(), which leads to VerifyCodeActivity. areaCode is shared by all of these and is
 * updated by the country picker.
 */
package com.torlador.kuaima.feature.auth;

import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.dravador.widget.TipLayout;
import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.R;
import com.torlador.kuaima.bean.ArticleBean;
import com.torlador.kuaima.bean.Captcha;
import com.torlador.kuaima.bean.CountryCode;
import com.torlador.kuaima.feature.maintab.mine.DisplayH5PageActivity;
import com.torlador.kuaima.widget.ClearEditText;

import callback.ResultCallback;

import api.member.UserCenterRepository;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import app.core.AppSettings;
import app.core.Base64Utils;

import java.util.ArrayList;
import java.util.List;

import app.dialog.BottomDialog2;

import com.dravador.util.ToastUtils;
import com.dravador.util.GlideUtil;
import com.dravador.util.LogUtil;
import app.util2.IdUtils;
import app.util2.StringUtils;

import span.LinkClickableSpan;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;

/**
 * 微信三方登录
 */
public class BindMobileActivity extends BaseActivity {

    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.et_account)
    ClearEditText etAccount;
    @BindView(R.id.tvDeal)
    TextView tvDeal;
    @BindView(R.id.tv_select_code)
    TextView tv_select_code;
    @BindView(R.id.checkBox)
    CheckBox checkBox;

    /**
     * Keys "openId" and "unionid" in handleBundle() must match the ones written by start(), or
     * these stay null and are forwarded to VerifyCodeActivity as null.
     */
    private String openId;
    private String unionId;
    /**
     * Overwritten in initData() with a string resource and later by the picker; it is sent to the
     * SMS request and decides which phone-format check isAccountValid() applies.
     */
    private String areaCode = "";
    /**
     * Remembered between picker openings so setSelectOptions() puts the wheel back on the last
     * choice; a field int starts at 0, the first entry.
     */
    private int selectedCodeIndex;   // 默认选择第1个
    /**
     * Stays null until getCountryCodes() succeeds; showPickerView() does nothing while it is null
     * or empty.
     */
    private List<CountryCode> countryCodes;
    private EditText captchaEditText;
    /**
     * Created lazily on the first captcha and reused afterwards; requestSmsCode() dismisses it on
     * success.
     */
    private BottomDialog2 captchaDialog;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .statusBarColor(R.color.select_corlor_text)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bond_phone;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The default must be set before any tap, because the picker may never be opened and
        // requestSmsCode() still sends areaCode.
        areaCode = getString(R.string.ios_default_area_code);
        loadCountryCodes();
        initAgreementText();
    }

    private void loadCountryCodes() {
        // Asynchronous; on failure the list stays null and the picker stays inert, with the error
        // only logged.
        UserCenterRepository.Companion.getInstance().getCountryCodes(this, new ResultCallback<List<CountryCode>>() {
            @Override
            public void success(List<CountryCode> list) {
                countryCodes = list;
            }

            @Override
            public void fail(@Nullable Integer responseCode, @Nullable String responseMsg) {
                LogUtil.d("TAG", "getMenus:" + responseMsg + "(" + responseCode + ")");
            }
        });
    }

    @Override
    public void initViews() {
        super.initViews();

        //账号输入后，更新登录按钮状态
        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the trimmed text is tested, so an all-space entry also dims the button to
                // half alpha and disables it.
                if ("".equals(etAccount.getText().toString().trim())) {
                    tvLogin.setAlpha(0.5f);
                    tvLogin.setEnabled(false);
                } else {
                    tvLogin.setAlpha(1f);
                    tvLogin.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void handleBundle(Bundle savedInstanceState) {
        // The passed Bundle is read directly here, so a missing key simply yields null for that
        // id.
        openId = savedInstanceState.getString("openId");
        unionId = savedInstanceState.getString("unionid");
    }

    @OnClick({R.id.tvLogin, R.id.iv_back, R.id.tv_select_code})
    public void onCheckClick(View view) {
        int i = view.getId();
        if (i == R.id.iv_back) {
            finish();
        } else if (i == R.id.tvLogin) {
            if (!StringUtils.isValidAccount(etAccount.getText().toString())) {
                showToast(getResources().getString(R.string.str_tip_account_error));
                return;
            }
            if (!checkBox.isChecked()) {
                showToast(getString(R.string.str_tip_check));
                return;
            }
            if (AppSettings.isCaptchaOpen()) {
                requestCaptcha();
            } else {
                // With captcha off, an empty uuid and empty captcha code are passed in place of
                // the values requestSmsCode() would forward.
                VerifyCodeActivity.startBindWechat(activity, etAccount.getText().toString(), openId, true, areaCode, unionId, "", "");
            }

        } else if (i == R.id.tv_select_code) {
            showPickerView(view);
        }
    }

    //弹出选择框
    public void showPickerView(View v) {   // 弹出条件选择器
        if (this.countryCodes == null || this.countryCodes.isEmpty()) {
            return;
        }
        List<String> list = new ArrayList<>();
        for (CountryCode countryCode : this.countryCodes) {
            list.add(countryCode.getCountryAndCode());
        }
        // The selection callback stores the index and updates areaCode and the "+code" label only
        // when the chosen entry has a non-empty areaCode; otherwise the old code is kept.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                selectedCodeIndex = options1;
                CountryCode countryCode = countryCodes.get(options1);
                if (countryCode != null && !TextUtils.isEmpty(countryCode.areaCode)) {
                    tv_select_code.setText("+" + countryCode.areaCode);
                    areaCode = countryCode.areaCode;
                }

                //返回的分别是三个级别的选中位置
                new StringBuilder().append("onOptionsSelect: ").append(options1);
            }
        }).setSelectOptions(selectedCodeIndex)
                .isDialog(true)
                .build();
        pvOptions.setPicker(list);//条件选择器添加数据

        pvOptions.show();//条件选择器显示

        // ------系统屏幕的宽高
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // The dialog window is resized after show(): bottom-aligned, full screen width, half
        // screen height. For example, on a 1080×2340 display it becomes 1080×1170.
        Window window = pvOptions.getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes(); //获取window窗口的属性
        lp.gravity = Gravity.BOTTOM; //设置window窗口显示位置，底部
        lp.width = metrics.widthPixels; // 宽度==屏幕宽度*参数
        lp.height = metrics.heightPixels * 1 / 2; //高度==屏幕高度*参数
        window.setAttributes(lp);
    }

    //获取短信验证码
    private void requestSmsCode(final String baseUuid, final String captchaCode) {
        // isAccountValid() returns true when the number fails its check (it has already shown the
        // toast), so true means stop here before any network call.
        if (isAccountValid(etAccount.getText().toString())) {
            return;
        }

        tipLayout.showTransparentLoading();
        // The account is Base64-encoded before sending, and the raw text is still used for
        // VerifyCodeActivity. The literal 1 is passed through unchanged.
        UserCenterRepository.Companion.getInstance().sendCaptchaSms(Base64Utils.encodeBase64(etAccount.getText().toString()), baseUuid, captchaCode, areaCode, 1, this, new ResultCallback<String>() {
            @Override
            public void success(String data) {
                ToastUtils.showToast(activity, getString(R.string.str_get_code_ok));
                tipLayout.showContent();
                captchaDialog.dismiss();
                // The same baseUuid and captchaCode the server accepted are forwarded, so the next
                // screen can reuse them.
                VerifyCodeActivity.startBindWechat(activity, etAccount.getText().toString(), openId, true, areaCode, unionId, baseUuid, captchaCode);
            }

            @Override
            public void fail(@Nullable Integer responseCode, @Nullable String responseMsg) {
                // On failure the captcha dialog stays open, so the user can retype or refresh the
                // image.
                ToastUtils.showToast(activity, responseMsg);
                tipLayout.showContent();
            }
        });

    }

    // 手机号不合法时提示并返回true
    private boolean isAccountValid(String mAcount) {
        // Only the 86, 852 and 853 codes get a format check; any other area code passes straight
        // through and returns false.
        if ("86".equals(areaCode)) {
            //如果是国内，判断手机号
            if (!IdUtils.isMainlandPhone(mAcount)) {
                ToastUtils.showToast(this, getString(R.string.phone_wrong_tip));
                return true;
            }
        } else if ("853".equals(areaCode) || "852".equals(areaCode)) {
            //如果是澳门或香港，判断港澳手机号
            if (!IdUtils.isHkMacauPhone(mAcount)) {
                ToastUtils.showToast(this, getString(R.string.phone_wrong_tip));
                return true;
            }
        }
        return false;
    }

    public static void start(@NonNull BaseActivity activity, String openId, String unionId) {
        Bundle bundle = new Bundle();
        bundle.putString("openId", openId);
        bundle.putString("unionid", unionId);
        // Extras go through openActivity, and handleBundle() reads them back under the same keys.
        activity.openActivity(bundle, BindMobileActivity.class);
    }

    private void requestCaptcha() {
        tipLayout.showTransparentLoading();
        UserCenterRepository.Companion.getInstance().getCaptcha(this, new ResultCallback<Captcha>() {
            @Override
            public void success(final Captcha captcha) {
                tipLayout.showContent();
                // Each new captcha calls showCaptchaDialog() again, and refreshing from inside the
                // dialog re-enters here too.
                showCaptchaDialog(captcha.baseUuid, captcha.baseImage);
            }

            @Override
            public void fail(@Nullable Integer responseCode, @Nullable String responseMsg) {
                tipLayout.showContent();
                showToast(responseMsg + "(" + responseCode + ")");
            }
        });
    }

    /**
     * Runs on every captcha fetch. It reloads the image, clears the input and re-registers the OK
     * listener, so the submit button always uses the newest baseUuid rather than one from an
     * earlier image.
     */
    private void showCaptchaDialog(final String baseUuid, String base64) {
        if (captchaDialog == null) {
            captchaDialog = new BottomDialog2(activity, R.layout.dlg_get_captcha, Gravity.TOP);
            captchaDialog.setClickDismiss(R.id.iv_back);

        }

        GlideUtil.loadBase64(base64, (ImageView) captchaDialog.findView(R.id.image));
        captchaEditText = (EditText) captchaDialog.findView(R.id.edittext);
        captchaEditText.setText("");
        captchaDialog.setOnClickListener(R.id.btn_ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty code is rejected locally; a non-empty one goes to requestSmsCode()
                // unchanged.
                if (TextUtils.isEmpty(captchaEditText.getText().toString())) {
                    showToast(getString(R.string.str_tip_img_code_2));
                    return;
                }
                requestSmsCode(baseUuid, captchaEditText.getText().toString());
            }
        });

        //刷新图片验证码
        captchaDialog.setOnClickListener(R.id.image, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCaptcha();
            }
        });
        captchaDialog.setOnClickListener(R.id.tv_captcha_change, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCaptcha();
            }
        });

        // When this is a refresh, the dialog is already visible and only its contents change.
        if (!captchaDialog.isShowing()) {
            captchaDialog.show();
        }
    }

    //处理协议文字
    private void initAgreementText() {
        SpannableString spannableString = new SpannableString(getString(R.string.text_read_and_agree));
        LinkClickableSpan span1 = new LinkClickableSpan(this, getResources().getColor(R.color.colorAccent), false) {
            public void onClick(View view) {
                super.onClick(view);
                DisplayH5PageActivity.Companion.start(activity, getString(R.string.str_service_protocol), ArticleBean.SERVICE_AGREEMENT);
                // Clearing the highlight colour after navigation stops the tapped span from
                // staying tinted.
                tvDeal.setHighlightColor(getResources().getColor(R.color.transparent));
            }
        };
        // Fixed character offsets split the agreement string: characters 8 to 17 open the service
        // agreement, and 19 to the end open the privacy policy. They must be updated together with
        // the string resource.
        spannableString.setSpan(span1, 8, 18, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        LinkClickableSpan span2 = new LinkClickableSpan(this, getResources().getColor(R.color.colorAccent), false) {
            public void onClick(View view) {
                super.onClick(view);
                DisplayH5PageActivity.Companion.start(activity, getString(R.string.str_privacy_policy), ArticleBean.PRIVACY_POLICY);
                tvDeal.setHighlightColor(getResources().getColor(R.color.transparent));
            }
        };
        spannableString.setSpan(span2, 19, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the spans would draw but not receive clicks.
        tvDeal.setMovementMethod(LinkMovementMethod.getInstance());
        tvDeal.setHintTextColor(getResources().getColor(R.color.transparent));
        tvDeal.setText(spannableString);
    }
}
