// Stand-in for the SVGA player (com.opensource.svgaplayer, not served on Maven Central): an
// ImageView that shows its drawable as a still frame. startAnimation "plays"
// it: a clip with a fixed loop count is reported finished on the next frame (onStep, then
// onFinished, the frame cleared first for FillMode.Clear); loops = 0 plays until stopped.
// stopAnimation stops without reporting. A layout sets loops with app:loopCount.
package com.opensource.svgaplayer

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import svga.AnimationCallback

open class SVGAImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ImageView(context, attrs) {

    enum class FillMode { Backward, Forward, Clear }

    var loops: Int = attrs?.let { a ->
        val id = context.resources.getIdentifier("loopCount", "attr", context.packageName)
        if (id == 0) 0 else context.obtainStyledAttributes(a, intArrayOf(id)).run { getInt(0, 0).also { recycle() } }
    } ?: 0
    var fillMode: FillMode = FillMode.Forward
    var callback: AnimationCallback? = null
    var clearsAfterDetached: Boolean = true

    var isAnimating: Boolean = false
        private set

    fun startAnimation() {
        if (drawable == null) return
        isAnimating = true
        if (loops > 0) post {
            if (!isAnimating) return@post
            isAnimating = false
            callback?.onStep(0, 1.0)
            if (fillMode == FillMode.Clear) setImageDrawable(null)
            callback?.onFinished()
        }
    }

    fun pauseAnimation() {
        if (!isAnimating) return
        isAnimating = false
        callback?.onPause()
    }

    @JvmOverloads
    fun stopAnimation(clear: Boolean = fillMode == FillMode.Clear) {
        isAnimating = false
        if (clear) setImageDrawable(null)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (clearsAfterDetached) stopAnimation(true)
    }
}
