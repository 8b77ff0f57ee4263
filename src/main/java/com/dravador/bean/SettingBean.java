/*
 * Plain data holder for site and order settings, with public fields and one derived value:
 * getTimePeriod turns the ordered delivery time points into consecutive slot labels. Flag-like
 * values such as isConsultationEnabled are kept as strings, so callers compare text rather than
 * booleans.
 */
package com.dravador.bean;

import java.util.ArrayList;
import java.util.List;

public class SettingBean {

    public String isConsultationEnabled;
    public String phone;
    public String logo;
    public String defaultMediumProductImage;
    public String defaultThumbnailProductImage;
    public String defaultLargeProductImage;
    public String defaultStoreLogo;
    public String defaultReviewContent;
    public String defaultDeliveryTime;
    public String address;
    public String email;
    public String cnzzSiteId;
    public String priceScale;
    public String locationIos;
    public String orderCommitBeginTime;
    public String orderCommitEndTime;
    public String isReviewCheck;
    public String certtext;
    public String isTaxPriceEnabled;
    public String currencySign;
    public String taxRate;
    public String siteUrl;
    public int signInPointMultiple;
    public String locationAndroid;
    public double orderStartingAmount;
    public String orderDeliveryEndTime;
    public String pushAppKey;
    public String locationWeb;
    public int orderReceivePoint;
    public int signInPointMax;
    public int orderArrearsPaymentedPoint;
    public String introduce;
    public String siteName;
    public String currencyUnit;
    public String orderDeliveryBeginTime;
    public String h5Url;
    /**
     * Primitive, so it reads false when never set, while the boxed Boolean fields below can be
     * null and need a null check before unboxing.
     */
    public boolean orderCreateEnable;
    public Boolean isOrderArrearsMergenPayment;
    public Boolean isOrderArrearsMergenPayCancel;
    public Boolean isVisitorShowPrice;
    public Boolean isIndexLogin;
    public List<String> orderDeliveryTimes;
    public List<String> registerCouponIds;
    public List<String> registerCommissionCouponIds;
    public List<String> orderCommitTimes;
    public List<String> hotSearches;

    /**
     * 将相邻的配送时间点拼成时间段，不足两个时间点时返回null
     */
    public List<String> getTimePeriod() {
        // Stays null unless at least two points exist, so callers get null, not an empty list, for
        // a missing or single-entry list.
        ArrayList<String> timePeriod = null;
        if ((orderDeliveryTimes != null) && (orderDeliveryTimes.size() >= 2)) {
            int count = orderDeliveryTimes.size();
            timePeriod = new ArrayList<>();
            // Pairs each point with the next, giving size-1 periods; e.g.
            // ["09:00","12:00","18:00"] yields ["09:00--12:00","12:00--18:00"].
            for (int i = 0; i < (count - 1); i++) {
                String item = orderDeliveryTimes.get(i) + "--" + orderDeliveryTimes.get(i + 1);
                timePeriod.add(item);
            }
        }
        return timePeriod;
    }
}
