/*
 * Handles a tap on an emote in the room input dialog. Inside a coroutine on the given scope, it
 * first posts a send check for the current room on the IO dispatcher and waits for it, and only
 * then sends the emote. With isMicAccess, the emote goes out as a magic-image event tied to the
 * user's seat order and the dialog closes. Otherwise it goes out as an image chat message from the
 * current user. If the check throws, the failure comes out of await and nothing is sent.
 */
package com.lanvetor.live.ui.room.dialog.room

import app.chat.message.ChatMessageModel
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.utils.room.VoiceRoomManager
import com.lanvetor.live.app.utils.room.event.MagicImageEvent
import com.lanvetor.live.app.utils.room.event.MagicImageEventMsg
import com.lanvetor.live.app.utils.room.event.SendImageEventMsg
import com.lanvetor.live.app.utils.room.manager.VoiceViewManager
import com.lanvetor.live.models.CheckSendMsgModel
import com.lanvetor.live.models.Emote
import com.lanvetor.live.models.SeatInfo
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import com.lanvetor.live.app.net.deferred.DeferredWrapper
import app.net.media.ConverterProvider
import app.net.media.RequestBuilder2
import app.net.media.RequestTypeBinder
import app.util2.ToastUtils

/**
 * 点击表情礼物
 * @param isMicAccess true 时作为麦位魔法表情发送，false 时作为图片消息发送
 * @param item 表情
 */
@OptIn(ExperimentalStdlibApi::class)
internal fun RoomInputDialog.clickEmoji(scope: CoroutineScope, isMicAccess: Boolean, item: Emote) {
    scope.launch {
        // The user is read before the network call and is only used by the image-message branch.
        val currentUser = VoiceViewManager.getCurrentUserInfo()
        // Passing a fresh SupervisorJob detaches this async from the launching coroutine. Its
        // failure does not cancel the launch through a parent-child link, and cancelling the
        // launch does not cancel this request.
        DeferredWrapper(async(Dispatchers.IO + SupervisorJob()) {
            coroutineContext.ensureActive()
            val request = RequestBuilder2()
            request.setPath("api/v2/room/checkSendMsg")
            request.setMethod(Method.POST)
            request.setExceptionHandler(coroutineContext[CoroutineExceptionHandler])
            request.setTag(null)
            // The check body carries the room id and an empty content string.
            request.json("roomId" to VoiceViewManager.roomId, "content" to "")
            NetConfig.requestInterceptor?.accept(request)
            RequestTypeBinder.bindType(request.okHttpRequest, typeOf<CheckSendMsgModel>())
            val okHttpRequest = request.buildRequest()
            val response = request.okHttpClient.newCall(okHttpRequest).execute()
            // 取消与网络异常原样抛出，其余转换错误包装为 ConvertException
            try {
                ConverterProvider.converterOf(response.request)
                    .convert(typeOf<CheckSendMsgModel>().javaType, response) as CheckSendMsgModel
            } catch (e: CancellationException) {
                throw e
            } catch (e: NetException) {
                throw e
            } catch (e: Throwable) {
                throw ConvertException(response, "An unexpected error occurred in the converter", e)
            }
        }).await()
        if (isMicAccess) {
            // Finds the first seat whose userId equals UserConfig.userModel.id, and is null when
            // no seat matches.
            val seasInfo: SeatInfo? = VoiceViewManager.seatListState.value.firstOrNull {
                it.userId == UserConfig.userModel.id
            }
            if (null != seasInfo) {
                // Wraps the emote image and the matched seat's order into a magic-image event
                // message.
                val magicBean = MagicImageEventMsg.fromEvent(MagicImageEvent(item.img, seasInfo.order))
                VoiceRoomManager.sendRoomMessage(magicBean)
                // The popup closes only after a magic emoji is sent, never after an image
                // message.
                dismiss()
            } else {
                // Without a matching seat nothing is sent and the dialog stays open.
                ToastUtils.showToast("当前不在麦位上，无法发送消息")
            }
        } else {
            // Builds the chat message from the user read before the check, an empty string and the
            // emote image.
            VoiceRoomManager.sendRoomMessage(SendImageEventMsg.fromSendImage(ChatMessageModel(currentUser, "", item.img)))
        }
    }
}
