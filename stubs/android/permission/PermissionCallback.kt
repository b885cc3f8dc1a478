// Stand-in (see Registration.kt): the request interceptor. showRationale runs before the system
// request and starts it; the other two are told the outcome.
package permission

import android.app.Activity

interface PermissionCallback {
    fun showRationale(activity: Activity, allPermissions: List<String>, coroutineExt: CoroutineExt?) {
        SessionEventHandler.requestPermissions(activity, allPermissions, this, coroutineExt)
    }

    fun onPermissionGranted(activity: Activity, allPermissions: List<String>, allGranted: Boolean, coroutineExt: CoroutineExt?) {}

    fun onPermissionDenied(
        activity: Activity,
        allPermissions: List<String>,
        deniedPermissions: List<String>,
        foreverDenied: Boolean,
        coroutineExt: CoroutineExt?
    ) {
        coroutineExt?.onDenied(deniedPermissions.toMutableList(), foreverDenied)
    }
}
