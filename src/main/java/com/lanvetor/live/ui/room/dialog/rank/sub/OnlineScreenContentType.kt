package com.lanvetor.live.ui.room.dialog.rank.sub

import com.lanvetor.live.models.RoomListUserModel

/**
 * Content type lambda of [androidx.compose.foundation.lazy.itemsIndexed] for the online list.
 */
class OnlineScreenContentType(private val items: List<RoomListUserModel>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val model = items[index]
        // Every row reports the same type, so Compose may reuse any row's composition for any
        // other.
        return "OnlineScreen"
    }
}
