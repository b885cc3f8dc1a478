/*
 * Kotlinx-serializable gift totals; each Long field defaults to zero, so absent keys decode as
 * zero.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

@Serializable
data class MyGiftInfoModel(
    var accumulateGiftValue: Long = 0L,
    var receiveNum: Long = 0L,
    var totalCharisma: Long = 0L,
    var totalDiamond: Long = 0L,
    var totalGiftValue: Long = 0L,
)
