/*
 * Sends an emote to the voice room, but only after the check-send request returns. From a seat,
 * the emote becomes a magic image event tied to the user's seat. Otherwise it goes out as a plain
 * image chat message. If the check throws, nothing is sent.
 */
package com.lanvetor.live.ui.room.dialog.room

import com.drake.net.Post
import com.lanvetor.live.models.CheckSendMsgModel
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.utils.room.VoiceRoomManager
import com.lanvetor.live.app.utils.room.event.MagicImageEvent
import com.lanvetor.live.app.utils.room.event.MagicImageEventMsg
import com.lanvetor.live.app.utils.room.event.SendImageEventMsg
import com.lanvetor.live.app.utils.room.manager.VoiceViewManager
import com.lanvetor.live.models.Emote
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import app.chat.message.ChatMessageModel
import app.util2.ToastUtils

/**
 * 发送表情包消息，发送前先呼叫接口检查
 * @param withSeat Boolean 是否在麦位上发送魔法表情
 * @param emote Emote 表情图片
 * @param fragment RoomInputDialogFragment 发送魔法表情后关闭的弹窗
 */
suspend fun CoroutineScope.sendEmojiMessage(
    withSeat: Boolean,
    emote: Emote,
    fragment: RoomInputDialogFragment,
) {
    // Fetched up front, but it is only used in the non-seat branch.
    val userInfo = VoiceViewManager.getCurrentUserInfo()
    // The check must finish before anything is sent; its returned model is not read.
    Post<CheckSendMsgModel>("api/v2/room/checkSendMsg") {
        addParams("roomId" to VoiceViewManager.roomId, "content" to "")
    }.await()
    if (withSeat) {
        //只有麦位上的有机会发送魔法表情
        val mySeat = VoiceViewManager.seatListState.value.firstOrNull { it.userId == UserConfig.userModel.id }
        mySeat?.let {
            // The event pairs the emote image with the seat's order number.
            val msg = MagicImageEventMsg.fromEvent(MagicImageEvent(emote.img, it.order))
            VoiceRoomManager.sendRoomMessage(msg)
            // Only this path closes the dialog; the toast path and the plain-image path leave it
            // open.
            fragment.dismiss()
        } ?: ToastUtils.showToast("当前不在麦位上，无法发送消息")
    } else {
        // The text argument is empty and the emote image goes in the image slot.
        val msg = SendImageEventMsg.fromSendImage(ChatMessageModel(userInfo, "", emote.img))
        VoiceRoomManager.sendRoomMessage(msg)
    }
}
