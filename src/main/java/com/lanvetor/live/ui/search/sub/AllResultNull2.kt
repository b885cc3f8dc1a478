package com.lanvetor.live.ui.search.sub

// Content type for the item at the given index; none is set.
internal class AllResultNull2(
    private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Still throws for an index outside items, though the value is unused.
        items[index]
        return null
    }
}
