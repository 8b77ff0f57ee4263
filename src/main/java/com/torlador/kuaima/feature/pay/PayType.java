/*
 * Payment type codes sent as the type of a payment item, for example DEPOSIT_RECHARGE in the
 * recharge request.
 */
package com.torlador.kuaima.feature.pay;

/**
 * 支付类型
 */
public class PayType {

    public static final String ORDER_PAYMENT = "ORDER_PAYMENT";

    public static final String DEPOSIT_RECHARGE = "DEPOSIT_RECHARGE";

    public static final String COUPON_ORDER = "COUPON_ORDER";
    public static final String ORDER_ARREARS = "ORDER_ARREARS";
}
