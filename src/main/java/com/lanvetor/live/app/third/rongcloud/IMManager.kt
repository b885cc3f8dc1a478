package com.lanvetor.live.app.third.rongcloud

import io.rong.imkit.IMCenter
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Private-chat shortcuts over RongCloud: open the chat page registered in RongManager.configureUi,
 * send a message to a user, read the unread total. Callers reach it directly and as `instance`.
 */
object IMManager {

    val instance: IMManager get() = this

    /**
     * 打开与用户的私聊页
     */
    fun toChatActivity(targetId: String) {
        RouteUtils.routeToConversationActivity(IMCenter.getInstance().context, Conversation.ConversationType.PRIVATE, targetId)
    }

    fun startPrivateChat(targetId: String) = toChatActivity(targetId)

    /**
     * 给用户发私信
     */
    fun sendMessage(targetId: String, content: MessageContent) {
        IMCenter.getInstance().sendMessage(
            Message.obtain(targetId, Conversation.ConversationType.PRIVATE, content), null, null, null
        )
    }

    fun sendMessage2(targetId: String, content: MessageContent) = sendMessage(targetId, content)

    /**
     * 未读私信总数，失败时为 0
     */
    suspend fun getUnreadCount2(): Int = suspendCoroutine { continuation ->
        RongIMClient.getInstance().getTotalUnreadCount(object : RongIMClient.ResultCallback<Int>() {
            override fun onSuccess(count: Int?) = continuation.resume(count ?: 0)

            override fun onError(errorCode: RongIMClient.ErrorCode?) = continuation.resume(0)
        })
    }
}
