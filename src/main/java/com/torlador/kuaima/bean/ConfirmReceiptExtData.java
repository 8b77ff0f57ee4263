/*
 * Holds an order-review flag and a boxed commission value that may be null.
 */
package com.torlador.kuaima.bean;

public class ConfirmReceiptExtData {
    public boolean isAllowOrderReview;
    /*分销商品佣金*/
    public Double cashCommission;
}
