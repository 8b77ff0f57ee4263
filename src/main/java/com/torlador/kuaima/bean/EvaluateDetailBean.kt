/*
 * Immutable evaluation record with integer ratings and text for delivery and product, tied to an
 * order, member, shop and driver.
 */
package com.torlador.kuaima.bean

data class EvaluateDetailBean(
    val createdDate: String,
    val driverName: String,
    val evaluateDelivery: Int,
    val evaluateDeliveryContent: String,
    val evaluateProduct: Int,
    val evaluateProductContent: String,
    val id: String,
    val memberId: String,
    val orderSn: String,
    val shopName: String,
    val username: String
)
