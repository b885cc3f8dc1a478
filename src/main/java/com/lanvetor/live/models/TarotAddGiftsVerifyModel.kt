/*
 * Serializable tarot gift check result: a send flag and card price total, then groups of gift
 * entries, each with a text price total and difference.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so absent fields decode to these values.
 */
@Serializable
data class TarotAddGiftsVerifyModel(
    var isSend: Int = 0,
    var tarotDataInfos: List<TarotDataInfo> = emptyList(),
    var totalCardPrice: Int = 0
) {
    @Serializable
    data class TarotDataInfo(
        var diffValue: String = "0",
        var isRapport: Int = 0,
        var tarotDataList: List<TarotData> = emptyList(),
        var totalPrice: String = "0"
    ) {
        @Serializable
        data class TarotData(
            var giftId: String = "",
            var imgUrl: String = "",
            var isRare: Int = 0,
            var name: String = "",
            var price: Int = 0,
            var shortName: String = ""
        )
    }
}
