/*
 * Adapts a key function taking index and item into a per-index lazy key.
 */
package com.lanvetor.live.ui.common.page

private class LazyItemKey(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
