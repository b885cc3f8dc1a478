/*
 * Returns a lazy-list item lambda that takes the row index, fetches that user from items, and
 * renders it through the fragment's updateRankItem extension.
 */
package com.lanvetor.live.ui.room.dialog.rank.sub

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.lanvetor.live.models.RoomListUserModel

internal fun TabDayScreenItemsIndexedContent(
    items: List<RoomListUserModel>,
    fragment: SubRoomRankListFragment
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = items[index]
    with(fragment) {
        updateRankItem(index, item)
    }
}
