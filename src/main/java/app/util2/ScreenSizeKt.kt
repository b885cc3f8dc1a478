/*
 * Converts between dp and pixels and reads system bar heights and window size. Display metrics
 * come from the system resources, the app context or the top activity in ActivityStack. Lookups
 * that fail fall back to 0 or false.
 */
package app.util2

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowManager
import app.util2.ActivityStack.topActivity
import app.util2.AppGlobals.appContext

/**
 * dp to px, rounded to the nearest pixel: 10f at density 2.75 is 27.5 + 0.5, giving 28.
 */
val Float.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
/**
 * The inverse conversion, px to dp, with the same rounding.
 */
val Float.px: Int
    get() =
        (this / Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun Context.getNavigationBarHeight(): Int {
    val context = this
    var result = 0
    try {
        if (hasNavigationBar()) {
            // getIdentifier returns 0 when the dimen is absent, and getDimensionPixelSize then
            // throws, which the catch turns into 0.
            val id = context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
            result = context.resources.getDimensionPixelSize(id)
        }
    } catch (_: Exception) {
    }
    return result
}

fun getStatusBarHeight(context: Context): Int {
    var result = 0
    try {
        val resId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resId > 0) {
            result = context.resources.getDimensionPixelSize(resId)
        }
    } catch (_: Exception) {
    }
    return result
}

/**
 * Truncates instead of rounding: 10 at density 2.75 gives 27, while 10f.dp gives 28. It also uses
 * the app context's metrics, not the system ones.
 */
val Int.dpToPx: Int
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        appContext.resources.displayMetrics
    ).toInt()

/**
 * Compares the real display height with the bottom edge of the top activity's visible frame. Any
 * gap is taken as a navigation bar. Returns false when there is no top activity.
 */
fun hasNavigationBar(): Boolean {
    var hasNavigationBar = false
    topActivity?.apply {
        val rect = Rect()
        val display = DisplayMetrics()
        topActivity!!.window.decorView.getWindowVisibleDisplayFrame(rect)
        topActivity!!.windowManager.defaultDisplay.getRealMetrics(display)
        hasNavigationBar = display.heightPixels != rect.top + rect.height()
    }
    return hasNavigationBar
}

@Suppress("DEPRECATION")
fun getScreenDimension(dimension: Int): Int {
    val wm = appContext.getSystemService(Context.WINDOW_SERVICE) as? WindowManager ?: return 0
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val bounds = wm.currentWindowMetrics.bounds
        if (dimension == 0) bounds.width() else bounds.height()
    } else {
        val size = Point()
        wm.defaultDisplay.getSize(size)
        if (dimension == 0) size.x else size.y
    }
}

fun dp2px(dp: Float): Int = dp.dp

@JvmName("dp2pxOf")
fun Float.dp2px(): Int = dp

/** dp scaled to the current screen, same rounding as [dp]. */
fun screenDp(dp: Float): Int = dp.dp
