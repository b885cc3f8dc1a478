/*
 * A view whose measured height is the status bar height read once at construction, while its width
 * is the size the parent's measure spec offers.
 */
package me.ktx.helper.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.util2.getStatusBarHeight

class StatusBarView : View {

    /**
     * Read only in onMeasure, so a new value shows after the next layout pass.
     */
    var statusBarHeight = 0

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), statusBarHeight)
    }

    constructor(context: Context?) : super(context) {
        statusBarHeight = getStatusBarHeight(this.context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        statusBarHeight = getStatusBarHeight(this.context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        statusBarHeight = getStatusBarHeight(this.context)
    }

}
