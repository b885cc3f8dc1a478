/*
 * Serializable result holding a message, partner fields and an integer isBind, each with a
 * default.
 */
package com.lanvetor.live.models

@kotlinx.serialization.Serializable
data class SearchCodeInfoModel(
    val message: String = "",
    val partnerNickName: String = "",
    val partnerUserId: String = "",
    val isBind: Int = 0
)
