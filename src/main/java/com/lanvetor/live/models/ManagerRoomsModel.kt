/*
 * Holds one room's data as a serializable record, with every field defaulted so decoding tolerates
 * missing keys, and derives a display label for the user's role from the numeric userRole code.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

@Serializable
data class ManagerRoomsModel(
    var roomId: String = "",
    var roomNo: Int = 0,
    var isEnable: Int = 0,
    var logo: String = "",
    var backImg: String = "",
    var mobileBackImg: String = "",
    var roomType: Int = 0,
    var roomParentType: Int = 0,
    var userRole: Int = 0,
    var topicLogo: String = "",
    var name: String = "",
    var ownerName: String = "",
    var ownerLogo: String = "",
    var goodImgUrl: String = ""
) {
    /**
     * Has no backing field, so it is not serialized and is recomputed from userRole on each read;
     * codes -1 through 3 get fixed labels, and any other value, such as 4, yields an empty string.
     */
    val roleName: String
        get() = when (this.userRole) {
            -1 -> "平台管理"
            0 -> "房主"
            1 -> "超级管理员"
            2 -> "管理员"
            3 -> "游客"
            else -> ""
        }
}
