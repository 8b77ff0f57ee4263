/*
 * Record of one coupon order: buyer, coupon, amount, quantity, status and batch number, plus
 * payment details.
 */
package com.torlador.kuaima.bean;

public class CouponOrderBean {
    public String createdDate;

    public String lastModifiedDate;

    public String id;

    public String sn;

    public String couponId;

    public String memberId;

    public String memberName;

    public double amount;

    public int quantity;

    /**
     * The payment-related fields are typed as Object, so callers must check the runtime type
     * before using them.
     */
    public Object method;

    public Object paymentTradeNo;

    public Object paymentOrderNo;

    public Object paymentPluginName;

    public Object paymentMethod;

    public String couponName;

    public Object paymentTime;

    public Object paymentPluginId;

    public String status;

    public String batchNo;
}
