package com.lanvetor.live.app.utils.room

import app.room.floating.RoomFloatManager
import app.rtc.RtcManager
import app.util2.ActivityStack
import app.util2.logMessage
import com.drake.net.Post
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.utils.room.manager.VoiceChatManager
import com.lanvetor.live.app.utils.room.manager.VoiceViewManager
import com.lanvetor.live.models.GetRoomTokenModel
import com.lanvetor.live.models.RoomGetModel
import com.lanvetor.live.ui.room.VoiceRoomActivity
import io.agora.rtc2.Constants
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongCoreClient
import io.rong.imlib.RongIMClient
import io.rong.imlib.listener.OnReceiveMessageWrapperListener
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.imlib.model.ReceivedProfile
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * The voice room session: the RongCloud chat room (whose messages and KV seat entries go to
 * [RoomEventDispatcher]) and the Agora channel (through [RtcManager]) of the room being entered or in.
 */
object VoiceRoomManager {

    /** Id of the room in session; blank when there is none. */
    var roomId2 = ""
        private set

    /** Info of the room in session, as loaded on enter. */
    var roomInfo = RoomGetModel()
        private set

    /** Hands this room's chat-room messages to the dispatcher. */
    private val chatRoomListener = object : OnReceiveMessageWrapperListener() {
        override fun onReceivedMessage(message: Message?, profile: ReceivedProfile?) {
            if (message?.conversationType == Conversation.ConversationType.CHATROOM && message.targetId == roomId2) {
                RoomEventDispatcher.onMessage(message)
            }
        }
    }

    /** Hands this room's KV seat entries ("microphone_seat_info_N") to the dispatcher. */
    private val seatKvListener = RongIMClient.KVStatusListener { roomId, map ->
        if (roomId == roomId2) RoomEventDispatcher.onEvent(roomId, map)
    }

    /** Loads the room, joins its chat room and its audio channel (as audience). */
    suspend fun enterRoom(roomId: String): RoomResult {
        val info = try {
            loadRoomInfo(roomId)
        } catch (e: Exception) {
            return RoomResult.Error(e.message ?: "获取房间信息失败", -1)
        }
        roomId2 = roomId
        roomInfo = info
        RongCoreClient.addOnReceiveMessageListener(chatRoomListener)
        RongIMClient.getInstance().addKVStatusListener(seatKvListener)
        val joinError = suspendCoroutine<RongIMClient.ErrorCode?> { cont ->
            RongIMClient.getInstance().joinChatRoom(roomId, -1, object : RongIMClient.OperationCallback() {
                override fun onSuccess() = cont.resume(null)
                override fun onError(errorCode: RongIMClient.ErrorCode) = cont.resume(errorCode)
            })
        }
        if (joinError != null) return RoomResult.Error("加入聊天室失败：${joinError.message}", joinError.code)
        val token = try {
            getRoomToken(roomId).token
        } catch (e: Exception) {
            return RoomResult.Error(e.message ?: "获取房间token失败", -1)
        }
        val rtc = RtcManager.joinChannel(roomId, UserConfig.userModel.userNo.toString(), token)
        if (rtc is RoomResult.Error) return rtc
        return RoomResult.Success(info)
    }

    suspend fun loadRoomInfo(roomId: String): RoomGetModel = coroutineScope {
        Post<RoomGetModel>("api/v2/room/getRoomInfo") {
            json("roomId" to roomId)
        }.await()
    }

    suspend fun getRoomToken(channelId: String): GetRoomTokenModel = coroutineScope {
        Post<GetRoomTokenModel>("api/v2/room/getRoomToken") {
            json("roomId" to channelId)
        }.await()
    }

    /** Sends a message to the room's chat room; the result holds the sent message or the failure. */
    suspend fun sendRoomMessage(content: MessageContent): Result<Message> = suspendCoroutine { cont ->
        val message = Message.obtain(roomId2, Conversation.ConversationType.CHATROOM, content)
        RongIMClient.getInstance().sendMessage(message, null, null, object : IRongCallback.ISendMessageCallback {
            override fun onAttached(message: Message) {}
            override fun onSuccess(message: Message) = cont.resume(Result.success(message))
            override fun onError(message: Message, errorCode: RongIMClient.ErrorCode) =
                cont.resume(Result.failure(IllegalStateException(errorCode.message)))
        })
    }

    /** Taking a seat: speak in the channel. */
    fun reportRoomJoin() {
        RtcManager.switchRole(Constants.CLIENT_ROLE_BROADCASTER)
    }

    /** Leaving a seat: back to listening. */
    fun reportRoomLeave() {
        RtcManager.switchRole(Constants.CLIENT_ROLE_AUDIENCE)
    }

    /** The seat was freed by the room (kick, reset): stop speaking. */
    fun leaveMic() = reportRoomLeave()

    /** Ends the session (chat room, channel, room state) without touching the room screen. */
    fun closeScopeRoom() {
        val roomId = roomId2
        if (roomId.isNotBlank()) RongIMClient.getInstance().quitChatRoom(roomId, null)
        RongCoreClient.removeOnReceiveMessageListener(chatRoomListener)
        RongIMClient.getInstance().removeKVStatusListener(seatKvListener)
        RtcManager.leaveChannel()
        roomId2 = ""
        roomInfo = RoomGetModel()
        VoiceViewManager.releaseRoom()
        VoiceChatManager.releaseAll()
    }

    /**
     * Leaves the room: ends the session, drops the float and closes the room screen.
     * @param code 0 left by the user or the app, 1 removed by the server
     */
    fun leaveRoom(code: Int = 0) {
        "leaveRoom code=$code room=$roomId2".logMessage("VoiceRoomManager")
        closeScopeRoom()
        RoomFloatManager.removeFloat()
        ActivityStack.finishActivity(VoiceRoomActivity::class.java)
    }
}
