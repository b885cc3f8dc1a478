/*
 * Requests the orderIssues agreement URL on the IO dispatcher and opens it in a titled web page on
 * the top activity, if one exists.
 */
package com.lanvetor.live.ui.common.page

import com.lanvetor.live.app.ext.openWebPage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import com.lanvetor.live.app.net.deferred.DeferredWrapper
import app.util2.ActivityStack

suspend fun CoroutineScope.orderIssues() {
    // The SupervisorJob keeps this request out of the caller's job hierarchy.
    val url = DeferredWrapper(async(Dispatchers.IO + SupervisorJob()) {
        orderIssuesGet("api/v1/config/getAgreement") {
            param("configName", "orderIssues")
        }
    }).await()
    ActivityStack.getTopActivity()?.let {
        it.openWebPage(url.orEmpty(), title = "订单问题")
    }

}
