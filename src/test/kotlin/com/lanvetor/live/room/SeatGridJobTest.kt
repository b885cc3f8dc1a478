package com.lanvetor.live.room

import com.lanvetor.live.app.utils.room.VoiceRoomManager
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.BackendServer

/** The seat grid follows the room's mode: a voice-chat room has the host seat, eight seats and the god seat; a game room the game seat row. */
@RunWith(RobolectricTestRunner::class)
class SeatGridJobTest {
    private val server = BackendServer()

    @After
    fun tearDown() = endRoom(server)

    @Test
    fun voiceAndGameRoomsShowTheirGrids() {
        val (driver, host) = startSignedIn(server)
        driver.enterRoom(host, "8001")
        driver.waitFor("voice grid") { driver.screenTexts().let { "神豪位" in it && "点击上麦" in it } }
        assertFalse(driver.screenTexts().any { it.startsWith("游戏人数") })

        VoiceRoomManager.leaveRoom()
        driver.idle()
        driver.enterRoom(host, "8003")
        driver.waitFor("game grid") { driver.screenTexts().any { it.startsWith("游戏人数") } }
        assertTrue("神豪位" !in driver.screenTexts())
    }
}
