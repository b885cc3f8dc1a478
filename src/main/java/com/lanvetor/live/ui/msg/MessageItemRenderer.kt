package com.lanvetor.live.ui.msg

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import com.lanvetor.live.models.MessageQueryAllListModel

internal class MessageItemRenderer(
    private val messages: LazyPagingItems<MessageQueryAllListModel>,
    private val activity: MessageActivity,
    private val vm: MessageVm
) {
    @Composable
    fun renderItem(scope: LazyItemScope, i: Int) {
        // A null entry is a paging placeholder that is not loaded yet, so nothing is drawn for it.
        val item = messages[i] ?: return
        when (activity.getTypeStatic()) {
            "2" -> {
                // In type "2", detail type 13 gets the order card with two actions. Every other
                // detail type gets a plain entry that reacts only to a click.
                if (item.detailType == 13) {
                    // The secondary action opens the agree dialog and the primary action opens the
                    // refuse dialog.
                    activity.renderOrderCardStatic(
                        item = item,
                        onSecondaryAction = { onMessageSecondaryAction(vm, activity, it) },
                        onPrimaryAction = { onMessagePrimaryAction(vm, activity, it) }
                    )
                } else {
                    activity.renderMessageEntryStatic(
                        item = item,
                        onActionClick = { onMessageTertiaryAction(vm, activity, it) }
                    )
                }
            }
            "3" -> activity.renderMessageCardStatic(item = item)
            "4" -> activity.renderOrderDetailStatic(item = item)
            "5" -> activity.renderUserRowStatic(item = item)
            else -> activity.renderMessageEntryStatic(
                item = item
            )
        }
    }

    companion object {
        private fun onMessagePrimaryAction(
            vm: MessageVm,
            launcher: MessageActivity,
            item: MessageQueryAllListModel
        ) = vm.showRefuseDialog(item, launcher)

        private fun onMessageSecondaryAction(
            vm: MessageVm,
            launcher: MessageActivity,
            item: MessageQueryAllListModel
        ) = vm.showAgreeDialog(item, launcher)

        private fun onMessageTertiaryAction(
            vm: MessageVm,
            launcher: MessageActivity,
            item: MessageQueryAllListModel
        ) = vm.onItemClick(item, launcher)
    }
}
