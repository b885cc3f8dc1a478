package com.lanvetor.live.ui.room.lifecycle

import com.lanvetor.live.app.utils.room.manager.VoiceViewManager

/**
 * 语音房开始
 */
class VoiceViewStartCoroutine {

    /**
     * Starts the voice view over (the written VoiceViewManager.startVoiceView exists nowhere): the room
     * info again (its mode, game) and the seat list; keeps no state of its own.
     */
    suspend operator fun invoke() {
        VoiceViewManager.fetchRoomInfo()
        VoiceViewManager.refreshSeatList()
    }
}
