/*
 * Runs a diamond recharge against a local BackendServer. It signs in account 10001, opens
 * DiamondRechargeActivity, picks a row, ticks the agreement, confirms and chooses Alipay in the
 * dialog. It then checks the toast, the single recorded order and the balance the server holds.
 */
package com.lanvetor.live.wallet

import android.content.Intent
import android.widget.RadioButton
import android.view.View
import com.lanvetor.live.AppDriver
import com.lanvetor.live.R
import com.lanvetor.live.ui.wallet.recharge.DiamondRechargeActivity
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.BackendServer
import stubs.server.rechargeOrders
import stubs.server.walletOf

/** Choosing 30 yuan of diamonds and paying with Alipay makes an order; the payment stand-in answers unpaid, so no diamonds. */
@RunWith(RobolectricTestRunner::class)
class RechargeJobTest {
    private val server = BackendServer()

    @After
    fun tearDown() { AppDriver.closeAll(); server.stop() }

    @Test
    fun alipayRechargeUnpaidKeepsBalance() {
        System.setProperty("app.baseUrl", server.start())
        val driver = AppDriver().boot().signIn(server, "10001")
        val act = driver.launch(Intent(driver.app, DiamondRechargeActivity::class.java)) as DiamondRechargeActivity
        // All four menu rows and the 500 balance must be bound before getChildAt can reach a row.
        driver.waitFor("menu and balance") { act.binding.rvContent.adapter?.itemCount == 4 && act.binding.tvDiamondAmount.text == "500" }
        // getChildAt counts laid-out child views, so index 1 is the second row on screen.
        act.binding.rvContent.getChildAt(1).performClick() // 30 yuan
        act.binding.checkReg.isChecked = true
        driver.settle()
        act.binding.btnOk.performClick()
        val dialog = driver.latestDialog()!!
        dialog.findViewById<RadioButton>(R.id.radio_ali).isChecked = true
        driver.settle() // the next tap comes after the click debounce
        dialog.findViewById<View>(R.id.btnOk).performClick()
        // The toast reads "user cancelled payment".
        driver.waitFor("unpaid answer") { driver.lastToast() == "用户取消支付" }
        // single() throws unless exactly one order exists.
        val order = server.rechargeOrders().single()
        assertEquals(listOf("30", "ali", "unpaid"), listOf("money", "payType", "status").map { (order[it] as JsonPrimitive).content })
        // This is the same 500 the screen showed at the start, so the unpaid order added nothing.
        assertEquals(500L, server.walletOf("10001").diamond)
    }
}
