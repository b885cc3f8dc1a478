package com.lanvetor.live.models

import kotlinx.serialization.Serializable

@Serializable
class UserModel {

    /**
     * Every field has a default, so decoding tolerates missing keys instead of throwing.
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
