package com.lanvetor.live.ui.search.sub

// Key for the item at the given index.
internal class HotRoomKey(
    private val key: ((index: Int, item: Any?) -> Any),
    private val items: List<Any?>) : (Int) -> Any {
    /**
     * Throws for an index outside items; key gets the index and its item.
     */
    override fun invoke(index: Int) = key(index, items[index])
}
