package com.lanvetor.live.social

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.lanvetor.live.AppDriver
import com.lanvetor.live.R
import com.lanvetor.live.app.third.rongcloud.RongManager
import com.lanvetor.live.app.utils.room.VoiceRoomManager
import com.lanvetor.live.room.enterRoom
import com.lanvetor.live.room.startSignedIn
import com.lanvetor.live.ui.msg.chat.ChatMainActivity
import io.rong.imkit.IMCenter
import io.rong.imlib.RongCoreClient
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.message.TextMessage
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.BackendServer
import stubs.server.order
import stubs.server.userArea

/** The private chat shows the order with the peer; its order actions move the order on; a typed message is sent and shown, also in a room. */
@RunWith(RobolectricTestRunner::class)
class ChatJobTest {
    private val server = BackendServer()

    @After
    fun tearDown() { AppDriver.closeAll(); server.stop() }

    /** Signs [userId] in, connects the IM as the login screen does and opens the chat with [peer]. */
    private fun openChat(userId: String, peer: String): Pair<AppDriver, android.app.Activity> {
        System.setProperty("app.baseUrl", server.start())
        val driver = AppDriver().boot().signIn(server, userId)
        MainScope().launch { RongManager.ensureConnected() } // as the login screen does after signing in
        driver.waitFor("IM connected") {
            IMCenter.getInstance().currentConnectionStatus == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED
        }
        return driver to driver.launch(Intent(driver.app, ChatMainActivity::class.java).putExtra("targetId", peer))
    }

    @Test
    fun orderCardRemindSendsMessage() {
        val (driver, chat) = openChat("10001", "10002")
        driver.waitFor("order card") { driver.screenTexts().containsAll(listOf("陪玩小雨", "王者荣耀", "提醒接单")) }
        tapText(chat.window.decorView, "提醒接单")
        driver.waitFor("sent message shown") { "我发起了一笔陪玩订单，赶快接单吧~" in driver.screenTexts() }
    }

    /** The taker's side: accepting the order from its card moves it on, and the card offers to start the service. */
    @Test
    fun takerAcceptsOrderFromCard() {
        val (driver, chat) = openChat("10002", "10001")
        driver.waitFor("order card") { driver.screenTexts().containsAll(listOf("测试用户", "王者荣耀", "立即接单")) }
        tapText(chat.window.decorView, "立即接单")
        driver.waitFor("order accepted") { server.order("o1")["receiveStatus"].toString() == "1" && "开始服务" in driver.screenTexts() }
    }

    /** The taker turns the order down from its card with a reason; the card moves on to the open order after it. */
    @Test
    fun takerRejectsOrderFromCard() {
        val (driver, chat) = openChat("10002", "10001")
        driver.waitFor("order card") { "拒绝接单" in driver.screenTexts() }
        tapText(chat.window.decorView, "拒绝接单")
        driver.waitFor("reasons") { "订单单价太低" in driver.screenTexts() }
        val dialog = driver.latestDialog()!!.window!!.decorView
        tapText(dialog, "订单单价太低")
        driver.idle()
        tapText(dialog, "确定")
        driver.waitFor("order rejected") { server.order("o1")["receiveStatus"].toString() == "6" && "查看订单" in driver.screenTexts() }
    }

    /**
     * The buyer cancels an order not yet taken from the card with a reason; the order ends and is paid back. With no
     * other order in a state the card names (the one in service was cancelled before), the chat shows the companion's user card.
     */
    @Test
    fun buyerCancelsPendingOrder() {
        synchronized(server.userArea) { server.userArea.orders.first { it["id"]?.jsonPrimitive?.content == "o2" }["receiveStatus"] = JsonPrimitive(5) }
        val (driver, chat) = openChat("10001", "10002")
        driver.waitFor("order card") { "取消订单" in driver.screenTexts() }
        tapText(chat.window.decorView, "取消订单")
        driver.waitFor("reasons") { driver.latestDialog() != null }
        driver.idle()
        tapText(driver.latestDialog()!!.window!!.decorView, "确定")
        driver.waitFor("order cancelled, user card shown") { server.order("o1")["receiveStatus"].toString() == "5" && "找TA开黑" in driver.screenTexts() }
        assertFalse("未知状态" in driver.screenTexts())
    }

    /** The buyer confirms an order in service as done; the card turns to 去评价 at once. */
    @Test
    fun buyerConfirmsOrderDone() {
        synchronized(server.userArea) { server.userArea.orders.first { it["id"]?.jsonPrimitive?.content == "o1" }["receiveStatus"] = JsonPrimitive(6) }
        val (driver, chat) = openChat("10001", "10002")
        driver.waitFor("order in service") { "确认完成" in driver.screenTexts() }
        tapText(chat.window.decorView, "确认完成")
        driver.waitFor("confirm asked") { driver.latestDialog() != null }
        tapText(driver.latestDialog()!!.window!!.decorView, "确认")
        driver.waitFor("order done") { server.order("o2")["receiveStatus"].toString() == "3" && "去评价" in driver.screenTexts() }
    }

    /** The chat page has its title and back button; a typed message is sent from the input panel and shows in the chat. */
    @Test
    fun typedMessageSent() {
        val (driver, chat) = openChat("10001", "10002")
        driver.waitFor("title") { "陪玩小雨" in driver.screenTexts() }
        val input = chat.findViewById<EditText>(R.id.edit_btn)
        assertEquals("说点什么吧~", input.hint.toString())
        input.setText("今晚八点开黑")
        tapText(chat.window.decorView, "发送")
        driver.waitFor("message shown") { "今晚八点开黑" in driver.screenTexts() && input.text.isEmpty() }
        chat.findViewById<View>(R.id.btnBack).performClick()
        assertTrue(chat.isFinishing)
    }

    /** In a room, the chat opened from the room's messages sends the typed text to that user. */
    @Test
    fun roomChatSendsToPeer() {
        val (driver, lobby) = startSignedIn(server)
        try {
            val room = driver.enterRoom(lobby, "8001")
            RongCoreClient.insertIncomingMessage(Conversation.ConversationType.PRIVATE, "10002", "10002", TextMessage.obtain("在吗"), System.currentTimeMillis(), null)
            Thread.sleep(550) // taps apart: the app's debounce counts real time
            room.findViewById<View>(R.id.bottomView).findViewById<View>(R.id.btnMsg).performClick()
            var row: View? = null
            driver.waitFor("chats listed") {
                val list = room.window.decorView.findViewById<RecyclerView>(R.id.rc_conversation_list) // the room's popups stand in its window
                row = list?.findViewHolderForAdapterPosition(0)?.itemView
                row != null
            }
            row!!.performClick()
            var input: EditText? = null
            driver.waitFor("chat opened") { input = room.window.decorView.findViewById(R.id.edit_btn); input != null }
            input!!.setText("马上来")
            tapText(room.window.decorView, "发送")
            driver.waitFor("sent to 10002") { RongCoreClient.getMessages(Conversation.ConversationType.PRIVATE, "10002").any { (it.content as? TextMessage)?.content == "马上来" } }
        } finally {
            VoiceRoomManager.leaveRoom()
        }
    }
}
