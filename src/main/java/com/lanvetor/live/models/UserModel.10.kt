package com.lanvetor.live.models

import kotlinx.serialization.Serializable

@Serializable
class UserModel {

    private var id: String = ""

    /**
     * Every field has a default, so missing JSON keys still decode.
     */
    @Serializable
    data class Img(
        var id: String = "",
        var userId: String = "",
        var img: String = "",
        var auditStatus: Int = 0,
        var reason: String = "",
    )


    companion object


}
