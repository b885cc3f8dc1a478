/*
 * Drives three room-management flows under Robolectric: choosing a room background from room
 * settings, making a user a room admin by searching their number, and muting a seated user from
 * their profile card. Each test works through real views and follows the activities the app
 * starts. Each one then checks the outcome in the stub server's state (page.managedRooms, rooms
 * roles, roomext) rather than only on screen. Two private helpers walk the view tree: all flattens
 * a hierarchy, and shownText finds a visible TextView by exact text. The mute test connects IM and
 * enters the room itself, so it must leave the room at the end.
 */
package com.lanvetor.live.page

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lanvetor.live.R
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.lanvetor.live.app.third.rongcloud.RongManager
import com.lanvetor.live.models.RoomUserInfoModel
import com.lanvetor.live.models.event.RoomIconModel
import com.lanvetor.live.room.enterRoom
import com.lanvetor.live.ui.room.dialog.seat.RoomUserDataDialog
import io.rong.imlib.RongIMClient
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Test
import popup.PopupBuilder
import com.github.gzuliyujiang.wheelpicker.OptionPicker
import com.lanvetor.live.app.utils.room.VoiceRoomManager
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.page
import stubs.server.roomext
import stubs.server.rooms

/** Room-management pages CommonActivity hosts, opened as the app opens them. */
@RunWith(RobolectricTestRunner::class)
class RoomManagementJobTest : PageTest() {

    @Test
    fun chooseARoomBackground() {
        fromMyRooms(R.id.tvSetting)
        view<View>(R.id.ll_bg).performClick() // room settings' background row
        val a = driver.follow()
        driver.waitFor("backgrounds") { frame(); shownText("海滩") != null }
        var item: View = shownText("海滩")!!
        // Climbs from the matched label up to the grid cell whose id is itemRoot, because the
        // label itself has no click listener and the cell does.
        while (item.id != R.id.itemRoot) item = item.parent as View
        item.performClick() // the preview of that background
        driver.waitFor("preview") { driver.latestDialog()?.window?.decorView?.findViewById<View>(R.id.btnClose) != null }
        view<View>(R.id.btnClose).performClick() // use it
        // The stub server records the chosen background on the managed room; single() also
        // requires that exactly one managed room exists.
        driver.waitFor("chosen") { server.page.managedRooms.single()["backImgId"] == "bg2" }
        driver.waitFor("closed") { a.isFinishing }
    }

    @Test
    fun addARoomAdminByUserNumber() {
        fromMyRooms(R.id.tvSetting)
        view<View>(R.id.tv_role_manage).performClick() // room settings' role management
        driver.follow().findViewById<View>(R.id.addRoles).performClick()
        val a = driver.follow()
        // The search is by user number, while the role below is stored under the user id 10002.
        a.findViewById<android.widget.EditText>(R.id.searchInput).setText("100002")
        a.findViewById<View>(R.id.tv_search).performClick()
        driver.waitFor("user found") { a.findViewById<TextView>(R.id.tv_user_name).text.toString() == "陪玩小雨" }
        a.findViewById<View>(R.id.rightTitle).performClick()
        // The waitFor label "made admin" and the test name both tie role value 2 to the admin role
        // in this flow.
        driver.waitFor("made admin") { server.rooms.getValue("8001").roles["10002"] == 2 }
        driver.waitFor("closed") { a.isFinishing }
    }

    @Test
    fun muteAUserFromTheirCard() {
        // Puts user 10002 on seat index 1 in the stub room before entry, so the room loads with
        // her already seated.
        server.rooms.getValue("8001").seats[1].userId = "10002"
        MainScope().launch { RongManager.ensureConnected() } // as after login
        driver.waitFor("IM") { RongIMClient.getInstance().currentConnectionStatus == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED }
        val room = driver.enterRoom(driver.launch(android.content.Intent(driver.app, FragmentActivity::class.java)), "8001") // the owner's room
        val card = RoomUserDataDialog(room, RoomUserInfoModel(userId = "10002")) // as a tap on 陪玩小雨's seat opens it
        PopupBuilder.Builder(room).asCustom(card).show()
        driver.waitFor("card filled") { card.findViewById<TextView>(R.id.name).text.toString() == "陪玩小雨" }
        card.findViewById<View>(R.id.btnManager).performClick()
        driver.idle()
        var mute: View? = null
        // The menu's RecyclerView may not have bound the row yet, so each poll finds the adapter
        // position of the model typed 禁言 and then its view holder. It retries until that holder
        // exists, and clicks itemRoot inside the row if present, otherwise the row itself.
        driver.waitFor("menu") {
            val rv = all(driver.latestDialog()!!.window!!.decorView).filterIsInstance<RecyclerView>().firstOrNull()
            val i = (rv?.adapter as? BindingAdapter)?.models?.indexOfFirst { (it as? RoomIconModel)?.type == "禁言" } ?: -1
            mute = if (i >= 0) rv!!.findViewHolderForAdapterPosition(i)?.itemView?.let { it.findViewById(R.id.itemRoot) ?: it } else null
            mute != null
        }
        Thread.sleep(550) // the menu's debounce counts real time
        mute!!.performClick()
        // The mute tap opens a new activity, so the test waits for it to be queued before follow()
        // picks it up.
        driver.waitFor("mute page") { org.robolectric.Shadows.shadowOf(driver.app).peekNextStartedActivity() != null }
        driver.follow()
        waitText("设置禁言时间")
        driver.waitFor("picker") { clickText("设置禁言时间"); driver.latestDialog() is OptionPicker } // tapped again until the lengths are in
        clickDialogText("确定") // the picker's first length, 1天
        typeText("刷屏")
        clickText("确定")
        // The stub records a mute as the flag "1" under the key "muted:" plus the user id.
        driver.waitFor("muted") { server.roomext.room("8001")["muted:10002"] == "1" }
        VoiceRoomManager.leaveRoom() // the room session outlives the test
    }

    /**
     * Pre-order walk: the view itself comes first, then each child's subtree in child order.
     */
    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /**
     * isShown needs every ancestor visible, so hidden copies of the same text are skipped. The
     * default root is the top activity's window, so dialogs are not searched.
     */
    private fun shownText(text: String, v: View = driver.top.window.decorView): View? =
        if (v is TextView && v.text.toString() == text && v.isShown) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { shownText(text, g.getChildAt(it)) } }
}
