// Stand-in for FloatingX's app lifecycle provider (FloatingX is not served on Maven Central),
// under the name the app imports it by: NetConfig.client.getActivity() is the activity on top.
package net

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

object NetConfig {
    val client = TopActivityProvider()

    class TopActivityProvider : Application.ActivityLifecycleCallbacks {
        private var top: WeakReference<Activity>? = null
        private var registered = false

        /** The resumed activity; the first call also starts watching activities. */
        fun getActivity(): Activity? {
            if (!registered) {
                registered = true
                currentActivity()?.let { top = WeakReference(it); it.application.registerActivityLifecycleCallbacks(this) }
            }
            return top?.get()
        }

        /** The resumed activity, read once from the framework's activity thread. */
        private fun currentActivity(): Activity? = runCatching {
            val at = Class.forName("android.app.ActivityThread")
            val thread = at.getMethod("currentActivityThread").invoke(null)
            val field = at.getDeclaredField("mActivities").apply { isAccessible = true }
            val records = field.get(thread) as Map<*, *>
            records.values.firstNotNullOfOrNull { r ->
                val c = r!!.javaClass
                val paused = c.getDeclaredField("paused").apply { isAccessible = true }.getBoolean(r)
                if (paused) null else c.getDeclaredField("activity").apply { isAccessible = true }.get(r) as Activity
            }
        }.getOrNull()

        override fun onActivityResumed(activity: Activity) { top = WeakReference(activity) }
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) { if (top?.get() === activity) top = null }
    }
}
