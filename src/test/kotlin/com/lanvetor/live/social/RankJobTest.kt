package com.lanvetor.live.social

import android.content.Intent
import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.lanvetor.live.AppDriver
import com.lanvetor.live.R
import com.lanvetor.live.semanticsNodes
import com.lanvetor.live.ui.rank.RankActivity
import com.lanvetor.live.ui.rank.sub.RankSubFragment
import org.junit.After
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.BackendServer

/** The ranking lists show the server's ranking (wealth day list, last week's top three), the rules popup, and the true-love list. */
@RunWith(RobolectricTestRunner::class)
class RankJobTest {
    private val server = BackendServer()

    @After
    fun tearDown() { AppDriver.closeAll(); server.stop() }

    @Test
    fun ranksRulesAndLoveList() {
        System.setProperty("app.baseUrl", server.start())
        val driver = AppDriver().boot().signIn(server, "10001")
        val rank = driver.launch(Intent(driver.app, RankActivity::class.java))
        // wealth: the day list (大神阿杰 first) and last week's first (夜猫子) in the top slot
        driver.waitFor("wealth ranks") { driver.screenTexts().containsAll(listOf("大神阿杰", "甜甜圈", "夜猫子")) }
        rank.findViewById<View>(R.id.tvRankRule).performClick()
        driver.waitFor("wealth rules") { "按送出礼物的钻石数排名" in driver.screenTexts() }
        driver.latestDialog()!!.dismiss()
        rank.findViewById<ViewPager>(R.id.page).currentItem = 3
        driver.waitFor("true love list") { driver.screenTexts().any { "真爱城堡" in it } }
    }

    /** The wealth day list labels its places (冠军, 亚军, 季军) as the charm list does, not with gift counts. */
    @Test
    fun wealthRowsShowPlaces() {
        System.setProperty("app.baseUrl", server.start())
        val driver = AppDriver().boot().signIn(server, "10001")
        val rank = driver.launch(Intent(driver.app, RankActivity::class.java)) as FragmentActivity
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        driver.waitFor("wealth day places") {
            val day = all(rank.supportFragmentManager).firstOrNull { it is RankSubFragment && it.arguments?.getInt("type") == 0 }?.view
            day != null && semanticsNodes(day).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
                .containsAll(listOf("冠军", "亚军", "季军"))
        }
    }
}
