package com.lanvetor.live.ui.msg

import androidx.compose.runtime.Composable

internal class MessageListFooter(private val activity: MessageActivity) {
    @Composable
    fun renderFooter() {
        // Uses the same type-to-layout mapping as the item renderer, called without an item.
        when (activity.getTypeStatic()) {
            "2" -> activity.renderMessageEntryStatic()
            "3" -> activity.renderMessageCardStatic()
            "4" -> activity.renderOrderDetailStatic()
            "5" -> activity.renderUserRowStatic()
            else -> activity.renderMessageEntryStatic()
        }
    }
}
