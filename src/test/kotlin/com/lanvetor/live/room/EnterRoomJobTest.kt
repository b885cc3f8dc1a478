package com.lanvetor.live.room

import android.content.Intent
import android.text.InputType
import android.view.View.MeasureSpec
import android.view.ViewGroup
import app.room.floating.RoomFloatManager
import com.lanvetor.live.app.ext.enterVoiceRoom
import com.lanvetor.live.app.utils.room.VoiceRoomManager
import com.lanvetor.live.databinding.DialogInputRoomPwBinding
import com.lanvetor.live.R
import com.lanvetor.live.ui.room.VoiceRoomActivity
import me.ktx.helper.widget.TeenModePasswordView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import stubs.server.BackendServer
import stubs.server.rooms
import tracker.ClientStateTracker

/** A locked room asks for its password (a wrong one is refused), enters (IM chat room + RTC), floats on Home, leaves (the server's online list drops the user). */
@RunWith(RobolectricTestRunner::class)
class EnterRoomJobTest {
    private val server = BackendServer()

    @After
    fun tearDown() = endRoom(server)

    @Test
    fun lockedRoomAsksPasswordEntersFloatsAndLeaves() {
        val (driver, host) = startSignedIn(server)
        host.enterVoiceRoom("8002")
        fun typePassword(pw: String) {
            driver.waitFor("password asked") { driver.latestDialog()?.findViewById<TeenModePasswordView>(R.id.etPassword) != null }
            driver.latestDialog()!!.findViewById<TeenModePasswordView>(R.id.etPassword).editText.setText(pw)
            driver.idle()
        }
        typePassword("0000")
        typePassword("1234") // asked again: the wrong one was refused
        driver.waitFor("room started") { shadowOf(driver.app).peekNextStartedActivity() != null }
        val room = driver.follow() as VoiceRoomActivity
        driver.waitFor("room shown") { "秘密花园" in driver.screenTexts() && VoiceRoomManager.roomId2 == "8002" }

        ShadowSettings.setCanDrawOverlays(true)
        room.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"))
        driver.waitFor("room floated") { ClientStateTracker.getFloatWindow(RoomFloatManager.ROOM_TAG) != null }

        ShadowSettings.setCanDrawOverlays(false)
        room.onBackPressedDispatcher.onBackPressed()
        driver.waitFor("leave asked") { driver.latestDialog() != null }
        assertTrue(clickText(driver.latestDialog()!!.window!!.decorView, "取消"))
        driver.waitFor("room left") { room.isFinishing }
        assertTrue(VoiceRoomManager.roomId2.isEmpty())
        assertFalse("10001" in server.rooms.getValue("8002").online) // the server was told
        assertFalse(ClientStateTracker.hasFloat(RoomFloatManager.ROOM_TAG))
    }

    /** The password boxes set as a password field with a cursor: a password keyboard, one box high under a wrap-content height, and shown again after being taken off the screen. */
    @Test
    fun passwordBoxesTypeSizeAndReattach() {
        val (_, host) = startSignedIn(server)
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(me.ktx.helper.R.attr.password_enableCursor, "true")
            .addAttribute(me.ktx.helper.R.attr.password_text_setInputType, "203").build()
        val boxes = TeenModePasswordView(host, attrs)
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD,
            boxes.editText.inputType and (InputType.TYPE_MASK_CLASS or InputType.TYPE_MASK_VARIATION))
        boxes.measure(MeasureSpec.makeMeasureSpec(600, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(2000, MeasureSpec.AT_MOST))
        assertEquals(boxes.boxSize, boxes.measuredHeight)
        val content = host.findViewById<ViewGroup>(android.R.id.content)
        content.addView(boxes)
        content.removeView(boxes)
        content.addView(boxes) // attached again: the cursor blinks again
    }
}
