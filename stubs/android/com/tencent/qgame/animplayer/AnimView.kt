// Stand-in for Tencent VAP's AnimView (io.github.tencent:vap is not served on Maven Central): a
// player host with no decoder. startPlay reports the file as played at once (start, then
// complete), or as failed when it does not exist, so the callers' effect queues move on.
package com.tencent.qgame.animplayer

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.tencent.qgame.animplayer.inter.IAnimListener
import com.tencent.qgame.animplayer.util.ScaleType
import java.io.File

class AnimView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private var listener: IAnimListener? = null
    private var scaleType = ScaleType.FIT_XY
    private var mute = false
    private var loop = 1
    private var playing = false

    fun setScaleType(type: ScaleType) {
        scaleType = type
    }

    fun setMute(isMute: Boolean) {
        mute = isMute
    }

    fun setLoop(playLoop: Int) {
        loop = playLoop
    }

    fun setAnimListener(animListener: IAnimListener?) {
        listener = animListener
    }

    fun isRunning(): Boolean = playing

    fun startPlay(file: File) {
        val l = listener
        if (!file.exists()) {
            post { l?.onFailed(ERROR_TYPE_FILE_NOT_EXIST, "file not exist: ${file.path}") }
            return
        }
        playing = true
        post {
            l?.onVideoStart()
            playing = false
            l?.onVideoComplete()
        }
    }

    fun stopPlay() {
        if (!playing) return
        playing = false
        listener?.onVideoComplete()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        playing = false
        listener?.onVideoDestroy()
    }

    companion object {
        const val ERROR_TYPE_FILE_NOT_EXIST = 10007
    }
}
