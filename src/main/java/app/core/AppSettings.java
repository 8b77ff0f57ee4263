package app.core;

import android.content.Context;
import android.text.TextUtils;

import com.dravador.constant.HawkConst;
import com.torlador.kuaima.MyApplication;
import com.torlador.kuaima.bean.City;
import com.torlador.kuaima.bean.MemberIndex;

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
import app.util2.StringUtils2;
import cache.CacheUtil;

/**
 * 应用程序的配置
 */
public class AppSettings {

    /**
     * 获取当前服务器的地址
     */
    public static String getServerUrl() {
        // Falls back to the production API when no city or server URL is cached.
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
        // Generated once and stored, so later calls return the same value until the cache is
        // cleared.
        if (TextUtils.isEmpty(CacheUtil.getOrDefault("cached_uuid", ""))) {
            CacheUtil.put("cached_uuid", UUID.randomUUID().toString());
        }
        return CacheUtil.getOrDefault("cached_uuid", "");
    }

    public static String getCityId() {
        City city = CacheUtil.get("LOCATED_CITY");
        if (city == null || TextUtils.isEmpty(city.id)) {
            // Without a cached city id, a fixed id is returned.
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
        if (member != null && member.userinfo != null && !TextUtils.isEmpty(member.userinfo.nickName)) {
            // The nickname is returned only while logged in, even when one is cached.
            if (MyApplication.isLoggedIn()) return member.userinfo.nickName;
        }
        return "";
    }

    public static String getCertificationUrl() {
        return !TextUtils.isEmpty(CacheUtil.getOrDefault(HawkConst.UNIFIED_CERTIFICATION_URL, "")) ? CacheUtil.getOrDefault(HawkConst.UNIFIED_CERTIFICATION_URL, "") : RetrofitClient.releaseBaseUrl;
    }

    public static String getUserName() {
        // Reading has a side effect: when logged out, the cached user name is deleted.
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
        // A plain prefix check on the current server URL.
        return baseUrl.startsWith("http://192.168") || baseUrl.startsWith("http://test.shop.example");
    }

    public static boolean setCityUrls(String serverUrl,
                                      String webUrl,
                                      Context baseActivity) {
        // The server URL must end with "/", because Retrofit rejects base URLs without a trailing
        // slash. On false nothing is changed. webUrl is not checked.
        if (!StringUtils2.isPathEndingWithSlash(serverUrl)) {
            return false;
        }

        City city;
        city = CacheUtil.get("LOCATED_CITY");
        // Reuses the cached city so its id and name survive. Only the two URLs are replaced.
        if (city == null) city = new City();
        city.serverUrl = serverUrl;
        city.webUrl = webUrl;
        CacheUtil.put("LOCATED_CITY", city);

        // Order matters. The city is cached first because the ApiClient constructor reads
        // getServerUrl. Then every repository must take services from the new client, or it keeps
        // the old base URL.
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

        // Same order as setCityUrls: store the URL, rebuild the client, then rebind the
        // repository.
        RetrofitClient.instance = null;
        RetrofitClient.init(baseActivity);

        UserCenterRepository.Companion.getInstance().setApi(RetrofitClient.instance.createService(UserApi.class));
    }
}
