package com.lanvetor.live.app.third.rongcloud.fragment

import io.rong.imkit.conversation.ConversationFragment

/**
 * The chat page's message list and input inside ChatMainFragment; the conversation comes from the
 * host activity's "targetId" extra.
 */
class AppChatFragment : ConversationFragment()
