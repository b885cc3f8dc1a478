/*
 * Serializable data model carrying horn and barrage costs, counts, an image string and prop
 * identifiers.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding succeeds when any key is absent.
 */
@Serializable
data class RoomGetPriceModel(
    var hornCost:Int = 0,
    var hornNum:Int = 0,
    var isUseHorn:Int = 0,
    var barrageCost:Int = 0,
    var barrageImg:String = "",
    var hornPropId:String = "",
    var barragePropId:String = "",
)
