/*
 * Holds the Application given at startup and one shared one-second Interval. Colours and drawables
 * resolve against the top activity when one exists, and against the application otherwise. Reading
 * appContext before setAppContext has run throws UninitializedPropertyAccessException.
 */
package app.util2

import android.app.Application
import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.drake.interval.Interval
import java.util.concurrent.TimeUnit

/**
 *
 *     desc   : 获取全局 Application
 */
object AppGlobals {
lateinit var appContext: Application
    @JvmName("appContextValue") get
    @JvmName("appContextValue") set

fun getAppContext(): Application = appContext

fun setAppContext(app: Application) {
    appContext = app
}

fun getApp(): Application = appContext

fun getApplicationContext(): Context = appContext

/**
 * One instance is shared by both the interval property and getInterval, so every caller drives the
 * same timer.
 */
private val secondInterval: Interval = Interval(1, 1, TimeUnit.SECONDS, 60)


val interval: Interval @JvmName("intervalValue") get() = secondInterval

fun getInterval(): Interval = secondInterval

/**
 * 获取当前Activity的颜色
 * [colorId] - color res id
 */
fun getCurrentColor(@ColorRes colorId: Int) =
    ContextCompat.getColor(ActivityStack.topActivity ?: appContext, colorId)

fun getColor(context: Context, @ColorRes colorId: Int) =
    ContextCompat.getColor(context, colorId)

fun getDrawable(context: Context, @DrawableRes res: Int) =
    ContextCompat.getDrawable(context, res)

/**
 * Resolving through the activity lets theme-dependent resources use that activity's theme; with no
 * activity in ActivityStack the application is used.
 */
fun getCurrentDrawable(@DrawableRes res: Int) =
    ContextCompat.getDrawable(ActivityStack.topActivity ?: appContext, res)
}

/*
 * Top-level colour and drawable forms; the current ones resolve against the top activity.
 */
fun Context.getCompatColor(@ColorRes colorId: Int) = ContextCompat.getColor(this, colorId)

fun getColorInt(@ColorRes colorId: Int) = AppGlobals.getCurrentColor(colorId)

fun currentColor(@ColorRes colorId: Int) = AppGlobals.getCurrentColor(colorId)

/**
 * This top-level overload takes only a resource id and follows the top activity, unlike
 * AppGlobals.getColor, which needs an explicit context.
 */
fun getColor(@ColorRes colorId: Int) = AppGlobals.getCurrentColor(colorId)

fun getDrawableCompat(context: Context, @DrawableRes res: Int) = ContextCompat.getDrawable(context, res)

fun getCompatDrawable(@DrawableRes res: Int) = AppGlobals.getCurrentDrawable(res)
