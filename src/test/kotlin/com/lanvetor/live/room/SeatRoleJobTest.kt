package com.lanvetor.live.room

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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
        driver.latestDialog()!!.findViewById<View>(R.id.llManager).performClick()
        fun item(text: String): View? = (driver.latestDialog()?.findViewById<RecyclerView>(R.id.list))?.let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { row -> texts(row).contains(text) }?.findViewById(R.id.itemRoot)
        }
        driver.waitFor("management menu") { // the role entries sit on the menu's second row: scrolled to
            driver.latestDialog()?.findViewById<RecyclerView>(R.id.list)?.let { it.scrollToPosition((it.adapter?.itemCount ?: 1) - 1) }
            item("设置管理") != null
        }
        item("设置管理")!!.performClick()
        driver.waitFor("admin set and told") {
            server.rooms.getValue("8001").roles["10002"] == 2 && driver.screenTexts(room).any { "为管理员~" in it }
        }
    }

    private fun texts(v: View): List<String> =
        (if (v is TextView) listOf(v.text.toString()) else emptyList()) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())
}
