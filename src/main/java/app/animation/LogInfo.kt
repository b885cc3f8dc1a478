/*
 * Holds one log call's style, text, tag, error and call-site trace.
 */
package app.animation

data class LogInfo(
    var type: AnimationStyle,
    var msg: String?,
    var tag: String,
    var tr: Throwable?,
    var occurred: Throwable?
)
