/*
 * Small helpers for leaving the app, turning paths into loadable sources, adding the stored token
 * to URLs, shaping dialogs and reading the server's 1/true flags. The URL aliases all forward to
 * appendToken, which reads UserConfig.userToken at call time. The flag helpers all go through the
 * private isOne, and clearUser pairs UserConfig.clearUser with exitApp.
 */
package com.lanvetor.live.app.ext

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.lanvetor.live.R
import com.lanvetor.live.app.config.UserConfig
import app.util2.ActivityStack
import app.util2.logThrowable
import java.io.File

/**
 * 直接退出app
 */
fun exitApp(needSystemExit: Boolean) {
    // A failure in finishAll is only logged, so the finally block still decides whether the
    // process ends.
    try {
        ActivityStack.finishAll()
    } catch (e: Exception) {
        logThrowable(e)
    } finally {
        // needSystemExit 为 false 时结束进程
        if (!needSystemExit) {
            System.exit(0)
        }
    }
}

fun String.toFileSource(): Any? = parsePathToUriOrFile()

/**
 * On Android Q and later a content: string becomes a Uri; anything else becomes a File, or null
 * when nothing exists at that path, so a missing "/sdcard/a.png" gives null.
 */
fun String.parsePathToUriOrFile(): Any? = if (isAndroidQ && startsWith("content:")) {
    Uri.parse(this)
} else {
    File(this).takeIf { it.exists() }
}

@get:SuppressLint("ObsoleteSdkInt")
val isAndroidQ: Boolean
    get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

fun String.appendToken(): String {
    // The separator depends on whether a query is already present: "a.html" gives "a.html?token=T"
    // and "a.html?x=1" gives "a.html?x=1&token=T".
    return if (this.contains("?")) "$this&token=${UserConfig.userToken}" else "$this?token=${UserConfig.userToken}"
}

/**
 * 全屏
 */
fun DialogFragment.setFullScreen() {
    dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog?.run {
        window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))//去除矩形边框
            decorView.setPadding(0, 0, 0, 0) //去除内边距
            // 去除边距
            attributes = attributes?.apply {
                // Match-parent size anchored to the bottom, with no dim behind it, makes the
                // dialog cover the whole screen.
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
                gravity = Gravity.BOTTOM
            }
            //去除dim
            setDimAmount(0.0f)
            //去除默认动画
            setWindowAnimations(R.style.AndoBottomDialogAnimation)
        }
    }
}

/** The dialog style of a DialogFragment: setFullScreen. */
fun DialogFragment.setupDialogStyle() = setFullScreen()

/** Forgets the signed-in user; with exit the app's activities are closed too (exitApp). */
fun clearUser(exit: Boolean) {
    UserConfig.clearUser()
    if (exit) exitApp(true)
}

fun EditText.moveCursorToEnd() {
    setSelection(this.text.toString().length)
}

fun Int.isEqualsOne() = this == 1

/**
 * Non-numeric text counts as 0, so "abc" is false while "1" and "01" are true.
 */
fun String.isStringOne() = (this.toIntOrNull() ?: 0) == 1

/*
 * Forms of appendToken the callers use for the pages they open.
 */
fun String.buildUrl() = appendToken()

fun String.toWebUrl() = appendToken()

fun String.buildWebUrl() = appendToken()

fun String.prepareUrl() = appendToken()

fun String.normalizeUrl() = appendToken()

fun formatWebUrl(url: String) = url.appendToken()

fun toSafeUrl(url: String) = url.appendToken()

fun buildFileUrl(url: String) = url.appendToken()

/**
 * The server's switches and flags: 1 (as Int or String) or true is on, as in isEqualsOne and
 * isStringOne; null and anything else is off.
 */
private fun Any?.isOne(): Boolean = when (this) {
    is Int -> isEqualsOne()
    is String -> isStringOne()
    is Boolean -> this
    else -> false
}

val Any?.isTrue: Boolean
    /**
     * The JvmName keeps this getter from clashing on the JVM with the isTrue() function below,
     * since both would otherwise compile to isTrue(Object).
     */
    @JvmName("isTrueValue") get() = isOne()

fun Any?.isTrue() = isOne()

fun Any?.toBoolean() = isOne()

fun Any?.asBoolean() = isOne()

fun Any?.isOpen() = isOne()

fun Any?.isSwitchOn() = isOne()

fun Any?.isYoungModeOn() = isOne()

fun Any?.isNewMark() = isOne()

/**
 * The only inverted helper: 1 or true gives false, and anything else, null included, gives true.
 */
fun Any?.notVisitor() = !isOne()

fun Any?.useModelContent() = isOne()

fun Any?.isAlipayWithdrawEnabled() = isOne()

fun checkMysteryMen(flag: Any?) = flag.isOne()

/**
 * Renamed for the JVM because, as a top-level function, it too would compile to isTrue(Object).
 */
@JvmName("isTrueOf")
fun isTrue(flag: Any?) = flag.isOne()

fun isOn(flag: Any?) = flag.isOne()

fun isFlagOn(flag: Any?) = flag.isOne()

fun isAllowed(flag: Any?) = flag.isOne()

fun isUnlockedValue(flag: Any?) = flag.isOne()
