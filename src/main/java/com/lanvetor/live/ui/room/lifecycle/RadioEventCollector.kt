/*
 * Collects world broadcast messages and, only while the user's room setting allows all radio,
 * submits each one to the view model's mute switch as a RoomWorldTask bound to the activity's
 * lifecycle scope and the binding's world view.
 */
package com.lanvetor.live.ui.room.lifecycle

import androidx.lifecycle.lifecycleScope
import app.chat.message.WorldMessageModel
import app.gift.effect.RoomWorldTask
import com.lanvetor.live.app.config.UserConfig
import kotlinx.coroutines.flow.FlowCollector

/**
 * 广播事件
 */
class RadioEventCollector(
    private val lifecycle: RoomInfoLifecycle
) : FlowCollector<WorldMessageModel> {

    override suspend fun emit(value: WorldMessageModel) {
        handleRadioEvent(value)
    }

    private fun handleRadioEvent(message: WorldMessageModel) {
        if (UserConfig.userRoomSetting.getIsAllRadio()) {
            lifecycle.vm.muteSwitch.submitTask(
                RoomWorldTask(
                    lifecycle.activity.lifecycleScope,
                    lifecycle.mBind.roomWorldView,
                    message
                )
            )
        }
    }
}
