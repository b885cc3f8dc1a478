/*
 * Shows the conversation list inside a dialog, with its own empty-state layout and its own row
 * click. A click is first checked against the adapter's current data. The host activity's intent
 * is then given extras for a private chat with the clicked target, and a RoomMsgDelDialog popup
 * for that target is shown. Because super.onItemClick is never called, the list's default click
 * handling does not run.
 */
package com.lanvetor.live.app.third.rongcloud.fragment

import android.os.Bundle
import android.view.View

import com.lanvetor.live.R
import com.lanvetor.live.ui.room.dialog.room.RoomMsgDelDialog

import io.rong.imkit.conversationlist.ConversationListFragment
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.Conversation

import java.util.Locale

import popup.PopupBuilder

class DialogConversationListFragment : ConversationListFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setEmptyView(view)
    }

    override fun setEmptyView(view: View?) {
        view?.let {
            mAdapter.setEmptyView(R.layout.item_coupons_epymt_list)
        }
    }

    override fun onItemClick(view: View?, v: ViewHolder?, position: Int) {
        // Stale or out-of-range positions are dropped; with 5 items, position 5 returns here.
        if (position < 0 || position >= mAdapter.data.size) {
            return
        }

        val uiConversation = mAdapter.getItem(position)
        if (uiConversation?.mCore == null) {
            return
        }

        if (uiConversation.conversationIdentifier.targetId.isNullOrBlank()) {
            return
        }

        // 显示为默认的单聊
        requireActivity().intent = requireActivity().intent.apply {
            putExtra(
                "ConversationType",
                Conversation.ConversationType.PRIVATE.getName().lowercase(Locale.getDefault())
            )
            putExtra("targetId", uiConversation.conversationIdentifier.targetId)

            putExtra("disableSystemEmoji", false)
        }

        PopupBuilder.Builder(requireActivity())
            .setCancelable(true)
            .setCanceledOnTouchOutside(true)
            .setFocusable(false)
            .setPopup(
                RoomMsgDelDialog(
                    requireActivity(),
                    uiConversation.conversationIdentifier.targetId
                )
            )
            .show()
    }

}
