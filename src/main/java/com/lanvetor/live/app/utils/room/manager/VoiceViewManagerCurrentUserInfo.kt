/*
 * Loads the current user's record in the room and caches it in VoiceViewManager.userInfo,
 * returning that cached value whether the request succeeds or fails.
 */
package com.lanvetor.live.app.utils.room.manager

import com.drake.net.Post
import com.lanvetor.live.models.RoomUserInfoModel
import com.lanvetor.live.models.RoomUsersResponse
import kotlinx.coroutines.CoroutineScope
import app.util2.logException

/**
 * 获取当前用户在房间中的信息,失败时使用默认值
 */
suspend fun CoroutineScope.getCurrentUserInfoTask() = try {
    val res = Post<RoomUsersResponse>("api/v2/user/listRoomUser") {
        this.putRoomIdParams()
    }.await()

    // first() throws on an empty userList, which lands in the catch and resets userInfo.
    VoiceViewManager.userInfo = res.userList.first()
    VoiceViewManager.userInfo
} catch (e: Exception) {
    e.logException()
    VoiceViewManager.userInfo = RoomUserInfoModel()
    VoiceViewManager.userInfo
}
