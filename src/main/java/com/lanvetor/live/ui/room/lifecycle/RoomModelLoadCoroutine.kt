package com.lanvetor.live.ui.room.lifecycle

import com.lanvetor.live.app.utils.room.manager.VoiceViewManager
import com.lanvetor.live.models.RoomGetModel

/**
 * 房间数据加载
 */
class RoomModelLoadCoroutine(
    private val lifecycle: RoomInfoLifecycle
) {

    suspend operator fun invoke(model: RoomGetModel) {
        // A model without a roomId is skipped entirely, including the header and seat view.
        if (model.roomId.isBlank()) return
        if (VoiceViewManager.firstEnter) {
            lifecycle.initRoomInfoFirstLoad(model)
        }
        // Room data is applied only while isFirstLoad holds, but mode and header update
        // for every model.
        if (lifecycle.firstLoad) {
            lifecycle.applyRoomInfo(model)
        }
        lifecycle.applyRoomMode(model)
        lifecycle.mBind.titleView.setData(model)
    }
}
