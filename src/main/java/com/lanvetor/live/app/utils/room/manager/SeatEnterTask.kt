/*
 * Announces that the current user takes a seat. It fetches the user's info from VoiceViewManager,
 * pairs it with the seat index in an EnterSeatModel, and sends the resulting enter-seat message to
 * the room through VoiceRoomManager.
 */
package com.lanvetor.live.app.utils.room.manager

import com.lanvetor.live.app.utils.room.VoiceRoomManager
import com.lanvetor.live.app.utils.room.event.EnterSeatModel
import com.lanvetor.live.app.utils.room.event.UserEnterSeatEventMsg

object SeatEnterTask {
    // <editor-fold defaultstate="collapsed" desc="执行座位进入任务">
    /**
     * 执行座位进入任务
     */
    suspend fun execute(seatIndex: Int) {
        val userinfo = VoiceViewManager.getCurrentUserInfo()
        VoiceRoomManager.sendRoomMessage(
            UserEnterSeatEventMsg.CREATOR.createEnterSeatMessage(
                EnterSeatModel(
                    userinfo,
                    seatIndex
                )
            )
        )
    }
    // </editor-fold>
}
