// Stand-in (see Registration.kt): runs the system request for the missing permissions through
// the activity's ActivityResultRegistry (overlay permission: its settings screen) and reports the
// outcome to the interceptor and the callback.
package permission

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import java.util.concurrent.atomic.AtomicInteger

object SessionEventHandler {
    private val keys = AtomicInteger()

    @JvmStatic
    fun requestPermissions(activity: Activity, permissions: List<String>, callback: PermissionCallback, coroutineExt: CoroutineExt?) {
        val missing = Registration.denied(activity, permissions)
        if (missing.isEmpty() || activity !is ComponentActivity) {
            finish(activity, permissions, callback, coroutineExt)
            return
        }
        val registry = activity.activityResultRegistry
        val key = "permission.request#" + keys.incrementAndGet()
        if (Registration.SYSTEM_ALERT_WINDOW in missing) {
            var launcher: androidx.activity.result.ActivityResultLauncher<Intent>? = null
            launcher = registry.register(key, ActivityResultContracts.StartActivityForResult()) {
                launcher?.unregister()
                finish(activity, permissions, callback, coroutineExt)
            }
            launcher.launch(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName)))
            return
        }
        var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
        launcher = registry.register(key, ActivityResultContracts.RequestMultiplePermissions()) {
            launcher?.unregister()
            finish(activity, permissions, callback, coroutineExt)
        }
        launcher.launch(missing.toTypedArray())
    }

    private fun finish(activity: Activity, permissions: List<String>, callback: PermissionCallback, coroutineExt: CoroutineExt?) {
        val denied = Registration.denied(activity, permissions)
        val granted = permissions.filterNot { it in denied }
        if (granted.isNotEmpty()) callback.onPermissionGranted(activity, permissions, denied.isEmpty(), coroutineExt)
        // The app's callbacks are lambdas on onGranted that read allGranted, so it is called
        // whatever the outcome (an empty list when nothing was granted).
        coroutineExt?.onGranted(granted.toMutableList(), denied.isEmpty())
        if (denied.isNotEmpty()) {
            val forever = denied.any { it != Registration.SYSTEM_ALERT_WINDOW && !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
            callback.onPermissionDenied(activity, permissions, denied, forever, coroutineExt)
        }
    }
}
