/*
 * Stacks room activity widgets vertically in a fixed order: red envelope, free gifts, banner, then
 * room box, with the lifecycle owner passed to the last two. getRedEnvelopeData depends on
 * addFeatureViews having run, since it finds the red envelope widget by tag and otherwise does
 * nothing.
 */
package com.lanvetor.live.ui.room.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner

class RoomActivityListView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): LinearLayout(context, attrs, defStyleAttr) {
    init {
        orientation = VERTICAL
    }

    fun addFeatureViews(owner: LifecycleOwner) {
        // Clearing first keeps repeated calls from stacking duplicate widgets.
        removeAllViews()

        GetRedEnvelopeView(context).also {
            it.tag = "getRedEnvelope"
            it.setupView()
            addView(it)
        }

        FreeGiftsView(context).also {
            it.bind()
            addView(it)
        }

        BannerEventView(context).also {
            it.setupBanner(owner)
            addView(it)
        }

        RoomBoxView(context).also {
            it.initView(owner)
            addView(it)
        }
    }

    fun getRedEnvelopeData() {
        val getRedView = findViewWithTag<GetRedEnvelopeView>("getRedEnvelope")
        getRedView?.getData()
    }
}
