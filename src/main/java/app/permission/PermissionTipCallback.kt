/*
 * Provides the UI hooks for a permission request. showRationale shows a top popup explaining the
 * use whenever any requested permission is still denied, then starts the request itself through
 * SessionEventHandler, passing this object so the grant and denial hooks receive the result. The
 * popup is kept in popupView, the only state shared between calls, so that onPermissionGranted can
 * dismiss it. On denial, a dialog offers to re-request just the denied permissions, and a warning
 * toast names the permission.
 */
package app.permission

import android.app.Activity
import app.util2.ToastUtils
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import me.ktx.helper.utils.permission.PermissionTipPop
import me.ktx.helper.widget.dialog.CommonDialog
import permission.CoroutineExt
import permission.PermissionCallback
import permission.Registration
import permission.SessionEventHandler
import popup.PopupBuilder

class PermissionTipCallback(val titlePop: String, val messagePop: String) : PermissionCallback {
    /**
     * This holds the explanation popup from showRationale until the grant arrives. It stays null
     * when no popup was needed.
     */
    private var popupView: BasePopupView? = null
    override fun onPermissionGranted(
        activity: Activity,
        allPermissions: List<String>,
        allGranted: Boolean,
        coroutineExt: CoroutineExt?
    ) {
        // Nothing happens here when showRationale created no popup. Clearing the field afterwards
        // stops a later grant from dismissing the same view twice.
        popupView?.dismiss()
        popupView = null
    }

    override fun onPermissionDenied(
        activity: Activity,
        allPermissions: List<String>,
        deniedPermissions: List<String>,
        foreverDenied: Boolean,
        coroutineExt: CoroutineExt?
    ) {
        // The confirm button re-requests only deniedPermissions, not allPermissions, so
        // permissions that were already granted are not asked for again.
        popup.PopupBuilder.Builder(activity)
            .dismissOnTouchOutside(true)
            .asCustom(
                CommonDialog(
                    activity, "还没有开启$titlePop 开启后即可$messagePop", "", "去开启", "暂不开启", sureCallback = {
                        retryRequest(activity, deniedPermissions)
                    }
                )
            )
            .show()
        ToastUtils.showWarning("请开启$titlePop")
        // The PermissionCallback default implementation also runs, after the dialog and toast have
        // been started.
        super.onPermissionDenied(activity, allPermissions, deniedPermissions, foreverDenied, coroutineExt)
    }

    override fun showRationale(
        activity: Activity,
        allPermissions: List<String>,
        coroutineExt: CoroutineExt?
    ) {
        // The !! throws NullPointerException if denied returns null. The popup appears only when
        // at least one requested permission is not yet held.
        val deniedPermission = Registration.denied(activity, allPermissions)!!
        if (deniedPermission.isNotEmpty()) {
            popupView = PopupBuilder.Builder(activity)
                .hasShadowBg(false)
                .enableDrag(false)
                .dismissOnTouchOutside(true)
                .isDestroyOnDismiss(true)
                .popupAnimation(PopupAnimation.ScrollAlphaFromTop) //指定动画
                .animationDuration(100)
                .asCustom(
                    PermissionTipPop(
                        activity, "${titlePop}使用说明", buildString {
                            append("用于")
                            append(messagePop)
                        }
                    )
                )
            popupView?.show()
        }
        // The request starts whether or not the popup was shown, so showRationale must run for the
        // hooks above to be called at all.
        SessionEventHandler.requestPermissions(activity, allPermissions, this, coroutineExt)
    }

    companion object {
        fun retryRequest(activity: Activity, deniedPermissions: List<String>) {
            Registration.requestAgain(activity, deniedPermissions)
        }
    }
}
