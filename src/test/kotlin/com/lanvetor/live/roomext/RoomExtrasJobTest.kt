package com.lanvetor.live.roomext

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import com.lanvetor.live.semanticsNodes
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.rtc.MusicPlayer
import com.drake.brv.BindingAdapter
import com.lanvetor.live.AppDriver
import com.lanvetor.live.R
import com.lanvetor.live.app.ext.enterVoiceRoom
import com.lanvetor.live.app.utils.room.event.SendFunGameEventMsg
import com.lanvetor.live.app.utils.room.event.SendFunGameModel
import com.lanvetor.live.app.utils.room.manager.VoiceViewManager
import com.lanvetor.live.models.GetRoomsModel
import com.lanvetor.live.models.GiftModel
import com.lanvetor.live.models.ListMusicModel
import com.lanvetor.live.models.RoomModeGamesModel
import com.lanvetor.live.models.RoomModeType
import com.lanvetor.live.models.RoomPkTimeModel
import com.lanvetor.live.models.RoomType
import com.lanvetor.live.models.RoomUserInfoModel
import com.lanvetor.live.models.SeatInfo
import com.lanvetor.live.models.ShieldItemModel
import com.lanvetor.live.models.TarotGiftModel
import com.lanvetor.live.models.TarotHeartBeatChartModel
import com.lanvetor.live.models.TarotRapportDetailModelRow
import com.lanvetor.live.models.TarotRapportTopChartModel
import com.lanvetor.live.models.event.RoomIconModel
import com.lanvetor.live.room.clickNode
import com.lanvetor.live.room.enterRoom
import com.lanvetor.live.room.seatTexts
import com.lanvetor.live.room.startSignedIn
import com.lanvetor.live.ui.room.VoiceRoomVm
import com.lanvetor.live.ui.msg.chat.ChatMainFragment
import com.lanvetor.live.ui.room.VoiceRoomActivity
import com.lanvetor.live.ui.room.view.FreeGiftsView
import com.lanvetor.live.ui.room.view.GetRedEnvelopeView
import com.lanvetor.live.ui.room.view.RoomBoxView
import io.rong.imlib.RongCoreClient
import io.rong.imlib.model.Conversation
import io.rong.message.TextMessage
import java.time.Duration
import kotlin.math.roundToInt
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestName
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import seat.SeatState
import stubs.server.BackendServer
import stubs.server.bagCount
import stubs.server.callAs
import stubs.server.charm
import stubs.server.diamonds
import stubs.server.mainState
import stubs.server.passTime
import stubs.server.roomext
import stubs.server.seatAs
import stubs.server.rooms
import stubs.server.seatUser

/**
 * The voice room's extras, inside a room entered through the app: opened from the room's bars, its
 * seats and the dialogs they open.
 */
@RunWith(RobolectricTestRunner::class)
class RoomExtrasJobTest {
    private val server = BackendServer()
    private lateinit var driver: AppDriver
    private lateinit var host: Activity
    @get:Rule val test = TestName()

    /** Signed in, 陪玩小雨 (10002) on seat 1, in room 8001 (its owner is the signed-in 10001), entered through the app. */
    @Before
    fun setUp() {
        server.rooms.getValue("8001").seats[1].userId = "10002"
        when (test.methodName) { // a sing room (点唱), a dating room (派对)
            "voiceOrder" -> server.rooms.getValue("8001").info["roomType"] = JsonPrimitive(RoomType.SING_ON_DEMAND.type)
            "partyOrder" -> server.rooms.getValue("8001").info["roomType"] = JsonPrimitive(RoomType.EXPAND_DATING.type)
        }
        val (d, h) = startSignedIn(server)
        driver = d
        host = driver.enterRoom(h, "8001")
    }

    @After
    fun tearDown() { AppDriver.closeAll(); server.stop() }

    /** A button of the room's bottom bar (other screens reuse its ids). */
    private fun bar(id: Int): View = host.findViewById<View>(R.id.bottomView).findViewById(id)

    private fun popup(): View = driver.latestDialog()!!.window!!.decorView

    private fun <T : View> View.all(cls: Class<T>): List<T> =
        (if (cls.isInstance(this)) listOf(cls.cast(this)) else emptyList()) +
            ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all(cls) } } ?: emptyList())

    private fun click(v: View) {
        Thread.sleep(550) // taps apart: the app's debounce counts real time (500 ms)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        v.performClick(); driver.idle()
    }

    /** The row of the first list in [root] whose model matches, once listed; [id] picks a view in it. */
    private fun row(root: View, id: Int = R.id.itemRoot, match: (Any?) -> Boolean): View {
        var v: View? = null
        driver.waitFor("row listed") {
            val rv = root.all(RecyclerView::class.java).firstOrNull { (it.adapter as? BindingAdapter)?.models?.any(match) == true }
            val i = (rv?.adapter as? BindingAdapter)?.models?.indexOfFirst(match) ?: -1
            if (i >= 0) rv!!.scrollToPosition(i)
            v = rv?.findViewHolderForAdapterPosition(i)?.itemView?.let { it.findViewById(id) ?: it }
            v != null
        }
        return v!!
    }

    /** Taps the row showing [label] (list popups put the listener on the row around the text). */
    private fun clickLabel(root: View, label: String) =
        click(root.all(TextView::class.java).first { it.text.toString() == label }.let { if (it.hasOnClickListeners()) it else it.parent as View })

    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    /** Taps the host seat's music button, an image without text: the seat grid's clickable node 30 dp wide. */
    private fun clickMusicButton(room: VoiceRoomActivity) = clickSeatImage(room, 30)

    /** Taps a button of the seat grid that is an image without text, by its width in dp. */
    private fun clickSeatImage(room: VoiceRoomActivity, wDp: Int): Boolean {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        val px = (wDp * room.resources.displayMetrics.density).roundToInt()
        val button = semanticsNodes(room.binding.seatView)
            .firstOrNull { n -> SemanticsActions.OnClick in n.config && n.size.width == px && all(n).none { SemanticsProperties.Text in it.config } } ?: return false
        button.config[SemanticsActions.OnClick].action?.invoke()
        return true
    }

    /** The bottom bar's gift dialog sends a gift to the user on a seat: diamonds go, charm comes. */
    @Test
    fun sendGift() {
        click(bar(R.id.btnGift))
        val dialog = popup()
        driver.waitFor("balance shown") { text(dialog, R.id.tvSendGiftZuangshi) == "500" }
        click(row(dialog) { (it as? SeatInfo)?.userId == "10002" })
        click(row(dialog) { (it as? GiftModel)?.let { g -> g.giftName == "玫瑰" && g.funGameType == 0 } == true }) // on the first (hot) page
        click(dialog.findViewById(R.id.tvSend))
        driver.waitFor("gift sent") { server.charm("10002") == 10L }
        assertEquals(490L, server.diamonds("10001"))
        driver.waitFor("balance updated") { text(dialog, R.id.tvSendGiftZuangshi) == "490" }
    }

    /** The room's box entry (shown by the room's box config) opens, after its notice, the blind box dialog; opening two shows what they gave and puts it in the bag. */
    @Test
    fun openBlindBoxes() {
        driver.waitFor("box entry shown") { host.window.decorView.all(RoomBoxView::class.java).singleOrNull()?.visibility == View.VISIBLE }
        val entry = host.window.decorView.all(RoomBoxView::class.java).single()
        click(entry.getChildAt(0))
        click(popup().findViewById(R.id.iv_box_announcement)) // the notice, closed
        driver.waitFor("box dialog") { driver.latestDialog()?.window?.decorView?.findViewById<View>(R.id.box_indicator) != null }
        val dialog = popup()
        driver.waitFor("boxes listed") { dialog.findViewById<ViewGroup>(R.id.box_indicator).childCount == 1 }
        dialog.findViewById<EditText>(R.id.box_edit_text).setText("2")
        assertEquals("40钻", text(dialog, R.id.tvBalance))
        click(dialog.findViewById(R.id.box_btn_buy))
        driver.waitFor("opened") { server.diamonds("10001") == 460L }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)) // the box animation plays
        driver.waitFor("results shown") { // on a dialog of their own (the room may show another over it)
            ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { d -> d.window!!.decorView.all(TextView::class.java).map { it.text.toString() } }
                .containsAll(listOf("玫瑰*1", "告白气球*1"))
        }
        assertEquals(4, server.bagCount("10001", "g1"))
    }

    /** A tarot 陪玩小雨 sends the host (its room message) shows the host three cards; the card she chose is a match, and on close her gifts are given. */
    @Test
    fun tarotCardOpened() {
        val sent = SendFunGameModel(RoomUserInfoModel(userId = "10002", nickname = "陪玩小雨"), listOf(RoomUserInfoModel(userId = "10001")), 0, "t1")
        RongCoreClient.insertIncomingMessage(Conversation.ConversationType.CHATROOM, "8001", "10002", SendFunGameEventMsg.fromModel(sent), System.currentTimeMillis(), null)
        driver.waitFor("cards shown") { driver.latestDialog()?.window?.decorView?.findViewById<View>(R.id.ivSelectCard2) != null }
        val cards = popup()
        click(cards.findViewById(R.id.ivSelectCard2))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)) // the card turns
        driver.waitFor("a match") { "默契爆表" in text(cards, R.id.tvSelectText3) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8)) // the result counts down, then closes
        driver.waitFor("gifts given") { server.charm("10001") == 372L }
    }

    /** The gift dialog's tarot (its fun gift) for 陪玩小雨 on seat 1: the tarot dialog, once shown. */
    private fun openTarotFor10002(): View {
        click(bar(R.id.btnGift))
        val gifts = popup()
        click(row(gifts) { (it as? SeatInfo)?.userId == "10002" })
        click(row(gifts) { (it as? GiftModel)?.funGameType == 1 })
        click(gifts.findViewById(R.id.tvSend))
        driver.waitFor("tarot dialog") { driver.latestDialog()?.window?.decorView?.findViewById<View>(R.id.numAdd) != null }
        return popup()
    }

    /** The gift dialog's tarot opens the tarot dialog for 陪玩小雨; a rose put on each of the three cards (+, checked each time), the send charges them and gives her a card order to open. */
    @Test
    fun tarotSent() {
        val tarot = openTarotFor10002()
        row(tarot) { (it as? TarotGiftModel)?.id == "g1" } // listed; the first gift (玫瑰, 10) is the selected one
        for (card in listOf(R.id.llTarotCard1, R.id.llTarotCard2, R.id.llTarotCard3)) {
            click(tarot.findViewById(card))
            click(tarot.findViewById(R.id.numAdd))
            driver.waitFor("card checked") { text(tarot, R.id.numText) == "1" }
        }
        click(tarot.findViewById(R.id.ivSend))
        driver.waitFor("sent") { server.diamonds("10001") == 470L }
        val opened = server.callAs("10002", "api/v2/funGame/tarot/open", "orderNo" to "t2", "cardNum" to "1").jsonObject
        assertEquals("1", opened["isRapport"]!!.jsonPrimitive.content) // her order: the first of the equal cards is the sender's
    }

    /** Once the host has opened 陪玩小雨's tarot on her card (a 72 match), the tarot dialog's rank shows the two as a pair, each on the rapport rank, and its records the match. */
    @Test
    fun tarotRanksAndRecords() {
        server.callAs("10001", "api/v2/funGame/tarot/open", "orderNo" to "t1", "cardNum" to "2")
        click(openTarotFor10002().findViewById(R.id.btnRank))
        driver.waitFor("rank popup") { driver.latestDialog()?.window?.decorView?.findViewById<View>(R.id.tv_taluo_info) != null }
        val rank = popup()
        fun texts(v: View) = v.all(TextView::class.java).map { it.text.toString() }
        assertEquals(listOf("陪玩小雨", "测试用户", "CP值72"), texts(row(rank) { it is TarotHeartBeatChartModel.MyRankInfo }))
        assertEquals("第1名", text(rank, R.id.tv_rank_tip))
        clickLabel(rank, "默契榜")
        assertEquals(listOf("测试用户", "默契总值72", "陪玩小雨", "默契总值72", "", ""), texts(row(rank) { it is TarotRapportTopChartModel })) // 2nd, 1st, 3rd
        assertEquals("第2名", text(rank, R.id.tv_rank_tip))
        click(rank.findViewById(R.id.tv_taluo_info))
        driver.waitFor("records popup") { driver.latestDialog()?.window?.decorView?.findViewById<View>(R.id.tv_from_date) != null }
        val records = popup()
        val record = texts(row(records) { it is TarotRapportDetailModelRow.DetailInfo }) // the other, the time, the rapport
        assertEquals(listOf("陪玩小雨", "+72点默契值"), listOf(record[0], record[2]))
        assertEquals("默契总值72", text(records, R.id.tv_rank_tip))
    }

    /** The host's More menu collects the room (the title bar's ♡ takes it back), and clears the room's chat on the server and says so. */
    @Test
    fun moreMenuClearsScreen() {
        fun collected() = "8001" in synchronized(server.mainState) { server.mainState.collections["10001"].orEmpty().toSet() }
        click(bar(R.id.btnMore))
        click(row(popup()) { (it as? RoomIconModel)?.type == "收藏" })
        driver.waitFor("collected") { collected() && VoiceViewManager.roomInfo.isCollect == 1 }
        click(host.findViewById(R.id.roomLike))
        driver.waitFor("no longer collected") { !collected() && VoiceViewManager.roomInfo.isCollect == 0 }
        click(row(popup()) { (it as? RoomIconModel)?.type == "清屏" })
        driver.waitFor("cleared") { server.roomext.room("8001")["clearedBy"] == "10001" }
        driver.waitFor("told") { driver.lastToast() == "清屏成功" }
    }

    /** The side drawer opens the announcement; the host edits and saves it, and the room shows the new one. */
    @Test
    fun drawerSavesAnnouncement() {
        click(host.findViewById(R.id.roomMore))
        click(row(popup()) { (it as? RoomIconModel)?.type == "房间公告" })
        val ann = popup()
        assertEquals("文明聊天", text(ann, R.id.etContent))
        click(ann.findViewById(R.id.tvEdit))
        ann.findViewById<EditText>(R.id.etContent).setText("今晚八点开黑")
        click(ann.findViewById(R.id.tvSave))
        driver.waitFor("saved and reloaded") { VoiceViewManager.roomInfo.announcement == "今晚八点开黑" }
    }

    /** On the host seat, the host's music button opens the music panel: it names the host as sharer, lists the songs and plays the one tapped on the room's audio engine. */
    @Test
    fun hostMusicPlays() {
        shadowOf(driver.app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        val room = host as VoiceRoomActivity
        driver.waitFor("own room user loaded") { VoiceViewManager.userInfo.userId == "10001" } // whether the host may take the host seat
        clickNode(room.binding.seatView, "点击上麦") // the host takes the host seat: its music button shows
        driver.waitFor("host seated") { server.seatUser("8001", 0) == "10001" && VoiceViewManager.seatState.value is SeatState.SeatOccupied }
        driver.settle()
        driver.waitFor("music button") { clickMusicButton(room) }
        driver.waitFor("music panel") { driver.latestDialog()?.window?.decorView?.findViewById<View>(R.id.tv_music_count) != null }
        val pop = popup()
        driver.waitFor("songs listed") { text(pop, R.id.tv_music_count) == "共2首" }
        assertEquals("伴奏分享者：测试用户", text(pop, R.id.tv_music_author)) // the host's name
        click(row(pop, R.id.ll_music) { (it as? ListMusicModel)?.musicName == "小幸运" })
        assertEquals("小幸运", MusicPlayer.state.model.musicName)
        assertEquals(1, MusicPlayer.state.playState)
    }

    /** In a sing room, the bottom bar's sing button orders an audition from the singer on a seat, then a song, refused until a host takes the host seat and charged as shown. */
    @Test
    fun voiceOrder() {
        assertEquals(View.VISIBLE, bar(R.id.btnSing).visibility) // a sing room (see setUp)
        click(bar(R.id.btnSing))
        val dialog = popup()
        driver.waitFor("prices shown") { text(dialog, R.id.tv_send_audition_price) == "30/人" }
        click(dialog.findViewById(R.id.rl_audition))
        click(row(dialog) { (it as? SeatInfo)?.userId == "10002" })
        click(dialog.findViewById(R.id.tvChooseOne))
        driver.waitFor("ordered") { server.roomext.voiceOrders.any { it["targetUserId"] == "10002" && it["kind"] == "audition" } }
        assertEquals(470L, server.diamonds("10001"))
        driver.waitFor("balance shown") { text(dialog, R.id.tv_balance) == "470" }

        // 点歌 pays the host seat's host a site fee (50 + 10): with no host it is refused and nothing is charged
        click(dialog.findViewById(R.id.rl_jukebox))
        assertEquals("60", text(dialog, R.id.tv_diamond))
        click(dialog.findViewById(R.id.tvChooseOne))
        driver.waitFor("refused") { driver.lastToast() == "没有主持不能下单" }
        assertEquals(470L, server.diamonds("10001"))
        server.seatAs("8001", "10003", 0) // a host takes the host seat
        driver.waitFor("host seated") { VoiceViewManager.loadHost()?.userId == "10003" }
        click(dialog.findViewById(R.id.tvChooseOne))
        driver.waitFor("song ordered") { server.roomext.voiceOrders.any { it["kind"] == "song" } }
        assertEquals(410L, server.diamonds("10001")) // what the dialog showed
    }

    /** In a dating room, the bottom bar's party button orders the talent card from the one on a seat. */
    @Test
    fun partyOrder() {
        click(bar(R.id.btnPartySing)) // a dating room (see setUp)
        val dialog = popup()
        driver.waitFor("prices shown") { text(dialog, R.id.tv_send_talent_price) == "66/人" }
        click(dialog.findViewById(R.id.rl_talent))
        click(row(dialog) { (it as? SeatInfo)?.userId == "10002" })
        assertEquals("66", text(dialog, R.id.tv_diamond))
        click(dialog.findViewById(R.id.iv_sing_price_des))
        assertEquals("专属才艺卡 x1 66", listOf(R.id.tv_balance, R.id.tv_gift_num2, R.id.tv_gift_name).joinToString(" ") { text(popup(), it) }) // the price bubble
        click(dialog.findViewById(R.id.tvChooseOne))
        driver.waitFor("ordered") { server.roomext.voiceOrders.any { it["targetUserId"] == "10002" && it["kind"] == "party-talent" } }
        assertEquals(434L, server.diamonds("10001"))
        driver.waitFor("balance shown") { text(dialog, R.id.tv_balance) == "434" }
    }

    /** A red packet sent with a gift from the gift dialog's fun tab shows on the room's packet icon and is grabbed. */
    @Test
    fun redPacketSendAndGrab() {
        click(bar(R.id.btnGift))
        val gifts = popup()
        click(row(gifts) { (it as? SeatInfo)?.userId == "10002" })
        click(gifts.findViewById(R.id.tabItemFun))
        click(row(gifts) { (it as? GiftModel)?.let { g -> g.giftName == "玫瑰" && g.funGameType == 2 } == true }) // the fun tab's red packet
        click(gifts.findViewById(R.id.tvSend))
        driver.waitFor("red packet dialog") { driver.latestDialog()?.window?.decorView?.findViewById<View>(R.id.tvSendRedEnvelope) != null }
        val pop = popup()
        click(pop.findViewById(R.id.llRedEnvelopeTime))
        clickLabel(driver.latestDialog()!!.window!!.decorView, "立即发送")
        pop.findViewById<EditText>(R.id.etRedEnvelopeAmount).setText("100")
        pop.findViewById<EditText>(R.id.etRedEnvelopeCount).setText("2")
        pop.findViewById<EditText>(R.id.etRedEnvelopePassword).setText("恭喜发财")
        pop.findViewById<CompoundButton>(R.id.checkReb).isChecked = true
        click(pop.findViewById(R.id.tvSendRedEnvelope))
        driver.waitFor("sent") { server.roomext.redPackets.size == 1 }
        assertEquals(390L, server.diamonds("10001"))
        val icon = host.window.decorView.all(GetRedEnvelopeView::class.java).single()
        driver.waitFor("packet shown") { icon.visibility == View.VISIBLE }
        click(icon.getChildAt(0))
        val grab = driver.latestDialog()!!.window!!.decorView
        click(grab.findViewById(R.id.btnSend))
        driver.waitFor("grabbed") { text(grab, R.id.tvTitle) == "领取成功" }
        assertEquals("50钻", text(grab, R.id.tvGetNum))
        assertEquals(440L, server.diamonds("10001"))
    }

    /** The host opens a user's card from her seat (its menu's profile), then its admin menu, and kicks the user out of the room. */
    @Test
    fun userCardKick() {
        val room = host as VoiceRoomActivity
        driver.waitFor("user on seat 1 and own room user loaded") { "陪玩小雨" in seatTexts(room) && VoiceViewManager.userInfo.userId == "10001" } // the seat menu follows the room role
        clickNode(room.binding.seatView, "陪玩小雨")
        driver.waitFor("seat menu") { driver.latestDialog()?.findViewById<View>(R.id.llScanProfile) != null }
        click(popup().findViewById(R.id.llScanProfile))
        driver.waitFor("user card") { driver.latestDialog()?.findViewById<View>(R.id.btnManager) != null }
        val card = popup()
        driver.waitFor("card filled") { text(card, R.id.name) == "陪玩小雨" }
        click(card.findViewById(R.id.btnManager))
        click(row(popup()) { (it as? RoomIconModel)?.type == "踢出" })
        clickLabel(popup(), "确认")
        driver.waitFor("kicked") { server.roomext.room("8001")["kicked:10002"] == "10001" }
        assertTrue("10002" !in server.rooms.getValue("8001").online)
    }

    /** The title bar's rank opens the room ranks, which list the gifts given in the room by their value. */
    @Test
    fun roomRanks() {
        click(host.findViewById(R.id.ucrop_frame))
        driver.waitFor("ranks listed") { driver.screenTexts().containsAll(listOf("520", "1314")) }
    }

    /** The room's side bar shows the free gift as claimable; a tap claims it into the bag and starts the wait for the next. */
    @Test
    fun freeGiftClaimed() {
        val free = host.window.decorView.all(FreeGiftsView::class.java).single()
        driver.waitFor("free gift shown") { free.visibility == View.VISIBLE && "可领取" in driver.screenTexts() }
        click(free.getChildAt(0))
        driver.waitFor("claimed") { server.bagCount("10001", "g1") == 4 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        driver.waitFor("next wait shown") { free.all(TextView::class.java).any { it.text.matches(Regex("0?[45]:\\d\\d")) } }
    }

    /** The bottom bar's messages list the private chats inside the room; a tap opens that chat over the room. */
    @Test
    fun privateMessagesInRoom() {
        RongCoreClient.insertIncomingMessage(Conversation.ConversationType.PRIVATE, "10002", "10002", TextMessage.obtain("在吗"), System.currentTimeMillis(), null)
        click(bar(R.id.btnMsg))
        val dialog = host.window.decorView
        var list: RecyclerView? = null
        driver.waitFor("chats listed") {
            list = dialog.all(RecyclerView::class.java).firstOrNull { it.id == R.id.rc_conversation_list && (it.adapter?.itemCount ?: 0) > 0 }
            list?.findViewHolderForAdapterPosition(0) != null
        }
        click(list!!.findViewHolderForAdapterPosition(0)!!.itemView)
        driver.waitFor("chat opened") { (host as FragmentActivity).supportFragmentManager.fragments.any { it is ChatMainFragment && it.arguments?.getString("userId") == "10002" } }
    }

    /** The host switches the room to heart guests from the More menu; the room is told and reloads in that mode. */
    @Test
    fun switchToHeartGuests() {
        click(bar(R.id.btnMore))
        click(row(popup()) { (it as? RoomIconModel)?.type == "心动嘉宾" })
        clickLabel(popup(), "确认")
        driver.waitFor("room in heart mode") { VoiceViewManager.roomInfo.modeType == RoomModeType.LOVER_MATCH }
        assertEquals("切换模板，所有互动成员需要重新申请上麦。", driver.lastToast())
    }

    /** In 心动嘉宾 (in heart mode; the signed-in user is its super admin) the host, on the host seat, runs a round with its button: guests talk, guests choose (陪玩小雨 and 声优阿星, each on their side, choose each other from their clients), the host publishes and the match shows. */
    @Test
    fun heartGuestsRound() {
        shadowOf(driver.app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        val heart = server.rooms.getValue("8005")
        heart.roles["10001"] = 1; heart.seats[1].userId = "10002"; heart.seats[5].userId = "10003" // 声优阿星, on the other side
        heart.charm = 1 // as in inRoomPk: the host's own charm message (the round's start turns the charm on) would replace the round state
        val room = switchRoom("8005")
        driver.waitFor("heart seats") { pkVm().roomModel.value?.modeType == RoomModeType.LOVER_MATCH && "声优阿星" in seatTexts(room) }
        driver.waitFor("own room user loaded") { VoiceViewManager.userInfo.userId == "10001" }
        clickNode(room.binding.seatView, "点击上麦")
        driver.waitFor("host seated") { VoiceViewManager.seatState.value is SeatState.SeatOccupied }
        listOf("嘉宾交流", "选择心动", "公布心动").forEachIndexed { i, step ->
            if (i == 2) listOf("10002" to "10003", "10003" to "10002").forEach { (a, b) ->
                server.callAs(a, "api/v2/heartGuests/choose", "roomId" to "8005", "userId" to a, "chooseUserId" to b)
            }
            driver.settle()
            driver.waitFor("round button") { clickSeatImage(room, 76) }
            val pop = popup()
            assertEquals(step, text(pop, R.id.tvTitle))
            click(pop.findViewById(R.id.tvSure))
            driver.waitFor("step $step") { pkVm().roomModel.value?.roundStatus == i + 1 }
        }
        driver.waitFor("match shown") { room.findViewById<TextView>(R.id.tv_hand_heard_name2)?.text == "声优阿星" && text(room.binding.giftEffectView, R.id.tv_hand_heard_name) == "陪玩小雨" }
    }

    /** In the heart party of 心动派对 (a dating room), opened by its host, the boss on the boss seat (the signed-in user) picks 声优阿星 as heart guest: the party closes and the room shows the pick. */
    @Test
    fun heartPartyPick() {
        val party = server.rooms.getValue("8004")
        party.seats[1].userId = "10003"; party.seats[10].userId = "10001"
        server.callAs("10002", "api/v2/heartParty/updateStatus", "roomId" to "8004", "status" to "1") // its host opens the party
        val room = switchRoom("8004")
        driver.waitFor("party open") { VoiceViewManager.roomInfo.heartStatus == 1 && "声优阿星" in seatTexts(room) }
        driver.settle()
        clickNode(room.binding.seatView, "声优阿星")
        driver.waitFor("pick popup") { driver.latestDialog()?.findViewById<View>(R.id.tvHeartSeatSelectSure)?.isShown == true }
        click(popup().findViewById(R.id.tvHeartSeatSelectSure))
        driver.waitFor("party closed") { party.info["heartStatus"] == JsonPrimitive(0) && VoiceViewManager.roomInfo.heartStatus == 0 }
        driver.waitFor("pick announced") { driver.screenTexts().any { "恭喜，声优阿星被测试用户选为心动嘉宾！" in it } }
        driver.waitFor("pick shown") { room.findViewById<TextView>(R.id.tv_hand_heard_name)?.text == "声优阿星" }
    }

    /** In 心动派对 (8004), with the host (its super admin here) on the host seat and six seats taken, the host, seats 1-8 and the boss seat lie on the screen and none covers another; 音乐, tapped at its centre, opens the music panel, and 开启派对, over no seat, asks to open the party. */
    @Test
    fun heartPartySeatsFitTheScreen() {
        shadowOf(driver.app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        val party = server.rooms.getValue("8004")
        party.roles["10001"] = 1; party.seats[0].userId = ""
        listOf("10002", "10003", "10004", "10013", "10014", "10015").forEachIndexed { i, u -> party.seats[i + 1].userId = u }
        val room = switchRoom("8004")
        driver.waitFor("own room user loaded") { VoiceViewManager.userInfo.userId == "10001" }
        driver.settle()
        clickNode(room.binding.seatView, "点击上麦")
        driver.waitFor("host seated") { VoiceViewManager.seatState.value is SeatState.SeatOccupied }
        driver.settle()
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        val grid = room.binding.seatView
        val (seats, buttons) = semanticsNodes(grid).filter { SemanticsActions.OnClick in it.config }
            .partition { n -> all(n).any { SemanticsProperties.Text in it.config } }
        val boxes = seats.map { it.boundsInRoot }
        assertEquals(10, boxes.size)
        boxes.forEach { assertTrue("$it off the screen", it.left >= 0 && it.right <= grid.width) }
        boxes.forEachIndexed { i, a -> boxes.drop(i + 1).forEach { b -> assertTrue("$a over $b", !a.overlaps(b)) } }
        val dp = room.resources.displayMetrics.density
        fun tap(wDp: Int) {
            val c = buttons.first { it.size.width == (wDp * dp).roundToInt() }.boundsInRoot.center
            val t = android.os.SystemClock.uptimeMillis()
            grid.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, c.x, c.y, 0))
            grid.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, c.x, c.y, 0))
            driver.settle()
        }
        tap(30) // 音乐
        driver.waitFor("music panel") { driver.latestDialog()?.window?.decorView?.findViewById<View>(R.id.tv_music_count) != null }
        driver.latestDialog()!!.dismiss()
        driver.settle()
        val start = buttons.first { it.size.width == (124 * dp).roundToInt() }.boundsInRoot
        assertTrue(boxes.none { it.overlaps(start) })
        tap(124) // 开启派对
        driver.waitFor("asked") { "是否开启心动派对？" in driver.screenTexts() }
    }

    /** The host picks a game in the More menu's game mode; the room switches to it and mounts the game. */
    @Test
    fun gameMode() {
        click(bar(R.id.btnMore))
        click(row(popup()) { (it as? RoomIconModel)?.type == "游戏模式" })
        click(row(popup()) { (it as? RoomModeGamesModel)?.name == "你画我猜" })
        clickLabel(popup(), "确认") // 您确定切换游戏？
        driver.waitFor("room in game mode") { VoiceViewManager.roomInfo.modeType == RoomModeType.GAME_MODE }
        driver.waitFor("game mounted") { driver.screenTexts().any { it.startsWith("SudMGP game 1461227817776713818") } }
    }

    /** The host switches the room to in-room PK from the More menu and starts a PK in the time popup it opens; a gift to a seat of the red side moves the score, and at the end the result shows. */
    @Test
    fun inRoomPk() {
        // The room's charm is on already: starting a PK turns it on, and the IM stand-in hands the host its own
        // charm message back (the real IM does not), whose room-info update would replace the PK state just set.
        server.rooms.getValue("8001").charm = 1
        click(bar(R.id.btnMore))
        click(row(popup()) { (it as? RoomIconModel)?.type == "房内PK" })
        clickLabel(popup(), "确认")
        driver.waitFor("room in PK mode") { VoiceViewManager.roomInfo.modeType == RoomModeType.ROOM_PK }
        driver.waitFor("time popup") { driver.latestDialog()?.window?.decorView?.findViewById<View>(R.id.rv_time_list) != null }
        click(row(popup(), R.id.tv_time) { (it as? RoomPkTimeModel)?.text == "5分钟" })
        click(popup().findViewById(R.id.tv_start))
        driver.waitFor("PK running") { pkVm().roomModel.value?.roomPk?.activityStage == 2 }
        assertEquals("5", server.roomext.pks.single()["duration"])
        giftToSeat1()
        driver.waitFor("score moved") { pkVm().giftSchedule.value?.totalCostLeft == 10 }
        passTime(Duration.ofMinutes(5)) // the PK's five minutes
        driver.waitFor("result shown") { driver.screenTexts().containsAll(listOf("红队获胜", "贡献值：10")) }
    }

    /** The host switches to cross-room PK, picks the minutes and invites 秘密花园 (in cross-room PK mode): declined, the wait ends and the mode tiles stay; invited again, it accepts, the PK runs in both rooms, a gift here moves this side's score, and at the end the result shows and the mode tiles come back. */
    @Test
    fun crossRoomPk() {
        server.rooms.getValue("8001").charm = 1 // as in inRoomPk: the host's own charm message would replace the PK state
        server.callAs("10002", "api/v2/roomMode/modeSwitch", "roomId" to "8002", "modeType" to "2") // 秘密花园's host, from their client
        fun invite(): android.app.Dialog {
            click(bar(R.id.btnMore))
            click(row(popup()) { (it as? RoomIconModel)?.type == "跨房PK" })
            clickLabel(popup(), "确认")
            driver.waitFor("time popup") { driver.latestDialog()?.window?.decorView?.findViewById<View>(R.id.rv_time_list) != null }
            click(popup().findViewById(R.id.tv_start)) // the first time (10 minutes) is chosen
            driver.waitFor("rooms popup") { driver.latestDialog()?.window?.decorView?.findViewById<View>(R.id.tv_search) != null }
            click(row(popup(), R.id.tv_invite) { (it as? GetRoomsModel)?.id == "8002" })
            driver.waitFor("waiting for 秘密花园") { driver.screenTexts().any { "秘密花园（ID：8002）" in it } }
            return driver.latestDialog()!!
        }
        val declined = invite() // the host is on no mic
        server.callAs("10002", "api/v2/roomMode/handle", "roomId" to "8002", "operateType" to "2") // 秘密花园 declines
        driver.waitFor("wait ended") { !declined.isShowing }
        click(bar(R.id.btnMore))
        click(row(popup()) { (it as? RoomIconModel)?.type == "语聊模式" }) // no PK runs: the mode tiles show
        clickLabel(popup(), "确认")
        driver.waitFor("room in voice mode") { VoiceViewManager.roomInfo.modeType == RoomModeType.VOICE_CHAT }
        val waiting = invite()
        server.callAs("10002", "api/v2/roomMode/handle", "roomId" to "8002", "operateType" to "3") // 秘密花园 accepts
        driver.waitFor("PK running") { !waiting.isShowing && pkVm().roomModel.value?.roomPk?.activityStage == 2 }
        giftToSeat1()
        driver.waitFor("score moved") { pkVm().giftSchedule.value?.totalCostLeft == 10 }
        passTime(Duration.ofMinutes(10))
        driver.waitFor("result shown") { driver.screenTexts().containsAll(listOf("畅聊小屋", "秘密花园", "本场魅力值：10")) }
        assertEquals(1, pkVm().pkResult.value?.pkState) // this side won
        click(bar(R.id.btnMore))
        row(popup()) { (it as? RoomIconModel)?.type == "语聊模式" } // the PK is over: the mode tiles show again
    }

    /** [d] passes for the app (its main looper) and on the server's clock. */
    private fun passTime(d: Duration) {
        server.passTime(d.toMillis())
        shadowOf(Looper.getMainLooper()).idleFor(d)
    }

    /** The host leaves this room for [roomId] (confirming 确定切换房间); the new room's screen. */
    private fun switchRoom(roomId: String): VoiceRoomActivity {
        host.enterVoiceRoom(roomId)
        click(popup().findViewById(R.id.tvSure))
        driver.waitFor("room screen started") { shadowOf(driver.app).peekNextStartedActivity() != null }
        return (driver.follow() as VoiceRoomActivity).also { host = it }
    }

    private fun pkVm() = ViewModelProvider(host as FragmentActivity)[VoiceRoomVm::class.java]

    /** The host gives a rose to 陪玩小雨 on seat 1 from the bottom bar's gift dialog (as in the gift test above). */
    private fun giftToSeat1() {
        click(bar(R.id.btnGift))
        val dialog = popup()
        click(row(dialog) { (it as? SeatInfo)?.userId == "10002" })
        click(row(dialog) { (it as? GiftModel)?.let { g -> g.giftName == "玫瑰" && g.funGameType == 0 } == true })
        click(dialog.findViewById(R.id.tvSend))
        driver.waitFor("gift sent") { server.charm("10002") == 10L }
    }

    /** In the More menu's 房间动效, with gift effects shielded, shielding all effects saves every effect shielded. */
    @Test
    fun shieldAllEffects() {
        fun shielded(key: String) = server.user("10001").contains("\"$key\":1")
        click(bar(R.id.btnMore))
        click(row(popup()) { (it as? RoomIconModel)?.type == "房间动效" })
        val effects = popup()
        click(row(effects) { (it as? ShieldItemModel)?.type == "allGift" })
        driver.waitFor("gift effects shielded") { shielded("allGift") }
        click(row(effects) { (it as? ShieldItemModel)?.type == "allSpecialEffects" })
        driver.waitFor("all effects shielded") { shielded("allSpecialEffects") }
        assertTrue(shielded("allGift"))
    }
}
