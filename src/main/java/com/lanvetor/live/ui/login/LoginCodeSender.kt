/*
 * Requests a "login" code for the number in etPhone; the success toast and AppGlobals.interval
 * countdown follow only if that call returns.
 */
package com.lanvetor.live.ui.login

import app.util2.AppGlobals
import app.util2.ToastUtils
import com.lanvetor.live.app.net.constants.GetApi

internal suspend fun sendLoginCode(activity: LoginActivity) {
    with(activity) {
        val phoneNumber = binding.etPhone.text.toString()
        GetApi.codeRequest(phoneNumber, "login")
        ToastUtils.showSuccess("发送成功")
        AppGlobals.interval.start()
    }
}
