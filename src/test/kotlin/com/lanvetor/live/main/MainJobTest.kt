/*
 * Robolectric tests of MainActivity after sign-in: its four bottom tabs and what the pages under
 * them load from a BackendServer stub and open. setUp starts the stub, points app.baseUrl at it,
 * boots and signs in, then launches MainActivity; tearDown closes everything, stops the stub and
 * drains late callbacks. Tests switch tabs by clicking tab layout children, find fragments by
 * walking nested fragment managers, read both classic View text and Compose semantics text through
 * texts(), click through click(), and check navigation with assertStarted. The expected names,
 * room ids and counts are those seeded in the stub.
 */
package com.lanvetor.live.main

import com.lanvetor.live.semanticsNodes
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import com.drake.channel.sendTag
import com.lanvetor.live.AppDriver
import com.lanvetor.live.models.event.EventTag
import com.lanvetor.live.ui.main.MainActivity
import com.lanvetor.live.ui.main.home.HomeFragment
import com.lanvetor.live.ui.main.home.activity.ActivityFragment
import com.lanvetor.live.ui.main.home.discount.sub.DiscountSubFragment
import com.lanvetor.live.ui.main.home.recommend.RecommendFragment
import com.lanvetor.live.ui.main.mine.MineFragment
import com.lanvetor.live.ui.main.msg.MsgFragment
import com.lanvetor.live.ui.main.msg.page.LikedListFragment
import com.lanvetor.live.ui.main.msg.page.MsgListFragment
import com.lanvetor.live.ui.main.room.RoomFragment
import com.lanvetor.live.ui.main.room.page.RoomSubFragment
import io.rong.imlib.RongCoreClient
import io.rong.imlib.model.Conversation
import io.rong.message.TextMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.lanvetor.live.app.adapter.HomeImageAdapter
import com.lanvetor.live.models.event.BannerCommonModel
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.lanvetor.live.app.config.UserConfig
import stubs.server.BackendServer
import stubs.server.followsOf
import stubs.server.walletOf
import com.lanvetor.live.R
import org.robolectric.shadows.ShadowDialog

/** The main screen after sign-in, its four tabs and what each tab's pages load and open. */
@RunWith(RobolectricTestRunner::class)
class MainJobTest {
    /**
     * A new instance per test, so follows and wallet balances changed by one test start fresh in
     * the next.
     */
    private val server = BackendServer()
    private lateinit var driver: AppDriver
    /**
     * Set in setUp, so every test starts on an already launched main screen.
     */
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        System.setProperty("app.baseUrl", server.start())
        // signIn is called without an id; the wallet and follow checks below read user 10001's
        // records.
        driver = AppDriver().boot().signIn(server)
        main = driver.launch(Intent(driver.app, MainActivity::class.java)) as MainActivity
    }

    @After
    fun tearDown() {
        AppDriver.closeAll(); server.stop()
        // requests still in flight fail now and post their error toasts: they show here, not in the next test's set-up
        Thread.sleep(200); shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    fun fourTabsAndJumpToAttention() {
        val tabs = main.binding.tabLayout
        // The tab layout's children are plain TextViews in display order.
        assertEquals(listOf("首页", "派对", "消息", "我的"), (0 until tabs.childCount).map { (tabs.getChildAt(it) as TextView).text })
        // The fourth tab child maps to ViewPager item 3.
        tabs.getChildAt(3).performClick(); driver.idle()
        assertEquals(3, main.binding.page.currentItem)
        // sendTag posts the event on the channel bus, and after idle the main pager is expected on
        // the messages tab with its inner pager on item 1.
        sendTag(EventTag.TAG_JUMP_TO_ATTENTION); driver.idle()
        assertEquals(2, main.binding.page.currentItem)
        assertEquals(1, fragment<MsgFragment>().binding.page.currentItem)
    }

    @Test
    fun recommendFeedShowsServerItemsAndOpensProfile() {
        val feed = fragment<RecommendFragment>().requireView()
        // Polled until the server data has arrived and been rendered, since the feed loads
        // asynchronously.
        driver.waitFor("feed") { texts(feed).containsAll(listOf("王者荣耀", "更多", "陪玩小雨", "声优阿星", "电竞小鹿")) }
        click(feed, "电竞小鹿")
        assertStarted("UserInfoActivity", "userId" to "10004")
    }

    @Test
    fun roomImagesEnterTheirRooms() {
        val feed = fragment<RecommendFragment>().requireView()
        driver.waitFor("feed") { texts(feed).contains("王者荣耀") }
        val images = nodes(feed).filter { SemanticsActions.OnClick in it.config }.take(3) // 心动派对, 歌手点唱, 人工派单 head the feed
        listOf("8004", "8007", "8008").forEachIndexed { i, kindRoom -> // the one seeded room of each kind (types 2, 4, 6)
            images[i].config[SemanticsActions.OnClick].action!!.invoke(); driver.idle()
            assertStarted("VoiceRoomActivity", "roomId" to kindRoom)
            // Clearing the recorded starts stops the next loop pass from peeking this room's
            // intent again, and settle() lets the screen recompose before the next image is
            // clicked.
            shadowOf(main).clearNextStartedActivities(); driver.settle()
        }
        // The first node that can scroll is taken as the feed grid, and it scrolls 700 px down
        // along y.
        val grid = nodes(feed).first { SemanticsActions.ScrollBy in it.config }
        grid.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 700f) // down to the new rooms
        var page: View? = null
        driver.waitFor("new-room images") {
            // A banner is picked by its data rather than its position: the one whose
            // HomeImageAdapter data holds an item with actionValue 8005 is the new-room banner.
            val banner = all(feed).filterIsInstance<com.youth.banner.Banner<*, *>>().firstOrNull { (it.adapter as? HomeImageAdapter)?.datas?.any { d -> d.actionValue == "8005" } == true }
            // The ViewPager2's first child is its RecyclerView, and the page taken is the first
            // child tagged with banner data; which item is showing may vary, so the room id is
            // read from that tag.
            page = (banner?.viewPager2?.getChildAt(0) as? ViewGroup)?.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { it.getTag(com.youth.banner.R.id.banner_data_key) != null } }
            page != null
        }
        val room = (page!!.getTag(com.youth.banner.R.id.banner_data_key) as BannerCommonModel).actionValue
        page!!.performClick(); driver.idle()
        assertStarted("VoiceRoomActivity", "roomId" to room)
        // Any of the three new-room ids is accepted, because the banner may show any of its items.
        assertTrue(room in listOf("8003", "8004", "8005"))
    }

    /**
     * Flattens a view tree in preorder: the view itself, then each child's subtree in order.
     */
    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun activitiesListOpensItsPage() {
        fragment<HomeFragment>().binding.tabLayout.getChildAt(1).performClick()
        val list = fragment<ActivityFragment>().requireView()
        driver.waitFor("activities") { "2026-12-01至2026-12-31" in texts(list) }
        click(list, "2026-12-01至2026-12-31")
        // The activity link is expected with the current user's token appended as a query
        // parameter.
        assertStarted("WebViewFullActivity", "WEB_URL" to "https://h5.example/act/1?token=${UserConfig.userToken}")
    }

    @Test
    fun discountTabsShowTheirPlayers() {
        fragment<HomeFragment>().binding.tabLayout.getChildAt(2).performClick()
        // The discount page creates its sub-fragments asynchronously; waiting for both keeps
        // first() from picking a missing or partly built one.
        driver.waitFor("discount tabs") { fragments<DiscountSubFragment>().size == 2 }
        val buyGive = fragments<DiscountSubFragment>().first().requireView()
        driver.waitFor("buy-give players") { texts(buyGive).containsAll(listOf("陪玩小雨", "电竞小鹿")) }
        // A player not on the buy-give list must not show on it.
        assertFalse("声优阿星" in texts(buyGive))
        click(buyGive, "电竞小鹿")
        assertStarted("UserInfoActivity", "userId" to "10004")
    }

    @Test
    fun homeTopBarShowsSearchAndRankAndOpensThem() {
        val home = fragment<HomeFragment>().binding
        // Each pair holds a top-bar button and the simple class name of the screen it should open.
        listOf(home.btnSearch to "SearchActivity", home.brnRank to "RankActivity").forEach { (button, page) ->
            assertTrue(button.drawable != null && button.contentDescription != null)
            button.performClick(); driver.idle()
            // The start may be recorded on the activity or on the application, so both shadows are
            // checked.
            val next = shadowOf(main).nextStartedActivity ?: shadowOf(driver.app).nextStartedActivity
            assertEquals(page, next?.component?.className?.substringAfterLast('.'))
        }
    }

    @Test
    fun giftStarBubbleOpensTheStar() {
        val content = main.findViewById<ViewGroup>(android.R.id.content)
        // The gift bubble is added as an extra child of the content view, so the last child is
        // taken as the bubble.
        driver.waitFor("bubble") { content.childCount > 1 }
        val bubble = content.getChildAt(content.childCount - 1)
        // A DOWN then UP event at (1, 1), 10 ms apart, tap the bubble through touch handling
        // rather than performClick.
        bubble.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        bubble.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1f, 1f, 0))
        assertStarted("UserInfoActivity", "userId" to "10002")
    }

    @Test
    fun roomTabListsRoomsAndEntersOne() {
        main.binding.tabLayout.getChildAt(1).performClick()
        val room = fragment<RoomFragment>()
        // Category tabs and the broadcast card stack load separately, so each gets its own wait.
        driver.waitFor("category tabs") { listOf("热门", "收藏", "交友", "电台").all { it in texts(room.binding.tabLayout) } }
        driver.waitFor("broadcast") { "心动派对" in texts(room.binding.cardStackView) }
        val hot = fragments<RoomSubFragment>().first().requireView()
        driver.waitFor("hot rooms") { texts(hot).containsAll(listOf("游戏开黑", "心动派对", "心动嘉宾")) }
        click(hot, "游戏开黑")
        assertStarted("VoiceRoomActivity", "roomId" to "8003")
    }

    @Test
    fun messagesTabShowsChattingPlayersAndConversations() {
        // An incoming message from 10002 is put into the IM library's local store before the
        // messages tab opens, so the conversation list has a row to show.
        RongCoreClient.insertIncomingMessage(Conversation.ConversationType.PRIVATE, "10002", "10002", TextMessage.obtain("在吗"), System.currentTimeMillis(), null)
        main.binding.tabLayout.getChildAt(2).performClick()
        val msgs = fragment<MsgListFragment>().requireView()
        val strip = (msgs as ViewGroup).getChildAt(0) // the players strip above the conversation list
        driver.waitFor("chatting players") { "陪玩小雨" in texts(strip) }
        assertFalse("声优阿星" in texts(strip))
        driver.waitFor("conversation") { "在吗" in texts(msgs) }
        val list = msgs.findViewById<View>(com.lanvetor.live.R.id.rc_conversation_list)
        // The row's title is filled in from the user's profile after the message text shows, hence
        // a second wait.
        driver.waitFor("the conversation titled with the user's name") { "陪玩小雨" in texts(list) }
        click(msgs, "在吗")
        assertStarted("ChatMainActivity", "targetId" to "10002")
    }

    @Test
    fun followListUnfollows() {
        main.binding.tabLayout.getChildAt(2).performClick()
        fragment<MsgFragment>().binding.tabLayout.getChildAt(1).performClick()
        val liked = fragment<LikedListFragment>().requireView()
        driver.waitFor("follows") { texts(liked).containsAll(listOf("陪玩小雨", "声优阿星", "取消关注")) }
        click(liked, "取消关注")
        driver.waitFor("confirm") { driver.latestDialog() != null }
        // The confirm button is found with this file's findText, which, unlike the one in Ui.kt,
        // does not check that the view is shown.
        driver.latestDialog()!!.window!!.decorView.findText("确认")!!.performClick()
        // After the unfollow, only 10002 may remain in the follow set, and the removed user must
        // be gone from the list.
        driver.waitFor("unfollowed") { server.followsOf("10001") == setOf("10002") && "声优阿星" !in texts(liked) }
    }

    @Test
    fun minePageShowsCountsAndOpensFollowList() {
        main.binding.tabLayout.getChildAt(3).performClick()
        val mine = fragment<MineFragment>().requireView()
        // The follow count of 2 and the fan count of 1 come from the stub's seeded relations.
        driver.waitFor("profile and counts") { texts(mine).containsAll(listOf("测试用户", "关注", "2", "粉丝", "1")) }
        click(mine, "关注")
        // Clicking the follow count jumps to the messages tab and its follow-list subpage, as the
        // attention event does.
        assertEquals(2, main.binding.page.currentItem)
        assertEquals(1, fragment<MsgFragment>().binding.page.currentItem)
    }

    @Test
    fun minePageExchangesGoldForDiamonds() {
        main.binding.tabLayout.getChildAt(3).performClick()
        val mine = fragment<MineFragment>().requireView()
        // The balances are read from the stub before the dialog opens, so the checks below are
        // relative to them.
        val (gold, diamond) = server.walletOf("10001").let { it.gold to it.diamond }
        driver.waitFor("balances") { texts(mine).containsAll(listOf("金币", "$gold", "钻石", "$diamond")) } // the wallet's
        click(mine, "金币")
        // The dialog's hint carries the whole gold balance, which shows it was built from the
        // loaded wallet.
        driver.waitFor("exchange dialog") { shown<EditText>(R.id.etGold)?.hint?.toString() == "当前可兑换金币$gold" }
        shown<EditText>(R.id.etGold)!!.setText("100")
        shown<View>(R.id.btnOk)!!.performClick(); driver.idle()
        driver.waitFor("asked to confirm") { driver.latestDialog()?.window?.decorView?.findText("确认") != null }
        driver.latestDialog()!!.window!!.decorView.findText("确认")!!.performClick()
        // Typing 100 must take exactly 100 from the stored gold.
        driver.waitFor("exchanged") { server.walletOf("10001").gold == gold - 100 }
        assertEquals(diamond + 100, server.walletOf("10001").diamond) // goldToDiamond 1
        // The page must redraw with the new figures, checked as text.
        driver.waitFor("the page shows the new balances") { texts(mine).containsAll(listOf("${diamond + 100}", "${gold - 100}")) }
    }

    @Test
    fun minePageExchangeDialogsCloseOnTheirCross() {
        main.binding.tabLayout.getChildAt(3).performClick()
        val mine = fragment<MineFragment>().requireView()
        val before = server.walletOf("10001").let { it.gold to it.diamond }
        driver.waitFor("cards") { texts(mine).containsAll(listOf("金币", "收礼数量")) }
        // Each card opens its own dialog, told apart by a view only that dialog has: etGold for
        // gold and tvCharm for gifts received.
        for ((card, field) in listOf("金币" to R.id.etGold, "收礼数量" to R.id.tvCharm)) {
            click(mine, card)
            driver.waitFor("$card dialog") { shown<View>(field) != null }
            shown<View>(R.id.btnClose)!!.performClick(); driver.idle()
            driver.waitFor("$card dialog closed") { shown<View>(field) == null }
        }
        // Opening and closing the dialogs must leave both balances unchanged.
        assertEquals(before, server.walletOf("10001").let { it.gold to it.diamond })
    }

    /** The view [id] in a dialog that is showing (a loading dialog may have been shown after it). */
    private fun <T : View> shown(id: Int): T? = ShadowDialog.getShownDialogs().filter { it.isShowing }
        .firstNotNullOfOrNull { it.window?.decorView?.findViewById<T>(id) }

    // ---- helpers ----

    private fun allFragments(fs: List<Fragment> = main.supportFragmentManager.fragments): List<Fragment> =
        fs.flatMap { listOf(it) + allFragments(it.childFragmentManager.fragments) }

    private inline fun <reified T : Fragment> fragments(): List<T> = allFragments().filterIsInstance<T>()

    /**
     * Throws if no fragment of that type exists yet, so callers first make sure the tab that
     * creates it is open.
     */
    private inline fun <reified T : Fragment> fragment(): T = fragments<T>().first()

    private fun nodes(v: View) = semanticsNodes(v)

    /**
     * A node can hold several text entries; they are joined with ", " into one string, or null for
     * nodes without text.
     */
    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

    /**
     * Compose texts come first, then TextViews found by walking the views; hidden view subtrees
     * are skipped, but Compose nodes are not filtered by visibility.
     */
    private fun texts(v: View): List<String> {
        val out = nodes(v).mapNotNull { it.text() }.toMutableList()
        fun walk(x: View) {
            if (x.visibility != View.VISIBLE) return
            if (x is TextView) out += x.text.toString()
            if (x is ViewGroup) for (i in 0 until x.childCount) walk(x.getChildAt(i))
        }
        walk(v)
        return out
    }

    /**
     * Preorder search returning the first TextView whose text matches exactly.
     */
    private fun View.findText(text: String): View? {
        if (this is TextView && this.text.toString() == text) return this
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).findText(text)?.let { return it }
        return null
    }

    /** Clicks the view with [text] under [root], or the nearest clickable Compose node holding it. */
    private fun click(root: View, text: String) {
        // The View path comes first: it climbs from the matched TextView to the nearest ancestor
        // with a click listener, and clicks the TextView itself if none has one.
        root.findText(text)?.let { v ->
            var x: View? = v
            while (x != null && !x.hasOnClickListeners()) x = x.parent as? View
            (x ?: v).performClick(); driver.idle(); return
        }
        // Otherwise the first Compose node with exactly this text is taken (first throws if there
        // is none), and the loop climbs to its nearest ancestor with an OnClick action.
        var n: SemanticsNode? = nodes(root).first { it.text() == text }
        while (n != null && SemanticsActions.OnClick !in n.config) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!.invoke()
        driver.idle()
    }

    /**
     * Polls until a start is recorded on the main activity or the application, then compares the
     * simple class name and one extra turned into a string; for example, clicking a hot room must
     * give VoiceRoomActivity with roomId "8003".
     */
    private fun assertStarted(activity: String, extra: Pair<String, String>) {
        var next: Intent? = null
        driver.waitFor("$activity started") {
            next = shadowOf(main).peekNextStartedActivity() ?: shadowOf(driver.app).peekNextStartedActivity()
            next != null
        }
        assertEquals(activity, next!!.component?.className?.substringAfterLast('.'))
        assertEquals(extra.second, next!!.extras?.get(extra.first)?.toString())
    }

    /** A gold amount typed and then cleared is not offered for exchange: the dialog asks for a multiple of 100. */
    @Test
    fun minePageExchangeRefusesAClearedAmount() {
        main.binding.tabLayout.getChildAt(3).performClick()
        val mine = fragment<MineFragment>().requireView()
        driver.waitFor("cards") { texts(mine).contains("金币") }
        click(mine, "金币")
        driver.waitFor("exchange dialog") { shown<EditText>(R.id.etGold)?.hint?.toString()?.startsWith("当前可兑换金币") == true }
        shown<EditText>(R.id.etGold)!!.setText("100")
        // The field is emptied after 100 is typed, so the OK tap sees a cleared amount.
        shown<EditText>(R.id.etGold)!!.setText("")
        shown<View>(R.id.btnOk)!!.performClick(); driver.idle()
        assertEquals("请输入100的倍数", driver.lastToast())
        // The refusal must stop before the confirmation step, so no dialog may show a confirm
        // button.
        assertEquals(null, driver.latestDialog()?.window?.decorView?.findText("确认"))
    }
}
