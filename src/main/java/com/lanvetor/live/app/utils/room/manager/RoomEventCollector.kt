/*
 * Collects every room state event from RoomEventDispatcher into RoomSeatEventHandler; this
 * suspends until that flow completes or the coroutine is cancelled.
 */
package com.lanvetor.live.app.utils.room.manager

import com.lanvetor.live.app.utils.room.RoomEventDispatcher

object RoomEventCollector {
    // <editor-fold defaultstate="collapsed" desc="执行房间事件监听任务">
    /**
     * 执行房间事件监听任务
     */
    suspend fun execute() {
        RoomEventDispatcher.stateEvents.collect(RoomSeatEventHandler)
    }
    // </editor-fold>
}
