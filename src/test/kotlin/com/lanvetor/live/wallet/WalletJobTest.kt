/*
 * Opens the wallet for account 10001 against a local BackendServer and waits for the balance and
 * history texts. It then checks that the diamond history list holds two rows once loading has
 * stopped. Last, it pages on to the gift card.
 */
package com.lanvetor.live.wallet

import android.content.Intent
import com.lanvetor.live.AppDriver
import androidx.fragment.app.Fragment
import com.drake.brv.BindingAdapter
import com.drake.net.NetConfig
import com.lanvetor.live.ui.wallet.WalletActivity
import com.lanvetor.live.ui.wallet.WalletSubListFragment
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.BackendServer

/** The wallet shows the diamond, gold and gift balances and the diamond history from the server. */
@RunWith(RobolectricTestRunner::class)
class WalletJobTest {
    private val server = BackendServer()

    @After
    fun tearDown() { AppDriver.closeAll(); server.stop() }

    @Test
    fun walletShowsBalancesAndHistory() {
        System.setProperty("app.baseUrl", server.start())
        val driver = AppDriver().boot().signIn(server, "10001")
        val wallet = driver.launch(Intent(driver.app, WalletActivity::class.java)) as WalletActivity
        // "总钻石：1200" reads "total diamonds: 1200" and "送礼物" reads "send gift".
        driver.waitFor("balances and history") {
            driver.screenTexts().containsAll(listOf("500", "800", "总钻石：1200", "送礼物", "-100"))
        }
        // Depth-first walk that yields each fragment followed by all its nested child fragments,
        // so lists below other fragments are found too.
        fun all(fs: List<Fragment>): List<Fragment> = fs.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
        val history = all(wallet.supportFragmentManager.fragments).filterIsInstance<WalletSubListFragment>()
            .first { it.arguments?.getString("type") == "diamond" && it.arguments?.getInt("subType") == 0 }
        // With no running OkHttp calls and an idle main thread, a late second load would already
        // be in the adapter before the count.
        driver.waitFor("no request in flight") { NetConfig.okHttpClient.dispatcher.runningCallsCount() == 0 }
        driver.idle()
        assertEquals(2, (history.binding.list.adapter as BindingAdapter).models!!.size) // each of the two rows once
        // Index 2 is the pager's third page.
        wallet.binding.titlePage.currentItem = 2 // swipe on to the gift card
        driver.waitFor("gift count") { "5个" in driver.screenTexts() }
    }
}
