package com.lanvetor.live.ui.room.lifecycle

import com.lanvetor.live.app.utils.room.manager.VoiceViewManager

/**
 * 语音房开始
 */
class VoiceViewStartCoroutine {

    /**
     * Refreshes the seat list and keeps no state of its own.
     */
    suspend operator fun invoke() {
        VoiceViewManager.refreshSeatList()
    }
}
