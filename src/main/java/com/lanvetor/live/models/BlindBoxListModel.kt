/*
 * Holds one blind box entry as a serializable data class whose mutable fields all have defaults.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

/**
 * Defaults let decoding fill omitted fields; price stays text, defaulting to "0".
 */
@Serializable
data class BlindBoxListModel (
    var id:String = "",
    var name:String = "",
    var price:String ="0",
    var type:String = "",
    var imgUrl:String = "",
    var effectUrl:String = "",
    var propId:String = "",
    var propName:String = "",
    var timeText:String = "",
    var isBroadcast:Int = 0,
    var lowerLimit:Int = 0,
    var giftNum:Int = 0
)
