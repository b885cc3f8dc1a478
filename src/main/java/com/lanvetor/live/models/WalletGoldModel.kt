/*
 * Holds three serializable gold counts, each defaulting to zero when absent from the input.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

@Serializable
data class WalletGoldModel(
    val number: Long = 0L,
    val freezeNum: Long = 0L,
    val totalGold: Long = 0L,
)
