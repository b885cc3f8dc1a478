package com.lanvetor.live.models

import kotlinx.serialization.Serializable

/**
 * 钱包信息
 */
@Serializable
data class WalletDiamond(
    val totalCost: Long = 0,
    val diamondCost: Long = 0,
    val frozenCost: Long = 0
)
