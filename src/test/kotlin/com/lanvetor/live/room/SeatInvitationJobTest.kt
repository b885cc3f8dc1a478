/*
 * Drives a seat invitation through the app as the invited listener. The stub server is seeded with
 * the host on seat 0 and a pending invitation for 10002 to seat 3. An IM message in chatroom 8001
 * then carries the host's signal to the client. The test taps the dialog's confirm button and
 * waits until the server's seat record and the rendered seat texts both show 10002 on seat 3.
 */
package com.lanvetor.live.room

import android.view.View
import com.lanvetor.live.R
import com.lanvetor.live.app.utils.room.event.InviteEnterSeatEventMsg
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendServer
import stubs.server.rooms
import stubs.server.seatAs
import stubs.server.seatUser

/** The host invites a listener to seat 3 (their invitation signal arrives over IM); the listener accepts and takes the seat. */
@RunWith(RobolectricTestRunner::class)
class SeatInvitationJobTest {
    private val server = BackendServer()

    @After
    fun tearDown() = endRoom(server)

    @Test
    fun listenerAcceptsInvitationAndTakesSeat() {
        // Signs in as 10002, the listener, so 10001 can act as the inviting host.
        val (driver, host) = startSignedIn(server, "10002")
        shadowOf(driver.app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        // The host sits on seat 0 before the room is entered, so the room loads with the host
        // already seated.
        server.seatAs("8001", "10001", 0)
        val room = driver.enterRoom(host, "8001")
        // Keyed by the invited user; the value 3 is the seat index the final check reads.
        server.rooms.getValue("8001").invitations["10002"] = 3 // the host's upMicrophone (operateType 2)
        RongIMClient.getInstance().insertIncomingMessage(Conversation.ConversationType.CHATROOM, "8001", "10001", null,
            InviteEnterSeatEventMsg.newInviteMessage(operateUserId = "10001", targetUserId = "10002"), System.currentTimeMillis(), null)
        // The invitation dialog counts as shown once it holds a tvSure button.
        driver.waitFor("invitation asked") { driver.latestDialog()?.findViewById<View>(R.id.tvSure) != null }
        driver.latestDialog()!!.findViewById<View>(R.id.tvSure).performClick()
        driver.waitFor("seat 3 taken") { server.seatUser("8001", 3) == "10002" && "陪玩小雨" in seatTexts(room) }
    }
}
