/*
 * Bundle of optional extra data: status and coupon-count lists, message and prompt strings, hot
 * receivers with a hot name, withdraw types, and product-wide promotions.
 */
package com.torlador.kuaima.bean;

import java.util.List;

public class ExtData {
    public List<StatusBean> status;
    public List<DiscountCouponCount> counts;
    public String message;
    public String regionPriceAlter;
    public String memberDepositProductPrompt;
    public List<ReceiverClass> hotList;
    public List<WithdrawType> types;
    public String hotName;
    //(优惠)产品id：该id下的所有产品都有促销
    public List<PromotionBean> allProductPromotions;
}
