/*
 * Serializable charm balances (total, usable, frozen), each defaulting to zero.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

@Serializable
data class WalletCharmModel(
    val totalCharm: Long = 0,      // 总魅力值
    val usableCharm: Long = 0,     // 可用魅力
    val frozenCharm: Long = 0      // 冻结魅力
)
