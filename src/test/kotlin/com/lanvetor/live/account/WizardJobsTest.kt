/*
 * Robolectric tests of binding a phone to a third-party account and of the new-user wizard pages,
 * all hosted by CommonActivity and chosen by the COMMON_TYPE_KEY route code. page() launches a
 * route with extras, pageBinding (in Ui.kt) reaches the hosted fragment's view binding, nextPage
 * peeks the route the current page started, and driver.follow() moves on to that page. Each test
 * starts the stub and boots the driver itself, because the binding test must begin signed out and
 * the wizard test signed in as 10001.
 */
package com.lanvetor.live.account

import android.app.Activity
import android.content.Intent
import android.view.View
import com.lanvetor.live.AppDriver
import com.lanvetor.live.R
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.databinding.FragmentBindPhoneBinding
import com.lanvetor.live.databinding.FragmentRegInfoBinding
import com.lanvetor.live.databinding.FragmentRegLikeBinding
import com.lanvetor.live.databinding.FragmentRegNameBinding
import com.lanvetor.live.databinding.FragmentRegTagBinding
import com.lanvetor.live.ui.common.CommonActivity
import com.lanvetor.live.ui.common.PageRoute
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendServer
import stubs.server.followsOf

/** Binding a phone to a third-party account; the new-user wizard. */
@RunWith(RobolectricTestRunner::class)
class WizardJobsTest {
    private val server = BackendServer()
    private lateinit var driver: AppDriver

    @After
    fun tearDown() { AppDriver.closeAll(); server.stop() }

    /**
     * Needs driver already booted. Int extras keep their type and everything else is stored as a
     * string, so "platform" to 1 arrives as an Int while the union id arrives as a String.
     */
    private fun page(route: PageRoute, vararg extras: Pair<String, Any>): Activity {
        val i = Intent(driver.app, CommonActivity::class.java).putExtra("COMMON_TYPE_KEY", route.code)
        extras.forEach { (k, v) -> if (v is Int) i.putExtra(k, v) else i.putExtra(k, v.toString()) }
        return driver.launch(i)
    }



    /**
     * Returns -1 when nothing has been started yet or the started intent carries no route code, so
     * a waitFor comparing it with a real route keeps polling.
     */
    private fun nextPage(a: Activity): Int = shadowOf(a).peekNextStartedActivity()?.getIntExtra("COMMON_TYPE_KEY", -1) ?: -1

    @Test
    fun bindPhoneToWeChatAccountSignsInAsNewUser() {
        System.setProperty("app.baseUrl", server.start())
        driver = AppDriver().boot()
        val a = page(PageRoute.BindPhonePage, "unionId" to "wx-union-1", "platform" to 1)
        val b = a.pageBinding<FragmentBindPhoneBinding>()
        b.etPhone.setText("13700000007")
        // Tapping the code row sends the SMS request, and the code is then read back from the
        // stub.
        driver.tap(b.llCode)
        driver.waitFor("code sent") { server.lastCode("13700000007") != null }
        b.edCode.setText(server.lastCode("13700000007"))
        driver.tap(b.btnOk)
        driver.waitFor("wizard started") { nextPage(a) == PageRoute.RegInfoPage.code }
        // The stub records which user id the union id was bound to, and !! fails the test if no
        // account was created.
        val id = server.thirdAccount("wx-union-1")!!
        assertEquals(id, UserConfig.userModel.id)
        assertTrue(server.user(id).contains("13700000007"))
    }

    @Test
    fun wizardSavesProfileAndTagsFollowsAndOpensMain() {
        System.setProperty("app.baseUrl", server.start())
        driver = AppDriver().boot().signIn(server, "10001")
        android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis()) // the device's date (android.icu's Calendar reads it) is today's
        // gender and birthday
        var a = page(PageRoute.RegInfoPage)
        val info = a.pageBinding<FragmentRegInfoBinding>()
        driver.tap(info.btnGirl)
        // The birthday picker opens a dialog, and its OK button accepts the date it shows first.
        driver.tap(info.birthdayPicker)
        driver.tap(driver.latestDialog()!!.findViewById(R.id.btnOk))
        driver.tap(info.btnOk)
        driver.waitFor("name page") { nextPage(a) == PageRoute.RegNamePage.code }
        // name
        a = driver.follow()
        // pageBinding looks the fragment up again on every call, so each line reads the binding of
        // the current page.
        a.pageBinding<FragmentRegNameBinding>().etName.setText("小新")
        driver.tap(a.pageBinding<FragmentRegNameBinding>().btnOk)
        driver.waitFor("tag page") { nextPage(a) == PageRoute.RegTagPage.code }
        // tags: pick one personality tag, then through the three tabs
        a = driver.follow()
        driver.waitFor("tags loaded") { findText(a.window.decorView, "温柔") != null }
        // The tag's label is found by text, and the tap goes to the tv_time view in the same
        // parent, which is the part that reacts to clicks.
        driver.tap((findText(a.window.decorView, "温柔")!!.parent as View).findViewById(R.id.tv_time))
        repeat(3) { driver.tap(a.pageBinding<FragmentRegTagBinding>().btnOk) }
        driver.waitFor("like page") { nextPage(a) == PageRoute.RegLikePage.code }
        // follow the suggested users (all checked)
        a = driver.follow()
        driver.waitFor("users loaded") { findText(a.window.decorView, "陪玩小雨") != null }
        // The suggested users arrive already checked, so one tap on OK follows them all.
        driver.tap(a.pageBinding<FragmentRegLikeBinding>().btnOk)
        driver.waitFor("main started") {
            shadowOf(a).peekNextStartedActivity()?.component?.className == "com.lanvetor.live.ui.main.MainActivity"
        }
        val me = server.user("10001")
        // Passing the record as the message prints it if the check fails; the girl button is
        // expected to be stored as sex "1" and the picked tag as "p1".
        assertTrue(me, me.contains("\"sex\":\"1\"") && me.contains("\"nickname\":\"小新\"") && me.contains("\"personalTagIds\":\"p1\""))
        assertTrue("10002" in server.followsOf("10001"))
    }
}
