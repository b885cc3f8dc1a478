package com.lanvetor.live.room

import android.view.View
import com.lanvetor.live.R
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.BackendServer
import stubs.server.rooms
import stubs.server.seatAs

/** E4: the host opens a seated user's management menu from the seat and makes them an admin; the chat tells the room. */
@RunWith(RobolectricTestRunner::class)
class SeatRoleJobTest {
    private val server = BackendServer()

    @After
    fun tearDown() = endRoom(server)

    @Test
    fun hostMakesSeatedUserAdmin() {
        val (driver, host) = startSignedIn(server)
        server.seatAs("8001", "10002", 2)
        val room = driver.enterRoom(host, "8001")
        driver.waitFor("user on seat 2") { "陪玩小雨" in seatTexts(room) }
        clickNode(room.binding.seatView, "陪玩小雨")
        driver.waitFor("seat menu") { driver.latestDialog()?.findViewById<View>(R.id.llManager) != null }
        driver.settle()
        driver.latestDialog()!!.findViewById<View>(R.id.llManager).performClick()
        driver.waitFor("management menu") { driver.dialogListItem("设置管理") != null }
        driver.settle()
        driver.dialogListItem("设置管理")!!.performClick()
        driver.waitFor("admin set and told") {
            server.rooms.getValue("8001").roles["10002"] == 2 && driver.screenTexts(room).any { "为管理员~" in it }
        }
    }
}
