/*
 * Serializable role-change payload of two user infos and a role; each field has a default, so
 * absent JSON keys still decode.
 */
package com.lanvetor.live.app.utils.room.event

import androidx.annotation.Keep
import com.lanvetor.live.models.RoomUserInfoModel
import com.lanvetor.live.models.UserRole
import kotlinx.serialization.Serializable

@Keep
@Serializable
class SetUserRoleModel(
    val userInfo: RoomUserInfoModel = RoomUserInfoModel(),
    val targetUserInfo: RoomUserInfoModel = RoomUserInfoModel(),
    val settingUserRole: UserRole = UserRole.VISITOR
)
