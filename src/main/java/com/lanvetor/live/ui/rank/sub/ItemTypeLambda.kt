/*
 * Gives every lazy-list row a null content type, so all rows count as one type.
 */
package com.lanvetor.live.ui.rank.sub

class ItemTypeLambda(
    private val items: List<Any?>
) : Function1<Int, Any?> {

    override fun invoke(args: Int): Any? {
        // Indexing still throws IndexOutOfBoundsException for an index outside the list.
        items[args]
        return null
    }
}
