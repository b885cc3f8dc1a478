package com.lanvetor.live.app.utils.room.manager

import app.net.media.RequestBuilder
import com.drake.channel.sendEvent
import com.drake.net.Post
import com.lanvetor.live.models.OperateStatus
import com.lanvetor.live.models.RoomListPositionModel
import com.lanvetor.live.models.RoomListUserModel
import com.lanvetor.live.models.UserListType
import com.lanvetor.live.models.base.BaseList
import com.lanvetor.live.models.event.RoomTabMsgEvent
import kotlinx.coroutines.coroutineScope

object VoiceViewManager {

    //排麦列表
    suspend fun refreshRequestSeatList(){
        coroutineScope<Unit> {
            val result = Post<BaseList<RoomListUserModel>>("api/v2/room/listUser") {
                setBodys(
                    Pair("roomId", VoiceViewManager.getRoomId()),
                    Pair("type",UserListType.LINE_UP.type),//列表类型
                    Pair("pageNum",1),
                )
            }.await()
            // The badge counts only the rows on page 1 and shows "99+" above 99. An empty list
            // sends null to clear the tab badge.
            if (result.rows.isNotEmpty()) sendEvent(RoomTabMsgEvent("排麦","${if (result.rows.size > 99) "99+" else result.rows.size}"))
            else sendEvent(RoomTabMsgEvent("排麦",null))
            // tryEmit does not suspend, so the list is handed over without waiting for collectors.
            VoiceViewManager.requestSeatListModel.tryEmit(result.rows)
        }
    }


    //锁麦
    suspend fun lockSeat(order: Int,isLock: Boolean){
        coroutineScope<Unit> {
            // The response body is ignored, and a failed request throws to the caller.
            Post<String>("api/v2/room/lockMicrophone"){
                setBodys(
                    Pair("roomId", VoiceViewManager.getRoomId()),
                    Pair("order", order),
                    Pair(
                        "status", if (isLock) OperateStatus.PositiveOperate.type else {
                            OperateStatus.NegativeOperate.type
                        }
                    )
                )
            }.await()
        }
    }

    //麦位列表
    suspend fun refreshSeatList(block: RequestBuilder.() -> Unit): RoomListPositionModel {
       // The caller's block builds the whole request body. Unlike the other calls, roomId is not
       // added here.
       return coroutineScope {
            Post<RoomListPositionModel>("api/v2/room/listPosition") {
                block.invoke(this)
            }.await()
        }
    }

}
