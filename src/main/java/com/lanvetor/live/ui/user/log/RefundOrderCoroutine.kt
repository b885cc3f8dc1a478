/*
 * Requests a refund for the given order with userState 1, then switches the view model to its prop
 * order tab once the request completes.
 */
package com.lanvetor.live.ui.user.log

import com.drake.net.Post
import com.lanvetor.live.models.OrderModel
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.refundOrderCoroutine(
    vm: OrderLogListVm,
    model: OrderModel
) {
    Post<String>("api/v2/order/refund") {
        json("orderId" to model.id, "userState" to 1)
    }.await()
    vm.showPropOrderTab()
}
