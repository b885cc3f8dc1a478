package com.lanvetor.live.app.utils.room.manager

import com.lanvetor.live.models.OperateStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import com.lanvetor.live.app.net.deferred.DeferredWrapper

/**
 * description ：观众确认上麦或者拒绝上麦
 */
suspend fun CoroutineScope.confirmUpMicrophone(agree: Boolean) {
    // The request runs on IO under its own SupervisorJob, so its failure reaches the caller only
    // through await.
    DeferredWrapper(async(Dispatchers.IO + SupervisorJob()) {
        postRequest<String?>("api/v2/room/confirmUpMicrophone") {
            addParams(
                "roomId" to VoiceViewManager.getRoomId(),
                "operateType" to if (agree) OperateStatus.PositiveOperate.type else OperateStatus.NegativeOperate.type
            )
        }
    }).await()
}
