/*
 * Robolectric tests of the prop shop against the stub server: buying a frame, wearing an owned
 * one, and giving one to a followed user. Each test finds a row or dialog view, clicks it, then
 * waits for a toast or for a change in the server's stored wallet. Clicks are spaced either by
 * moving the main looper's clock on or by driver.settle. findText does the text lookups in view
 * trees.
 */
package com.lanvetor.live.wallet

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.lanvetor.live.AppDriver
import com.lanvetor.live.R
import com.lanvetor.live.ui.shop.ItemShopActivity
import com.lanvetor.live.ui.shop.ItemShopDelActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendServer
import stubs.server.walletOf
import java.time.Duration

/** Buying a recommended avatar frame in the prop shop spends its price in diamonds and the frame is the user's. */
@RunWith(RobolectricTestRunner::class)
class PropShopJobTest {
    private val server = BackendServer()

    @After
    fun tearDown() { AppDriver.closeAll(); server.stop() }

    @Test
    fun buyPropSpendsDiamonds() {
        System.setProperty("app.baseUrl", server.start())
        val driver = AppDriver().boot().signIn(server, "10001")
        val act = driver.launch(Intent(driver.app, ItemShopActivity::class.java)) as ItemShopActivity
        // Waits for exactly two recommended rows, then clicks the first one.
        driver.waitFor("recommended props") { act.binding.recyList.childCount == 2 }
        act.binding.recyList.getChildAt(0).performClick()
        val dialog = driver.latestDialog()!!
        // A balance of 500 in the dialog shows the wallet has loaded before the purchase.
        driver.waitFor("balance in dialog") { dialog.findViewById<TextView>(R.id.tv_balance).text == "500" }
        // A one-second clock advance spaces this click from the row click before it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        dialog.findViewById<View>(R.id.buy_status).performClick()
        driver.waitFor("bought") { driver.lastToast() == "购买成功" }
        // 500 less the frame's price leaves 430, so the frame costs 70 diamonds.
        assertEquals(430L, server.walletOf("10001").diamond)
        // Prop names come back as JSON strings, so their quotes are trimmed.
        assertEquals(listOf("星光头像框"), server.walletOf("10001").props.map { it.getValue("name").toString().trim('"') })
    }

    @Test
    fun wearAnOwnedFrame() {
        System.setProperty("app.baseUrl", server.start())
        val driver = AppDriver().boot().signIn(server, "10002") // owns 星光头像框, not worn
        val act = driver.launch(Intent(driver.app, ItemShopDelActivity::class.java).putExtra("type", -1)) // 我的道具, as the shop opens it
        driver.waitFor("my frame") { "星光头像框" in driver.screenTexts() }
        var row: View = findText(act.window.decorView, "星光头像框")!!
        // Climbs from the text to the row whose id is itemRoot. The cast throws if no such
        // ancestor exists.
        while (row.id != R.id.itemRoot) row = row.parent as View
        driver.settle()
        row.performClick()
        val dialog = driver.latestDialog()!!
        val ok = dialog.findViewById<TextView>(R.id.btnOk)
        // For a frame owned but not worn, the dialog's button reads 立即装扮.
        assertEquals("立即装扮", ok.text)
        driver.settle()
        ok.performClick()
        // single() fails unless the user holds exactly one prop. isDressUp 1 is the worn state
        // being awaited.
        driver.waitFor("worn") { server.walletOf("10002").props.single()["isDressUp"].toString() == "1" }
    }

    @Test
    fun giveAFrameToAFollowedUser() { // 陪玩小雨 already holds the frame until 2027-01-15
        System.setProperty("app.baseUrl", server.start())
        val driver = AppDriver().boot().signIn(server, "10001")
        val act = driver.launch(Intent(driver.app, ItemShopActivity::class.java)) as ItemShopActivity
        driver.waitFor("recommended props") { act.binding.recyList.childCount == 2 }
        act.binding.recyList.getChildAt(0).performClick()
        driver.waitFor("balance in dialog") { driver.latestDialog()!!.findViewById<TextView>(R.id.tv_balance).text == "500" }
        driver.settle()
        driver.latestDialog()!!.findViewById<View>(R.id.tv_bestow).performClick() // 赠送: pick whom among those followed
        driver.waitFor("followed users") { driver.latestDialog()?.window?.decorView?.let { findText(it, "陪玩小雨") } != null }
        var row: View = findText(driver.latestDialog()!!.window!!.decorView, "陪玩小雨")!!
        // Climbs until the ancestor holds a btnOk, which makes it the row for that user.
        while (row.findViewById<View>(R.id.btnOk) == null) row = row.parent as View
        driver.settle()
        row.findViewById<View>(R.id.btnOk).performClick()
        driver.settle()
        // tvSure is looked up in the newest dialog, the one opened after choosing the user.
        driver.latestDialog()!!.findViewById<View>(R.id.tvSure).performClick()
        driver.waitFor("given") { driver.lastToast() == "赠送成功" }
        // Giving costs the buyer the same as buying: 500 down to 430.
        assertEquals(430L, server.walletOf("10001").diamond)
        assertEquals("\"2027-01-22\"", server.walletOf("10002").props.single()["toDate"].toString()) // 7 days more on the frame 陪玩小雨 holds
    }

    /**
     * Depth-first search for the first TextView whose text matches exactly, in child order, or
     * null if there is none.
     */
    private fun findText(v: View, text: String): View? = if (v is TextView && v.text.toString() == text) v
        else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findText(g.getChildAt(it), text) } }
}
