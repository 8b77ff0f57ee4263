/*
 * Lets the user pick the city whose server handles login: it shows city buttons, tries to locate
 * the device and shows the matching city, and logs in with the city the user taps. The buttons
 * come from the cities passed in or, when none are passed, from a server fetch. startLocating
 * drives the location path: it checks the fine-location permission, requests it with code 730
 * (automatic try) or 740 (relocate tap), or starts a client whose single result arrives in
 * onLocationChanged. A denial after the relocate tap can lead to the system settings screen with
 * code 750, and onActivityResult checks the permission again on return. Login has two steps:
 * loginWithCity sends the user name and city server id, then handleLogin exchanges the returned
 * token, caches session data and opens the next screen.
 */
package com.torlador.kuaima.feature.auth;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.torlador.kuaima.R;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.bugly.crashreport.CrashReport;
import com.dravador.constant.EventBusConst;
import com.dravador.constant.EventCenter;
import com.dravador.dialog.BaseCenterDialog;
import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.bean.City;
import com.torlador.kuaima.bean.LoginModel;
import com.torlador.kuaima.bean.MemberIndex;
import com.torlador.kuaima.bean.Send2JsModel;
import com.torlador.kuaima.bean.SettingBean;
import com.torlador.kuaima.bean.TokenModel;
import com.torlador.kuaima.feature.KefuWebViewActivity;
import com.torlador.kuaima.feature.maintab.MainActivity;
import com.torlador.kuaima.feature.map.LocationClientFactory;

import cache.CacheUtil;
import app.core.AppSettings;
import app.core.Base64Utils;
import app.core.CrmTracker;
import app.dialog.TipsDialogBuilder;
import util.KeyboardUtils;
import app.util2.DensityUtils;
import com.dravador.util.LogUtil;
import app.util2.StringUtils;
import com.dravador.util.ToastUtils;

import api.member.AuthRepository;
import api.member.CommonRepository;
import api.member.MemberRepository;
import api.member.UserCenterRepository;

import callback.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the location listener so the client built in startLocating reports straight back to
 * onLocationChanged on this activity.
 */
public class LocationCityActivity extends BaseActivity
        implements AMapLocationListener {
    @BindView(R.id.ll_location)
    LinearLayout ll_location;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_location_fail)
    TextView tvLocationFail;
    @BindView(R.id.fbl_cities)
    FlexboxLayout fblCities;
    @BindView(R.id.tv_relocation)
    TextView tv_relocation;
    private String userName;
    /**
     * Cities handed in by the caller; when non-empty they are shown as buttons instead of fetching
     * the list from the server.
     */
    private ArrayList<City> openedCities;
    private ProgressDialog progressDialog;
    private AMapLocationClient locationClient;
    /**
     * Caller-supplied flow name, compared against "create_store" and "register" to pick the next
     * screen and the failure message.
     */
    private String mode;
    /**
     * List searched by findCityByName. It starts as openedCities in handleBundle and is replaced
     * by loadCityList's result, so a location fix can only match a city once one of these lists is
     * present.
     */
    private List<City> cityList;
    /**
     * locatedCityName stays null until a fix matches a city, and city buttons then ask for
     * confirmation when a different city is tapped. oneKeyLoginToken is sent as "token" only when
     * it is non-empty.
     */
    private String locatedCityName, oneKeyLoginToken;

    /**
     * Packs the launch arguments under the keys handleBundle reads back and starts for a result
     * with request code 720. Only the first varargs token is used, and a null openedCities is left
     * out so the activity fetches cities itself.
     */
    public static void start(@NonNull BaseActivity activity, ArrayList<City> openedCities, String userName, String mode, String... oneKeyLoginToken) {
        Intent intent = new Intent(activity, LocationCityActivity.class);
        Bundle bundle = new Bundle();
        if (openedCities != null) bundle.putSerializable("openedCities", openedCities);
        bundle.putString("userName", userName);
        bundle.putString("mode", mode);
        if (oneKeyLoginToken != null && oneKeyLoginToken.length > 0)
            bundle.putString("oneKeyLoginToken", oneKeyLoginToken[0]);

        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 720);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_location_city;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The dialog must exist before startLocating runs, because startLocating shows it when
        // permission is already granted.
        progressDialog = new ProgressDialog(this);
        startLocating(false);
        // Both back paths report RESULT_OK to the caller.
        setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        });
        // The relocate link reruns the whole flow marked as a user click, so a second denial can
        // lead to the settings dialog.
        tv_relocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startLocating(true);
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).fitsSystemWindows(true).keyboardEnable(true).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
    }

    /**
     * Hides the located-city row and shows a red hint. isGpsSwitchOff picks the text about turning
     * on location; otherwise the text asks for the permission.
     */
    private void showLocationFailure(boolean isGpsSwitchOff) {
        showToast(getString(R.string.location_city_must_open));
        tvLocationFail.setText(getString(isGpsSwitchOff ? R.string.location_fail_open : R.string.location_permission_open));
        tvLocationFail.setTextColor(getResources().getColor(R.color.red_FA5050));
        ll_location.setVisibility(View.GONE);
    }

    private void startLocating(boolean fromUserClick) {
        // Each call rebuilds the buttons, and with no handed-in cities each call fetches the list
        // from the server again.
        if (openedCities != null && openedCities.size() > 0) {
            showCityButtons(openedCities);
        } else {
            loadCityList();
        }

        //检测是否有定位权限
        int localPermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION);
        // The request code records who started the request, so onRequestPermissionsResult can
        // treat an automatic denial (730) differently from one after a tap (740).
        if (localPermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    fromUserClick ? 740 : 730);
        } else {
            // A new client is created on every call. The progress dialog stays up until
            // onLocationChanged dismisses it.
            showProgressDialog(getString(R.string.position_ing));
            locationClient = LocationClientFactory.create(activity, LocationClientFactory.defaultOption(), this);
            locationClient.startLocation();
        }
    }

    private void stopLocating() {
        if (locationClient != null) locationClient.stopLocation();
    }

    /**
     * Asks before logging in with a city other than the located one. Cancel only closes the
     * dialog, and confirm goes through selectCity.
     */
    private void confirmSwitchCity(City city) {
        new TipsDialogBuilder(activity).build()
                .setMessage(getString(R.string.locating_tip))
                .setMessageTextSize(15).setContentHeight(DensityUtils.dp2px(activity, 100))
                .setNegativeButtonRed(getString(R.string.cancel), null, false)
                .setNegativeButtonColor(getResources().getColor(R.color.gray_A9A9A9))
                .setPositiveButtonColor(getResources().getColor(R.color.black_333333))
                .setPositiveButton(getString(R.string.confirm), view -> selectCity(city)).show();
    }

    /**
     * Exact name match. Returns null when cityList is null or empty or no name matches, for
     * example when the fix names a city that the list does not contain.
     */
    private City findCityByName(String cityName) {
        if (cityList != null && cityList.size() > 0) {
            for (City city : cityList) {
                if (cityName.equals(city.name)) return city;
            }
        }
        return null;
    }

    private void loginWithCity(String cityServerId) {
        // The dialog stays up until the fail branch here or handleLogin's callbacks dismiss it.
        showProgressDialog(getString(R.string.loading));
        Gson gson = new Gson();
        Map<String, String> paramsObject = new HashMap<>();
        // The user name is Base64-encoded and sent as an empty string when it is null; "type" is
        // always "1".
        paramsObject.put("username", Base64Utils.encodeBase64(StringUtils.orEmpty(userName)));
        paramsObject.put("cityServerId", cityServerId);
        paramsObject.put("type", "1");
        if (!TextUtils.isEmpty(oneKeyLoginToken)) paramsObject.put("token", oneKeyLoginToken);
        String paramsJsonString = gson.toJson(paramsObject);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                paramsJsonString);

        UserCenterRepository.Companion.getInstance().loginByCode(requestBody, this, new ResultCallback<LoginModel>() {
            @Override
            public void success(LoginModel loginModel) {
                if (loginModel == null || loginModel.cityServerList == null || loginModel.cityServerList.isEmpty()) {
                    showToast(getString(R.string.no_opened_citys));
                    return;
                }

                // The previously cached city is read before it is overwritten, so handleLogin can
                // restore its server URLs if the second step fails.
                City currCity = CacheUtil.get("LOCATED_CITY");
                CacheUtil.put("LOCATED_CITY", loginModel.cityServerList.get(0));
                // Only the first returned city is used. A blank server URL ends the flow with an
                // error toast, and handleLogin is not called.
                if (!TextUtils.isEmpty(loginModel.cityServerList.get(0).serverUrl)) {
                    AppSettings.setCityUrls(loginModel.cityServerList.get(0).serverUrl, loginModel.cityServerList.get(0).webUrl, getApplicationContext());
                    handleLogin(loginModel, currCity);
                    CrashReport.putUserData(LocationCityActivity.this.activity, "currentCity", loginModel.cityServerList.get(0).name);
                } else ToastUtils.showToast(activity, getString(R.string.error_osscode));
            }

            @Override
            public void fail(@Nullable Integer code, @Nullable String error) {
                dismissProgressDialog();
                showToast(error);
            }
        });
    }

    private void selectCity(City city) {
        // A city without a server id gets a toast and no request. Otherwise the hint is reset to
        // neutral grey before logging in.
        if (!TextUtils.isEmpty(city.cityServerId)) {
            tvLocationFail.setText("当前所在城市");
            tvLocationFail.setTextColor(getResources().getColor(R.color.gray_999999));
            loginWithCity(city.cityServerId);
        } else {
            ToastUtils.showToast(activity, getString(R.string.error_cityservercode));
        }
    }

    /**
     * 处理登录逻辑
     *
     * @param loginModel
     */
    private void handleLogin(LoginModel loginModel, @Nullable City locatedCity) {
        // loginModel is the first step's result, and locatedCity is the city that was cached
        // before that step replaced it. An empty city list sends an empty server id.
        if (loginModel == null) return;
        String cityServerId = "";
        if (loginModel.cityServerList != null && loginModel.cityServerList.size() > 0) {
            cityServerId = loginModel.cityServerList.get(0).id;
        }
        AuthRepository.Companion.getInstance().login(loginModel.token, cityServerId,
                JPushInterface.getRegistrationID(this),
                this, new ResultCallback<TokenModel>() {
                    @Override
                    public void success(TokenModel tokenModel) {
                        dismissProgressDialog();
                        if (tokenModel != null) {
                            // The session token, the area code and a wrapper holding the token
                            // model with header false are cached for later requests.
                            CacheUtil.put("token", tokenModel.Authorization);
                            CacheUtil.put("area_code", tokenModel.mobileAreaCode);
                            Send2JsModel send2JsModel = new Send2JsModel();
                            send2JsModel.token = tokenModel;
                            send2JsModel.header = false;
                            CacheUtil.put("token_model", send2JsModel);
                            // Falls back to the stored user name when none was passed in. An empty
                            // result skips caching the name, saving the account and tagging crash
                            // reports.
                            String userName = TextUtils.isEmpty(LocationCityActivity.this.userName) ? AppSettings.getUserName() : LocationCityActivity.this.userName;
                            if (!TextUtils.isEmpty(userName)) {
                                CacheUtil.put("USER_NAME", userName);
                                saveLoggedAccount(userName);
                                CrashReport.setUserId(userName);
                            }

                            KeyboardUtils.hideKeyboard(activity, activity.getCurrentFocus());
                            CrmTracker.trackMobileModel(activity);
                            // Settings and member info load in the background. Their results only
                            // update the cache and do not hold up navigation.
                            loadSettings();
                            fetchMemberInfo();
                            // Routing order: a server handleMode of "register" wins, then the
                            // caller's "create_store" mode, otherwise a normal login. The normal
                            // login opens store creation only when hasReceiver is explicitly
                            // false; a null value opens the main screen.
                            if ("register".equals(tokenModel.handleMode)) {
                                NewStoreActivity.launch(activity, true, mode);
                                EventBus.getDefault().post(new EventCenter<>(EventBusConst.LOGIN_SUCCESS));
                            } else if ("create_store".equals(mode)) {
                                NewStoreActivity.launch(activity, false, mode);
                                EventBus.getDefault().post(new EventCenter<>(EventBusConst.SWITCH_CITY));
                            } else {
                                showToast(getString(R.string.login_success));
                                EventBus.getDefault().post(new EventCenter<>(EventBusConst.LOGIN_SUCCESS));
                                if (tokenModel.hasReceiver != null && !tokenModel.hasReceiver)
                                    NewStoreActivity.launch(activity, false, "create_store");
                                else openActivity(null, MainActivity.class);
                            }
                            // The screen closes after any of the three routes. With a null token
                            // model the dialog is dismissed but the screen stays open.
                            finish();
                        }
                    }

                    // Shows the server's error text in a dialog whose call button closes it and
                    // opens KefuWebViewActivity.
                    private void showErrorDialog(String error) {
                        BaseCenterDialog dialog = new BaseCenterDialog(activity, 2131427474);
                        dialog.setClickDismiss(2131230835);
                        dialog.setOnClickListener(R.id.tvCall, r -> {
                            dialog.dismiss();
                            openActivity(null, KefuWebViewActivity.class);
                        });
                        dialog.setText(R.id.tvStoreExists, error);
                        dialog.show();
                    }

                    @Override
                    public void fail(@Nullable Integer code, @Nullable String error) {
                        if (locatedCity != null && !TextUtils.isEmpty(locatedCity.serverUrl)) { //登录错误时，恢复使用定位的服务器
                            CacheUtil.put("LOCATED_CITY", locatedCity);
                            AppSettings.setCityUrls(locatedCity.serverUrl, locatedCity.webUrl, getApplicationContext());
                        }

                        dismissProgressDialog();
                        // Code 3 shows the dialog with the server text. Other failures are logged
                        // and show a toast chosen by the caller's mode.
                        if (code == 3) {
                            showErrorDialog(error);
                        } else {
                            LogUtil.d("LocationCityActivity", error);
                            if ("create_store".equals(mode)) {
                                ToastUtils.showToast(activity, getString(R.string.creating_store_fail));
                            } else if ("register".equals(mode)) {
                                ToastUtils.showToast(activity, getString(R.string.user_register_fail));
                            } else {
                                ToastUtils.showToast(activity, getString(R.string.login_fail_retry));
                            }
                        }
                    }
                });
    }

    /**
     * Sets HIDE_PRICE_IF_UNREVIEWED to true only for unverified members while
     * AppSettings.isAfterVerifyShowPrice() is on. A null result leaves the flag unchanged.
     */
    private void fetchMemberInfo() {
        MemberRepository.Companion.getInstance().fetchMemberIndex(true, this, new ResultCallback<MemberIndex>() {
            @Override
            public void success(MemberIndex memberIndex) {
                if (memberIndex != null) {
                    if (!memberIndex.hasVerifySuccess && AppSettings.isAfterVerifyShowPrice()) {
                        CacheUtil.put("HIDE_PRICE_IF_UNREVIEWED", true);
                    } else {
                        CacheUtil.put("HIDE_PRICE_IF_UNREVIEWED", false);
                    }
                }
            }

            @Override
            public void fail(Integer code, String error) {
                // A failure only logs, so the flag keeps whatever value was cached before.
                LogUtil.e("LoginActivity", "getUser():" + code + error);
            }
        });
    }

    public void showProgressDialog(String message) {
        // Does nothing while the dialog is already showing, so a second call keeps the first
        // message. The user can cancel the dialog.
        if (!progressDialog.isShowing()) {
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(true);
            progressDialog.setMessage(message);
            progressDialog.show();
        }
    }

    @Override
    public void handleBundle(Bundle bundle) {
        // Reads the keys written by start. cityList starts as the handed-in cities, so a location
        // fix can match without a server fetch.
        if (bundle != null) {
            userName = bundle.getString("userName");
            mode = bundle.getString("mode");
            openedCities = (ArrayList<City>) bundle.getSerializable("openedCities");
            cityList = openedCities;
            oneKeyLoginToken = bundle.getString("oneKeyLoginToken");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 750) { //去系统设置打开权限
            int localPermission = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION);
            // On return from settings, only a granted permission restarts locating; otherwise the
            // screen stays as it was.
            if (localPermission == PackageManager.PERMISSION_GRANTED) startLocating(false);
        }
    }

    @Override
    public void onBackPressed() {
        // Same RESULT_OK and finish as the toolbar back listener set in initData.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onDestroy() {
        // Stops and releases the client only if startLocating ever created one.
        if (locationClient != null) {
            stopLocating();
            locationClient.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Stopping on the first callback makes each startLocating call produce a single fix.
        stopLocating();
        dismissProgressDialog();
        // Error code 0 marks a successful fix. Any other code, or a null location, shows the
        // location-switch hint.
        if (amapLocation != null && amapLocation.getErrorCode() == 0) {
            String currCity = getLocatedCityName(amapLocation);
            City city = findCityByName(currCity);
            // A fix outside the known cities hides the row and shows the no-opened-city hint in
            // red, and the city buttons still work.
            if (city != null) showLocatedCity(city);
            else {
                tvLocationFail.setText(getString(R.string.no_opened_city));
                tvLocationFail.setTextColor(getResources().getColor(R.color.red_FA5050));
                ll_location.setVisibility(View.GONE);
            }
        } else {
            showLocationFailure(true);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For 730, a denial just shows the permission hint. For 740, the settings dialog appears
        // only when the rationale flag is false, as after a permanent denial; otherwise nothing
        // changes.
        if (requestCode == 730) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                startLocating(false);
            else showLocationFailure(false);
        } else if (requestCode == 740) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                startLocating(true);
            else if (!ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    Manifest.permission.ACCESS_FINE_LOCATION)) showPermissionDeniedDialog();
        }
    }

    private void showPermissionDeniedDialog() {
        // Cancel falls back to the permission hint. Confirm opens this app's system details screen
        // and waits for request 750.
        new TipsDialogBuilder(this).build().setTitle(getString(R.string.location_no_auth))
                .setMessage(getString(R.string.location_go_open)).setContentHeight(DensityUtils.dp2px(activity, 60))
                .setNegativeButtonRed(getString(R.string.quxiao), view -> showLocationFailure(false), false)
                .setPositiveButton(getString(R.string.go_for_open), view -> {
                    //打开权限窗口
                    Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivityForResult(localIntent, 750);
                }).show();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null) progressDialog.dismiss();
    }

    @SuppressLint("SetTextI18n")
    private void showLocatedCity(City city) {
        // Shows the match and records its name for the switch check in showCityButtons. Tapping
        // this row logs in directly, without the confirmation dialog.
        tvLocationFail.setText(getString(R.string.located_to));
        tvLocationFail.setTextColor(getResources().getColor(R.color.gray_999999));
        ll_location.setVisibility(View.VISIBLE);
        tvLocation.setText(city.name);
        locatedCityName = city.name;
        ll_location.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(city.cityServerId)) {
                //登录成功后判断是否注册过
                loginWithCity(city.cityServerId);
            } else {
                ToastUtils.showToast(activity, getString(R.string.error_cityservercode));
            }
        });

    }

    private void showCityButtons(List<City> cities) {
        fblCities.setVisibility(View.VISIBLE);
        // Removes the old views first, so repeated calls from startLocating or loadCityList do not
        // duplicate buttons.
        fblCities.removeAllViews();
        for (City city : cities) {
            @SuppressLint("InflateParams")
            View viewItem = LayoutInflater.from(activity).inflate(R.layout.city_item, null);
            TextView textView = viewItem.findViewById(R.id.tv_city);
            textView.setText(city.name);
            textView.setTag(city.name);
            fblCities.addView(viewItem);

            textView.setOnClickListener(v -> {
                // Logs in directly when nothing was located or the tapped city is the located one.
                // For example, with A located and B tapped, the user must confirm first.
                if (locatedCityName != null && !locatedCityName.equals(city.name)) {
                    //切换城市
                    confirmSwitchCity(city);
                } else selectCity(city);
            });
        }
    }

    public void loadSettings() {
        //读取系统设置
        CommonRepository.Companion.getInstance().loadSettings(this, new ResultCallback<SettingBean>() {
            @Override
            public void success(SettingBean settings) {
                if (settings != null) CacheUtil.put("setting_table", settings);
            }

            @Override
            public void fail(Integer code, String error) {
                LogUtil.e("LoginActivity", "getSetting:" + error + "(" + code + ")");
            }
        });
    }

    public void loadCityList() {
        UserCenterRepository.Companion.getInstance().getCities(this, new ResultCallback<List<City>>() {
            @Override
            public void success(List<City> cityList) {
                // Replaces cityList, so a fix that arrives after this matches against the server
                // cities. An empty list hides the buttons, and a failure only logs, leaving the
                // buttons and cityList unchanged.
                LocationCityActivity.this.cityList = cityList;
                if (cityList == null || cityList.isEmpty()) fblCities.setVisibility(View.GONE);
                else showCityButtons(cityList);
            }

            @Override
            public void fail(@Nullable Integer code, @Nullable String error) {
                LogUtil.e("ChooseCityDialog", "openCitys查询失败 " + error);
            }
        });
    }

    private String getLocatedCityName(AMapLocation amapLocation) {
        // Uses the district name instead of the city name only when it equals one particular
        // string resource. Otherwise findCityByName matches the city name.
        if (!TextUtils.isEmpty(amapLocation.getDistrict()) && getString(R.string.jinshayingguoji).equals(amapLocation.getDistrict())) {
            return amapLocation.getDistrict();
        } else return amapLocation.getCity();
    }
}
