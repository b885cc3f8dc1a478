package com.lanvetor.live.room

import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.BackendServer
import stubs.server.rooms

/** The host opens a seated user's management menu from the seat and makes them an admin; the chat tells the room. */
@RunWith(RobolectricTestRunner::class)
class SeatRoleJobTest {
    private val server = BackendServer()

    @After
    fun tearDown() = endRoom(server)

    @Test
    fun hostMakesSeatedUserAdmin() {
        val (driver, host) = startSignedIn(server)
        val room = driver.tapSeatManagement(server, host, "设置管理")
        driver.waitFor("admin set and told") {
            server.rooms.getValue("8001").roles["10002"] == 2 && driver.screenTexts(room).any { "为管理员~" in it }
        }
    }
}
