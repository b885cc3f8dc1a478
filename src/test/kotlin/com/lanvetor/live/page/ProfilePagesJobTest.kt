package com.lanvetor.live.page

import android.graphics.BitmapFactory
import json.JsonResponseConverter
import com.lanvetor.live.models.MessageQueryAllListModel
import android.view.View
import com.lanvetor.live.R
import com.lanvetor.live.ui.common.PageRoute
import stubs.server.followsOf
import stubs.server.userArea
import com.lanvetor.live.app.third.rongcloud.RongManager
import com.lanvetor.live.ui.msg.chat.ChatMainActivity
import io.rong.imlib.RongIMClient
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonPrimitive
import stubs.server.page
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The profile and social pages CommonActivity hosts, opened as the app opens them. */
@RunWith(RobolectricTestRunner::class)
class ProfilePagesJobTest : PageTest() {

    @Test
    fun giftAndMedalWallShowsTheUsersGifts() {
        open(PageRoute.GiftWallPage, "userId" to "10002")
        waitText("礼物数 4") // the rows' 3 + 1, as the profile counts them
        waitText("玫瑰")
        assertTrue(driver.screenTexts().containsAll(listOf("陪玩小雨", "3", "火箭")))
        view<androidx.viewpager2.widget.ViewPager2>(R.id.page).currentItem = 1 // swiped on to the medals
        waitText("新星主播")
    }

    @Test
    fun inviteFriendsShowsTheServersQrImage() {
        val a = open(PageRoute.InviteFriendsPage)
        val f = (a as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.single()
        val flow = f.javaClass.getDeclaredField("qrCodeFlow").apply { isAccessible = true }.get(f) as MutableStateFlow<*>
        driver.waitFor("qr loaded") { flow.value != null }
        assertNotNull(BitmapFactory.decodeByteArray(flow.value as ByteArray, 0, (flow.value as ByteArray).size))
        waitText("测试用户")
    }

    @Test
    fun messageDetailShowsTheMessage() {
        val msg = MessageQueryAllListModel(id = "m1", title = "系统通知", content = "<p>您的订单已完成</p>", createTime = "2026-12-01 10:00")
        open(PageRoute.MessageDelPage, "json" to JsonResponseConverter.json.encodeToString(MessageQueryAllListModel.serializer(), msg))
        waitText("系统通知")
        waitText("您的订单已完成")
    }

    @Test
    fun mediaPreviewPlaysTheVideo() {
        val a = open(PageRoute.SuperPlayPage, "url" to "https://oss.example/v/1.mp4")
        val player = generateSequence(listOf(a.window.decorView)) { vs -> vs.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map { g.getChildAt(it) } }.orEmpty() }.ifEmpty { null } }
            .flatten().filterIsInstance<StandardGSYVideoPlayer>().first()
        assertTrue(player.currentState != StandardGSYVideoPlayer.CURRENT_STATE_NORMAL)
        player.backButton.performClick()
        assertTrue(a.isFinishing)
    }

    /** On the edit page a photo of the photo wall (the user's own info lists it) opens the image viewer. */
    @Test
    fun mediaPreviewShowsThePhoto() {
        openOwnPhotoWall().getChildAt(0).performClick()
        driver.idle()
        val viewer = driver.latestDialog()?.window?.decorView?.findViewById<View>(android.R.id.content)
        assertTrue(generateSequence(listOf(viewer!!)) { vs -> vs.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map { g.getChildAt(it) } }.orEmpty() }.ifEmpty { null } }
            .flatten().any { it is com.lxj.xpopup.core.ImageViewerPopupView })
    }

    /** The photo's delete mark removes it on the server, which deletes by the photo's image id. */
    @Test
    fun editProfileDeletesAPhoto() {
        openOwnPhotoWall().getChildAt(0).findViewById<View>(R.id.delImage).performClick()
        driver.waitFor("photo deleted") { frame(); server.userArea.imagesOf("10002").isEmpty() }
    }

    @Test
    fun wealthLevelShowsProgressAndPrivileges() {
        open(PageRoute.MyWealthLevelPage)
        waitText("1200/5000")
        waitText("财富特权 2/2") // 白银 (1200 of 1000-5000), the level the banner opens on
        clickViewText("黄金")
        waitText("财富特权 2/3")
    }

    @Test
    fun couponsSplitIntoUsableAndUnusable() {
        open(PageRoute.CouponsListPage)
        waitText("可用优惠券(2)")
        assertTrue(driver.screenTexts().contains("不可用优惠券(1)"))
    }

    @Test
    fun editProfileNicknameIsSavedAndReadBack() {
        server.users.getValue("10001")["personalTagIds"] = kotlinx.serialization.json.JsonPrimitive("p1,p2") // as the tag dialog saves them
        open(PageRoute.EditUserInfoPage)
        waitText("测试用户")
        waitText("已选标签（2/6）")
        assertTrue(driver.screenTexts().contains("你好")) // the saved signature
        clickText("昵称")
        view<android.widget.EditText>(R.id.edit).setText("新的昵称")
        view<View>(R.id.tvSure).performClick()
        driver.waitFor("nickname saved") { "新的昵称" in server.user("10001") }
        waitText("新的昵称")
    }

    /** The birthday wheel offers dates up to 18 years ago (the host's clock starts in 1970), and OK saves its date. */
    @Test
    fun editProfileBirthdayIsSaved() {
        open(PageRoute.EditUserInfoPage)
        waitText("测试用户")
        clickText("生日")
        driver.waitFor("birthday wheel") { driver.latestDialog()?.findViewById<View>(R.id.btnOk)?.isShown == true }
        view<View>(R.id.btnOk).performClick()
        driver.waitFor("birthday saved") { // the wheel's latest date, not the 2000-01-01 it had
            val texts = driver.screenTexts()
            val shown = texts.getOrNull(texts.indexOf("生日") + 1).orEmpty()
            shown != "2000-01-01" && "\"birthday\":\"$shown\"" in server.user("10001")
        }
    }

    @Test
    fun footprintsListAndClearRooms() {
        open(PageRoute.FootListPage)
        waitText("星光夜话")
        view<View>(R.id.btnClear).performClick()
        clickDialogText("确认")
        driver.waitFor("cleared") { frame(); server.page.roomFoots.isEmpty() && driver.screenTexts().none { "星光夜话" in it } }
        assertEquals(1, server.page.userFoots.size)
    }

    @Test
    fun recentVisitorsListTheVisitor() {
        open(PageRoute.RecentVisitorsPage)
        waitText("陪玩小雨")
        assertTrue(driver.screenTexts().contains("12月14日"))
        driver.signIn(server, "10002") // no one visited 陪玩小雨: the empty-list text
        open(PageRoute.RecentVisitorsPage)
        waitText("空空如也~")
    }

    @Test
    fun fansPageListsMyFans() { // 陪玩小雨's fans: 测试用户 followed back, 声优阿星 and 电竞小鹿 not
        driver.signIn(server, "10002")
        open(PageRoute.UserFanPage, "classType" to 2)
        waitText("全部(3)")
        driver.waitFor("rows") { frame(); driver.screenTexts().count { it == "回粉" } >= 2 }
        assertEquals(1, driver.screenTexts().count { it == "互相关注" })
        clickText("回粉") // follows back at once
        driver.waitFor("followed back") { server.followsOf("10002").size == 2 }
    }

    @Test
    fun reportAUserWithAReason() {
        val a = open(PageRoute.UserAndRoomReportPage, "type" to 1, "targetId" to "10002")
        waitText("诈骗")
        clickText("诈骗")
        typeText("他骗了我的钻石")
        pickPhoto(a)
        clickText("提交")
        driver.waitFor("report recorded") { server.page.reports.isNotEmpty() }
        val r = server.page.reports.single()
        assertEquals(listOf("诈骗", "10002", "他骗了我的钻石", "10001"), listOf(r["reason"], r["targetId"], r["content"], r["from"]))
        driver.waitFor("closed") { a.isFinishing }
    }

    @Test
    fun complainAboutAnOrderFromTheChat() { // the 投诉 of a finished order's card in the chat with 陪玩小雨
        synchronized(server.userArea) { server.userArea.orders.forEach { it["receiveStatus"] = JsonPrimitive(3) } } // o1 and o2, 测试用户's orders of her: the card shows the latest
        MainScope().launch { RongManager.ensureConnected() } // as the login screen does after signing in
        driver.waitFor("IM") { RongIMClient.getInstance().currentConnectionStatus == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED }
        driver.launch(android.content.Intent(driver.app, ChatMainActivity::class.java).putExtra("targetId", "10002"))
        waitText("投诉")
        clickText("投诉")
        val a = driver.follow()
        waitText("请详细描述您要投诉的问题")
        typeText("没有按时上线")
        pickPhoto(a)
        clickText("提交")
        driver.waitFor("complaint recorded") { server.page.reports.isNotEmpty() }
        val r = server.page.reports.single()
        assertEquals(listOf("o2", "10002", "没有按时上线", "10001"), listOf(r["orderId"], r["userId"], r["content"], r["from"]))
    }

    @Test
    fun fansPageShowsOnceAfterTheActivityIsRecreated() { // a rotation while 陪玩小雨's fans show
        driver.signIn(server, "10002")
        open(PageRoute.UserFanPage, "classType" to 2).recreate()
        driver.idle()
        waitText("全部(3)")
        assertEquals(1, (driver.top as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.count { it is com.lanvetor.live.ui.common.page.UserFanFragment })
    }

    /** 陪玩小雨's edit page, once its photo wall shows her one photo and the add tile. */
    private fun openOwnPhotoWall(): androidx.recyclerview.widget.RecyclerView {
        driver.signIn(server, "10002")
        val a = open(PageRoute.EditUserInfoPage)
        waitText("（1/6）")
        val grid = a.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.page)
        driver.waitFor("photo row") { frame(); grid.childCount == 2 && !grid.isLayoutRequested } // the photo, then the add tile
        return grid
    }
}
