/*
 * Returns null for any index after reading items[i], so all rows share one content type.
 */
package com.lanvetor.live.ui.rank.sub

private class CharListContentTypeLambda(
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(i: Int): Any? {
        items[i]
        return null
    }
}
