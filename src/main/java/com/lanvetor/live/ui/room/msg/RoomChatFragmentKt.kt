/*
 * Shows a voice room's chat messages in a lazy list and keeps it scrolled to the newest one.
 * RoomChatMsgScreen owns the list state and a scroll effect that reruns when the message count
 * changes. buildMessageList fills the list with a top spacer item followed by one row per message.
 * Each row's key comes from the message's uuid, and its content type comes from a label for its
 * subtype. The spacer shifts every message's lazy index up by one, which the scroll target
 * accounts for.
 */
package com.lanvetor.live.ui.room.msg

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.chat.message.BaseMessage
import app.util2.reportThrowable

import com.lanvetor.live.app.utils.room.manager.VoiceChatManager

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import java.util.UUID

@Composable
fun RoomChatMsgScreen(roomVoiceChat: VoiceChatManager.RoomVoiceChat) {
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()

    // Keying on the count restarts the effect on each add or removal and cancels any scroll still
    // waiting. With zero or one message nothing scrolls. For example, 3 messages give 4 lazy
    // items, so the effect waits for a count above 3 and then scrolls to index 3.
    LaunchedEffect(roomVoiceChat.messages.size) {
        launch {
            try {
                if (roomVoiceChat.messages.size > 1) {
                    // the last message's lazy index (the placeholder is item 0); the scroll waits until the
                    // list has measured that row, else it stops at the old end and the row stays below
                    val last = roomVoiceChat.messages.size
                    snapshotFlow { listState.layoutInfo.totalItemsCount }.first { it > last }
                    listState.animateScrollToItem(last)
                }
            } catch (ex: CancellationException) {
                // Rethrowing lets the wait and the animation stop when the effect restarts or
                // leaves composition.
                throw ex
            } catch (ex: Exception) {
                // Errors from the scroll are reported instead of thrown; cancellation is passed on.
                ex.reportThrowable()
            }
        }
    }
    // Items are spaced 10dp apart, and the list shares listState with the scroll effect above.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(10.dp), state = listState
    ) {
        buildMessageList(roomVoiceChat = roomVoiceChat, this)
    }
}

/**
 * The index is ignored. Each message's key is its uuid from getMessageText, so a row keeps its key
 * when earlier rows are added or removed.
 */
fun itemKey(index: Int, message: BaseMessage): Any {
    return getMessageText(message)
}

// 统一消息类型标识符
fun getMessageTypeLabel(message: BaseMessage): String {
    // VoiceOrderSuccessEvent shares the gift label, so its rows are reused as the same content
    // type as gift rows. Any type not listed here falls into the VoiceRoomMessage label.
    return when (message) {
        is app.chat.message.SystemMessage -> "SystemMessage"
        is app.chat.message.ChatMessageModel -> "ChatMessageModel"
        is app.chat.message.InteractionBoxMessageModel -> {
            // A box without a sender marks a danmu message. This test must match the one in
            // buildMessageList so the content type follows the rendered item.
            if (message.boxData.userInfo.userId.isNotBlank()) {
                "InteractionBoxMessageModel"
            } else {
                "InteractionDanMuMessageModel"
            }
        }
        is app.chat.message.WorldMessageModel -> "WorldMessageModel"
        is app.chat.message.GiftMessageModel -> "GiftMessageModel"
        is app.chat.message.VoiceOrderSuccessEvent -> "GiftMessageModel"
        else -> "VoiceRoomMessage"
    }
}

/**
 * Both arguments come from the caller. The spacer item uses a fixed key and content type, so it
 * stays at lazy index 0.
 */
private fun buildMessageList(
    roomVoiceChat: VoiceChatManager.RoomVoiceChat,
    lazyListScope: LazyListScope
) {
    // 顶部空白占位项
    lazyListScope.item("kongbai", "kongbai", SpacerFiveDpHolder.spacerLambda)
    // This is the same list whose size drives the scroll effect, so the rendered rows and the
    // scroll target count the same messages.
    val list = roomVoiceChat.messages
    lazyListScope.itemsIndexed(
        list,
        key = { index: Int, message -> itemKey(index, message) },
        contentType = { _: Int, message -> getMessageTypeLabel(message) }
    ) { _, message ->
        when (message) {
            is app.chat.message.SystemMessage -> {
                // The Box pins the seat row to the top-start corner of its slot.
                Box(contentAlignment = Alignment.TopStart) {
                    RoomSeatItem(message)
                }
            }
            is app.chat.message.ChatMessageModel -> {
                Box(contentAlignment = Alignment.TopStart) { ItemBubble(message) }
            }
            is app.chat.message.InteractionBoxMessageModel -> {
                // Same blank-sender test as getMessageTypeLabel.
                if (message.boxData.userInfo.userId.isNotBlank()) {
                    BlindBoxMessageItem(message.boxData)
                } else {
                    DanmuMessageItem(message.danMuData)
                }
            }
            is app.chat.message.WorldMessageModel -> WorldChatItem(message)
            is app.chat.message.GiftMessageModel -> GiftMessageItem(message)
            is app.chat.message.VoiceOrderSuccessEvent -> InviteMessageItem(message)
            else -> {
                // 未知类型直接忽略
            }
        }
    }
}

/**
 * Known subtypes return their stored uuid. Any other type gets a freshly generated random string
 * on every call.
 */
private fun getMessageText(message: BaseMessage): String {
    return when (message) {
        is app.chat.message.SystemMessage -> message.uuid
        is app.chat.message.ChatMessageModel -> message.uuid
        is app.chat.message.InteractionBoxMessageModel -> message.uuid
        is app.chat.message.WorldMessageModel -> message.uuid
        is app.chat.message.GiftMessageModel -> message.uuid
        is app.chat.message.VoiceOrderSuccessEvent -> message.uuid
        else -> UUID.randomUUID().toString()
    }
}
