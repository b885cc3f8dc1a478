/*
 * Changes a user's role in the current room on the server, then tells the room and redraws the
 * seats. The room message and the seat refresh run only after the role request's await returns, so
 * other members hear of a change the server already holds.
 */
package com.lanvetor.live.app.utils.room.manager

import com.drake.net.Post
import com.lanvetor.live.app.utils.room.VoiceRoomManager
import com.lanvetor.live.app.utils.room.event.SetUserRoleEventMsg
import com.lanvetor.live.app.utils.room.event.SetUserRoleModel
import com.lanvetor.live.models.RoomUserInfoModel
import com.lanvetor.live.models.UserRole
import kotlinx.coroutines.coroutineScope
import app.net.media.RequestBuilder2

internal suspend fun setUserRoleTask(
    targetUser: RoomUserInfoModel,
    role: UserRole
) = coroutineScope {
    Post<String>(
        "api/v2/room/setUserRole",
        null
    ) {
        buildSetUserRoleRequest(targetUser, role)
    }.await()

    // Tell the room about the role change, then redraw the seats.
    val self = VoiceViewManager.getCurrentUserInfo()
    // The event names both the current user as the one making the change and the target user with
    // the new role.
    val event = SetUserRoleEventMsg.fromModel(
        SetUserRoleModel(
            userInfo = self,
            targetUserInfo = targetUser,
            settingUserRole = role
        )
    )
    VoiceRoomManager.sendRoomMessage(event)
    // Reloads positions from the server so seats reflect the new role.
    VoiceViewManager.refreshSeatList()
}

private fun RequestBuilder2.buildSetUserRoleRequest(
    targetUser: RoomUserInfoModel,
    role: UserRole
) {
    // The role goes over the wire as role.value, not as the enum name.
    json(
        "roomId" to VoiceViewManager.roomId,
        "targetUserId" to targetUser.userId,
        "userRole" to role.value
    )
}
