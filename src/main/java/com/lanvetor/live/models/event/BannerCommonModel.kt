/*
 * Serializable banner fields; every property defaults to an empty string or zero.
 */
package com.lanvetor.live.models.event

import kotlinx.serialization.Serializable

@Serializable
data class BannerCommonModel(
    var imgUrl: String = "",
    var icon: Int = 0,
    var tagUrl: String = "",
    var type: Int = 0,
    val actionValue: String = ""
)
