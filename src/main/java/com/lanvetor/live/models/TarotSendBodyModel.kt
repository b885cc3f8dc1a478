/*
 * Send request body naming room, target user and user, with tarot entries.
 */
package com.lanvetor.live.models

data class TarotSendBodyModel(
    var roomId: String? = "",
    var tarotInfo: List<TarotInfo>? = emptyList(),
    var toUserId: String? = "",
    var userId: String? = ""
) {
    /**
     * Unlike TarotInfoBodyModel.TarotInfo, each entry adds an isRapport integer.
     */
    data class TarotInfo(
        var isRapport: Int? = 0,
        var tarotGiftInfoReqList: List<TarotInfoBodyModel.TarotInfo.TarotGiftInfoReq>? = emptyList()
    )
}
