/*
 * Fetches the privacy agreement URL on the IO dispatcher, waits for it, then opens it in a web
 * page titled for the privacy policy on top of the current top activity.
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

/** 打开隐私政策的页面 */
internal suspend fun CoroutineScope.openPrivacyAgreement() {
    // The SupervisorJob in the context becomes the parent, so the request is not a child of the
    // calling scope's job.
    val url = DeferredWrapper(async(Dispatchers.IO + SupervisorJob()) {
        requestPrivacyAgreement("api/v1/config/getAgreement") {
            setConfigName()
        }
    }).await()

    ActivityStack.topActivity?.run {
        // A null URL is passed as an empty string; with no top activity nothing opens.
        openWebPage(url ?: "", title = "隐私政策")
    }
}

/** 隐私政策的请求参数 */
private fun RequestBuilder.setConfigName() {
    param("configName", "privacyAgreement")
}
