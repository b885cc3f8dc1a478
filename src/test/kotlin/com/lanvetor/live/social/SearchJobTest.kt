/*
 * A Robolectric search test for signed-in user 10001. It waits for the hot players, types 夜 and
 * presses search, then waits for the matching rooms and player. Finally it taps a room and checks
 * that the started intent targets VoiceRoomActivity with roomId 8801.
 */
package com.lanvetor.live.social

import android.content.Intent
import android.widget.EditText
import com.lanvetor.live.AppDriver
import com.lanvetor.live.R
import com.lanvetor.live.ui.room.VoiceRoomActivity
import com.lanvetor.live.ui.search.SearchActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendServer

/** Search shows the hot players, then a typed keyword's rooms and players; a room found opens. */
@RunWith(RobolectricTestRunner::class)
class SearchJobTest {
    private val server = BackendServer()

    @After
    fun tearDown() { AppDriver.closeAll(); server.stop() }

    @Test
    fun hotThenResults() {
        System.setProperty("app.baseUrl", server.start())
        val driver = AppDriver().boot().signIn(server, "10001")
        val search = driver.launch(Intent(driver.app, SearchActivity::class.java))
        driver.waitFor("hot players") { "大神阿杰" in driver.screenTexts() }
        search.findViewById<EditText>(R.id.searchInput).setText("夜")
        search.findViewById<android.view.View>(R.id.searchBtn).performClick()
        driver.waitFor("results") { driver.screenTexts().containsAll(listOf("星光夜话", "午夜电台", "夜猫子")) }
        // a room found is one the room area has: tapping it enters it
        driver.waitFor("tap room") { tapText(search.window.decorView, "星光夜话") }
        // peek leaves the intent in place, so the assertion below reads that same intent.
        driver.waitFor("room entered") { shadowOf(driver.app).peekNextStartedActivity()?.component?.className == VoiceRoomActivity::class.java.name }
        assertEquals("8801", shadowOf(driver.app).peekNextStartedActivity().getStringExtra("roomId"))
    }
}
