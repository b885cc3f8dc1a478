/*
 * Checks that the signed-in user's open room 8001 picks up another user's arrival. After entry,
 * the stub server seats user 10002 on seat 3, and an EnterRoomEventMsg for the same user is
 * injected into the chat room as an incoming IM message. The wait passes once the nickname appears
 * at least twice among the screen texts.
 */
package com.lanvetor.live.room

import com.lanvetor.live.app.utils.room.event.EnterRoomEventMsg
import com.lanvetor.live.app.utils.room.event.EnterUserModel
import com.lanvetor.live.models.RoomUserInfoModel
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.BackendServer
import stubs.server.seatAs

/** Room signals from IM (the server's seat entry, another user's enter message) reach the seat grid and the chat. */
@RunWith(RobolectricTestRunner::class)
class RoomSignalJobTest {
    private val server = BackendServer()

    @After
    fun tearDown() = endRoom(server)

    @Test
    fun seatEntryAndEnterMessageReachSeatsAndChat() {
        val (driver, host) = startSignedIn(server)
        driver.enterRoom(host, "8001")
        // Seated only after entering, so the seat must reach the open room as a signal, not
        // through the first load.
        server.seatAs("8001", "10002", 3)
        val enter = EnterRoomEventMsg.createMessage(EnterUserModel(userInfo = RoomUserInfoModel(userId = "10002", nickname = "陪玩小雨")))
        RongIMClient.getInstance().insertIncomingMessage(Conversation.ConversationType.CHATROOM, "8001", "10002", null, enter, System.currentTimeMillis(), null)
        driver.waitFor("seat 3 and the chat show the new user") {
            val texts = driver.screenTexts()
            texts.count { it == "陪玩小雨" } >= 2 // on seat 3 and in the chat
        }
    }
}
