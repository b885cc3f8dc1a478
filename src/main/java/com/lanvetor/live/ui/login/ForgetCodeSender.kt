/*
 * Requests a "forget" code for the number in etForPhone; the success toast and AppGlobals.interval
 * countdown follow only if that call returns.
 */
package com.lanvetor.live.ui.login

import app.util2.AppGlobals
import app.util2.ToastUtils
import com.lanvetor.live.app.net.constants.GetApi

internal suspend fun sendForgetCode(activity: LoginActivity) {
    with(activity) {
        val phoneNumber = binding.etForPhone.text.toString()
        GetApi.codeRequest(phoneNumber, "forget")
        ToastUtils.showSuccess("发送成功")
        AppGlobals.interval.start()
    }
}
