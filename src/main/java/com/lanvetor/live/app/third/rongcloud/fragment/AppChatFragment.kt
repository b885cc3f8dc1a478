package com.lanvetor.live.app.third.rongcloud.fragment

import android.os.Bundle
import android.view.View
import io.rong.imkit.conversation.ConversationFragment
import io.rong.imlib.model.Conversation

/**
 * The chat page's message list and input inside ChatMainFragment; the conversation is with the chat page's user
 * (its "userId"), also inside the room's message dialog, whose host activity names no "targetId".
 */
class AppChatFragment : ConversationFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val userId = parentFragment?.arguments?.getString("userId").orEmpty()
        if (userId.isNotBlank()) initConversation(userId, Conversation.ConversationType.PRIVATE, null)
    }
}
