package com.lanvetor.live.wallet

import android.content.Intent
import com.lanvetor.live.AppDriver
import com.lanvetor.live.ui.wallet.WalletActivity
import org.junit.After
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.BackendServer

/** G1: the wallet shows the diamond, gold and gift balances and the diamond history from the server. */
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
        driver.waitFor("balances and history") {
            driver.screenTexts().containsAll(listOf("500", "800", "总钻石：1200", "送礼物", "-100"))
        }
        wallet.binding.titlePage.currentItem = 2 // swipe on to the gift card
        driver.waitFor("gift count") { "5个" in driver.screenTexts() }
    }
}
