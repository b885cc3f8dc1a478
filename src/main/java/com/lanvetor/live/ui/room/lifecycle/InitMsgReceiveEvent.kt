/*
 * Suspends on a channel subscription and calls block inline for each RoomTabMsgEvent whose tag
 * matches. An empty tags accepts every tag. The loop ends only when the coroutine is cancelled or
 * block throws; the subscription is then closed in finally.
 */
package com.lanvetor.live.ui.room.lifecycle

import com.drake.channel.OooO0O0_2
import com.lanvetor.live.models.event.RoomTabMsgEvent
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.initMsgReceiveEvent(
    vararg tags: String,
    block: suspend CoroutineScope.(messageModel: Any?) -> Unit
) {
    val subscription = OooO0O0_2.OooO00o().openSubscription()
    try {
        for (channelEvent in subscription) {
            val data = channelEvent.OooO00o()
            if (data is RoomTabMsgEvent) {
                if (tags.isNotEmpty()) {
                    if (!tags.contains(channelEvent.OooO0O0())) continue
                }
                // The block runs inline, so a slow block holds back later events.
                block.invoke(this, data)
            }
        }
    } finally {
        subscription.cancel()
    }
}
