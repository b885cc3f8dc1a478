package com.lanvetor.live.ui.msg.chat

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.lanvetor.live.app.utils.emoji.EmojiManager
import kotlinx.coroutines.launch

// Loads the emoji tabs in the background so the chat input can show them right away.
fun LifecycleOwner.preloadEmojis() {
    // Tied to the owner's lifecycle, so loading stops once the owner is destroyed.
    lifecycleScope.launch {
        EmojiManager.getTabModels(true)
    }
}
