// Stand-in for PanelSwitchHelper's LinearContentContainer (not served on Maven Central): the
// content area above the panels, a plain LinearLayout.
package com.effective.android.panel.view.content

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class LinearContentContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs)
