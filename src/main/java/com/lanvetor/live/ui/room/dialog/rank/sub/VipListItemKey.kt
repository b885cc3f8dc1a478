/*
 * Turns a list index into an item key by passing the index and its user model to the supplied key
 * function.
 */
package com.lanvetor.live.ui.room.dialog.rank.sub

import com.lanvetor.live.models.RoomListUserModel

private class VipListItemKey(
    private val key: (Int, RoomListUserModel) -> Any,
    private val items: List<RoomListUserModel>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
