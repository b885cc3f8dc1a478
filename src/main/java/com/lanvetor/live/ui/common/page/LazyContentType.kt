package com.lanvetor.live.ui.common.page

/**
 * Index-based content-type lookup in which every item yields null.
 */
private class LazyContentType(
    private val items: List<Any?>
) : (Int) -> Any? {
    // Reads the item but gives it no content type.
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
