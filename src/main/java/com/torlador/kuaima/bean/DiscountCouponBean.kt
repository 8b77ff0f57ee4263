/*
 * Groups a list of Coupon values with a total kept as text.
 */
package com.torlador.kuaima.bean

data class DiscountCouponBean(
    val content: List<Coupon>,
    val total: String
)
