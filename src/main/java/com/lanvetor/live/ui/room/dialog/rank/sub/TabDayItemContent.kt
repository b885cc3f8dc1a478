/*
 * Composable item body that unwraps the held State through
 * SubRoomRankListFragment.unwrapTabDayList and then passes that result, with the fragment, to
 * updateTopThreeRow.
 */
package com.lanvetor.live.ui.room.dialog.rank.sub

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

class TabDayItemContent(
    private val fragment: SubRoomRankListFragment,
    private val state: State<*>,
) {

    @Composable
    fun renderItem(scope: LazyItemScope) {
        val top = SubRoomRankListFragment.unwrapTabDayList(state)
        SubRoomRankListFragment.updateTopThreeRow(fragment, top)
    }
}
