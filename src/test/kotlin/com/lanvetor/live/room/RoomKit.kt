package com.lanvetor.live.room

import com.lanvetor.live.semanticsNodes
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
import stubs.server.seatAs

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

/** Ends the room session left by a test (the room manager objects outlive it) and stops the server. */
internal fun endRoom(server: BackendServer) {
    AppDriver.closeAll()
    VoiceRoomManager.leaveRoom()
    app.util2.ActivityStack.activities.clear()
    server.stop()
}

/** Enters [roomId] from [host] and waits until the room screen shows its seats. */
internal fun AppDriver.enterRoom(host: Activity, roomId: String): VoiceRoomActivity {
    host.enterVoiceRoom(roomId)
    waitFor("room screen started") { org.robolectric.Shadows.shadowOf(app).peekNextStartedActivity() != null }
    val room = follow() as VoiceRoomActivity
    waitFor("seats loaded") { VoiceRoomManager.roomId2 == roomId && VoiceViewManager.seatListState.value.isNotEmpty() }
    return room
}

/** Clicks the visible view showing [text] under [root] (or its nearest ancestor that takes clicks). */
internal fun clickText(root: View, text: String): Boolean {
    if (root.visibility != View.VISIBLE) return false
    if (root is TextView && root.text.toString() == text) {
        var v: View? = root
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        return (v ?: root).performClick()
    }
    if (root is ViewGroup) for (i in 0 until root.childCount) if (clickText(root.getChildAt(i), text)) return true
    return false
}

/** Lets the main looper's clock run a few frames (view layout of new pages waits for them). */
internal fun frame() = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))

/** Clicks the innermost clickable Compose node (of the room screen's ComposeViews) whose texts include [text]. */
internal fun clickNode(root: View, text: String): Boolean {
    if (root is androidx.compose.ui.node.RootForTest) {
        fun texts(n: SemanticsNode): List<String> = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.children.flatMap { texts(it) }
        fun find(n: SemanticsNode): SemanticsNode? =
            n.children.firstNotNullOfOrNull { find(it) } ?: n.takeIf { SemanticsActions.OnClick in it.config && text in texts(it) }
        find(root.semanticsOwner.unmergedRootSemanticsNode)?.let { it.config[SemanticsActions.OnClick].action?.invoke(); return true }
    }
    if (root is ViewGroup) for (i in 0 until root.childCount) if (clickNode(root.getChildAt(i), text)) return true
    return false
}

/** The texts the seat grid of [room] shows. */
internal fun seatTexts(room: VoiceRoomActivity): List<String> {
    return semanticsNodes(room.binding.seatView).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
}

/** The click target (itemRoot) of the row showing [text] in the list R.id.list of the shown dialog; when not laid out, the list is scrolled to its end (a menu's later rows) for the next look. */
internal fun AppDriver.dialogListItem(text: String): View? {
    fun texts(v: View): List<String> =
        (if (v is TextView) listOf(v.text.toString()) else emptyList()) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())
    val list = latestDialog()?.findViewById<androidx.recyclerview.widget.RecyclerView>(com.lanvetor.live.R.id.list) ?: return null
    val row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in texts(it) }
    if (row == null) list.scrollToPosition((list.adapter?.itemCount ?: 1) - 1)
    return row?.findViewById(com.lanvetor.live.R.id.itemRoot)
}

/** The host's seat-management menu row [item] tapped for 陪玩小雨 on seat 2 of room 8001, as a tap on her seat and on 管理 reach it. */
internal fun AppDriver.tapSeatManagement(server: BackendServer, host: Activity, item: String): VoiceRoomActivity {
    server.seatAs("8001", "10002", 2)
    val room = enterRoom(host, "8001")
    waitFor("user on seat 2") { "陪玩小雨" in seatTexts(room) }
    clickNode(room.binding.seatView, "陪玩小雨")
    waitFor("seat menu") { latestDialog()?.findViewById<View>(com.lanvetor.live.R.id.llManager) != null }
    settle()
    latestDialog()!!.findViewById<View>(com.lanvetor.live.R.id.llManager).performClick()
    waitFor("management menu") { dialogListItem(item) != null }
    settle()
    dialogListItem(item)!!.performClick()
    return room
}
