/*
 * A serializable user record for a history list; every field has a default, so JSON with missing
 * keys still decodes, to zero or empty values.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

@Serializable
data class UserHistoryModel(
    val age: Int = 0,
    val avatar: String = "",
    val city: String = "",
    val createTime: String = "",
    val createTimeSt: String = "",
    val id: String = "",
    val nickname: String = "",
    val onlineStatus: Int = 0,
    val flowStatus: Int = 0,
    val goodImgUrl: String = "",
    val sex: Int = 0,
    val userNo: Int = 0,
    var dataStr: String = ""
) {
    /**
     * Computed from flowStatus on each read and has no backing field, so serialization skips it;
     * codes other than 1, 2 or 3, including the default 0, give the else label.
     */
    val flowStatusText: String
        get() = when (flowStatus) {
            1 -> "回粉";
            2 -> "取消关注";
            3 -> "互相关注";
            else -> "关注"
        }
}
