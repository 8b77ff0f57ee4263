/*
 * Reports user behaviour events to a configured analytics endpoint: page visits, item visits,
 * conversions, device model and searches. Each public track method first calls getReportUrl, which
 * returns null when the big-data switch is off or no URL is set. It then fills a bean with user,
 * city and time fields from AppSettings, serializes it to JSON with fastjson and posts it through
 * postEvent. Outcomes are only logged.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSON;
import com.torlador.kuaima.bean.EmptyBean;
import com.torlador.kuaima.bean.PuvVisitBean;
import com.torlador.kuaima.bean.UserEventConvert;
import com.torlador.kuaima.bean.UserItemVisit;
import com.torlador.kuaima.bean.UserMobileModelBean;
import com.torlador.kuaima.bean.UserSearch;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import api.member.CommonRepository;
import app.util2.DateUtils2;
import com.dravador.util.LogUtil;
import callback.ResultCallback;

public class CrmTracker {

    @Nullable
    private static String getReportUrl() {
        // Null is the signal on which every track method returns without building or sending
        // anything.
        if (!AppSettings.isBigDataAnalysis()) {
            LogUtil.d("CrmUtil", "大数据分析开关已关闭");
            return null;
        }
        String bigDataUrl = AppSettings.getBigDataUrl();
        if (TextUtils.isEmpty(bigDataUrl)) {
            LogUtil.d("CrmUtil", "大数据分析接口没有配置url");
            return null;
        }
        return bigDataUrl;
    }

    public static String getUserId(){
        // The logged-in user name is preferred; guests are identified by the device UUID from
        // AppSettings, which is created on first use.
        String accountId = AppSettings.getUserName();
        if (!TextUtils.isEmpty(accountId)) {
            return accountId;
        }
        return AppSettings.getUuid();
    }

    public static void trackPageVisit(Context context, String page_type) {
        String bigDataUrl = getReportUrl();
        if (bigDataUrl == null) {
            return;
        }
        if (TextUtils.isEmpty(page_type)) {
            return;
        }

        PuvVisitBean bean = new PuvVisitBean();
        bean.columns = new PuvVisitBean.ColumnsBean();
        bean.columns.user_id = getUserId();
        // username and mobile both take the cached user name, which is "" for guests.
        bean.columns.username = AppSettings.getUserName();
        bean.columns.name = AppSettings.getUserNickname();
        bean.columns.mobile = AppSettings.getUserName();
        bean.columns.city_name = AppSettings.getCityName();
        bean.columns.city_id = AppSettings.getCityId();
        bean.columns.visit_type = bean.columns.getVisit_type();
        bean.columns.page_type = page_type;
        bean.columns.visit_time = System.currentTimeMillis();
        // Only the date part goes into visit_time_str, while visit_time keeps the full millisecond
        // timestamp.
        bean.columns.visit_time_str = DateUtils2.formatNow("yyyy-MM-dd");

        postEvent(context, bigDataUrl, JSON.toJSONString(bean));
    }

    public static void trackItemVisit(Context context, @NonNull UserItemVisit bean) {
        String bigDataUrl = getReportUrl();
        if (bigDataUrl == null) {
            return;
        }
        postEvent(context, bigDataUrl, JSON.toJSONString(bean));
    }

    private static void postEvent(Context context, String bigDataUrl, String json) {
        // The serialized bean is sent as the request body with a UTF-8 JSON media type.
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // The context is cast to LifecycleOwner, so callers must pass an activity or other
        // lifecycle owner, or the cast throws ClassCastException. The post goes through
        // CommonRepository.uploadImage with the analytics URL as its target.
        CommonRepository.Companion.getInstance().uploadImage(bigDataUrl, body, (LifecycleOwner) context, new ResultCallback<EmptyBean>() {
            @Override
            public void success(EmptyBean value) {
                LogUtil.d("CRM", "crm埋点数据上报成功啦--------------------------");
            }

            @Override
            public void fail(Integer errcode, String errmsg) {
                LogUtil.d("CRM", "上报结果----" + errmsg + "(" + errcode + ")");
            }
        });
    }

    public static void trackConversion(Context  context, int convertType, int convertPage) {
        // Non-positive type or page codes are dropped before the report switch is even read.
        if (convertType <= 0 || convertPage <= 0) {
            return;
        }

        String bigDataUrl = getReportUrl();
        if (bigDataUrl == null) {
            return;
        }

        UserEventConvert bean = new UserEventConvert();
        bean.columns = new UserEventConvert.ColumnsBean();
        bean.columns.create_time = System.currentTimeMillis();
        bean.columns.mobile = AppSettings.getUserName();
        bean.columns.visit_type = bean.columns.getVisit_type();
        bean.columns.convert_type = convertType;
        bean.columns.convert_page = convertPage;
        bean.columns.city_name = AppSettings.getCityName();
        bean.columns.city_id = AppSettings.getCityId();
        bean.columns.user_id = getUserId();
        bean.columns.name = AppSettings.getUserNickname();
        bean.columns.username = AppSettings.getUserName();
        postEvent(context, bigDataUrl, JSON.toJSONString(bean));
    }

    public static void trackMobileModel(Context context) {
        String bigDataUrl = getReportUrl();
        if (bigDataUrl == null) {
            return;
        }
        UserMobileModelBean bean = new UserMobileModelBean();
        bean.columns = new UserMobileModelBean.ColumnsBean();
        bean.columns.user_id = getUserId();
        bean.columns.city_name = AppSettings.getCityName();
        bean.columns.city_id = AppSettings.getCityId();
        bean.columns.visit_type = bean.columns.getVisit_type();
        bean.columns.visit_time = System.currentTimeMillis();
        bean.columns.visit_time_str = DateUtils2.formatNow("yyyy-MM-dd");
        postEvent(context, bigDataUrl, JSON.toJSONString(bean));
    }

    public static void trackSearch(Context context, String search_terms, int result_type, String product_id, String code) {
        // An empty search term is not reported, and this check runs before the report switch is
        // read.
        if (TextUtils.isEmpty(search_terms)) {
            return;
        }

        String bigDataUrl = getReportUrl();
        if (bigDataUrl == null) {
            return;
        }

        UserSearch bean = new UserSearch();
        bean.columns = new UserSearch.ColumnsBean();
        bean.columns.mobile = AppSettings.getUserName();
        bean.columns.visit_type = bean.columns.getVisit_type();
        bean.columns.search_terms = search_terms;
        bean.columns.city_name = AppSettings.getCityName();
        bean.columns.city_id = AppSettings.getCityId();
        bean.columns.user_id = getUserId();
        bean.columns.name = AppSettings.getUserNickname();
        bean.columns.username = AppSettings.getUserName();
        bean.columns.result_type = result_type;
        bean.columns.product_id = product_id;
        bean.columns.code = code;
        bean.columns.search_time = System.currentTimeMillis();
        bean.columns.search_time_str = DateUtils2.formatNow("yyyy-MM-dd");

        postEvent(context, bigDataUrl, JSON.toJSONString(bean));
    }
}
