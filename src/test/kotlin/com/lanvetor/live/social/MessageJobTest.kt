/*
 * A Robolectric test of the system message list, opened with type 2 for signed-in user 10001. It
 * waits for the listed messages and for the stub server to record type 2 as read. It then taps the
 * renewal notice, agrees in its dialog, and waits until the server's message m1 holds applyStatus
 * 1.
 */
package com.lanvetor.live.social

import android.content.Intent
import com.lanvetor.live.AppDriver
import com.lanvetor.live.ui.msg.MessageActivity
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.BackendServer
import stubs.server.readMessageTypes
import stubs.server.socialMessage

/** System messages are listed and marked read; tapping the guild renewal notice and agreeing answers it. */
@RunWith(RobolectricTestRunner::class)
class MessageJobTest {
    private val server = BackendServer()

    @After
    fun tearDown() { AppDriver.closeAll(); server.stop() }

    @Test
    fun systemMessagesReadAndRenewalAgreed() {
        System.setProperty("app.baseUrl", server.start())
        val driver = AppDriver().boot().signIn(server, "10001")
        val page = driver.launch(Intent(driver.app, MessageActivity::class.java).putExtra("type", "2"))
        driver.waitFor("system messages") { driver.screenTexts().containsAll(listOf("系统消息", "续约通知", "系统维护公告")) }
        // Marking read is checked on the server's record of read types, not on the screen.
        driver.waitFor("marked read") { "2" in server.readMessageTypes() }
        tapText(page.window.decorView, "续约通知")
        driver.waitFor("renewal dialog") { "同意" in driver.screenTexts() }
        tapText(driver.latestDialog()!!.window!!.decorView, "同意")
        driver.waitFor("renewal agreed") {
            // The answer is read from the server's stored message m1, inside its extParams object,
            // as applyStatus.
            server.socialMessage("m1")["extParams"]!!.jsonObject["applyStatus"]!!.jsonPrimitive.content == "1"
        }
    }
}
