/*
 * Asks for the overlay and record-audio permissions and reports the outcome through optional
 * onGranted and onDenied callbacks. The overlay path runs in three steps: an existing grant calls
 * onGranted at once, otherwise a confirmation dialog is shown, and only its confirm button starts
 * the Registration request. Record audio goes straight to Registration. Both requests attach a
 * PermissionTipCallback for the explanation and denial popups.
 */
package app.permission

import android.content.Context
import app.clip.DialogHelper
import permission.Registration

object PermissionRequester {
    fun ensureOverlayPermission(
        context: Context,
        onGranted: (() -> Unit)?,
        onDenied: (() -> Unit)?,
    ) {
        // If the overlay permission is already held, no dialog or request is shown and onGranted
        // runs synchronously before this method returns.
        if (hasOverlayPermission(context)) {
            onGranted?.invoke()
            return
        }
        // The dialog cannot be dismissed. Cancel reports denial without ever asking the system,
        // and confirm starts the real request.
        DialogHelper.showConfirmOnce(
            context,
            title = "权限申请",
            content = "需要允许悬浮窗权限 开启后即可使房间最小化",
            sureBtn = "去开启",
            cancelBtn = "取消",
            cancelable = false,
            cancelCallback = { runCallback(onDenied) },
            callback = { requestOverlayPermission(context, onGranted, onDenied) })
    }

    fun ensureRecordAudioPermission(
        context: Context,
        onGranted: (() -> Unit)? = null,
        onDenied: (() -> Unit)? = null,
    ) {
        // There is no confirmation dialog here, unlike the overlay path, so the request and its
        // PermissionTipCallback rationale start right away.
        Registration.with(context)
            .permission("android.permission.RECORD_AUDIO")
            .rationale(PermissionTipCallback("麦克风权限", "语音聊天或者游戏开黑、好友沟通等操作"))
            .callback { granted, grantedAll ->
                dispatchPermissionResult(onGranted, onDenied, granted, grantedAll)
            }
    }

    fun hasOverlayPermission(context: Context): Boolean {
        return Registration.hasPermission(context, "android.permission.SYSTEM_ALERT_WINDOW")
    }

    private fun dispatchPermissionResult(
        onGranted: (() -> Unit)?,
        onDenied: (() -> Unit)?,
        granted: MutableList<String>,
        grantedAll: Boolean
    ) {
        // Only grantedAll decides the outcome, so a partial grant counts as a denial. A null
        // callback is skipped.
        if (grantedAll) {
            onGranted?.invoke()
        } else {
            onDenied?.invoke()
        }
    }

    private fun runCallback(block: (() -> Unit)?) {
        block?.invoke()
    }

    private fun requestOverlayPermission(
        context: Context,
        onGranted: (() -> Unit)?,
        onDenied: (() -> Unit)?,
    ) {
        Registration.with(context)
            .permission("android.permission.SYSTEM_ALERT_WINDOW")
            .rationale(PermissionTipCallback("悬浮窗权限", "语聊房最小化操作"))
            .callback { granted, grantedAll ->
                dispatchResult(onGranted, onDenied, granted, grantedAll)
            }
    }

    private fun dispatchResult(
        onGranted: (() -> Unit)?,
        onDenied: (() -> Unit)?,
        granted: MutableList<String>,
        grantedAll: Boolean
    ) {
        // This uses the same rule as dispatchPermissionResult: grantedAll true runs onGranted,
        // anything else runs onDenied.
        if (grantedAll) {
            onGranted?.invoke()
        } else {
            onDenied?.invoke()
        }
    }
}
