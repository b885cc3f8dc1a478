package com.lanvetor.live.ui.user.log

import com.lanvetor.live.app.net.deferred.DeferredWrapper
import app.net.media.RequestBuilder2
import com.lanvetor.live.models.OrderModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

/**
 * Sends the refund POST on IO and shows the tab only after it completes.
 */
internal suspend fun CoroutineScope.refundOrderCoroutine(
    vm: OrderLogListVm,
    model: OrderModel
) {
    // The new SupervisorJob means the request is not a child of the caller's job.
    DeferredWrapper(
        async(Dispatchers.IO + SupervisorJob()) {
            PostRequestCoroutine<String>("api/v2/order/refund", null) {
                putRefundParams(model)
            }
        }
    )
        .await()
    vm.showPropOrderTab()
}

private fun RequestBuilder2.putRefundParams(model: OrderModel) {
    // Sends userState 1 with the order id.
    this.putParams("orderId" to model.id, "userState" to 1)
}
