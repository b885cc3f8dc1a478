/*
 * Turns a key function of (index, item) into a per-index key by pairing i with items[i].
 */
package com.lanvetor.live.ui.rank.sub

private class GiftListKeyLambda(
    private val key: (Int, Any?) -> Any,
    private val items: List<*>,
) : (Int) -> Any {
    override fun invoke(i: Int): Any = key(i, items[i])
}
