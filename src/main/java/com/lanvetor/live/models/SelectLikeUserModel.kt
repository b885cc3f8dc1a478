/*
 * Holds one user's profile, follow status and allowed roles as a serializable record, and derives
 * display text from its numeric fields. Every property has a default, so input lacking a key still
 * decodes.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

@Serializable
data class SelectLikeUserModel(
    var userId: String = "",
    var userNo: Int = 0,
    var nickname: String = "",
    var avatar: String = "",
    var personalSignature: String = "",
    var city: String = "",
    var sex: Int = 0,
    var birthday: String = "",
    var createTime: String = "",
    var dataStr : String = "",
    var age: Int = 0,
    var flowStatus: Int = 0,
    var onlineStatus: Int = 0,
    var allowRole: List<AllowRole> = listOf(),
    var goodImgUrl: String = "",
) {
    /**
     * Maps flowStatus 0–3 to follow-button labels, and any other value, such as 7, gets the label
     * for 0. Having no backing field, it is left out of serialization.
     */
    val flowStatusText: String
        get() = when (flowStatus) {
            0 -> {
                "关注"
            }
            1 -> {
                "回粉"
            }
            2 -> {
                "取消关注"
            }
            3 -> {
                "互相关注"
            }
            else -> {
                "关注"
            }
        }
    /**
     * A userNo of 1024 yields "ID：1024", with a full-width colon.
     */
    val userNoText: String
        get() = "ID：${userNo}"

    /**
     * One allowRole entry, pairing a numeric role code with its description.
     */
    @Serializable
    data class AllowRole(
        var userRole: Int = 0,
        var desc: String = ""
    )
}
