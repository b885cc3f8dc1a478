/*
 * Ends a gift animation started by loadSvgaWithText, releasing its resources and then notifying
 * the caller.
 */
package com.lanvetor.live.app.ext

import com.opensource.svgaplayer.SVGAImageView
import svga.AnimationCallback
import app.sound.SoundGroup
import app.sound.SoundManager

/**
 * 动画终止
 */
class SvgaPlayCallback(private val videoItem: SoundGroup, private val view: SVGAImageView, private val finishCallback: (() -> Unit)?) :
    AnimationCallback {
    /**
     * The item and the sound are freed before the view is cleared, so onFinished runs only after
     * the view is blank.
     */
    override fun onFinished() {
        videoItem.clear()
        SoundManager.release()
        view.stopAnimation()
        view.setImageDrawable(null)
        finishCallback?.invoke()
    }

    override fun onPause() {
    }

    override fun onStep(frame: Int, percentage: Double) {
    }
}
