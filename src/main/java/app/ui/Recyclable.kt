package app.ui

import app.danmu.DanMuView2

/**
 * A surface that scrolls danmaku items: [setCallback] queues one item, [clear] drops the queued and
 * running items, [release] also stops the surface for good.
 */
interface Recyclable {
    fun setCallback(item: DanMuView2)
    fun clear()
    fun release()
}
