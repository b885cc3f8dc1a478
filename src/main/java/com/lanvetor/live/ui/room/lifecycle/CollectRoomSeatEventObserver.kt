/*
 * Each value this observer receives launches its own coroutine in the given channel scope, so
 * onChanged returns without waiting for the block.
 */
package com.lanvetor.live.ui.room.lifecycle

import androidx.lifecycle.Observer
import com.drake.channel.ChannelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CollectRoomSeatEventObserver<T>(
    private val scope: ChannelScope,
    private val block: suspend CoroutineScope.(T) -> Unit
) : Observer<T> {

    override fun onChanged(value: T) {
        scope.launch { block(value) }
    }
}
