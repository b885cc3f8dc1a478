/*
 * Announces the current user's arrival to the room, unless their hide-enter flag is true. The kind
 * of message depends on the shared followEnterInfo string. A blank string gives a plain enter
 * message. Otherwise a follow-enter message is built that names another room user, looked up by
 * the text before the first "@", or by the whole string when there is no "@". A string containing
 * "@type1" also sets the follow type to 1.
 */
package com.lanvetor.live.app.utils.room.manager

import com.lanvetor.live.app.ext.isTrue
import com.lanvetor.live.app.utils.room.VoiceRoomManager
import com.lanvetor.live.app.utils.room.event.EnterRoomEventMsg
import com.lanvetor.live.app.utils.room.event.EnterUserModel
import com.lanvetor.live.app.utils.room.event.FollowEnterModel
import com.lanvetor.live.app.utils.room.event.FollowEnterRoomEventMsg

internal suspend fun enterRoomNotifier() {
    val manager = com.lanvetor.live.app.utils.room.manager.VoiceViewManager

    manager.getCurrentUserInfo().apply {
        // Returning from the outer function means no message is sent at all.
        if (isHideEnter.isTrue()) return@enterRoomNotifier
        val enterMsg = if (manager.followEnterInfo.isBlank()) {
            EnterRoomEventMsg.createMessage(
                EnterUserModel(this, 0)
            )
        } else if (manager.followEnterInfo.contains("@type1")) {
            // For example, "abc@..." splits so that enterType is "abc", and that is the user id
            // passed to getRoomUserInfo.
            val result = manager.followEnterInfo.split("@")
            val enterType = result.getOrNull(0).orEmpty()
            val followRoomId = (result.getOrNull(1) ?: "0").toInt()
            val followUserEnterInfo = manager.getRoomUserInfo(enterType)

            FollowEnterRoomEventMsg.fromModel(
                FollowEnterModel(
                    userInfo = this,
                    targetUserInfo = followUserEnterInfo,
                    type = 1
                )
            )
        } else if (manager.followEnterInfo.contains("@")) {
            // This is the same lookup as the "@type1" branch, but the follow model keeps its
            // default type.
            val result = manager.followEnterInfo.split("@")
            val enterType = result.getOrNull(0).orEmpty()
            val followRoomId = (result.getOrNull(1) ?: "0").toInt()
            val followUserEnterInfo = manager.getRoomUserInfo(enterType)

            FollowEnterRoomEventMsg.fromModel(
                FollowEnterModel(
                    userInfo = this,
                    targetUserInfo = followUserEnterInfo
                )
            )
        } else {

            // With no "@", the whole string is treated as the followed user's id.
            val followUserEnterInfo = manager.getRoomUserInfo(manager.followEnterInfo)
            FollowEnterRoomEventMsg.fromModel(
                FollowEnterModel(
                    userInfo = this,
                    targetUserInfo = followUserEnterInfo
                )
            )
        }

        // Whichever message the branches built is sent here, still inside apply so it only runs
        // when the user is not hidden.
        VoiceRoomManager.sendRoomMessage(enterMsg)
    }


}
