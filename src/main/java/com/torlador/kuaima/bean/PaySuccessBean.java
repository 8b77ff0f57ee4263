/*
 * Groups the paid amount, payment type and allowed arrears amount.
 */
package com.torlador.kuaima.bean;

public class PaySuccessBean {
    public double amount;

    public double allowArrearsAmount;

    public String payType;

    /**
     * Argument order is amount, payType, allowArrearsAmount, not the field order.
     */
    public PaySuccessBean(double amount, String payType, double allowArrearsAmount) {
        this.amount = amount;
        this.payType = payType;
        this.allowArrearsAmount = allowArrearsAmount;
    }
}
