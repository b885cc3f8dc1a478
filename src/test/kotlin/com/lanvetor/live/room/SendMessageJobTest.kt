package com.lanvetor.live.room

import android.os.Looper
import android.view.inputmethod.EditorInfo
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import com.lanvetor.live.databinding.DialogRoomInputBinding
import com.lanvetor.live.ui.room.dialog.room.RoomInputDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.lanvetor.live.semanticsNodes
import com.lanvetor.live.ui.room.VoiceRoomActivity
import stubs.server.BackendServer
import stubs.server.walletOf

/**
 * A room text and a paid world horn typed in the input dialog are seen in the chat; the horn costs diamonds.
 * Drawn with real text sizes (as the start command), so the room's chat is fuller than its pager and a new row needs the scroll.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SendMessageJobTest {
    private val server = BackendServer()

    @After
    fun tearDown() = endRoom(server)

    @Test
    fun roomTextAndWorldHornShowInChat() {
        val (driver, host) = startSignedIn(server)
        server.walletOf("10001").diamond = 100
        val room = driver.enterRoom(host, "8001")
        room.binding.bottomView.findViewById<android.view.View>(com.lanvetor.live.R.id.btnInput).performClick()
        driver.idle()
        val input = room.supportFragmentManager.findFragmentByTag("RoomInputDialogFragment") as RoomInputDialogFragment
        val b = DialogRoomInputBinding.bind(input.requireView())
        b.edMessage.setText("晚上好")
        b.edMessage.onEditorAction(EditorInfo.IME_ACTION_SEND)
        // the first own text is placed in the room tab's chat (scrolled to) before any later message
        driver.waitFor("room text in the room's chat") { shownInRoomChat(room, "晚上好") }

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // taps a second apart (debounce)
        b.ivBroadcast.performClick()
        b.edMessage.setText("世界你好")
        b.edMessage.onEditorAction(EditorInfo.IME_ACTION_SEND)
        driver.waitFor("world horn in chat") { driver.screenTexts().any { "世界你好" in it } }
        assertEquals(90L, server.walletOf("10001").diamond)
    }

    /** Whether a row showing [text] lies inside the room's chat pager (placed, not only composed). */
    private fun shownInRoomChat(room: VoiceRoomActivity, text: String): Boolean {
        val pager = room.binding.vpMessage
        val at = IntArray(2).also { pager.getLocationInWindow(it) }
        return semanticsNodes(pager).any { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text in it.text } &&
                n.boundsInWindow.let { it.height > 0 && it.top >= at[1] && it.bottom <= at[1] + pager.height }
        }
    }
}
