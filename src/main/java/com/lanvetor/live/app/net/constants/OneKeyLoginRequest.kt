package com.lanvetor.live.app.net.constants

import com.lanvetor.live.app.net.deferred.DeferredWrapper
import app.net.media.RequestBuilder2
import com.lanvetor.live.models.LoginUserModel
import me.ktx.helper.utils.config.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

//accessToken        String        一键登录token
//client        Int        设备端
//sourceParams        String        参数
suspend fun oneKeyLogin(accessToken: String): LoginUserModel = coroutineScope {
    // Passing a SupervisorJob makes it, not this scope, the parent of the async job.
    DeferredWrapper(async(Dispatchers.IO + SupervisorJob()) {
        oneKeyLoginPost<LoginUserModel>("api/v2/user/mobileLogin") {
            putLoginParams(
                accessToken = accessToken,
                builder = this,
            )
        }
    }).await()
}


/**
 * Sends the token as accessToken.
 */
private fun putLoginParams(
    accessToken: String,
    builder: RequestBuilder2
) {
    // client is always 1, and sourceParams is read from AppConfig at each call.
    builder.addParams(
        "accessToken" to accessToken,
        "client" to 1,
        "sourceParams" to AppConfig.installParams
    )
}
