/*
 * Groups coupon orders under one batch number with their total amount.
 */
package com.torlador.kuaima.bean;

import java.util.List;

public class CouponOrderRes {
    public double amount;

    public String batchNo;

    public List<CouponOrderBean> couponOrders;
}
