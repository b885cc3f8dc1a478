/*
 * Adapts a key function of index and item into an index-only key lookup for lazy lists.
 */
package com.lanvetor.live.ui.rank.sub

class ItemKeyLambda(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>
) : Function1<Int, Any> {

    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
