/*
 * Fetches the platform-rule agreement text on an IO coroutine and opens it as a titled web page on
 * the current top activity.
 */
package com.lanvetor.live.ui.common.page

import com.lanvetor.live.app.ext.openWebPage
import com.lanvetor.live.app.net.deferred.DeferredWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import app.util2.ActivityStack

suspend fun CoroutineScope.openPlatformRule() {

    // The new SupervisorJob parents this request, so it is detached from the caller's job.
    val s = DeferredWrapper(async(Dispatchers.IO + SupervisorJob()) {
        requestText("api/v1/config/getAgreement",  null) {
            param("configName", "platformRule")
        }
    }).await()

    // Null text becomes an empty string; no top activity means nothing opens.
    ActivityStack.topActivity?.openWebPage(s ?: "", title = "平台规则")

}
