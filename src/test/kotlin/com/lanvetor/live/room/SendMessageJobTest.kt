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
import stubs.server.BackendServer
import stubs.server.walletOf

/** E6: a room text and a paid world horn typed in the input dialog are seen in the chat; the horn costs diamonds. */
@RunWith(RobolectricTestRunner::class)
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
        driver.waitFor("room text in chat") { driver.screenTexts().any { "晚上好" in it } }

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // taps a second apart (debounce)
        b.ivBroadcast.performClick()
        b.edMessage.setText("世界你好")
        b.edMessage.onEditorAction(EditorInfo.IME_ACTION_SEND)
        driver.waitFor("world horn in chat") { driver.screenTexts().any { "世界你好" in it } }
        assertEquals(90L, server.walletOf("10001").diamond)
    }
}
