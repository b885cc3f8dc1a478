package com.lanvetor.live.ui.msg

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.lanvetor.live.models.MessageQueryAllListModel
import paging.pagingFooter

internal class MessageListContent(
    private val messages: LazyPagingItems<MessageQueryAllListModel>,
    private val activity: MessageActivity,
    private val vm: MessageVm
) {
    @Composable
    fun renderList() {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 18.dp, vertical = 0.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            content = { populateList(messages, activity, vm, this) }
        )
    }

    companion object {
        private fun populateList(
            messages: LazyPagingItems<MessageQueryAllListModel>,
            launcher: MessageActivity,
            vm: MessageVm,
            scope: LazyListScope
        ) = with(scope) {
            items(
                count = messages.itemCount,
                contentType = { itemKey(launcher, it) },
                itemContent = { MessageItemRenderer(messages, launcher, vm).renderItem(this, it) }
            )
            // Added after the items so the footer always renders below the last loaded message.
            pagingFooter(
                messages,
                threshold = 10,
                content = { MessageListFooter(launcher).renderFooter() }
            )
        }

        private fun itemKey(launcher: MessageActivity, i: Int) =
            launcher.typeToTitleStatic(launcher.getTypeStatic())
    }
}
