/*
 * Funnels every log call into log, which drops calls when disabled or given a null message, passes
 * a LogInfo to each buffered callback, appends the caller's file and line from a trace Throwable,
 * and splits long text before writeLog. Only the SpinStyle path, used by wtf, reaches logcat.
 */
package app.animation

import android.util.Log

object Logger2 {

    var enabled = true
    var defaultTag = "日志"
    var stackTraceEnabled = true

    /**
     * The default trace is a new Exception whose stack supplies the caller's location; passing
     * null skips that suffix.
     */
    @JvmStatic
    fun info(
        msg: Any?,
        tag: String = defaultTag,
        throwable: Throwable? = null,
        trace: Throwable? = Exception()
    ) = log(AnimationStyle.ZoomStyle.instance, msg, tag, throwable, trace)

    @JvmStatic
    fun error(
        throwable: Throwable?,
        tag: String = defaultTag,
        trace: Throwable? = Exception(),
        msg: Any? = ""
    ) = log(AnimationStyle.SlideStyle.instance, msg, tag, throwable, trace)

    @JvmStatic
    fun debug(
        msg: Any?,
        tag: String = defaultTag,
        throwable: Throwable? = null,
        trace: Throwable? = Exception()
    ) = log(AnimationStyle.FadeStyle.instance, msg, tag, throwable, trace)

    @JvmStatic
    fun wtf(
        msg: Any?,
        tag: String,
        throwable: Throwable?,
        trace: Throwable?
    ) = log(AnimationStyle.SpinStyle.instance, msg, tag, throwable, trace)


    private val buffer by lazy { mutableListOf<(LogInfo) -> Unit>() }

    private fun log(
        style: AnimationStyle,
        msg: Any?,
        tag: String,
        throwable: Throwable?,
        occurred: Throwable?
    ) {
        if (!enabled) return
        // A null message drops the whole call, even with a throwable attached; error defaults msg
        // to empty text so it still goes through.
        if (msg == null) return
        val message = msg.toString()
        val info = LogInfo(style, message, tag, throwable, occurred)
        buffer.forEach {
            it(info)
        }
        val msg2 = if (stackTraceEnabled && occurred != null) {
            // Frame 1 of the trace, one above the frame that built it, is taken as the call site;
            // a shorter stack leaves the text unchanged.
            val method = occurred.stackTrace.getOrNull(1)
            if (method != null) {
                "$message ...(${method.fileName}:${method.lineNumber})"
            } else message
        } else message

        val maxSize = 3800
        // Text over 3800 chars is cut into pieces, e.g. 8000 chars gives 0-3800, 3800-7600 and
        // 7600-8000, each written with the same tag and throwable; the lock keeps pieces of
        // concurrent long messages from interleaving.
        if (msg2.length > maxSize) {
            synchronized(this) {
                var start = 0
                while (start < msg2.length) {
                    val finish = Math.min(msg2.length, start + maxSize)
                    val content = msg2.substring(start, finish)
                    writeLog(style, content, tag, throwable)
                    start += maxSize
                }
            }
        } else {
            writeLog(style, msg2, tag, throwable)
        }
    }

    private fun writeLog(
        type: AnimationStyle,
        content: String?,
        tag: String,
        throwable: Throwable?
    ) {
        // Only the assertion level is written to logcat
        when (type) {
            AnimationStyle.BounceStyle.instance, AnimationStyle.FadeStyle.instance, AnimationStyle.ZoomStyle.instance,
            AnimationStyle.FlipStyle.instance,AnimationStyle.SlideStyle.instance -> {}
            AnimationStyle.SpinStyle.instance -> Log.wtf(tag, content, throwable)
        }
    }
}
