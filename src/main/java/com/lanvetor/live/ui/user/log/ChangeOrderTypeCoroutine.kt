/*
 * Marks the given order as DONE on the server and waits for the request to finish. Only after
 * await returns does the view model switch to its prop order tab.
 */
package com.lanvetor.live.ui.user.log

import com.drake.net.Post
import com.lanvetor.live.models.OrderModel
import com.lanvetor.live.models.OrderStatusEnum
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.changeOrderTypeCoroutine(
    vm: OrderLogListVm,
    model: OrderModel
) {
    Post<String>("api/v2/order/changeOrderType") {
        json(
            "orderId" to model.id,
            "receiveStatus" to OrderStatusEnum.DONE.value,
            "content" to ""
        )
    }.await() // Marks the order as DONE, sending an empty content field.
    vm.showPropOrderTab()
}

