/*
 * Kotlinx-serializable holder for three diamond cost counters, all defaulting to zero.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

@Serializable
data class MyDiamondModel(
    var totalCost: Long = 0L,//累计消费
    var diamondCost: Long = 0L,//费用
    var frozenCost: Long = 0L,
)
