package com.lanvetor.live.ui.room.lifecycle

import com.lanvetor.live.app.utils.room.manager.VoiceViewManager

/**
 * Restart makes the same seat refresh as VoiceViewStartCoroutine.
 */
class VoiceViewRestartCoroutine {

    suspend operator fun invoke() {
        VoiceViewManager.refreshSeatList()
    }
}
