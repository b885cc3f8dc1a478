/*
 * Opens the input dialog, taps the emoji toggle and taps the first cell on page 0 of the emoji
 * pager. The text must then equal the first entry of EmojiData.getData(). The test appends 好,
 * sends with the IME send action and passes once the combined text appears on the room screen.
 */
package com.lanvetor.live.room

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import com.lanvetor.live.R
import com.lanvetor.live.databinding.DialogRoomInputBinding
import com.lanvetor.live.models.EmojiData
import com.lanvetor.live.ui.room.dialog.room.RoomInputDialogFragment
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.BackendServer

/** An emoji tapped in the input dialog's emoji panel goes into the text, which is sent to the room chat. */
@RunWith(RobolectricTestRunner::class)
class SendEmojiJobTest {
    private val server = BackendServer()

    @After
    fun tearDown() = endRoom(server)

    @Test
    fun emojiFromPanelIsSentInText() {
        val (driver, host) = startSignedIn(server)
        val room = driver.enterRoom(host, "8001")
        room.binding.bottomView.findViewById<View>(R.id.btnInput).performClick()
        driver.idle()
        val input = room.supportFragmentManager.findFragmentByTag("RoomInputDialogFragment") as RoomInputDialogFragment
        val b = DialogRoomInputBinding.bind(input.requireView())
        // Settles before the emoji toggle tap, past the debounce of the earlier input tap.
        driver.settle()
        b.emojiImage.performClick()
        val pages = input.requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vpEmoji)
        // ViewPager2's first child is its internal RecyclerView, whose first child is page 0's
        // item holding the emoji list R.id.page. This returns null until that page is laid out.
        fun emojiList(): RecyclerView? = (pages.getChildAt(0) as RecyclerView).getChildAt(0)?.findViewById(R.id.page)
        // Waits until page 0 is current and its list has at least one cell.
        driver.waitFor("emoji page shown") { pages.currentItem == 0 && (emojiList()?.childCount ?: 0) > 0 }
        driver.settle()
        emojiList()!!.getChildAt(0).findViewById<View>(R.id.itemRoot).performClick()
        val emoji = EmojiData.getData().first()
        driver.waitFor("emoji in the text") { b.edMessage.text.toString() == emoji }
        // append keeps the emoji in front, so the text sent is the emoji followed by 好.
        b.edMessage.append("好")
        b.edMessage.onEditorAction(EditorInfo.IME_ACTION_SEND)
        driver.waitFor("emoji text in chat") { driver.screenTexts(room).any { "${emoji}好" in it } }
    }
}
