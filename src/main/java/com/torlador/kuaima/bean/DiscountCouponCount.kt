/*
 * Pairs an id with coupon codes held in a single string.
 */
package com.torlador.kuaima.bean

data class DiscountCouponCount(
    val couponCodes: String,
    val id: String
)
