package com.lanvetor.live.models

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so JSON missing a key still decodes instead of failing.
 */
@Serializable
data class UserModel(
    private var id: String = "",
    private var name: String = "",
    private var limit: Long = 0,

) {
    // The user's charm badge and level details.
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
    ) {
        /**
         * An empty companion lets extensions be called on the type name itself.
         */
        companion object
    }

    companion object


}
