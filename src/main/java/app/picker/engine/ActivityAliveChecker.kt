/*
 * Decides whether a context can still host UI work, unwrapping only one ContextWrapper level to
 * reach an Activity; null and every non-Activity context count as alive.
 */
package app.picker.engine

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * 用来判断 Activity 是否销毁
 */
object ActivityAliveChecker {
    fun isContextAlive(context: Context?): Boolean {
        return if (context is Activity) {
            !isActivityAlive(context)
        } else if (context is ContextWrapper) {
            val baseContext = context.baseContext
            if (baseContext is Activity) {
                !isActivityAlive(baseContext)
            } else true
        } else {
            true
        }
    }

    /**
     * Returns true for a null, finishing or destroyed activity, which is why isContextAlive
     * negates it.
     */
    fun isActivityAlive(activity: Activity?): Boolean {
        return activity == null
                || activity.isFinishing
                || activity.isDestroyed
    }
}
