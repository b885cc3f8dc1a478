package com.lanvetor.live.ui.room.lifecycle

import com.lanvetor.live.app.utils.room.manager.VoiceViewManager

/**
 * 语音房开始
 */
class VoiceViewStartCoroutine {

    /**
     * Suspends until VoiceViewManager.startVoiceView returns and keeps no state of its own.
     */
    suspend operator fun invoke() {
        VoiceViewManager.startVoiceView()
    }
}
