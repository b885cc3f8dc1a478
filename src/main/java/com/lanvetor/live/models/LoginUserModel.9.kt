package com.lanvetor.live.models

import kotlinx.serialization.Serializable

@Serializable
class LoginUserModel
{
    @Serializable
    class UserVo
    {
        // Private fields are still serialized; defaults mean absent keys decode as empty or zero.
        private var id = ""
        private var name = ""
        private var limit: Int = 0

        // Every property has a default, so partial JSON decodes without errors.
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
}
