/*
 * Pairs a coupon list with a list of DiscountCouponCount entries.
 */
package com.torlador.kuaima.bean;

import java.util.List;

public class NewSpecialCouponInfo {
    public List<Coupon> coupons;
    public List<DiscountCouponCount> counts;
}
