/*
 * Signs in as user 10002 with the record-audio permission granted. The stub server seats user
 * 10001 on seat 0 so a host is present, then the test taps a free seat's 点击上麦 node and confirms
 * the prompt. The application is checked on both sides: the stub room's applications must hold
 * 10002 and the client's seatState must be SeatApplying. The bottom bar's mic button then cancels,
 * and the test waits for empty applications and NoSeat.
 */
package com.lanvetor.live.room

import android.view.View
import com.lanvetor.live.R
import com.lanvetor.live.app.utils.room.manager.VoiceViewManager
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import seat.SeatState
import stubs.server.BackendServer
import stubs.server.rooms
import stubs.server.seatAs

/** A listener taps a free seat while the host is seated and confirms (an application goes to the line-up), then cancels it with the bottom bar's mic button. */
@RunWith(RobolectricTestRunner::class)
class SeatApplyJobTest {
    private val server = BackendServer()

    @After
    fun tearDown() = endRoom(server)

    @Test
    fun listenerAppliesForSeatThenCancels() {
        val (driver, host) = startSignedIn(server, "10002")
        shadowOf(driver.app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        server.seatAs("8001", "10001", 0)
        val room = driver.enterRoom(host, "8001")
        // seatTexts reads the Compose seat grid's semantics texts, so this waits until the host's
        // seat is drawn before a free seat is tapped.
        driver.waitFor("host seat shown") { seatTexts(room).contains("测试用户") }
        clickNode(room.binding.seatView, "点击上麦")
        driver.waitFor("seat prompt") { driver.latestDialog()?.findViewById<View>(R.id.btnOk)?.visibility == View.VISIBLE }
        driver.latestDialog()!!.findViewById<View>(R.id.btnOk).performClick()
        val applications = server.rooms.getValue("8001").applications
        driver.waitFor("application sent") { "10002" in applications && VoiceViewManager.seatState.value is SeatState.SeatApplying }

        driver.settle()
        room.binding.bottomView.findViewById<View>(R.id.btnUpDownMic).performClick()
        driver.waitFor("application cancelled") { applications.isEmpty() && VoiceViewManager.seatState.value == SeatState.NoSeat }
    }
}
