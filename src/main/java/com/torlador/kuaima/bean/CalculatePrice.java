/*
 * Price breakdown of a cart or order: amount, price, promotion and coupon discounts, fee, freight,
 * tax, payable amount, fresh-goods total and packing deposit.
 */
package com.torlador.kuaima.bean;

public class CalculatePrice {
    /**
     * All money values are doubles and read as 0 when never set.
     */
    public double amount;
    public double price;
    private String rewardPoint; //奖励积分
    private String exchangePoint; //兑换金币
    public double promotionDiscount;
    private double fee;

    private double freight;
    private double couponDiscount;  //优惠券使用金额
    private boolean isDelivery;

    private double amountPayable; //应付金额
    public double freshAmountSum; //新鲜产品金额(不包含新鲜的金额就是满减时的总额)
    public double packingDeposit; //包装押金
    private double tax;  //税率
}
