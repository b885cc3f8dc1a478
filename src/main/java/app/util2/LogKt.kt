/*
 * Routes messages and throwables to Logger2 at debug, info, wtf and error levels, each with a
 * default tag. Some helpers also post a throwable to CrashReport.
 */
package app.util2

import app.animation.Logger2
import com.tencent.bugly.crashreport.CrashReport

/**
 * The default Exception() is built anew on each call, so the trace handed to Logger2 captures the
 * caller's stack.
 */
fun String.logMessage(tag: String = "LogCat", throwable: Throwable? = Exception()) {
    Logger2.debug(this, tag, trace = throwable)
}

fun String.logTrace(tag: String = "LogCat", throwable: Throwable? = Exception()) {
    Logger2.info(this, tag, trace = throwable)
}

fun String.logThrowableMessage(throwable: Throwable? = Exception(), tag:String="LogCat") {
    // The same throwable is passed in both throwable positions of wtf.
    Logger2.wtf(this, tag, throwable, throwable)
}

/**
 * Only the argument is posted to CrashReport, and only when it is non-null; the receiver is always
 * logged. logReport passes the receiver as the argument so both happen.
 */
fun Throwable.reportThrowable(throwable: Throwable? = null,tag: String="LogCat") {
    if (throwable != null) {
        CrashReport.postCatchedException(throwable)
    }
    Logger2.error(this, tag, this)
}

fun logDebug(msg: Any?, tag: String = "LogCat") {
    Logger2.debug(msg, tag)
}

@JvmName("logDebugOf")
fun String.logDebug(tag: String = "LogCat") = logDebug(this, tag)

fun printLog(msg: Any?, tag: String = "LogCat") = logDebug(msg, tag)

fun logInfo(msg: Any?, tag: String = "LogCat") {
    Logger2.info(msg, tag)
}

@JvmName("logInfoOf")
fun String.logInfo(tag: String = "LogCat") = logInfo(this, tag)

fun String.logi(tag: String = "LogCat") = logInfo(this, tag)

fun String.wtf(tag: String = "LogCat") {
    Logger2.wtf(this, tag, null, Exception())
}

/**
 * A throwable is logged with its stack; anything else is logged as the message.
 */
fun logError(msg: Any?, tag: String = "LogCat") {
    // The non-throwable value goes through the named msg parameter with a null throwable.
    if (msg is Throwable) Logger2.error(msg, tag) else Logger2.error(null, tag, msg = msg)
}

fun Throwable.logError(throwable: Throwable? = this, tag: String = "LogCat") {
    Logger2.error(throwable, tag)
}

fun logThrowable(throwable: Throwable?, tag: String = "LogCat") {
    Logger2.error(throwable, tag)
}

fun Throwable.logException(key: String = "LogCat") {
    Logger2.error(this, key)
}

/**
 * Logs the throwable and posts it to CrashReport.
 */
fun Throwable.logReport(tag: String = "LogCat") = reportThrowable(this, tag)
