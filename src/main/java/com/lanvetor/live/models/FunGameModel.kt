/*
 * Plain serializable record of strings and integers, with media URLs, prop fields and a nested
 * GiftModel.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization decoding accepts input missing any key
 * and fills it in.
 */
@Serializable
data class FunGameModel(
    var id: String = "",
    var name: String = "",
    var price: Int = 0,
    var type: Int = 0,
    var imgUrl: String = "",
    var effectUrl: String = "",
    var propId: String = "",
    var propName: String = "",
    var timeText: String = "",
    var isBroadcast: Int = 0,
    var lowerLimit: Int = 0,//保底
    var giftNum: Int = 0,
    val giftInfo: GiftModel = GiftModel(),
)
