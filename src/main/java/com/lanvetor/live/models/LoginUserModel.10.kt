package com.lanvetor.live.models

import kotlinx.serialization.Serializable

@Serializable
class LoginUserModel {

    @Serializable
    data class UserVo(
        var id: String = "",
    ) {

        /**
         * Every field has a default, so keys missing from input decode without error.
         */
        @Serializable
        data class Img(
            var id: String = "",
            var userId: String = "",
            var img: String = "",
            var auditStatus: Int = 0,
            var reason: String = "",
        )
    }
}
