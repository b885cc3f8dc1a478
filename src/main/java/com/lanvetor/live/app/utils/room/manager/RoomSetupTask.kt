/*
 * Loads the current user's info first, then refreshes the seat list.
 */
package com.lanvetor.live.app.utils.room.manager

object RoomSetupTask {
    suspend fun execute() {
        VoiceViewManager.getCurrentUserInfo()
        VoiceViewManager.refreshSeatList()
    }
}
