/*
 * Immutable data holder for one recharge option, with payment and discount amounts plus a gift
 * type and coupon name.
 */
package com.torlador.kuaima.bean

data class RechargeMoneyBean(
    val createdDate: String,
    val discountAmount: Double,
    val id: String,
    val lastModifiedDate: String,
    val name: String,
    val paymentAmount: Double,
    val status: String,
    val givenType: Int,//赠送商品类型
    val givenTypeVO:String,

    val givenCouponName: String //赠送的优惠券名称
)
