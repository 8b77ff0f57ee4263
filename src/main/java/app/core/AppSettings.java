/*
 * Reads app-wide configuration from the key-value cache, falling back to built-in defaults. The
 * located city cached under "LOCATED_CITY" supplies the API and web base URLs and the city id and
 * name. The server settings cached under "setting_table" back the feature flags, amounts and
 * texts, and login state and user names come from other cache keys. setCityUrls and
 * setCertificationUrl store new URLs, then rebuild the matching HTTP client and give each
 * repository fresh API services, so a server change applies to later requests.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.amap.api.location.AMapLocationClient;
import com.dravador.constant.AppConst;
import com.dravador.constant.HawkConst;
import com.torlador.kuaima.MyApplication;
import com.torlador.kuaima.bean.City;
import com.torlador.kuaima.bean.MemberIndex;
import com.torlador.kuaima.bean.Memo;
import com.torlador.kuaima.bean.SettingBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import api.member.AuthRepository;
import api.member.CartRepository;
import api.member.CommonRepository;
import api.member.GoodsRepository;
import api.member.HomeRepository;
import api.member.MemberRepository;
import api.member.OrderApiRepository;
import api.member.PayRepository;
import api.member.UserCenterRepository;
import api.HomeApi;
import app.api.AuthApi;
import app.api.CartApi;
import app.api.CommonApi;
import app.api.GoodsApi;
import app.api.MemberApi;
import app.api.OrderApi;
import app.api.PaymentApi;
import app.api.UserApi;
import app.util2.StringUtils;
import cache.CacheUtil;

/**
 * 应用程序的配置
 */
public class AppSettings {

    /**
     * 获取当前服务器的地址
     */
    public static String getServerUrl() {
        // Without a cached city, or when its server URL is empty, the production API URL is used.
        City city = CacheUtil.get("LOCATED_CITY");
        if (city == null || TextUtils.isEmpty(city.serverUrl)) {
            return ApiClient.productionApiUrl;
        }
        return city.serverUrl;
    }

    /**
     * 获取uuid(首次调用时创建并缓存)
     */
    public static String getUuid() {
        // The UUID is generated once, stored, and then read back from the cache, so every later
        // call returns the same value.
        if (TextUtils.isEmpty(CacheUtil.getOrDefault("cached_uuid", ""))) {
            CacheUtil.put("cached_uuid", UUID.randomUUID().toString());
        }
        return CacheUtil.getOrDefault("cached_uuid", "");
    }

    public static String getCityId() {
        City city = CacheUtil.get("LOCATED_CITY");
        if (city == null || TextUtils.isEmpty(city.id)) {
            // Without a cached city id the fixed id "1955" is returned, which pairs with the
            // default city name in getCityName.
            return "1955";
        } else {
            return city.id;
        }
    }

    public static String getCityName() {
        City city = CacheUtil.get("LOCATED_CITY");
        if (city == null || TextUtils.isEmpty(city.name)) {
            return "深圳市";
        } else {
            return city.name;
        }
    }

    public static String getUserNickname() {
        MemberIndex member = CacheUtil.get(HawkConst.MEMBER_TABLE);
        // The nickname is returned only while logged in; otherwise the result is "" even when a
        // member record is cached.
        if (member != null && member.userinfo != null && !TextUtils.isEmpty(member.userinfo.nickName)) {
            if (MyApplication.isLoggedIn()) return member.userinfo.nickName;
        }
        return "";
    }

    public static String getCertificationUrl() {
        // A non-empty cached certification URL wins; otherwise RetrofitClient's release base URL
        // is returned.
        return !TextUtils.isEmpty(CacheUtil.getOrDefault(HawkConst.UNIFIED_CERTIFICATION_URL, "")) ? CacheUtil.getOrDefault(HawkConst.UNIFIED_CERTIFICATION_URL, "") : RetrofitClient.releaseBaseUrl;
    }

    public static String getUserName() {
        // When nobody is logged in, the cached user name is deleted first, so guests always get
        // "".
        if (!MyApplication.isLoggedIn()) CacheUtil.delete("USER_NAME");
        String userName = CacheUtil.get("USER_NAME");
        if (TextUtils.isEmpty(userName)) {
            return "";
        } else {
            return userName;
        }
    }

    /**
     * 获取当前网页的地址
     */
    public static String getWebUrl() {
        City city = CacheUtil.get("LOCATED_CITY");
        if (city == null || TextUtils.isEmpty(city.webUrl)) {
            return ApiClient.productionWebUrl;
        }
        return city.webUrl;
    }

    public static boolean isPriceHidden() {
        return CacheUtil.getOrDefault("HIDE_PRICE_IF_UNREVIEWED", false);
    }

    public static boolean isCaptchaOpen() {
        return CacheUtil.getOrDefault(HawkConst.IS_OPEN_CAPTCHA, false);
    }

    public static boolean isTestServer() {
        final String baseUrl = getServerUrl();
        // True for the development and staging servers, whose URLs share the local-network prefix,
        // and for the test domain; false for production and any other city server.
        return baseUrl.startsWith("http://192.168") || baseUrl.startsWith("http://test.shop.example");
    }

    public static boolean setCityUrls(String serverUrl,
                                      String webUrl,
                                      Context baseActivity) {
        // When StringUtils.isPathEndingWithSlash rejects the server URL, false is returned before
        // anything is cached or rebuilt; the web URL is not checked.
        if (!StringUtils.isPathEndingWithSlash(serverUrl)) {
            return false;
        }

        City city;
        city = CacheUtil.get("LOCATED_CITY");
        // An existing cached city is updated in place, so its id and name are kept and only the
        // two URLs change.
        if (city == null) city = new City();
        city.serverUrl = serverUrl;
        city.webUrl = webUrl;
        CacheUtil.put("LOCATED_CITY", city);

        // ApiClient reads the server URL only in its constructor, so it is rebuilt here and each
        // repository below gets a service from the new client; a repository left out would keep
        // calling the old server.
        ApiClient.instance = null;
        ApiClient.init(baseActivity);

        AuthRepository.Companion.getInstance().setApi(ApiClient.instance.createService(AuthApi.class));
        CartRepository.Companion.getInstance().setApi(ApiClient.instance.createService(CartApi.class));
        CommonRepository.Companion.getInstance().setApi(ApiClient.instance.createService(CommonApi.class));
        GoodsRepository.Companion.getInstance().setApi(ApiClient.instance.createService(GoodsApi.class));
        HomeRepository.Companion.getInstance().setApi(ApiClient.instance.createService(HomeApi.class));
        MemberRepository.Companion.getInstance().setApi(ApiClient.instance.createService(MemberApi.class));
        OrderApiRepository.Companion.getInstance().setApi(ApiClient.instance.createService(OrderApi.class));
        PayRepository.Companion.getInstance().setApi(ApiClient.instance.createService(PaymentApi.class));
        return true;
    }

    public static void setCertificationUrl(String certificationUrl, Context baseActivity) {
        CacheUtil.put(HawkConst.UNIFIED_CERTIFICATION_URL, certificationUrl);

        // RetrofitClient is rebuilt after the new URL is cached, and only the user-center
        // repository is rebound to it.
        RetrofitClient.instance = null;
        RetrofitClient.init(baseActivity);

        UserCenterRepository.Companion.getInstance().setApi(RetrofitClient.instance.createService(UserApi.class));
    }

    /**
     * 服务器设置(setting_table); each value has a default while no settings are cached
     */
    private static SettingBean setting() {
        // A fresh default SettingBean stands in when no settings are cached, so callers never
        // receive null.
        SettingBean bean = CacheUtil.get("setting_table");
        return bean != null ? bean : new SettingBean();
    }

    /**
     * A null or FALSE flag reads as false; only Boolean.TRUE yields true.
     */
    private static boolean is(Boolean value) {
        return Boolean.TRUE.equals(value);
    }

    public static boolean isVisitorShowPrice() {
        return is(setting().isVisitorShowPrice);
    }

    public static boolean isAfterVerifyShowPrice() {
        return setting().isAfterVerifyShowPrice;
    }

    public static boolean isIndexLogin() {
        return is(setting().isIndexLogin);
    }

    public static boolean isReceiverImgRequired() {
        return setting().receiverImgRequired;
    }

    public static boolean isReceiverBusinessRequired() {
        return setting().receiverBusinessRequired;
    }

    public static boolean isReceiverLocationRequired() {
        return setting().receiverLocationRequired;
    }

    public static boolean isMemberClass() {
        return setting().memberClass;
    }

    public static boolean isDisplayReturnHomeButton() {
        return is(setting().displayReturnHomeButton);
    }

    public static boolean isShowPriceOfSellOut() {
        return setting().isShowPriceOfSellOut;
    }

    public static boolean isShowStock() {
        return is(setting().showStock);
    }

    public static boolean isShowSpecifications() {
        return setting().showSpecifications;
    }

    public static boolean isCouponPromptDetail() {
        return setting().couponGetPromptDetail;
    }

    public static boolean isCouponPromptCart() {
        return setting().couponGetPromptCart;
    }

    public static boolean isCouponAllinGetSwitch() {
        return setting().couponAllinGetSwitch;
    }

    /**
     * 挂账与订单合并支付
     */
    public static boolean isArrearsEnabled() {
        return is(setting().isOrderArrearsMergenPayment);
    }

    public static boolean isOrderArrearsMergePayCancel() {
        return is(setting().isOrderArrearsMergenPayCancel);
    }

    /**
     * 订单返现
     */
    public static boolean isRebateEnabled() {
        return is(setting().hasOrderCashCommission);
    }

    public static boolean isUnionPayEnabled() {
        return setting().isUnionpay;
    }

    public static boolean isAbcPay() {
        return setting().isAbcPay;
    }

    public static boolean isSearchSloganEnabled() {
        return setting().isSearchSloganEnable;
    }

    /**
     * 平台余额提现
     */
    public static boolean isWithdrawEnabled() {
        return setting().platformBalanceCash;
    }

    public static boolean isShowHomeCategoryBg() {
        return setting().showHomeCategoryBg;
    }

    public static boolean isBigDataAnalysis() {
        return setting().bigDataAnalysis;
    }

    public static String getCurrencySign() {
        // An empty or missing currency sign falls back to "¥"; getCurrencyUnit likewise falls back
        // to "元".
        return TextUtils.isEmpty(setting().currencySign) ? "¥" : setting().currencySign;
    }

    public static String getCurrencyUnit() {
        return TextUtils.isEmpty(setting().currencyUnit) ? "元" : setting().currencyUnit;
    }

    public static String getMemberRankIntroduceUrl() {
        return setting().memberRankIntroduceUrl;
    }

    public static String getSearchSlogan() {
        return setting().searchSlogan;
    }

    public static String getSearchKey() {
        return setting().searchKey;
    }

    public static String getAndroidHomeBg() {
        return setting().androidHomeBg;
    }

    public static String getBigDataUrl() {
        return setting().bigDataUrl;
    }

    /**
     * 客服网页地址(以"/"结尾): the production or test customer-service host, else the current server's kefu/.
     */
    public static String getKefuUrl() {
        // Production is matched by prefix first and test servers (see isTestServer) get the test
        // prefix. Any other server gets its own URL plus "kefu/", which is a direct sub-path
        // because setCityUrls only stores server URLs that pass the slash check.
        String serverUrl = AppSettings.getServerUrl();
        if (serverUrl.startsWith(ApiClient.productionApiUrl)) return AppConst.KEFU_H5_URL_PREFIX_PRODUCT;
        if (AppSettings.isTestServer()) return AppConst.KEFU_H5_URL_PREFIX_TEST;
        return serverUrl + "kefu/";
    }

    /**
     * 下单时段, e.g. "08:00"
     */
    public static String getOrderCommitBeginTime() {
        return setting().orderCommitBeginTime;
    }

    public static String getOrderCommitEndTime() {
        return setting().orderCommitEndTime;
    }

    public static int getStoreNameLength() {
        Integer length = setting().storeNameLeng;
        // A missing, zero or negative configured length falls back to 20.
        return length == null || length <= 0 ? 20 : length;
    }

    /**
     * 单日提现上限
     */
    public static double getDailyMaxAmount() {
        return setting().platformBalanceCashQuota;
    }

    public static double getSingleMinAmount() {
        return setting().platformBalanceCashMin;
    }

    public static double getSingleMaxAmount() {
        return setting().platformBalanceCashMax;
    }

    public static double getOrderStartingAmount() {
        return setting().orderStartingAmount;
    }

    public static double getFreshStartingAmount() {
        return setting().freshStartingAmount;
    }

    /**
     * Minutes until this device may log in the account: a new account is blocked until the end
     * of the day once loginAccountMax accounts have logged in on it that day; 0 when allowed.
     */
    public static int getLoginAccountLimit(String account) {
        // The result is 0 when the limit is off (max <= 0), when no account list or login date is
        // cached, when the account already logged in, when fewer than max accounts are recorded,
        // or when the last login was not today.
        int max = setting().loginAccountMax;
        List<String> logged = CacheUtil.get(HawkConst.LOGGED_ACCOUNT);
        Long lastLogin = CacheUtil.get(HawkConst.LOGGED_DATE);
        if (max <= 0 || logged == null || logged.contains(account) || logged.size() < max
                || lastLogin == null || !DateUtils.isToday(lastLogin)) {
            return 0;
        }
        // Builds the next local midnight; the milliseconds keep their current value and cancel out
        // in the difference. E.g. at 23:58:30 the gap is 90 s, which is 1.5 minutes, rounded up to
        // 2.
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DAY_OF_MONTH, 1);
        end.set(Calendar.HOUR_OF_DAY, 0);
        end.set(Calendar.MINUTE, 0);
        end.set(Calendar.SECOND, 0);
        return (int) Math.ceil((end.getTimeInMillis() - System.currentTimeMillis()) / 60000.0);
    }

    /**
     * 订单备注、配送备注、配货备注的预设
     */
    public static ArrayList<Memo> getMemos() {
        // Tags from the three lists are flattened into one list in the order order memo, delivery
        // memo, sorting memo, each tagged with its type; a null list adds nothing.
        SettingBean bean = setting();
        ArrayList<Memo> memos = new ArrayList<>();
        addMemos(memos, bean.memoTags, "memo");
        addMemos(memos, bean.deliveryMemoTags, "deliveryMemo");
        addMemos(memos, bean.sortingMemoTags, "sortingMemo");
        return memos;
    }

    private static void addMemos(List<Memo> memos, List<String> tags, String type) {
        if (tags == null) return;
        for (String tag : tags) {
            Memo memo = new Memo();
            memo.memo = tag;
            memo.type = type;
            memos.add(memo);
        }
    }

    /**
     * 高德地图的key(服务器设置androidKey); an empty key keeps the one of the manifest
     */
    public static void setMapApiKey(String key) {
        if (!TextUtils.isEmpty(key)) AMapLocationClient.setApiKey(key);
    }
}
