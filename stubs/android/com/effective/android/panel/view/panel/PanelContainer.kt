// Stand-in for PanelSwitchHelper's PanelContainer (not served on Maven Central): the area that
// holds the panels, a plain FrameLayout.
package com.effective.android.panel.view.panel

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class PanelContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
