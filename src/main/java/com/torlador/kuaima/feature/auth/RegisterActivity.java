/*
 * Registers a store account from a phone number, an SMS code, two passwords, store details and
 * delivery details, and checks them locally before posting them to the registration API. Sending a
 * code first asks the server whether the phone exists, and asks for an SMS captcha only if it does
 * not; the returned captcha id is kept for the register request. The region picker, the map screen
 * and the two upload screens fill fields that register() reads later. After registration succeeds,
 * coupons are fetched: a non-empty list is shown in a dialog whose button logs in, and otherwise
 * login runs at once, saves the token and opens the main screen.
 */
package com.torlador.kuaima.feature.auth;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.orhanobut.hawk.Hawk;
import com.dravador.activity.BaseActivity;
import com.dravador.adapter.AdapterHelper;
import com.dravador.adapter.SimpleListAdapter;
import com.dravador.bean.EmptyBean;
import com.dravador.dialog.BaseCenterDialog;
import com.dravador.net.MyRequestManager;
import com.dravador.net.RequestCallBack;
import app.util2.DateUtils2;
import com.dravador.util.LogUtil;
import com.dravador.util.SettingUtil;
import com.dravador.util.ToastUtils;
import com.dravador.widget.TipLayout;
import com.torlador.kuaima.R;
import com.torlador.kuaima.api.AuthApi;
import com.torlador.kuaima.api.CommonApi;
import com.torlador.kuaima.bean.AddressBean;
import com.torlador.kuaima.bean.Area;
import com.torlador.kuaima.bean.Captcha;
import com.torlador.kuaima.bean.ReceiverDTO;
import com.torlador.kuaima.bean.RegisterCoupons;
import com.torlador.kuaima.bean.Send2JsModel;
import com.torlador.kuaima.bean.TokenModel;
import com.torlador.kuaima.feature.JumpWebViewActivity;
import com.torlador.kuaima.feature.maintab.MainActivity;
import com.torlador.kuaima.feature.maintab.mine.UploadBusinessLicenseActivity;
import com.torlador.kuaima.feature.maintab.mine.uploadStorePicActivity;
import com.torlador.kuaima.feature.map.SelectAddressByMapActivity;
import com.torlador.kuaima.widget.CodeView;
import com.torlador.kuaima.widget.addresspicker.AddressPickerView;

import java.util.HashMap;
import java.util.List;
import app.util2.IdUtils;
import app.util2.StringUtils;

/**
 * Screen state lives in fields rather than being passed between methods, so each network callback
 * reads the values captured by the last click.
 */
public class RegisterActivity extends BaseActivity {
    @BindView(R.id.et_userName)
    EditText etUserName;
    @BindView(R.id.et_confirm_pwd)
    EditText etConfirmPwd;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_send_code)
    CodeView BtnSendCode;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_store_name)
    EditText etStoreName;
    @BindView(R.id.et_receipt)
    EditText etReceiver;
    @BindView(R.id.tv_shippingAddress)
    TextView tvShippingAddress;
    @BindView(R.id.et_rec_phone)
    EditText etRecPhone;
    @BindView(R.id.et_receivePhone)
    EditText etReceivePhone;
    @BindView(R.id.tv_detail_addr)
    TextView tvDetailAddr;
    @BindView(R.id.ll_upload_store_pic)
    LinearLayout llStorePic;
    @BindView(R.id.tv_upload_pic)
    TextView tvUploadPic;
    @BindView(R.id.ll_upload_business_license)
    LinearLayout llLicense;
    @BindView(R.id.tv_upload_license)
    TextView tvUploadLicense;
    /**
     * Seed state for the region picker; its area id is overwritten by each selection, so the next
     * picker opens with the bean holding the last choice.
     */
    private AddressBean addressBean;
    private String userName;
    private String pwd;
    private String confirmPwd;
    private String vcode;
    /**
     * Set only by a successful sendSmsCaptcha call and sent with register(); it stays null if no
     * code was ever requested in this screen.
     */
    private String captchaId;
    private String storeName;
    private String receiver;
    private String receiverPhone;
    private String shippingAddr;
    private String detailAddr;
    /**
     * Optional referrer phone; it is sent as spreadMemberUsername only when non-empty.
     */
    private String recPhone = "";
    /**
     * Empty until the region picker reports a selection, and used by the register branch to tell a
     * real selection from leftover text.
     */
    private String areaId = "";
    private BaseCenterDialog redPacketDialog;
    private SimpleListAdapter<RegisterCoupons> adapter;
    /**
     * The upload fields start empty so the TextUtils.isEmpty checks in register() leave them out
     * until an upload screen returns a value.
     */
    private String storeImg = "";
    private String licenseImg = "";
    private String licenseName = "";
    private String licenseCode = "";
    private String licenseExpire = "";
    /**
     * These stay 0.0 unless a map location is returned, in which case String.valueOf sends them as
     * "0.0".
     */
    private double lat;
    private double lng;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_register;
    }

    /**
     * Called by the base activity once the layout is bound; the red-packet dialog is built here so
     * it already exists when registration succeeds.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        initTitleBar(getResources().getString(R.string.register));
        // The same key listener is shared by the password and code fields, so both accept only the
        // characters in pwd_can_input.
        etPwd.setKeyListener(digitsKeyListener);
        etCode.setKeyListener(digitsKeyListener);
        initCity();
        initRedPacketDialog();
    }

    /**
     * Only the seed values for the picker are set here; the displayed region text and areaId stay
     * empty until the user picks.
     */
    private void initCity() {

        addressBean = new AddressBean();
        addressBean.area = new Area();
        addressBean.area.id = "1956";
        addressBean.area.name = "请选择";
        addressBean.area.treePath = ",1931,1955,";

    }

    /**
     * One handler serves every clickable view, and it re-reads all inputs on each click so later
     * steps use what was on screen at that moment.
     */
    @OnClick({R.id.btn_register, R.id.btn_send_code,
            R.id.tv_shippingAddress, R.id.tv_detail_addr, R.id.ll_upload_store_pic, R.id.tv_user_agreement, R.id.ll_upload_business_license})
    public void onCheckClick(View v) {
        userName = etUserName.getText().toString().trim();
        pwd = etPwd.getText().toString().trim();
        vcode = etCode.getText().toString().trim();
        confirmPwd = etConfirmPwd.getText().toString().trim();
        storeName = etStoreName.getText().toString().trim();
        receiver = etReceiver.getText().toString().trim();
        receiverPhone = etReceivePhone.getText().toString().trim();
        shippingAddr = tvShippingAddress.getText().toString().trim();
        detailAddr = tvDetailAddr.getText().toString().trim();
        recPhone = etRecPhone.getText().toString().trim();

        switch (v.getId()) {
            case R.id.btn_send_code:
                // Only a mainland-format phone goes on to the existence check, so no request is
                // made for malformed input.
                if (!IdUtils.isMainlandPhone(userName)) {
                    showToast(getResources().getString(R.string.please_input_right_phone));
                } else {
                    isExists();
                }
                break;
            // Checks run in order, and only the first failing one shows its toast. For example,
            // with a valid phone, code "1234" and password "12345", the length check fails at 5 <
            // 6 and nothing is sent.
            case R.id.btn_register:
                if (!IdUtils.isMainlandPhone(userName)) {
                    showToast(getResources().getString(R.string.please_input_right_phone));
                } else if (StringUtils.isEmpty(vcode)) {
                    showToast(getResources().getString(R.string.please_input_verification_code));
                } else if (StringUtils.isEmpty(pwd) || pwd.length() < 6) {
                    showToast(getResources().getString(R.string.please_input_pwd));
                } else if (StringUtils.isEmpty(confirmPwd) || confirmPwd.length() < 6) {
                    showToast(getResources().getString(R.string.please_input_pwd));
                } else if (!StringUtils.isEmpty(confirmPwd) && !confirmPwd.equals(pwd)) {
                    showToast(getString(R.string.two_passwords_differ));
                } else if (StringUtils.isEmpty(storeName)) {
                    showToast("请输入门店名称");
                } else if (StringUtils.isEmpty(licenseImg)) {
                    showToast("请上传营业执照");
                } else if (StringUtils.isEmpty(receiver)) {
                    showToast("请输入收货人姓名");
                } else if (!IdUtils.isMainlandPhone(receiverPhone)) {
                    showToast("请输入正确的联系电话");
                } else {
                    // If text is showing but no picker selection set areaId, the text is cleared
                    // so the next check rejects the address instead of sending text with no id.
                    if (TextUtils.isEmpty(areaId)) {
                        shippingAddr = "";
                        tvShippingAddress.setText("");
                    }
                    if (StringUtils.isEmpty(shippingAddr)) {
                        showToast("请选择收货地址");
                    } else if (StringUtils.isEmpty(detailAddr)) {
                        showToast("请输入详细地址");
                    } else if (!cbAgree.isChecked()) {
                        showToast("请勾选用户协议");
                    } else {
                        register();
                    }
                }
                break;
            case R.id.tv_shippingAddress:
                showAddressPickerPop(addressBean);
                break;
            case R.id.tv_detail_addr:
                // Request code 999 is the only one onActivityResult treats as a map result that
                // carries a PoiItem.
                startActivityForResult(new Intent(activity, SelectAddressByMapActivity.class), 999);
                break;
            case R.id.ll_upload_business_license:
                // The current licence values are passed in so the upload screen can show what was
                // already entered; its result comes back as the 1001 branch.
                UploadBusinessLicenseActivity.open(activity, true, licenseImg, licenseName, licenseCode, licenseExpire, "");
                break;
            case R.id.ll_upload_store_pic:
                uploadStorePicActivity.open(activity, true, storeImg, "");
                break;
            case R.id.tv_user_agreement:
                JumpWebViewActivity.open(activity, "用户协议", SettingUtil.getH5Url() + "/#/registerAgreement", false);
                break;
            default:
                break;
        }
    }

    /**
     * 限制输入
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch also requires RESULT_OK, so a cancelled child screen leaves the earlier
        // values in place.
        if (requestCode == 999 && resultCode == Activity.RESULT_OK) {
            PoiItem addr = data.getParcelableExtra("key_current_location");
            if (addr != null) {
                // The shown address joins province, city, district name and type description with
                // no separators, and coordinates are taken from the same PoiItem for the register
                // request.
                tvDetailAddr.setText(addr.getProvinceName() + addr.getCityName() + addr.getAdName() + addr.getTypeDes());
                lat = addr.getLatLonPoint().getLatitude();
                lng = addr.getLatLonPoint().getLongitude();
            }
        } else if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            // An empty or missing URL still overwrites storeImg but leaves the label unchanged.
            storeImg = data.getStringExtra("upload_pic_url");

            if (!TextUtils.isEmpty(storeImg)) {
                tvUploadPic.setText("上传成功");
            }

        } else if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            // The licence fields are replaced only when a ReceiverDTO is present, so a result
            // without one keeps the earlier licence data.
            ReceiverDTO receiverDTO = (ReceiverDTO) data.getSerializableExtra("licenseReceiver");
            if (receiverDTO != null) {
                tvUploadLicense.setText("上传成功");
                licenseImg = receiverDTO.businessLicenseImg;
                licenseName = receiverDTO.businessLicenseName;
                licenseCode = receiverDTO.businessLicenseCode;
                licenseExpire = receiverDTO.businessLicenseExpire;
            }
        }
    }

    /**
     * The picker is placed as the dialog's custom title, and the dialog's window is restyled after
     * show() so it sits at the bottom with a white background.
     */
    private void showAddressPickerPop(AddressBean address) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        AddressPickerView apv = new AddressPickerView(this);
        apv.initAddress(address);
        builder.setCustomTitle(apv);
        builder.setCancelable(true);
        // The dialog is created before the listener is attached, because both callbacks need the
        // dialog reference to dismiss it.
        AlertDialog dialog = builder.show();
        apv.setSelectAddressListener(new AddressPickerView.ISelectAddressListener() {
            @Override
            public void cancel() {
                dialog.dismiss();
            }

            @Override
            public void onSelectAddress(String addr, String countryID) {
                dialog.dismiss();
                tvShippingAddress.setText(addr);
                // Setting areaId here is what lets the register branch accept the shipping address
                // text.
                areaId = countryID;
                addressBean.area.id = countryID;
            }
        });

        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        //宽度铺满屏幕
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    /**
     * Required values are always put into the map, and optional upload and referrer values only
     * when non-empty. The loading overlay stays up on success and is cleared only by a later
     * callback.
     */
    private void register() {
        tipLayout.showLoadingTransparent();

        HashMap<String, String> prams = new HashMap<>();
        prams.put("username", userName);
        prams.put("password", pwd);
        prams.put("confirmPassword", confirmPwd);
        prams.put("restaurantName", storeName);
        prams.put("receiver", receiver);
        prams.put("receiverPhone", receiverPhone);
        prams.put("shippingAddress", shippingAddr);
        prams.put("address", detailAddr);
        prams.put("areaId", areaId);
        // A fixed value sent on every request from this screen.
        prams.put("registerSource", "2");
        prams.put("captchaId", captchaId);
        prams.put("captchaCode", vcode);
        prams.put("lat", String.valueOf(lat));
        prams.put("lng", String.valueOf(lng));

        if (!TextUtils.isEmpty(storeImg))
            prams.put("storeImg", storeImg);

        if (!TextUtils.isEmpty(licenseCode))
            prams.put("businessLicenseCode", licenseCode);

        if (!TextUtils.isEmpty(licenseName))
            prams.put("businessLicenseName", licenseName);
        if (!TextUtils.isEmpty(licenseImg))
            prams.put("businessLicenseImg", licenseImg);
        if (!TextUtils.isEmpty(licenseExpire))
            prams.put("businessLicenseExpire", licenseExpire);
        if (!TextUtils.isEmpty(recPhone))
            prams.put("spreadMemberUsername", recPhone);

        MyRequestManager.sClient.createApi(AuthApi.class)
                .register(prams)
                .compose(this.bindLifecycle())
                .subscribe(new RequestCallBack<EmptyBean>() {
                    @Override
                    public void success(EmptyBean response) {
                        // Success does not log in directly: the coupon lookup decides whether
                        // login waits for the dialog button or runs at once.
                        getRegisterRedPacket();
                    }

                    @Override
                    public void fail(int errCode, String errStr) {
                        showToast(errStr);
                        tipLayout.showContent();
                    }
                });
    }

    /**
     * 判断手机号是否存在
     */
    private void isExists() {
        tipLayout.showLoadingTransparent();
        MyRequestManager.sClient.createApi(AuthApi.class)
                .exists(userName)
                .compose(this.bindLifecycle())
                .subscribe(new RequestCallBack<Boolean>() {
                    @Override
                    public void success(Boolean response) {
                        tipLayout.showContent();
                        // A true response stops the flow with a toast, and only false goes on to
                        // request the SMS captcha.
                        if (response) {
                            ToastUtils.showToast(getApplicationContext(), "该手机号已存在");
                        } else {
                            sendSmsCaptcha();
                        }
                    }

                    @Override
                    public void fail(int errCode, String errStr) {
                        showToast(errStr);
                        tipLayout.showContent();
                    }
                });
    }

    /**
     * 登录
     */
    private void autoLogin() {
        LogUtil.e("RegisterActivity", "login");
        MyRequestManager.sClient
                .createApi(AuthApi.class)
                .login(userName, pwd)
                .compose(this.bindLifecycle())
                .subscribe(new RequestCallBack<TokenModel>() {
                    @Override
                    public void success(TokenModel response) {
                        LogUtil.i("RegisterActivity", "login success");
                        tipLayout.showContent();
                        Hawk.put("token", response.Authorization);
                        Send2JsModel send2JsModel = new Send2JsModel();
                        send2JsModel.token = response;
                        send2JsModel.header = false;
                        Hawk.put("token_model", send2JsModel);
                        showToast("恭喜您注册成功");
                        startActivitySlideIn(null, MainActivity.class);
                    }

                    @Override
                    public void fail(int errCode, String errStr) {
                        // A failed login only removes the overlay and shows no message.
                        tipLayout.showContent();
                    }
                });
    }

    /**
     * 发送验证码
     */
    private void sendSmsCaptcha() {
        MyRequestManager.sClient
                .createApi(CommonApi.class)
                .sendSmsCaptcha(userName)
                .compose(this.bindLifecycle())
                .subscribe(new RequestCallBack<Captcha>() {
                    @Override
                    public void success(Captcha response) {
                        showToast("已发送验证码");
                        if (null != response) {
                            // A null response still counts as sent, but captchaId keeps its
                            // previous value.
                            captchaId = response.captchaId;
                        }
                        BtnSendCode.start();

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
     * initialization
     */
    private void initRedPacketDialog() {
        redPacketDialog = new BaseCenterDialog(this, R.layout.dialog_newcomer_package);
        ListView listView = (ListView) redPacketDialog.findView(R.id.listview);

        adapter = new SimpleListAdapter<RegisterCoupons>(activity, R.layout.item_newcomer_package_coupon) {
            @Override
            protected void convert(AdapterHelper helper, RegisterCoupons item) {
                if (!TextUtils.isEmpty(item.quotaName)) {
                    SpannableString styledText = new SpannableString(item.quotaName);
                    // Only the last character gets the style1 appearance. For a quotaName of
                    // length 3, the span covers index 2 to 3.
                    styledText.setSpan(new TextAppearanceSpan(getApplicationContext(), R.style.style1), styledText.length() - 1, styledText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.tv_quotaName, styledText);
                }

                // Empty fields skip setText, so that view keeps whatever text it already had.
                if (!TextUtils.isEmpty(item.name)) {
                    helper.setText(R.id.tv_name, item.name);
                }

                if (!TextUtils.isEmpty(item.endDate)) {
                    helper.setText(R.id.tv_period_of_validity, "有效期至" + DateUtils2.formatDate(item.endDate, "MM.dd日"));
                }
            }
        };
        listView.setAdapter(adapter);
        redPacketDialog.setOnClickListener(R.id.ll_to_login, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity is finished right after login starts, so this screen is no longer
                // shown once the user moves on.
                autoLogin();
                finish();
            }
        });

    }

    /**
     * 获取注册礼包数据
     */
    private void getRegisterRedPacket() {
        LogUtil.e("RegisterActivity", "redisterRedPacket");
        MyRequestManager.sClient.createApi(AuthApi.class)
                .registerCoupons()
                .compose(this.bindLifecycle())
                .subscribe(new RequestCallBack<List<RegisterCoupons>>() {
                    @Override
                    public void success(List<RegisterCoupons> response) {
                        if (response != null && response.size() > 0) {
                            if (redPacketDialog != null) {
                                redPacketDialog.show();
                            }
                            // addAll appends to the adapter, so rows add up if this success path
                            // runs more than once.
                            adapter.addAll(response);
                            adapter.notifyDataSetChanged();
                        } else {
                            autoLogin();
                            finish();
                        }
                    }

                    @Override
                    public void fail(int errCode, String errStr) {
                        // A failed coupon lookup does not block the user, who is still logged in
                        // and the screen closed.
                        autoLogin();
                        finish();
                    }
                });
    }
}
