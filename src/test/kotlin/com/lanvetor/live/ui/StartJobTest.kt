package com.lanvetor.live.ui

import android.content.Intent
import android.os.Process
import android.view.View
import android.widget.ImageView
import com.lanvetor.live.AppDriver
import com.lanvetor.live.R
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.room.enterRoom
import com.lanvetor.live.room.startSignedIn
import com.lanvetor.live.ui.common.CommonActivity
import com.lanvetor.live.ui.main.MainActivity
import com.lanvetor.live.ui.msg.chat.ChatMainActivity
import com.lanvetor.live.ui.splash.SplashAppActivity
import com.lanvetor.live.ui.user.UserInfoActivity
import com.lanvetor.live.user.tapText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowProcess
import stubs.server.BackendServer
import java.io.File

/**
 * The start: the launcher's signature check refuses this unsigned build (it stays in force); behind it a returning
 * user's screens, on the start command's screen (360×640 xhdpi, native graphics).
 */
@RunWith(RobolectricTestRunner::class)
class StartJobTest {
    private val server = BackendServer()

    @After
    fun tearDown() { AppDriver.closeAll(); server.stop() }

    @Test
    fun unsignedBuildIsRefusedAtTheLauncher() {
        System.setProperty("app.baseUrl", server.start())
        val driver = AppDriver().boot()
        val splash = driver.launch()
        assertTrue(splash is SplashAppActivity)
        assertTrue(splash.isFinishing)
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
    }

    /** A stored token that the backend refuses: the splash's routing (behind the check) opens its error page, which offers 重试. */
    @Test
    fun refusedTokenShowsTheErrorPage() {
        System.setProperty("app.baseUrl", server.start())
        val driver = AppDriver().boot()
        UserConfig.saveToken("a-token-the-backend-no-longer-knows")
        val splash = driver.launch()
        var routed: Intent? = null
        driver.waitFor("routed") { routed = shadowOf(splash).nextStartedActivity; routed != null }
        assertEquals(CommonActivity::class.java.name, routed!!.component!!.className)
        driver.launch(routed)
        driver.waitFor("error page") { "重试" in driver.screenTexts() }
    }

    /** The main screen, signed in: the feed lists the companions and lays out the home banner's slide. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun mainScreenShowsFeedAndBanner() {
        System.setProperty("app.baseUrl", server.start())
        val driver = AppDriver().boot().signIn(server, "10001")
        driver.launch(Intent(driver.app, MainActivity::class.java))
        driver.waitFor("feed and banner") {
            "陪玩小雨" in driver.screenTexts() && driver.top.findViewById<ImageView>(R.id.img)?.isShown == true
        }
    }

    /** The room's gift dialog opens and draws, over its blurred copy of the room, under native graphics. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun giftDialogOpens() {
        val (driver, host) = startSignedIn(server)
        val room = driver.enterRoom(host, "8001")
        room.findViewById<View>(R.id.bottomView).findViewById<View>(R.id.btnGift).performClick()
        driver.waitFor("gift dialog laid out") { driver.latestDialog()?.findViewById<View>(R.id.tvSend)?.let { it.isShown && it.width > 0 } == true }
        driver.screenshot(File("target/screenshots/gift.png")) // drawn, over the blurred room
    }

    /** 私信 on a profile opens the private chat with that user, in a process started afresh. */
    @Test
    fun privateMessageFromProfileOpensChat() {
        System.setProperty("app.baseUrl", server.start())
        val driver = AppDriver().boot().signIn(server, "10001")
        driver.launch(Intent(driver.app, UserInfoActivity::class.java).putExtra("userId", "10002"))
        driver.waitFor("私信 tapped") { tapText(driver.top, "私信") }
        val chat = driver.follow()
        assertTrue(chat is ChatMainActivity)
        assertEquals("10002", chat.intent.getStringExtra("targetId"))
    }
}
