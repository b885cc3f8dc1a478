// Stand-in for the runtime-permission library the app imports as permission.Registration (an
// XXPermissions-style request builder, not served on Maven Central): checks grants with
// ContextCompat and requests the missing ones through the activity's ActivityResultRegistry.
package permission

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.core.content.ContextCompat

class Registration private constructor(private val context: Context) {
    private val permissions = mutableListOf<String>()
    private var rationale: PermissionCallback? = null

    fun permission(permission: String) = apply { if (permission !in permissions) permissions += permission }

    fun rationale(callback: PermissionCallback) = apply { rationale = callback }

    /** Starts the request; the result reaches [callback] (granted list, all granted). */
    fun callback(callback: CoroutineExt?) {
        val activity = findActivity(context)
        if (activity == null) {
            callback?.onDenied(permissions.toMutableList(), false)
            return
        }
        if (denied(activity, permissions).isEmpty()) {
            callback?.onGranted(permissions.toMutableList(), true)
            return
        }
        (rationale ?: object : PermissionCallback {}).showRationale(activity, permissions.toList(), callback)
    }

    companion object {
        const val SYSTEM_ALERT_WINDOW = "android.permission.SYSTEM_ALERT_WINDOW"
        private var debug = false

        @JvmStatic
        fun with(context: Context) = Registration(context)

        @JvmStatic
        fun setDebugMode(debug: Boolean) {
            this.debug = debug
        }

        @JvmStatic
        fun hasPermission(context: Context, permission: String): Boolean =
            if (permission == SYSTEM_ALERT_WINDOW) Settings.canDrawOverlays(context)
            else ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

        /** The permissions of [permissions] that are not granted. */
        @JvmStatic
        fun denied(context: Context, permissions: List<String>): List<String> =
            permissions.filterNot { hasPermission(context, it) }

        /** Asks again for [permissions] (after a denial), without a usage note. */
        @JvmStatic
        fun requestAgain(activity: Activity, permissions: List<String>) {
            SessionEventHandler.requestPermissions(activity, permissions, object : PermissionCallback {}, null)
        }

        internal fun findActivity(context: Context?): Activity? = when (context) {
            is Activity -> context
            is ContextWrapper -> findActivity(context.baseContext)
            else -> null
        }
    }
}
