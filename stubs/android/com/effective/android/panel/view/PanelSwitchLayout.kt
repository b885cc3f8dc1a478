// Stand-in for PanelSwitchHelper's PanelSwitchLayout (not served on Maven Central): the layout
// that holds the input content and the panels; a plain vertical LinearLayout here.
package com.effective.android.panel.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class PanelSwitchLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }
}
