/*
 * Seats the host through 点击上麦, waits for the bottom bar's magic emoji button to show, opens the
 * panel and taps the first cell of its first page. The send is detected only through the dialog
 * stack: the panel closing counts as the emoji having been sent.
 */
package com.lanvetor.live.room

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.lanvetor.live.R
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendServer
import stubs.server.seatUser

/** The seated host picks a magic emoji from the bottom bar's magic panel; it is sent to the room (the panel closes only then). */
@RunWith(RobolectricTestRunner::class)
class SendMagicEmojiJobTest {
    private val server = BackendServer()

    @After
    fun tearDown() = endRoom(server)

    @Test
    fun magicEmojiPlaysOnOwnSeat() {
        val (driver, host) = startSignedIn(server)
        shadowOf(driver.app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        val room = driver.enterRoom(host, "8001")
        clickNode(room.binding.seatView, "点击上麦")
        // Looked up before seating; the wait below requires it to become VISIBLE once the host is
        // seated.
        val magic = room.binding.bottomView.findViewById<View>(R.id.btnMagicEmoji)
        driver.waitFor("host seated") { server.seatUser("8001", 0) == "10001" && magic.visibility == View.VISIBLE }
        driver.settle()
        magic.performClick()
        // Walks the latest dialog's emoji pager to page 0's list; returns null while no panel is
        // shown or the page is not laid out.
        fun emojis(): RecyclerView? = driver.latestDialog()?.findViewById<ViewPager2>(R.id.vpEmoji)
            ?.let { (it.getChildAt(0) as RecyclerView).getChildAt(0)?.findViewById(R.id.page) }
        driver.waitFor("magic panel") { (emojis()?.childCount ?: 0) > 0 }
        // Settles before the cell tap so the debounce after the panel tap has passed.
        driver.settle()
        emojis()!!.getChildAt(0).findViewById<View>(R.id.itemRoot).performClick()
        // Passes only when no dialog is left shown.
        driver.waitFor("magic emoji sent: the panel closes") { driver.latestDialog() == null }
    }
}
