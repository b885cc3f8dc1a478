/*
 * Calls the mobile third-party login and hands the result to dispatchLoginResult only when its
 * token is non-blank; a blank token ends with no feedback to the user.
 */
package com.lanvetor.live.ui.login

import com.lanvetor.live.app.net.constants.GetApi
import com.lanvetor.live.app.widget.dialog.UnLoginDialog
import popup.PopupBuilder

internal suspend fun verifyLogin(
    phone: String,
    code: String,
    unionId: String,
    activity: LoginActivity,
) {
    GetApi.mobileThirdLogin(phone, code, unionId).apply {
        if (token.isNotBlank()) {
            // 注销中
            if (isCancelWait == 1) {
                // An account pending cancellation (isCancelWait 1) is dispatched only from the
                // UnLoginDialog callback, not directly.
                PopupBuilder.Builder(activity)
                    .dismissOnTouchOutside(true)
                    .asCustom(
                        UnLoginDialog(
                            activity,
                            userVo.id
                        ) {
                            activity.dispatchLoginResult(this)
                        }
                    )
                    .show()
            } else {
                activity.dispatchLoginResult(this)
            }
        }
    }

}
