/*
 * Maps every valid index to one constant type tag; an out-of-range index still throws from the
 * list lookup.
 */
package com.lanvetor.live.ui.room.dialog.rank.sub

import com.lanvetor.live.models.RoomListUserModel

class IndexedItemType(
    private val items: List<RoomListUserModel>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val u = items[index]
        return "TabDayTopItem"
    }
}
