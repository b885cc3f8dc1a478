package com.lanvetor.live.models

import kotlinx.serialization.Serializable

@Serializable
class PersonInfoModel {
    /**
     * Still serialized despite being private; the empty default lets input without an id decode.
     */
    private var id = ""

    /**
     * Serialized separately; no property of the outer class holds it.
     */
    @Serializable
    data class CharmClassInfo(
        var id: String = "",
        var name: String = "",
        var badgeImg: String = "",
        var badgeEffectUrl: String = "",
        var level: Int = 0,
        var subClassNumber: Int = 0,
        var limit: Int = 0,
        var value: String = "",
        var currentRoomValue: String = ""
    )
}
