/*
 * Empty view sized to the parent's width and to the height returned by getNavigationBarHeight at
 * construction.
 */
package me.ktx.helper.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.util2.getNavigationBarHeight

class NavigationBarView : View {
    constructor(context: Context?) : super(context) {
        navigationBarHeight = this.context.getNavigationBarHeight()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        navigationBarHeight = this.context.getNavigationBarHeight()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context,
                                                                                    attrs,
                                                                                    defStyleAttr) {
        navigationBarHeight = this.context.getNavigationBarHeight()
    }

    /**
     * Each constructor assigns this after Kotlin runs the initializer, so the constructor's value
     * is the one kept.
     */
    private var navigationBarHeight: Int = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // The height spec is ignored and the superclass is not consulted, so layout_height has no
        // effect.
        setMeasuredDimension(width, navigationBarHeight)
    }
}
