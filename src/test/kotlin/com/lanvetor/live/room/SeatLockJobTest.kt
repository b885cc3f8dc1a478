/*
 * Opens seat 2's menu through the grid node labelled "2" and taps its lock button. It then checks
 * that the lock shows in two places: the server's seat record and the seat list state shared
 * through VoiceViewManager.
 */
package com.lanvetor.live.room

import android.widget.TextView
import com.lanvetor.live.R
import com.lanvetor.live.app.utils.room.manager.VoiceViewManager
import com.lanvetor.live.models.MicSeatState
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.BackendServer
import stubs.server.rooms

/** The host taps a free seat, locks it from the seat menu, and the seat shows locked. */
@RunWith(RobolectricTestRunner::class)
class SeatLockJobTest {
    private val server = BackendServer()

    @After
    fun tearDown() = endRoom(server)

    @Test
    fun hostLocksFreeSeat() {
        val (driver, host) = startSignedIn(server)
        val room = driver.enterRoom(host, "8001")
        clickNode(room.binding.seatView, "2")
        // The menu counts as ready only when btnLock reads 锁麦, not merely when the dialog exists.
        driver.waitFor("seat menu") { driver.latestDialog()?.findViewById<TextView>(R.id.btnLock)?.text == "锁麦" }
        // Lets time pass so the lock tap is not swallowed by the debounce after the seat tap.
        driver.settle()
        driver.latestDialog()!!.findViewById<TextView>(R.id.btnLock).performClick()
        driver.waitFor("seat 2 locked") {
            // The server's list is indexed by position, while the client's list is searched by
            // each entry's order field; both use 2.
            server.rooms.getValue("8001").seats[2].locked &&
                VoiceViewManager.seatListState.value.first { it.order == 2 }.status == MicSeatState.LOCK
        }
    }
}
