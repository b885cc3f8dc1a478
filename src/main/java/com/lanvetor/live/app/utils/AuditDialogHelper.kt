package com.lanvetor.live.app.utils

import android.app.Activity
import app.clip.DialogHelper
import app.util2.ActivityStack
import app.util2.ToastUtils
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.widget.dialog.VerifiedDialog
import popup.PopupBuilder

/**
 * Real-name authentication entry: by the user's audit result (0 under review, 1 rejected,
 * 2 passed, otherwise not yet submitted) it tells the state or opens [VerifiedDialog] on the top
 * activity.
 */
object AuditDialogHelper {

    fun openAuthDialog() {
        val activity = ActivityStack.getTopActivity() ?: return
        val user = UserConfig.userModel
        when (user.auditResults) {
            0 -> ToastUtils.showWarning("实名认证审核中，请耐心等待")
            1 -> DialogHelper.showConfirm(
                activity,
                "审核未通过",
                "拒绝原因：${user.auditReason}",
                "重新认证",
                onConfirm = { showVerifiedDialog(activity) }
            )
            2 -> ToastUtils.showToast("已完成实名认证")
            else -> showVerifiedDialog(activity)
        }
    }

    fun checkAuditStatus() = openAuthDialog()

    private fun showVerifiedDialog(activity: Activity) {
        PopupBuilder.Builder(activity)
            .dismissOnTouchOutside(true)
            .asCustom(VerifiedDialog(activity))
            .show()
    }
}
