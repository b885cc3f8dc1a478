/*
 * Holds one order record as a kotlinx.serialization data class; every field has a default, so JSON
 * missing any key still decodes, to an empty string or zero.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

@Serializable
data class PropOrderModel (
    val id: String = "",
    val logo: String = "",
    val name: String = "",
    val number: Int = 0,
    val orderNo: String = "",
    val orderTime: String = "",
    val paymentAmount: Int = 0,
    val propId: String = "",
    val subtype: Int = 0,
    val type: Int = 0,
    val timeText: String = "",
)
