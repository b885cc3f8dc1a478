/*
 * Uses tapSeatManagement to seat user 10002 on seat 2 of room 8001, enter as host and tap 开始计时 in
 * her management menu. The test types 60 into the countdown dialog and submits it. The wait needs
 * both the server's countdown of 60 for her and a seat label such as "58s" whose number lies in
 * 1..60, so a label that has already ticked still passes.
 */
package com.lanvetor.live.room

import android.view.View
import android.widget.EditText
import com.lanvetor.live.R
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.BackendServer
import stubs.server.rooms

/** The host starts a 60 s countdown on a seated user from the seat's management menu; the seat counts down. */
@RunWith(RobolectricTestRunner::class)
class SeatCountdownJobTest {
    private val server = BackendServer()

    @After
    fun tearDown() = endRoom(server)

    @Test
    fun hostStartsSeatCountdown() {
        val (driver, host) = startSignedIn(server)
        val room = driver.tapSeatManagement(server, host, "开始计时")
        driver.waitFor("countdown asked") { driver.latestDialog()?.findViewById<View>(R.id.etCountdown) != null }
        driver.latestDialog()!!.findViewById<EditText>(R.id.etCountdown).setText("60")
        driver.settle()
        driver.latestDialog()!!.findViewById<View>(R.id.tvSubmit).performClick()
        driver.waitFor("seat counts down") {
            server.rooms.getValue("8001").countdowns["10002"] == 60 &&
                seatTexts(room).any { it.endsWith("s") && it.dropLast(1).toIntOrNull() in 1..60 }
        }
    }
}
