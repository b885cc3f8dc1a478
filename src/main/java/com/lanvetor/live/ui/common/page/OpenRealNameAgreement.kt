/*
 * Fetches the real-name service agreement URL on the IO dispatcher, waits for it, then opens it in
 * a web page with the agreement title over the top activity.
 */
package com.lanvetor.live.ui.common.page

import app.net.media.RequestBuilder
import com.lanvetor.live.app.net.deferred.DeferredWrapper
import app.util2.ActivityStack
import com.lanvetor.live.app.ext.openWebPage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

/** 打开实名认证服务协议的页面 */
internal suspend fun CoroutineScope.openRealNameAgreement() {
    // The SupervisorJob in the context becomes the parent, so this request is not a child of the
    // calling scope's job.
    val url = DeferredWrapper(async(Dispatchers.IO + SupervisorJob()) {
        requestRealNameAgreement("api/v1/config/getAgreement") {
            setConfigName()
        }
    }).await()

    ActivityStack.topActivity?.run {
        openWebPage(url ?: "", title = "实名认证服务协议")
    }
}

/** 实名认证服务协议的请求参数 */
private fun RequestBuilder.setConfigName() {
    // This config name picks which agreement the shared getAgreement endpoint returns.
    param("configName", "realService")
}
