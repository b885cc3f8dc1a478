/*
 * Turns an (index, item) key function into an index-only key lookup.
 */
package com.lanvetor.live.ui.room.dialog.rank.sub

class IndexedItemKey(
    private val key: (Int, Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
