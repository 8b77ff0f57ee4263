/*
 * Bundles Content entries with an untyped extData value and a text total.
 */
package com.torlador.kuaima.bean

data class GoodsOnBean(
    val content: List<Content>,
    val extData: Any,
    val total: String
)
