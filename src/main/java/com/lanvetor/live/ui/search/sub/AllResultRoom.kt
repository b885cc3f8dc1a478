/*
 * Draws one lazy-list item from the room results by casting the entry at the index and passing it
 * to the fragment's roomItem with true.
 */
package com.lanvetor.live.ui.search.sub

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.lanvetor.live.models.RoomDelModel

internal class AllResultRoom(
    private val items: List<Any?>,
    private val fragment: SearchSubFragment) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Any entry that is not a RoomDelModel throws ClassCastException here.
        val model = items[index] as RoomDelModel
        fragment.roomItem(model, true)
    }
}
