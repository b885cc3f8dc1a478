/*
 * Hosts the room chat screen: before the view is created it gets a RoomVoiceChat from
 * VoiceChatManager by type, renders RoomChatMsgScreen with it, and sets its active flag while the
 * fragment is resumed.
 */
package com.lanvetor.live.ui.room.msg

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import com.lanvetor.live.app.base.fragment.BaseComposeFragment
import com.lanvetor.live.app.utils.room.manager.VoiceChatManager
import com.drake.serialize.intent.bundle

/**
 * 房间聊天
 */
class RoomChatFragment : BaseComposeFragment() {
    // 从 Fragment 参数中按属性名读取，缺省为 0
    private val type: Int by bundle(0)

    /**
     * Null until onPreCreateView and again after onDestroy, so every use goes through a safe call.
     */
    private var roomVoiceChat: VoiceChatManager.RoomVoiceChat? = null

    override fun onTick2() {

    }

    override fun onPreCreateView() {
        super.onPreCreateView()
        // 获取聊天管理器
        roomVoiceChat = VoiceChatManager.getRoom(type)
    }

    @Composable
    override fun renderContent() {
        // While the manager is null, nothing is drawn.
        roomVoiceChat?.let {
            RoomChatMsgScreen(roomVoiceChat = it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        roomVoiceChat = null
    }

    override fun onPause() {
        super.onPause()
        roomVoiceChat?.active = false
    }

    override fun onResume() {
        super.onResume()
        roomVoiceChat?.active = true
        // Resuming also clears notified, not just active.
        roomVoiceChat?.notified = false
    }
}
