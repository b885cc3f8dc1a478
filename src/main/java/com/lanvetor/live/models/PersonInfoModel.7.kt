package com.lanvetor.live.models

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so JSON lacking any key still decodes.
 */
@Serializable
data class PersonInfoModel(
    var id: String = "",
) {

    @Serializable
    data class Img(
        var id: String = "",
        var userId: String = "",
        var img: String = "",
        var auditStatus: Int = 0,   //审核状态
        var reason: String = "",   //未通过原因
    )

    @Serializable
    data class PersonalTagName(
        var tag: String = ""
    )

}
