/*
 * Logs a user in with a mobile number and verification code. loginByCode runs loginByCodePost
 * against LoginByCodeApi.URL on an IO coroutine and suspends until it yields a LoginUserModel;
 * applyLoginByCodeParams fills in the request's form fields.
 */
package com.lanvetor.live.app.net.constants

import com.lanvetor.live.app.net.deferred.DeferredWrapper
import app.net.media.RequestBuilder2
import com.lanvetor.live.models.LoginUserModel
import me.ktx.helper.utils.config.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * @desction: 验证码登录
 */

suspend fun loginByCode(
    mobile: String, captcha: String
): LoginUserModel {
    return coroutineScope {
        // SupervisorJob() becomes the async's parent, so a failure here does not cancel the
        // enclosing coroutineScope directly and only reaches the caller through await.
        DeferredWrapper(async(Dispatchers.IO + SupervisorJob()) {
            loginByCodePost<LoginUserModel>(
                LoginByCodeApi.URL,
                null
            ) {
                applyLoginByCodeParams(mobile, captcha, this)
            }
        }).await()
    }
}


private fun applyLoginByCodeParams(
    mobile: String, captcha: String,
    builder: RequestBuilder2
) {
    builder.param("mobile", mobile)
    builder.param("captcha", captcha)
    // Unlike the password login, this request also carries the install parameters, a fixed
    // loginFrom of 1 and the event "login".
    builder.param("sourceParams", AppConfig.installParams)
    builder.param("loginFrom", 1)
    builder.param("event", "login")
}


object LoginByCodeApi {
    const val URL = "api/v1/user/loginForCaptcha"
}
