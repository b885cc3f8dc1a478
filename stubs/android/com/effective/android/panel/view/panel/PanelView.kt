// Stand-in for PanelSwitchHelper's PanelView (not served on Maven Central): one panel (e.g. the
// emoji panel), a plain FrameLayout.
package com.effective.android.panel.view.panel

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class PanelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
