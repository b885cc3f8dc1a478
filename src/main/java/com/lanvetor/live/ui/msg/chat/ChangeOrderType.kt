package com.lanvetor.live.ui.msg.chat

import app.net.media.RequestBuilder2
import com.lanvetor.live.app.net.deferred.DeferredWrapper
import com.lanvetor.live.models.MineOrderWithTargetModel
import com.lanvetor.live.models.OrderStatusEnum
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

suspend fun CoroutineScope.changeOrderType(fragment: ChatMainFragment, model: MineOrderWithTargetModel) {
    // 修改订单状态
    DeferredWrapper(async(Dispatchers.IO + SupervisorJob()) {
        postRequest("api/v2/order/changeOrderType", null) {
            setChangeOrderTypeParams(model, this)
        }
    }).await()
    // Reached only after the request completes without throwing.
    fragment.refreshOrderData()
}

private fun setChangeOrderTypeParams(model: MineOrderWithTargetModel, request: RequestBuilder2) {
    request.addParams(
        "orderId" to model.orderId,
        "receiveStatus" to OrderStatusEnum.DONE.value,
        "content" to ""
    )
}
