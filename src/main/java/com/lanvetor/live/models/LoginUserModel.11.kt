package com.lanvetor.live.models

import kotlinx.serialization.Serializable

/**
 * No properties, so it encodes as an empty object; nested classes serialize independently of it.
 */
@Serializable
class LoginUserModel {
    /**
     * Also empty; WealthClassInfo decodes without any UserVo instance.
     */
    @Serializable
    class UserVo {
        // Every field is optional when decoding and falls back to its default.
        @Serializable
        data class WealthClassInfo(
            var id: String = "", var name: String = "",
            var badgeImg: String = "",
            var badgeEffectUrl: String = "",
            var level: Int = 0,
            var subClassNumber: Int = 0,
            var limit: String = "",
            var value: String = "",
            /**
             * 当前房间流水
             */
            var currentRoomValue: String = ""
        )
    }
}
