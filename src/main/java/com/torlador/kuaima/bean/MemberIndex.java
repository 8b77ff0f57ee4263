/*
 * Member center summary covering user info, names, balances, arrears, points, coupon count, visit
 * and favourite counts, default receiver, pending-order counts, verification and contract flags,
 * ads, unread messages, platform balances and delivery times. getPlatformBalance picks which
 * platform balance to present.
 */
package com.torlador.kuaima.bean;

import java.util.List;

public class MemberIndex {

    public UserInfo userinfo;
    public String username;//Base64
    public String name;//Base64
    public double arrears;
    public int point;
    public double balance;
    public double amount;
    public double availableBalance;//可用余额
    public int coupon;
    public int memberProductVisitRecordCount;//浏览历史
    public int productFavoriteCount;//我的收藏
    public ReceiverDTO defaultReceiver;
    public boolean isEnabled;
    public int pendingPaymentOrderCount;//待付款
    public int pendingShipmentOrderCount;//待发货
    public int pendingReceivedCount;//待收货
    public int pendingRefundsCount;//待退货
    public boolean hasVerifySuccess;//是否已实名认证
    public boolean isContract;//是否合同会员
    public List<AdsPicture> centerAd;//个人中心广告位
    public boolean isPersonaliseOpen;

    public int unreadMessageCount;//未读消息
    public double allowArrearsAmount;

    public double platformBalance;//平台进账余额
    public double platformBalanceEffectiveAmount;//非过期有效平台进账余额
    public double platformBalanceExpireAmount;//过期平台进账余额
    public List<DeliveryTime> deliveryTimes;

    /**
     * Returns the effective amount when it is above zero, and otherwise the total platformBalance.
     * For example, effective 0 with a total of 50 gives 50, while effective 20 gives 20.
     */
    public double getPlatformBalance() {
        return platformBalanceEffectiveAmount > 0 ? platformBalanceEffectiveAmount : platformBalance;
    }

}
