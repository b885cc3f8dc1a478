/*
 * Holds one serializable log entry of a manager's action on a target user in a room, plus a role
 * label derived from the numeric role.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

@Serializable
data class ManagerOperationLogModel(
    var roomId: String = "",
    var userId: String = "",
    var userRole: Int = 0,
    var userNickname: String = "",
    var userAvatar: String = "",
    var targetUserId: String = "",
    var targetUserNickname: String = "",
    var targetUserAvatar: String = "",
    var content: String = "",
    var reason: String = "",
    var createTime: String = ""
) {
    val roleName: String
        get() = when (userRole) {
            0 -> "房主"
            1 -> "超级管理员"
            2 -> "管理员"
            3 -> "游客"
            else -> ""
        }
}
