/*
 * Covers the in-app browser. One test opens it from the recharge page's service link, checks the
 * WebView's last loaded URL and calls the registered "android" JS interface to finish it. The
 * other launches WebViewActivity bare and checks that the WebView is destroyed when activities
 * close.
 */
package com.lanvetor.live.wallet

import android.content.Intent
import com.lanvetor.live.AppDriver
import com.lanvetor.live.ui.wallet.recharge.DiamondRechargeActivity
import com.lanvetor.live.ui.web.WebViewActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendServer
import web.bridge.WebBridge

/** The recharge page's online service opens the in-app browser on its URL; the page's JS bridge call closes it. */
@RunWith(RobolectricTestRunner::class)
class WebJobTest {
    private val server = BackendServer()

    @After
    fun tearDown() { AppDriver.closeAll(); server.stop() }

    @Test
    fun webPageOpensAndBridgeClosesIt() {
        System.setProperty("app.baseUrl", server.start())
        val driver = AppDriver().boot().signIn(server, "10001")
        val act = driver.launch(Intent(driver.app, DiamondRechargeActivity::class.java)) as DiamondRechargeActivity
        act.binding.tvServicePhone.performClick()
        // follow() hands back the activity that the tap started.
        val web = driver.follow() as WebViewActivity
        // The !! fails the test if the fragment or its AgentWeb isn't created yet.
        val webView = web.currentFragment!!.agentWeb!!.getWebCreator().getWebView()
        // The loaded URL doubles as the failure message.
        assertTrue(shadowOf(webView).lastLoadedUrl, shadowOf(webView).lastLoadedUrl.startsWith("https://m.livestream.example/customerService"))
        (shadowOf(webView).getJavascriptInterface("android") as WebBridge).finishWeb()
        // Runs queued main-thread work before isFinishing is read.
        driver.idle()
        assertTrue(web.isFinishing)
    }

    /** G5: the in-app browser opens with no extras (the activity's defaults); closing it releases the WebView. */
    @Test
    fun webPageWithoutExtrasOpensAndIsReleased() {
        System.setProperty("app.baseUrl", server.start())
        val driver = AppDriver().boot().signIn(server, "10001")
        val web = driver.launch(Intent(driver.app, WebViewActivity::class.java)) as WebViewActivity
        val webView = web.currentFragment!!.agentWeb!!.getWebCreator().getWebView()
        // Closes every activity here, before the assertion, rather than leaving it to tearDown.
        AppDriver.closeAll()
        assertTrue(shadowOf(webView).wasDestroyCalled())
    }
}
