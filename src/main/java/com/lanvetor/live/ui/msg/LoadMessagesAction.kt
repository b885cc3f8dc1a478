package com.lanvetor.live.ui.msg

import kotlinx.coroutines.CoroutineScope

internal class LoadMessagesAction(
    private val vm: MessageVm,
    private val activity: MessageActivity
) {
    /**
     * Clears the unread count only for the message type this screen shows.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        vm.clearUnread(activity.type)
    }
}
