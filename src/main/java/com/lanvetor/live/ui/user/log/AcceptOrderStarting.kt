/*
 * Sends this order's id with the STARTING receive status to the change-order-type endpoint,
 * suspends until the response arrives, then tells the view model to show its accept-order tab.
 */
package com.lanvetor.live.ui.user.log

import com.drake.net.Post
import com.lanvetor.live.models.OrderModel
import com.lanvetor.live.models.OrderStatusEnum

import kotlinx.coroutines.CoroutineScope

class AcceptOrderStarting(
    private val viewModel: OrderLogListVm,
    private val model: OrderModel,
) {
    suspend fun CoroutineScope.changeToStarting() {
        Post<String?>("api/v2/order/changeOrderType") {
            json(
                "orderId" to model.id,
                "receiveStatus" to OrderStatusEnum.STARTING.value,
            )
        }.await()

        // This step runs only after await returns, so a failed request skips the tab switch.
        viewModel.showAcceptOrderTab()
    }
}
