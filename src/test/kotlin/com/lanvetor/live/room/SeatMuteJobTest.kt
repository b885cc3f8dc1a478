/*
 * Seats the host by tapping the grid's 点击上麦 node. It waits until the server, the bottom bar's mute
 * button and the seat texts all agree, then toggles the mute button twice. After each toggle, the
 * server seat's micClosed flag and VoiceViewManager's seat state must match, SeatOccupied(0, true)
 * when closed and SeatOccupied(0, false) when open.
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
import stubs.server.seatUser

/** The host on the host seat closes their seat mic with the bottom bar's mute button, then opens it again. */
@RunWith(RobolectricTestRunner::class)
class SeatMuteJobTest {
    private val server = BackendServer()

    @After
    fun tearDown() = endRoom(server)

    @Test
    fun hostClosesAndOpensSeatMic() {
        val (driver, host) = startSignedIn(server)
        shadowOf(driver.app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        val room = driver.enterRoom(host, "8001")
        clickNode(room.binding.seatView, "点击上麦")
        // Looked up once; the wait below requires it to turn VISIBLE, which happens only with the
        // host seated.
        val mute = room.binding.bottomView.findViewById<View>(R.id.btnMute)
        driver.waitFor("host seated") { server.seatUser("8001", 0) == "10001" && mute.visibility == View.VISIBLE && "测试用户" in seatTexts(room) }
        // Both later waits read micClosed through this one reference.
        val seat = server.rooms.getValue("8001").seats[0]
        driver.settle() // a tap after the seat tap's debounce
        mute.performClick()
        driver.waitFor("seat mic closed") { seat.micClosed && VoiceViewManager.seatState.value == SeatState.SeatOccupied(0, true) }
        // Settles again so the second tap is also past the debounce.
        driver.settle()
        mute.performClick()
        driver.waitFor("seat mic open") { !seat.micClosed && VoiceViewManager.seatState.value == SeatState.SeatOccupied(0, false) }
    }
}
