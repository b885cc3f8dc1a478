/*
 * Joins a voice room: a loading dialog is shown and VoiceRoomManager is asked to enter the room.
 * On success, the returned room info goes into VoiceViewManager and the seat list, user info and
 * enter notification are refreshed. On any other result, the error is shown and the room is left.
 */
package com.lanvetor.live.app.utils.room.manager

import com.lanvetor.live.app.utils.room.RoomResult
import com.lanvetor.live.app.utils.room.VoiceRoomManager
import com.lanvetor.live.models.RoomGetModel
import com.lanvetor.live.ui.room.VoiceRoomActivity
import app.util2.ToastUtils
import me.ktx.helper.widget.LoadingDialogHelper

object JoinRoomTask {
    // <editor-fold defaultstate="collapsed" desc="执行加入房间任务">
    suspend fun execute(activity: VoiceRoomActivity, roomId: String) {
        LoadingDialogHelper.showLoadingDialog(activity)
        when (val result = VoiceRoomManager.enterRoom(roomId)) {
            is RoomResult.Success -> {
                handleEnterSuccess(result.roomInfoModel)
            }

            else -> {
                // Every result other than Success is taken as RoomResult.Error, and its msg is
                // what the user sees.
                handleEnterError((result as RoomResult.Error).msg)
            }
        }
    }

    /**
     * 处理进入成功
     */
    private suspend fun handleEnterSuccess(roomInfo: RoomGetModel) {
        VoiceViewManager.roomInfoFlow.value = roomInfo
        VoiceViewManager.refreshSeatList()
        VoiceViewManager.getCurrentUserInfo()
        VoiceViewManager.notifyEnterRoom()
    }

    /**
     * 进入失败
     */
    private fun handleEnterError(error: String) {
        ToastUtils.showError(error)
        VoiceRoomManager.leaveRoom()
    }
    // </editor-fold>
}
