package com.lanvetor.live.app.utils

import app.clip.DialogHelper
import app.util2.ActivityStack
import app.util2.ToastUtils
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.ext.startCommonActivity
import com.lanvetor.live.ui.common.PageRoute

/**
 * The real-name audit gate. UserModel.auditResults: 0 under review, 1 rejected (auditReason),
 * 2 passed, anything else not applied yet. Where the user can apply (again), the confirm button
 * opens AuthUserPage.
 */
object AuditDialogHelper {

    /** Does nothing once the audit has passed; otherwise tells the user what is missing. */
    fun checkAuditStatus() {
        if (UserConfig.userModel.auditResults != 2) openAuthDialog()
    }

    fun openAuthDialog() {
        val activity = ActivityStack.topActivity ?: return
        val user = UserConfig.userModel
        when (user.auditResults) {
            2 -> Unit
            0 -> ToastUtils.showWarning("实名认证审核中，请耐心等待")
            1 -> DialogHelper.showConfirm(activity, "审核被拒绝", "拒绝原因：${user.auditReason}", sureBtn = "重新认证") {
                activity.startCommonActivity(PageRoute.AuthUserPage)
            }
            else -> DialogHelper.showConfirm(activity, "实名认证", "请先完成实名认证", sureBtn = "去认证") {
                activity.startCommonActivity(PageRoute.AuthUserPage)
            }
        }
    }
}
