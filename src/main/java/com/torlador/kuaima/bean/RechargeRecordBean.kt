/*
 * Immutable data holder for one recharge record with its credit, debit and balance amounts.
 */
package com.torlador.kuaima.bean

/**
 * Fields typed Any need a runtime type check before use.
 */
data class RechargeRecordBean(
    val account: String,
    val balance: Double,
    val createdDate: String,
    val credit: Double,
    val debit: Double,
    val expire: Any,
    val id: String,
    val lastModifiedDate: String,
    val memo: Any,
    val orderSn: Any,
    val status: String,
    val type: String,
    val typeName: String,
    val useTime: Any
)
