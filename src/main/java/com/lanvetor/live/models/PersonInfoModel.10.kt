package com.lanvetor.live.models

import kotlinx.serialization.Serializable

@Serializable
data class PersonInfoModel(
    private var id:String = "",
)   {
    /**
     * Every field has a default, so input missing any key still decodes, as empty or zero.
     */
    @Serializable
    data class WealthClassInfo(
        var id: String = "",
        var name: String = "",
        var badgeImg: String = "",
        var badgeEffectUrl: String = "",
        var level: Int = 0,
        var subClassNumber: Int = 0,
        var limit: String = "",
        var value: String = "",
        var currentRoomValue: String = ""
    )
}
