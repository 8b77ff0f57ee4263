package app.core;

import android.text.TextUtils;
import android.text.format.DateUtils;

import com.amap.api.location.AMapLocationClient;
import com.dravador.constant.AppConst;
import com.dravador.constant.HawkConst;
import com.torlador.kuaima.bean.Memo;
import com.torlador.kuaima.bean.SettingBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import cache.CacheUtil;

/**
 * 服务器设置(setting_table); each value has a default while no settings are cached
 */
public final class AppSettings2 {

    private AppSettings2() {
    }

    private static SettingBean setting() {
        SettingBean bean = CacheUtil.get("setting_table");
        return bean != null ? bean : new SettingBean();
    }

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
        int max = setting().loginAccountMax;
        List<String> logged = CacheUtil.get(HawkConst.LOGGED_ACCOUNT);
        Long lastLogin = CacheUtil.get(HawkConst.LOGGED_DATE);
        if (max <= 0 || logged == null || logged.contains(account) || logged.size() < max
                || lastLogin == null || !DateUtils.isToday(lastLogin)) {
            return 0;
        }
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
