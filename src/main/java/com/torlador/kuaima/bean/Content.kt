/*
 * Immutable data record tying a member and product to an integer quantity.
 */
package com.torlador.kuaima.bean

data class Content(
    val createdDate: String,
    val id: String,
    val lastModifiedDate: String,
    val member: Member,
    val product: Product,
    val quantity: Int
)
