/*
 * Nested request body: tarot entries, each listing gift ids with counts; every field defaults to
 * empty or zero.
 */
package com.lanvetor.live.models

data class TarotInfoBodyModel (
    var tarotInfo: List<TarotInfo>? = emptyList()
){
    data class TarotInfo(
        var tarotGiftInfoReqList: List<TarotGiftInfoReq>? = emptyList()
    ){
        data class TarotGiftInfoReq(
            var giftId: String? = "",
            var num: Int? = 0
        )
    }
}
