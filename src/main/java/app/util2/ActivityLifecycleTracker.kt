/*
 * Keeps the shared ActivityStack in step with the activity lifecycle: created activities are added
 * and counted, destroyed ones are removed and uncounted, and a resumed activity is moved to the
 * end of the list. When the created-minus-destroyed count reaches zero, the exit callback runs. A
 * separate counter tracks started-minus-stopped activities for visibility.
 */
package app.util2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.util2.ActivityStack.activities
import app.util2.ActivityStack.activityCount
import app.util2.ActivityStack.addActivity
import app.util2.ActivityStack.exitCallback
import app.util2.ActivityStack.removeActivity
import app.util2.ActivityStack.resumedCount
import app.util2.ActivityStack.topActivity

class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // resumedCount rises on create and falls on destroy, so it counts live activities rather
        // than resumed ones.
        resumedCount.incrementAndGet()
        "${activity::class.java.simpleName} onActivityCreated".logMessage()
        addActivity(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        "${activity::class.java.simpleName} onActivityDestroyed".logMessage("")
        removeActivity(activity)
        // The callback fires on every destroy that leaves the count at zero or below, not only on
        // the first.
        val count = resumedCount.decrementAndGet()
        if (count <= 0) {
            exitCallback?.invoke()
        }
    }

    override fun onActivityPaused(activity: Activity) {
        "${activity::class.java.simpleName} onActivityPaused".logMessage()
    }

    override fun onActivityResumed(activity: Activity) {
        "${activity::class.java.simpleName} onActivityResumed".logMessage()
        // remove plus addLast moves the activity to the end. If it was never added, it is simply
        // appended. On an empty list nothing changes.
        if (activities.isNotEmpty() && activities.last() != activity) {
            activities.remove(activity)
            activities.addLast(activity)
        }
        "onActivityResumed  currentActivity:${topActivity?.javaClass?.simpleName}".logMessage()
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    /**
     * Started minus stopped: a value above zero means at least one activity of the process is
     * started.
     */
    override fun onActivityStarted(activity: Activity) {
        // 进程可见性
        activityCount.incrementAndGet()
    }


    override fun onActivityStopped(activity: Activity) {
        // 进程可见性
        activityCount.decrementAndGet()
    }
}
