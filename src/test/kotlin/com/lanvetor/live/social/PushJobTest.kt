/*
 * Tests what happens when the push SDK reports a tapped notification. Each test sends the SDK's
 * receiver broadcast to the app's own package with an extras JSON, then checks which screen comes
 * forward. With customAction 2, a profile start is expected, carrying customValue as userId. With
 * an empty customAction, the same MainActivity is expected back on top at page 2. Both tests sign
 * in user 10001 against a fresh stub server.
 */
package com.lanvetor.live.social

import android.content.Intent
import cn.jpush.android.api.JPushInterface
import com.lanvetor.live.AppDriver
import com.lanvetor.live.ui.main.MainActivity
import com.lanvetor.live.ui.msg.MessageActivity
import com.lanvetor.live.ui.user.UserInfoActivity
import com.lanvetor.live.ui.wallet.WalletActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendServer

/** Opening a push notification opens its screen: a user's profile, or the chats. */
@RunWith(RobolectricTestRunner::class)
class PushJobTest {
    private val server = BackendServer()

    @After
    fun tearDown() { AppDriver.closeAll(); server.stop() }

    @Test
    fun openedPushOpensProfile() {
        System.setProperty("app.baseUrl", server.start())
        val driver = AppDriver().boot().signIn(server, "10001")
        // The broadcast arrives while this page is on top, and the started intent is read back
        // from its shadow.
        val top = driver.launch(Intent(driver.app, MessageActivity::class.java).putExtra("type", "3"))
        // the push SDK's broadcast for a tapped notification
        driver.app.sendBroadcast(Intent(JPushInterface.ACTION_RECEIVER_MESSAGE).setPackage(driver.app.packageName)
            .putExtra(JPushInterface.EXTRA_EVENT, "notification_opened")
            .putExtra("extras", """{"customAction":"2","customValue":"10002"}"""))
        // The test idles so the broadcast is handled before the started intent is read.
        driver.idle()
        val next = shadowOf(top).nextStartedActivity
        // The safe calls let assertEquals report a missing start instead of throwing. The next
        // line runs only when the assertion passed, so next is non-null there.
        assertEquals(UserInfoActivity::class.java.name, next?.component?.className)
        assertEquals("10002", next.getStringExtra("userId"))
    }

    /** A tapped chat push (no action of its own) brings the main screen forward at its 消息 tab, over any page opened above it. */
    @Test
    fun openedChatPushShowsMessages() {
        System.setProperty("app.baseUrl", server.start())
        val driver = AppDriver().boot().signIn(server, "10001")
        val main = driver.launch(Intent(driver.app, MainActivity::class.java)) as MainActivity
        // Starting at page 0 shows that the later page 2 comes from the push.
        assertEquals(0, main.binding.page.currentItem)
        // Wallet is opened above main, so the push has to bring main forward, not just switch its
        // tab.
        driver.launch(Intent(driver.app, WalletActivity::class.java))
        driver.app.sendBroadcast(Intent(JPushInterface.ACTION_RECEIVER_MESSAGE).setPackage(driver.app.packageName)
            .putExtra(JPushInterface.EXTRA_EVENT, "notification_opened")
            .putExtra("extras", """{"customAction":"","customValue":"10002"}"""))
        // === requires the very MainActivity launched above, not a new instance.
        driver.waitFor("main screen at its messages tab") { driver.top === main && main.binding.page.currentItem == 2 }
    }
}
