/*
 * Two withdrawal tests for account 10002 against a local BackendServer. The first follows the
 * wallet's withdraw button into a CommonActivity holding WithdrawFragment and requests an SMS
 * code, which it reads back from the server. It fills in the amount and code, accepts the
 * agreement and submits, then checks the success route and the server's gold and withdrawal
 * record. The second opens both withdraw pages, starts the code countdown and recreates both
 * activities. It then checks that only the recreated views keep counting.
 */
package com.lanvetor.live.wallet

import android.content.Intent
import android.os.Looper
import android.view.View
import com.lanvetor.live.AppDriver
import com.lanvetor.live.R
import com.lanvetor.live.ui.common.CommonActivity
import com.lanvetor.live.ui.common.PageRoute
import com.lanvetor.live.ui.common.bank.WithdrawFragment
import com.lanvetor.live.ui.common.bank.WithdrawNewFragment
import app.util2.AppGlobals
import com.lanvetor.live.ui.wallet.WalletActivity
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendServer
import stubs.server.walletOf
import java.time.Duration

/** A companion withdraws gold to the bound bank card from the wallet (SMS code); the gold leaves the balance. */
@RunWith(RobolectricTestRunner::class)
class WithdrawJobTest {
    private val server = BackendServer()

    @After
    fun tearDown() { AppDriver.closeAll(); server.stop() }

    @Test
    fun withdrawToBankCard() {
        System.setProperty("app.baseUrl", server.start())
        // 10002 is the account whose wallet holds 1000 gold and whose phone receives the code
        // below.
        val driver = AppDriver().boot().signIn(server, "10002")
        val wallet = driver.launch(Intent(driver.app, WalletActivity::class.java))
        driver.waitFor("gold shown") { "1000" in driver.screenTexts() }
        wallet.findViewById<View>(R.id.tvWithdraw).performClick()
        // follow() needs a recorded activity start, so the test waits for one first.
        driver.waitFor("withdraw page started") { shadowOf(wallet).peekNextStartedActivity() != null }
        val page = driver.follow() as CommonActivity
        val f = page.supportFragmentManager.fragments.first { it is WithdrawFragment } as WithdrawFragment
        driver.waitFor("bank card shown") { f.binding.tvBlankName.text == "建设银行" }
        f.binding.tvSend.performClick()
        driver.waitFor("code sent") { server.lastCode("13800000002") != null }
        f.binding.edMoney.setText("50")
        // The code is read from the server, so the test need not know how it is made.
        f.binding.edVerCode.setText(server.lastCode("13800000002"))
        f.binding.cbAgreement.isChecked = true
        // Runs main-thread work due within one simulated second before the submit tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        f.binding.tvWithdraw.performClick()
        // Matches a start carrying the success route's code; 0 is only the fallback when the extra
        // is absent.
        driver.waitFor("success page") {
            shadowOf(page).peekNextStartedActivity()?.getIntExtra("COMMON_TYPE_KEY", 0) == PageRoute.WithdrawSuccessPage.code
        }
        // 1000 gold before and 500 after a money of 50 means ten gold per unit of money here.
        assertEquals(500L, server.walletOf("10002").gold)
        assertEquals("50", server.walletOf("10002").withdrawals.single()["money"]?.let { (it as JsonPrimitive).content })
    }

    @Test
    fun rotatedWithdrawPagesLeaveTheCountdownToTheNewOnes() {
        System.setProperty("app.baseUrl", server.start())
        val driver = AppDriver().boot().signIn(server, "10002")
        AppGlobals.interval.cancel() // the app-wide countdown an earlier test of this JVM left running
        fun open(route: PageRoute) = driver.launch(Intent(driver.app, CommonActivity::class.java).putExtra("COMMON_TYPE_KEY", route.code)) as CommonActivity
        val page = open(PageRoute.WithdrawPage)
        val f = page.supportFragmentManager.fragments.first { it is WithdrawFragment } as WithdrawFragment
        driver.waitFor("bank card shown") { f.binding.tvBlankName.text == "建设银行" }
        f.binding.tvSend.performClick()
        // "秒" means "seconds", so the countdown is running.
        driver.waitFor("countdown shown") { f.binding.tvSend.text.endsWith("秒") }
        val newPage = open(PageRoute.WithdrawNewPage)
        val g = newPage.supportFragmentManager.fragments.first { it is WithdrawNewFragment } as WithdrawNewFragment
        // f and g keep pointing at the old fragments, whose views the recreation leaves behind.
        page.recreate(); newPage.recreate(); driver.idle()
        val old = listOf(f.binding.tvSend.text.toString(), g.binding.tvSend.text.toString())
        // Three seconds is long enough for a running countdown to change its text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // the destroyed views no longer count down (nothing holds the old pages); the recreated ones do
        assertEquals(old, listOf(f.binding.tvSend.text.toString(), g.binding.tvSend.text.toString()))
        // The top activity is the recreated withdraw-new page, the last one opened; its fragment
        // is a new instance, unlike g.
        val now = (driver.top as CommonActivity).supportFragmentManager.fragments.first { it is WithdrawNewFragment } as WithdrawNewFragment
        assertTrue(now.binding.tvSend.text.endsWith("秒"))
    }
}
