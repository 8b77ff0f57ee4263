/*
 * Wraps a list of DiscountCouponCount entries as one immutable value.
 */
package com.torlador.kuaima.bean

data class DiscountCouponCounts(
    val countList: List<DiscountCouponCount>
)
