/*
 * Logs a user in with a mobile number and password. loginByPassword runs loginByPasswordPost
 * against LoginByPasswordApi.URL on an IO coroutine, with only the two credentials as form fields,
 * and suspends for the resulting LoginUserModel.
 */
package com.lanvetor.live.app.net.constants

import com.lanvetor.live.app.net.deferred.DeferredWrapper
import app.net.media.RequestBuilder2
import com.lanvetor.live.models.LoginUserModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * @desction: 密码登录
 */

suspend fun loginByPassword(
    mobile: String, password: String,
): LoginUserModel {
    return coroutineScope {
        // The POST runs on Dispatchers.IO because loginByPasswordPost calls the blocking
        // execute(); SupervisorJob keeps the child's failure from cancelling the outer scope
        // directly.
        DeferredWrapper(async(Dispatchers.IO + SupervisorJob()) {
            loginByPasswordPost<LoginUserModel>(
                LoginByPasswordApi.URL,
                null
            ) {
                applyLoginByPasswordParams(mobile, password, this)
            }
        }).await()
    }
}


private fun applyLoginByPasswordParams(
    mobile: String, password: String,
    builder: RequestBuilder2
) {
    builder.param("mobile", mobile)
    builder.param("password", password)
}


object LoginByPasswordApi {
    const val URL = "api/v1/user/login"
}
