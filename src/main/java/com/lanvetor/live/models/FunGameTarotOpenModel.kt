/*
 * Holds a serializable tarot-opening result with its list of gift entries, and every property has
 * a default, so kotlinx.serialization can decode payloads that leave out any field.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

@Serializable
data class FunGameTarotOpenModel(
    var id: String = "",
    var isRapport: Int = 0,
    var cardNum: Int = 0,
    var rapportValue: String = "",
    var tarotGiftInfoList: List<TarotGiftInfo> = emptyList(),
){
    @Serializable
    data class TarotGiftInfo(
        var id: String = "",
        var imgUrl: String = "",
        var isBroadcast: Int = 0,
        var isRare: Int = 0,
        var mobileEffectUrl: String = "",
        var name: String = "",
        var num: Int = 0,
        var pcEffectUrl: String = "",
        var price: Int = 0,
        var shortName: String = "",
    ){
        /**
         * Only an isRare of exactly 1 counts as rare, so 0, 2 or any other number gives false.
         */
        val rareBool: Boolean
            get() = (isRare == 1)
    }
}
