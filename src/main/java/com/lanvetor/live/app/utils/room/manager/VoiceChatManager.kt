/*
 * Keeps one chat message list per room tab type, created on first request and cached until
 * releaseAll. Each RoomVoiceChat subscribes, when built, to one of three RoomEventDispatcher flows
 * chosen by its type. It appends each message on the main thread and sends a one-time
 * RoomTabMsgEvent while the tab is inactive. It also clears its list when a ClearScreenModel event
 * with a matching type arrives. release cancels both subscriptions, and releaseAll drops every
 * cached instance so the next getRoom builds fresh ones.
 */
package com.lanvetor.live.app.utils.room.manager

import androidx.compose.runtime.mutableStateListOf
import com.drake.channel.receiveEventHandler
import com.drake.channel.sendEvent
import com.lanvetor.live.app.utils.room.RoomEventDispatcher
import com.lanvetor.live.app.utils.room.VoiceRoomManager
import com.lanvetor.live.app.utils.room.event.ClearScreenModel
import com.lanvetor.live.models.event.RoomTabMsgEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.util2.logDebug
import app.util2.logThrowable
import app.chat.message.BaseMessage
import app.chat.message.SystemMessage

object VoiceChatManager {

    /**
     * Keyed by tab type and kept in insertion order, so releaseAll releases tabs in the order they
     * were first requested.
     */
    private val roomChats = LinkedHashMap<Int, RoomVoiceChat>()

    fun getRoom(type: Int): RoomVoiceChat {
        // Repeated calls with the same type return the same instance, so its subscriptions start
        // only once per type.
        return roomChats.getOrPut(type) { RoomVoiceChat(type) }
    }

    fun releaseAll() {
        roomChats.forEach { it.value.release() }
        roomChats.clear()
    }

    /**
     * Type 1 reads worldMessages, type 2 reads giftEvents, and any other value reads the general
     * messages flow.
     */
    class RoomVoiceChat(private val type: Int) {

        /**
         * A snapshot state list, so Compose readers recompose on each add or clear; every write
         * here locks on the list itself.
         */
        val messages = mutableStateListOf<BaseMessage>()

        private var messageJob: Job? = null
        private var receiverJob: Job? = null
        /**
         * Set after the first tab notice and never reset inside this class.
         */
        var notified = false
        private val typeLabel get() = describeType(type)

        /**
         * Set from outside; while it is false, an incoming message can trigger the tab notice.
         */
        var active = false

        init {
            logDebug("type=$type", "RoomChatVm")
            messageJob?.cancel()
            messageJob = GlobalScope.launch {
                val flow = when (type) {
                    1 -> RoomEventDispatcher.worldMessages
                    2 -> RoomEventDispatcher.giftEvents
                    else -> RoomEventDispatcher.messages
                }
                withContext(Dispatchers.Main) {
                    // Only type 0 is seeded. An empty list gets the fixed welcome notice, then the
                    // room announcement if it is not blank.
                    if (type == 0) {
                        synchronized(messages) {
                            if (messages.isEmpty()) {
                                messages.add(
                                    SystemMessage(
                                        prefix = "欢迎来到聊天室!平台严禁任何违法违规、色情低俗、诱导欺诈等行为，禁止未成年人充值消费。请勿轻信以任何方式的诱导打赏、私下交易、刷单套现、礼物交易等行为。",
                                        type = 1
                                    )
                                )
                                val announcement = VoiceRoomManager.roomInfo.announcement
                                if (announcement.isNotBlank()) {
                                    messages.add(SystemMessage(prefix = announcement, type = 2))
                                }
                            }
                        }
                    }
                }
                // withContext returns only after seeding, so seeded notices precede live ones.
                // launchIn(this) makes collection a child of messageJob, so cancelling messageJob
                // stops it.
                flow.onEach { msg ->
                    withContext(Dispatchers.Main) {
                        logDebug("roomMessageFlow : $msg", "RoomChatVm")
                        synchronized(messages) {
                            messages.add(msg)
                        }
                        // 房间未激活且尚未提示过时，发送对应 Tab 的新消息提示
                        if (!active && !notified) {
                            sendEvent(RoomTabMsgEvent(typeLabel, ""))
                            notified = true
                        }
                    }
                }
                    .catch { t -> logThrowable(t) }
                    .launchIn(this)
            }
            // Kept separately from messageJob, so release must cancel both.
            receiverJob = receiveEventHandler<ClearScreenModel> { model ->
                if (type == model.type) {
                    synchronized(messages) {
                        messages.clear()
                    }
                }
            }
        }

        /**
         * Gives the label carried by the tab notice; an unknown type gives an empty label.
         */
        private fun describeType(type: Int): String = when (type) {
            0 -> "房间"
            1 -> "世界喇叭"
            2 -> "互动消息"
            else -> ""
        }

        /**
         * Does not remove the instance from roomChats, so getRoom can still return it afterwards
         * with no subscriptions.
         */
        fun release() {
            synchronized(messages) {
                messages.clear()
            }
            messageJob?.cancel()
            messageJob = null
            receiverJob?.cancel()
            receiverJob = null
        }
    }
}
