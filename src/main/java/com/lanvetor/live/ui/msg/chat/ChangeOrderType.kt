/*
 * Posts the order's id with the DONE receive status and empty content to mark the order finished,
 * then has the chat fragment reload its order data.
 */
package com.lanvetor.live.ui.msg.chat

import app.net.media.RequestBuilder2
import com.drake.net.Post
import com.lanvetor.live.models.MineOrderWithTargetModel
import com.lanvetor.live.models.OrderStatusEnum
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.changeOrderType(fragment: ChatMainFragment, model: MineOrderWithTargetModel) {
    // 修改订单状态
    Post<String>("api/v2/order/changeOrderType") {
        setChangeOrderTypeParams(model, this)
    }.await()
    // Runs only after await() returns, so the reload sees the updated status.
    fragment.getOrderWithTarget()
}

private fun setChangeOrderTypeParams(model: MineOrderWithTargetModel, request: RequestBuilder2) {
    request.addParams(
        "orderId" to model.orderId,
        "receiveStatus" to OrderStatusEnum.DONE.value,
        "content" to ""
    )
}
