package com.lanvetor.live.ui.user.log

import com.lanvetor.live.app.net.deferred.DeferredWrapper
import app.net.media.RequestBuilder2
import com.lanvetor.live.models.OrderModel
import com.lanvetor.live.models.OrderStatusEnum
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

/**
 * Runs the change-type POST off the main thread and switches the tab only once it has finished.
 */
internal suspend fun CoroutineScope.changeOrderTypeCoroutine(
    vm: OrderLogListVm,
    model: OrderModel
) {
    // The fresh SupervisorJob detaches the request from the caller's job, so cancelling the
    // caller's scope does not cancel the request already sent.
    DeferredWrapper(
        async(Dispatchers.IO + SupervisorJob()) {
            PostRequestCoroutine<String>("api/v2/order/changeOrderType", null) {
                putChangeTypeParams(model)
            }
        }
    )
        .await()
    // Reached only after await returns.
    vm.showPropOrderTab()
}

/**
 * Marks the order as DONE, sending an empty content field.
 */
private fun RequestBuilder2.putChangeTypeParams(model: OrderModel) {
    this.putParams(
        "orderId" to model.id,
        "receiveStatus" to OrderStatusEnum.DONE.value,
        "content" to ""
    )
}
