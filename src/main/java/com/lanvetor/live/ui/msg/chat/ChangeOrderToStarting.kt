package com.lanvetor.live.ui.msg.chat

import com.drake.net.Post
import com.lanvetor.live.models.MineOrderWithTargetModel
import com.lanvetor.live.models.OrderStatusEnum
import kotlinx.coroutines.CoroutineScope

// Moves the order to the STARTING state on the server, then reloads the order shown in the chat.
internal suspend fun CoroutineScope.changeOrderToStarting(
    fragment: ChatMainFragment,
    item: MineOrderWithTargetModel,
) {
    // Awaited before refreshing so the reload sees the new state; a failed request rethrows here
    // and skips the refresh.
    Post<String?>("api/v2/order/changeOrderType") {
        json(
            "orderId" to item.orderId,
            "receiveStatus" to OrderStatusEnum.STARTING.value,
        )
    }.await()
    fragment.getOrderWithTarget()
}
