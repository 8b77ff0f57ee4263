/*
 * Serializable promotion record with display fields, a begin and end date, price and quantity
 * bounds, an ad position and feature flags, all held as plain public fields.
 */
package com.torlador.kuaima.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class PromotionBean implements Serializable {
    public String id;
    public String name;
    public String title;
    public String image;
    public String icon;
    public boolean isEnabled;
    public String type;
    public String createdDate;
    public String lastModifiedDate;
    public String beginDate;
    public String endDate;

    /**
     * Boxed Boolean, so it can be null when absent, unlike the primitive flags that default to
     * false; the same holds for isShowIndex and isStandard.
     */
    public Boolean isShow;
    public BigDecimal minimumPrice;
    public BigDecimal maximumPrice;
    public int minimumQuantity;
    public int maximumQuantity;
    public String adPositionId;
    public String adPositionName;
    public boolean isShowProductCategory, isFreeShipping, isCouponAllowed, isAmountPayableCoupon;
    public String tag;

    public Boolean isShowIndex, isStandard;
}
