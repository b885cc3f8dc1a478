package com.lanvetor.live.models

import kotlinx.serialization.Serializable

@Serializable
class PersonInfoModel {

    /**
     * Every field has a default, so missing JSON keys decode without error.
     */
    @Serializable
    data class GiftWallVo(
        var giftId: String = "",
        var giftLogo: String = "",
        var giftName: String = "",
        var giftNumber: Int = 0,
        var giftValue: Int = 0
    )

}
