package com.lanvetor.live.app.net.constants

import com.lanvetor.live.app.net.deferred.DeferredWrapper
import app.net.media.RequestBuilder2
import com.drake.net.request.Method
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun modeSwitch(roomId: String, modeType: Int, gameId: String): Any? = coroutineScope {
    // A fresh SupervisorJob replaces the parent job, so this request is not a child of
    // coroutineScope and its failure reaches the caller only through await.
    DeferredWrapper(async(Dispatchers.IO + SupervisorJob()) {
        // The answer carries no data: read as the text its converter gives (it has no reader for Any).
        url<String?>("api/v2/roomMode/modeSwitch", Method.POST) {
            putModeSwitchParams(
                roomId = roomId,
                modeType = modeType,
                gameId = gameId,
                builder = this,
            )
        }
    }).await()
}

private fun putModeSwitchParams(
    roomId: String,
    modeType: Int,
    gameId: String,
    builder: RequestBuilder2
) {
    builder.addParams(
        "roomId" to roomId,
        "modeType" to modeType,
        "gameId" to gameId,
    )
}

//roomId                String        房间id
//modeType                Int
//gameId                String        游戏id
