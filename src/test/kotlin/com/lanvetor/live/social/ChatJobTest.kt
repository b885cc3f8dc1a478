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

/** D6: the private chat shows the order with the peer; its "remind" action sends a message that the chat then shows. */
@RunWith(RobolectricTestRunner::class)
class ChatJobTest {
    private val server = BackendServer()

    @After
    fun tearDown() { AppDriver.closeAll(); server.stop() }

    @Test
    fun orderCardRemindSendsMessage() {
        System.setProperty("app.baseUrl", server.start())
        val driver = AppDriver().boot().signIn(server, "10001")
        MainScope().launch { RongManager.ensureConnected() } // as the login screen does after signing in
        driver.waitFor("IM connected") {
            IMCenter.getInstance().currentConnectionStatus == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED
        }
        val chat = driver.launch(Intent(driver.app, ChatMainActivity::class.java).putExtra("targetId", "10002"))
        driver.waitFor("order card") { driver.screenTexts().containsAll(listOf("陪玩小雨", "王者荣耀", "提醒接单")) }
        tapText(chat.window.decorView, "提醒接单")
        driver.waitFor("sent message shown") { "我发起了一笔陪玩订单，赶快接单吧~" in driver.screenTexts() }
    }
}
