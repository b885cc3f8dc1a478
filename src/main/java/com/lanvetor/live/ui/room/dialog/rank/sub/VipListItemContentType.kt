package com.lanvetor.live.ui.room.dialog.rank.sub

import com.lanvetor.live.models.RoomListUserModel

private class VipListItemContentType(
    private val items: List<RoomListUserModel>,
) : Function1<Int, Any?> {
    /**
     * Every row returns the same type, so a row's composition can be reused for any other row.
     */
    override fun invoke(index: Int): Any {
        // The item is looked up, but every item shares one content type.
        @Suppress("UNUSED_EXPRESSION")
        items[index]
        return "VipListItem"
    }
}
