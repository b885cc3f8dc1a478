/*
 * Renders one lazy-list row by handing its index and the user model at that index to the
 * fragment's VIP rank updater.
 */
package com.lanvetor.live.ui.room.dialog.rank.sub

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.lanvetor.live.models.RoomListUserModel

private class VipListItemContent(
    private val items: List<RoomListUserModel>,
    private val fragment: SubRoomRankListFragment,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be below items.size, or items[index] throws.
        fragment.updateVipRankItem(index, items[index])
    }
}
