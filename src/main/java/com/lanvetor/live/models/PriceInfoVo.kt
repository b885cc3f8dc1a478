/*
 * Serializable price record whose four string fields default to empty when their keys are absent
 * from input.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

@Serializable
data class PriceInfoVo(
    val price: String = "",
    val priceId: String = "",
    val priceText: String = "",
    val priceUnit: String = ""
)
