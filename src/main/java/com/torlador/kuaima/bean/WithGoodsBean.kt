/*
 * Immutable data holder that pairs a product and SKU with a pack product and SKU, plus their
 * prices and a quantity.
 */
package com.torlador.kuaima.bean

data class WithGoodsBean(
    val economical: Double,
    val packPrice: Double,
    val packProductId: String,
    val packProductName: String,
    val packSkuId: String,
    val packSkuName: String,
    val productId: String,
    val productImage: String,
    val productName: String,
    val quantity: Int,
    val salePrice: Double,
    val skuId: String,
    val skuName: String,
    val skuPrice: Double,
    val unit: String
)
