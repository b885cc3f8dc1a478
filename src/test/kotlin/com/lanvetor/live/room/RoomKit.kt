package com.lanvetor.live.room

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.lanvetor.live.AppDriver
import com.lanvetor.live.app.ext.enterVoiceRoom
import com.lanvetor.live.app.third.rongcloud.RongManager
import com.lanvetor.live.app.utils.room.VoiceRoomManager
import com.lanvetor.live.app.utils.room.manager.VoiceViewManager
import com.lanvetor.live.ui.room.VoiceRoomActivity
import io.rong.imlib.RongIMClient
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import stubs.server.BackendServer

/** Room tests start signed in (IM connected, as after login) on a host screen, and enter rooms through enterVoiceRoom. */
internal fun startSignedIn(server: BackendServer, userId: String = "10001"): Pair<AppDriver, Activity> {
    System.setProperty("app.baseUrl", server.start())
    val driver = AppDriver().boot().signIn(server, userId)
    MainScope().launch { RongManager.ensureConnected() }
    driver.waitFor("IM connected") {
        RongIMClient.getInstance().currentConnectionStatus == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED
    }
    return driver to driver.launch(Intent(driver.app, FragmentActivity::class.java))
}

/** Enters [roomId] from [host] and waits until the room screen shows its seats. */
internal fun AppDriver.enterRoom(host: Activity, roomId: String): VoiceRoomActivity {
    host.enterVoiceRoom(roomId)
    waitFor("room screen started") { org.robolectric.Shadows.shadowOf(app).peekNextStartedActivity() != null }
    val room = follow() as VoiceRoomActivity
    waitFor("seats loaded") { VoiceRoomManager.roomId2 == roomId && VoiceViewManager.seatListState.value.isNotEmpty() }
    return room
}

/** Clicks the visible view showing [text] under [root]. */
internal fun clickText(root: View, text: String): Boolean {
    if (root.visibility != View.VISIBLE) return false
    if (root is TextView && root.text.toString() == text) return root.performClick()
    if (root is ViewGroup) for (i in 0 until root.childCount) if (clickText(root.getChildAt(i), text)) return true
    return false
}
