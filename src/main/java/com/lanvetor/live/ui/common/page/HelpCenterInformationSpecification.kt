/*
 * Fetches the information-specification agreement text on an IO coroutine and opens it as a titled
 * web page on the current top activity.
 */
package com.lanvetor.live.ui.common.page

import com.lanvetor.live.app.ext.openWebPage
import com.lanvetor.live.app.net.deferred.DeferredWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import app.util2.ActivityStack

suspend fun CoroutineScope.openInformationSpecification() {

    // The fresh SupervisorJob becomes the request's parent, detaching it from the calling scope's
    // job.
    val s = DeferredWrapper(async(Dispatchers.IO + SupervisorJob()) {
        requestText("api/v1/config/getAgreement",  null) {
            param("configName", "informationSpecification")
        }
    }).await()

    // A null body opens an empty page; nothing opens without a top activity.
    ActivityStack.topActivity?.openWebPage(s ?: "", title = "信息规范")
}
