/*
 * Named record holding a deliver date, a start-end delivery time window and an enable flag.
 */
package com.torlador.kuaima.bean

data class PresellGoodsBean(
    val createdDate: String,
    val deliverDate: String,
    val deliverTimeEnd: String,
    val deliverTimeStart: String,
    val id: String,
    val isEnable: Boolean,
    val lastModifiedDate: String,
    val name: String
)
