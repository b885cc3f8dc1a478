/*
 * Listens on a shared event channel and picks out TarotShowEvent items, keeping only those whose
 * tag is in tags, or all of them when tags is empty. Each match runs the suspend block in the
 * given ChannelScope, under the owner's lifecycle.
 */
package com.lanvetor.live.ui.room.lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.drake.channel.ChannelScope
import com.drake.channel.OooO0O0_2
import com.lanvetor.live.models.event.TarotShowEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun collectRoomSeatEvent(
    tags: Array<String> = emptyArray(),
    owner: LifecycleOwner,
    scope: ChannelScope,
    block: suspend CoroutineScope.(data: Any?) -> Unit
) {
    for (channelEvent in OooO0O0_2.OooO00o().openSubscription()) {
        val data = channelEvent.OooO00o()
        if (data is TarotShowEvent) {
            if (tags.isNotEmpty()) {
                if (!tags.contains(channelEvent.OooO0O0())) continue
            }
            // A new LiveData for each event holds it until the owner is at least started, so block
            // runs then; if the owner is already destroyed, the observer is never added and the
            // event is dropped.
            MutableLiveData<Any?>().apply {
                observe(owner) { event -> scope.launch { block(event) } }
                value = data
            }
        }
    }
}
