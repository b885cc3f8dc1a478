package app.ui

import app.danmu.DanMuView2

/**
 * A barrage surface that DanMuViewManager feeds: it takes one item at a time ([setCallback]),
 * drops what it shows on [clear], and stops for good on [release].
 */
interface Recyclable {
    fun clear()

    fun release()

    fun setCallback(item: DanMuView2)
}
