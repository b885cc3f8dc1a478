package com.lanvetor.live.ui.room.dialog.rank.sub

/**
 * Item key lambda of [androidx.compose.foundation.lazy.itemsIndexed] for the online list.
 */
class OnlineScreenItemKey(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    /**
     * The index must lie within items; the key function receives both the index and the item.
     */
    override fun invoke(index: Int): Any = key.invoke(index, items[index])
}
