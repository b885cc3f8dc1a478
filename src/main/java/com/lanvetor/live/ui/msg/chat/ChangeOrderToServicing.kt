package com.lanvetor.live.ui.msg.chat

import com.drake.net.Post
import com.lanvetor.live.models.MineOrderWithTargetModel
import com.lanvetor.live.models.OrderStatusEnum
import kotlinx.coroutines.CoroutineScope

// Moves the order to the SERVICING state on the server, then reloads the order shown in the chat.
internal suspend fun CoroutineScope.changeOrderToServicing(
    fragment: ChatMainFragment,
    item: MineOrderWithTargetModel,
) {
    // The refresh waits for this response; if the request fails, await rethrows and the order
    // shown is left unchanged.
    Post<String?>("api/v2/order/changeOrderType") {
        json(
            "orderId" to item.orderId,
            "receiveStatus" to OrderStatusEnum.SERVICING.value,
        )
    }.await()
    fragment.getOrderWithTarget()
}
