/*
 * Logs a user in through a third-party account. mobileThirdLogin sends openId, client and
 * loginFrom as form fields through mobileThirdLoginPost to MobileThirdLoginApi.URL on an IO
 * coroutine, then suspends for the LoginUserModel.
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
 * @desction: 第三方登录
 */

suspend fun mobileThirdLogin(
    openId: String, client: String, loginFrom: String
): LoginUserModel {
    return coroutineScope {
        // The IO dispatcher is needed because the post call blocks on execute(). SupervisorJob
        // makes the async's failure surface through await instead of cancelling the scope
        // directly.
        DeferredWrapper(async(Dispatchers.IO + SupervisorJob()) {
            mobileThirdLoginPost<LoginUserModel>(
                MobileThirdLoginApi.URL,
                null
            ) {
                applyMobileThirdLoginParams(openId, client, loginFrom, this)
            }
        }).await()
    }
}


private fun applyMobileThirdLoginParams(
    openId: String, client: String, loginFrom: String,
    builder: RequestBuilder2
) {
    builder.param("openId", openId)
    builder.param("client", client)
    // loginFrom is passed through as the caller's string, unlike the fixed number sent by
    // loginByCode.
    builder.param("loginFrom", loginFrom)
}


object MobileThirdLoginApi {
    const val URL = "api/v1/user/mobileThirdLogin"
}
