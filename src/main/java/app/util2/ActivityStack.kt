/*
 * Keeps an in-memory list of activities in insertion order, and treats the last entry as the top
 * activity. Entries come only through addActivity and leave through removeActivity or finishAll.
 * The finish and lookup helpers match an exact runtime class, so subclasses do not match.
 * activityCount is only read here, by hasActivityStarted. Separate helpers walk ContextWrapper
 * chains to find the FragmentActivity or Activity behind a context.
 */
package app.util2

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.fragment.app.FragmentActivity
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicInteger

/**
 * description :管理Activity
 */
object ActivityStack {

/**
 * Insertion order matters: topActivity reads the last element, so addActivity must run as each
 * activity appears.
 */
val activities = LinkedList<Activity>()
val activityCount = AtomicInteger(0)
val resumedCount = AtomicInteger(0)
/**
 * The private setter means the callback can only be assigned through setExitCallback.
 */
var exitCallback: (() -> Unit)? = null
    private set

fun setExitCallback(callback: () -> Unit) {
    exitCallback = callback
}

@JvmName("asFragmentActivityOf")
fun Context.asFragmentActivity(): FragmentActivity? = this as? FragmentActivity

fun asFragmentActivity(context: Context?): FragmentActivity? = context as? FragmentActivity

fun fragmentActivity(context: Context?): FragmentActivity? = asFragmentActivity(context)

@JvmName("toFragmentActivityOf")
fun Context.toFragmentActivity(): FragmentActivity? = asFragmentActivity(this)

fun toFragmentActivity(context: Context?): FragmentActivity? = asFragmentActivity(context)

/** Unwraps themed/dialog context wrappers down to the hosting FragmentActivity. */
fun findFragmentActivity(context: Context?): FragmentActivity? {
    var ctx = context
    while (ctx != null) {
        if (ctx is FragmentActivity) return ctx
        // The walk ends with null at the first context that is not a ContextWrapper.
        ctx = (ctx as? ContextWrapper)?.baseContext
    }
    return null
}

fun addActivity(activity: Activity) {
    activities.add(activity)
}

fun removeActivity(activity: Activity) {
    activities.remove(activity)
}

val topActivity: Activity?
    @JvmName("topActivityValue") get() = activities.lastOrNull()

fun getTopActivity(): Activity? = topActivity

fun currentActivity(): Activity? = topActivity

/**
 * self finish.
 */
@JvmStatic
fun finishActivity(cls: Class<*>) {
    if (activities.isEmpty()) return
    // When several instances share the class, the earliest added one is finished.
    val index = activities.indexOfFirst { cls == it.javaClass }
    if (index == -1) return
    val activity = activities[index]
    if (!activity.isFinishing) {
        activity.finish()
    }
}

/**
 * 判断当前栈中是否还有此Activity实例
 */
@JvmStatic
fun hasActivity(cls: Class<*>): Boolean {
    if (activities.isEmpty()) return false
    return activities.any { cls == it.javaClass }
}

/**
 * Finish all activities.
 */
fun finishAll() {
    for (activity in activities) {
        if (!activity.isFinishing) {
            activity.finish()
        }
    }
    // The list is emptied right away, so later removeActivity calls for these activities find
    // nothing and do nothing.
    activities.clear()
}

fun finishAllActivities() = finishAll()

/**
 * Finish all activities except listed.
 *
 * @param cls The activity class.
 */
fun finishAllExcept(cls: Class<*>) {
    for (activity in activities) {
        // Unlike finishAll, this leaves every entry in the list until removeActivity is called for
        // it.
        if (!activity.isFinishing && cls != activity.javaClass) {
            activity.finish()
        }
    }
}

fun hasActivityStarted() = activityCount.get() > 0
}

/** The activity behind this context, unwrapping context wrappers; null if there is none. */
fun Context.toActivityOrNull(): Activity? {
    var ctx: Context? = this
    while (ctx != null) {
        // Same unwrapping as findFragmentActivity, but any Activity subclass ends the search.
        if (ctx is Activity) return ctx
        ctx = (ctx as? ContextWrapper)?.baseContext
    }
    return null
}

fun Context.requestActivity(): Activity? = toActivityOrNull()

val View.activityOrNull: Activity?
    get() = context.toActivityOrNull()

fun getCurrentActivity(): Activity? = ActivityStack.topActivity
