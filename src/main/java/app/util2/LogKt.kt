package app.util2

import app.animation.Logger2
import com.tencent.bugly.crashreport.CrashReport

/**
 * The default throwable is a fresh Exception, so each log carries the caller's stack unless null
 * is passed.
 */
fun String.logMessage(tag: String = "LogCat", throwable: Throwable? = Exception()) {
    Logger2.debug(this, tag, trace = throwable)
}

fun String.logTrace(tag: String = "LogCat", throwable: Throwable? = Exception()) {
    Logger2.info(this, tag, trace = throwable)
}

fun String.logThrowableMessage(throwable: Throwable? = Exception(), tag:String="LogCat") {
    Logger2.wtf(this, tag, throwable, throwable)
}

/**
 * Only the argument is posted to CrashReport; the receiver is only logged.
 */
fun Throwable.reportThrowable(throwable: Throwable? = null,tag: String="LogCat") {
    if (throwable != null) {
        CrashReport.postCatchedException(throwable)
    }
    Logger2.error(this, tag, this)
}
