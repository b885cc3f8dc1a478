// Stand-in for the danmaku library's DanMuView (com.anbetter.danmuku, not served on Maven
// Central): the view the room's scrolling messages are drawn on; a plain View here.
package com.anbetter.danmuku

import android.content.Context
import android.util.AttributeSet
import android.view.View

class DanMuView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs)
