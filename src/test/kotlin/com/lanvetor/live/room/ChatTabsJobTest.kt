/*
 * Checks how incoming chat-room IM messages are split across the room's chat tabs. Each test signs
 * in and enters room 8001, then injects messages through RongIMClient.insertIncomingMessage as if
 * they were received. A RoomMessage wrapping a ChatMessageModel goes to the room tab, a
 * WorldMessage carrying a JSON-encoded WorldMessageModel goes to the world horn tab, and a
 * ClearScreenEventMsg tests clearing. Results are read from screen texts, from the message pager's
 * current page, and from VoiceChatManager's per-tab lists (0 for the room tab, 1 for the world
 * tab, as the assertions use them).
 */
package com.lanvetor.live.room

import app.chat.message.ChatMessageModel
import app.chat.message.WorldMessageModel
import com.lanvetor.live.app.utils.room.event.ClearScreenEventMsg
import com.lanvetor.live.app.utils.room.event.ClearScreenModel
import com.lanvetor.live.app.utils.room.event.RoomMessage
import com.lanvetor.live.app.utils.room.event.WorldMessage
import com.lanvetor.live.app.utils.room.manager.VoiceChatManager
import com.lanvetor.live.models.RoomUserInfoModel
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import json.JsonResponseConverter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.BackendServer

/** Room messages and world horns land in their chat tabs; tapping a tab shows its page. */
@RunWith(RobolectricTestRunner::class)
class ChatTabsJobTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own stub server, which
     * tearDown then stops.
     */
    private val server = BackendServer()

    @After
    fun tearDown() = endRoom(server)

    @Test
    fun roomAndWorldMessagesShowInTheirTabs() {
        val (driver, host) = startSignedIn(server)
        val room = driver.enterRoom(host, "8001")
        val user = RoomUserInfoModel(userId = "10002", nickname = "陪玩小雨")
        val im = RongIMClient.getInstance()
        im.insertIncomingMessage(Conversation.ConversationType.CHATROOM, "8001", "10002", null,
            RoomMessage.createMessage(ChatMessageModel(user, "房间里好热闹")), System.currentTimeMillis(), null)
        val world = WorldMessageModel(userInfo = user, content = "全服喊话", roomId = "8002", roomName = "秘密花园")
        // The world horn comes from sender "system" into the same chat-room conversation. Its
        // payload is encoded with the app's own JSON converter so the receiver can decode it with
        // the same serializer.
        im.insertIncomingMessage(Conversation.ConversationType.CHATROOM, "8001", "system", null,
            WorldMessage(JsonResponseConverter.json.encodeToString(WorldMessageModel.serializer(), world)), System.currentTimeMillis(), null)
        driver.waitFor("both messages shown") { driver.screenTexts().let { t -> t.any { "房间里好热闹" in it } && t.any { "全服喊话" in it } } }

        val pager = room.binding.vpMessage
        // The message pager starts on the room tab.
        assertEquals(0, pager.currentItem)
        // clickText returns false when no visible view shows the text, so a missing tab fails here
        // at once rather than inside a wait.
        assertTrue(clickText(room.binding.recyclerTab, "世界喇叭"))
        driver.waitFor("world tab shown") { pager.currentItem == 1 }
    }

    /** The host's 清屏 (type 0) empties the room tab; the world horns stay in theirs. */
    @Test
    fun clearScreenEmptiesOnlyTheRoomTab() {
        val (driver, host) = startSignedIn(server)
        driver.enterRoom(host, "8001")
        val user = RoomUserInfoModel(userId = "10002", nickname = "陪玩小雨")
        val im = RongIMClient.getInstance()
        val world = WorldMessageModel(userInfo = user, content = "全服喊话", roomId = "8002", roomName = "秘密花园")
        im.insertIncomingMessage(Conversation.ConversationType.CHATROOM, "8001", "system", null,
            WorldMessage(JsonResponseConverter.json.encodeToString(WorldMessageModel.serializer(), world)), System.currentTimeMillis(), null)
        driver.waitFor("world horn shown") { driver.screenTexts().any { "全服喊话" in it } }
        // The clear-screen event comes from 10001, the user startSignedIn signs in by default, who
        // acts as the host here.
        im.insertIncomingMessage(Conversation.ConversationType.CHATROOM, "8001", "10001", null,
            ClearScreenEventMsg.fromModel(ClearScreenModel(type = 0)), System.currentTimeMillis(), null)
        driver.waitFor("room tab cleared") { VoiceChatManager.getRoom(0).messages.isEmpty() }
        // Runs pending main-looper work first, so a late change to the world list would be seen
        // before the count; it must still hold exactly the one horn.
        driver.idle()
        assertEquals(1, VoiceChatManager.getRoom(1).messages.size)
    }
}
