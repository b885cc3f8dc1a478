/*
 * Two tests of the host's seat actions in room 8001. The first seats the host, records an
 * application from 10002 for seat 2 on the server and pushes a RequestRefreshMicEventMsg naming
 * 10002 over IM. It approves the application through the 同意 node, then opens the seated user's
 * menu and frees the seat. The second counts the 排麦 tabs in recyclerTab while the host takes the
 * host seat, leaves it through btnUpDownMic and takes it back.
 */
package com.lanvetor.live.room

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.lanvetor.live.R
import com.lanvetor.live.app.utils.room.event.RequestRefreshMicEventMsg
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendServer
import stubs.server.applyAs
import stubs.server.seatUser
import java.time.Duration

/** The host takes the host seat, approves an application from the line-up tab (the user takes the seat), then takes them off the seat. */
@RunWith(RobolectricTestRunner::class)
class SeatOperationsJobTest {
    private val server = BackendServer()

    @After
    fun tearDown() = endRoom(server)

    @Test
    fun hostApprovesApplicationThenKicksFromSeat() {
        val (driver, host) = startSignedIn(server)
        shadowOf(driver.app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        val room = driver.enterRoom(host, "8001")
        // Searches the whole window rather than just the seat grid, so matching nodes in any view
        // count.
        clickNode(room.window.decorView, "点击上麦") // the host takes the host seat: the line-up tab appears
        driver.waitFor("host seated") { server.seatUser("8001", 0) == "10001" }
        // The application is recorded before the IM message is inserted.
        server.applyAs("8001", "10002", 2)
        RongIMClient.getInstance().insertIncomingMessage(Conversation.ConversationType.CHATROOM, "8001", "10002", null,
            RequestRefreshMicEventMsg("""{"targetUserId":"10002"}"""), System.currentTimeMillis(), null)
        // The condition renders a frame and retries the click itself, so the wait ends only once a
        // 同意 node is found and clicked.
        driver.waitFor("line-up shows the application") { frame(); clickNode(room.window.decorView, "同意") }
        driver.waitFor("seat 2 taken") { server.seatUser("8001", 2) == "10002" && "陪玩小雨" in seatTexts(room) }

        // Advances the main looper one second so the tap on the seated user falls outside the
        // debounce.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        clickNode(room.window.decorView, "陪玩小雨")
        driver.waitFor("seat menu") { driver.latestDialog()?.findViewById<View>(R.id.llQuiteSeat) != null }
        driver.latestDialog()!!.findViewById<View>(R.id.llQuiteSeat).performClick()
        // The server reports a free seat as an empty user id.
        driver.waitFor("seat 2 freed") { server.seatUser("8001", 2) == "" && "陪玩小雨" !in seatTexts(room) }
    }

    /** The host who leaves the host seat loses the line-up tab, and has it once again on taking the seat back. */
    @Test
    fun hostLineUpTabFollowsTheSeat() {
        val (driver, host) = startSignedIn(server)
        shadowOf(driver.app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        val room = driver.enterRoom(host, "8001")
        // Counts the tab children whose text is 排麦: 0 means no line-up tab, 1 means exactly one.
        fun lineUpTabs() = room.binding.recyclerTab.let { t -> (0 until t.childCount).count { (t.getChildAt(it) as? TextView)?.text?.toString() == "排麦" } }
        clickNode(room.window.decorView, "点击上麦")
        driver.waitFor("host seated") { server.seatUser("8001", 0) == "10001" && lineUpTabs() == 1 }
        driver.settle()
        room.findViewById<View>(R.id.bottomView).findViewById<View>(R.id.btnUpDownMic).performClick()
        driver.waitFor("host left the seat") { server.seatUser("8001", 0) == "" && lineUpTabs() == 0 }
        driver.settle()
        clickNode(room.window.decorView, "点击上麦")
        // Waits for at least one tab, then settles and asserts exactly one, so a duplicate tab
        // added late still fails.
        driver.waitFor("host seated again") { server.seatUser("8001", 0) == "10001" && lineUpTabs() > 0 }
        driver.settle()
        assertEquals(1, lineUpTabs())
    }
}
