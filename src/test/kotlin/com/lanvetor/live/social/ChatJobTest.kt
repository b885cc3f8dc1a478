package com.lanvetor.live.social

import android.content.Intent
import com.lanvetor.live.AppDriver
import com.lanvetor.live.app.third.rongcloud.RongManager
import com.lanvetor.live.ui.msg.chat.ChatMainActivity
import io.rong.imkit.IMCenter
import io.rong.imlib.RongIMClient
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.BackendServer
import stubs.server.order

/** D6: the private chat shows the order with the peer; its "remind" action sends a message that the chat then shows. */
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
}
