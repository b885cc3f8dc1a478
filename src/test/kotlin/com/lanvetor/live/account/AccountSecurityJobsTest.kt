package com.lanvetor.live.account

import android.app.Activity
import android.content.Intent
import com.lanvetor.live.AppDriver
import com.lanvetor.live.R
import com.lanvetor.live.databinding.FragmentChangePassBinding
import com.lanvetor.live.databinding.FragmentChangePhoneBinding
import com.lanvetor.live.databinding.FragmentDelAccountBinding
import com.lanvetor.live.databinding.FragmentDelAccountReasonBinding
import com.lanvetor.live.databinding.FragmentVerifyUserBinding
import com.lanvetor.live.databinding.PopVerifiedBinding
import com.lanvetor.live.ui.common.CommonActivity
import com.lanvetor.live.ui.common.PageRoute
import com.lanvetor.live.ui.setting.SettingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.BackendServer

/** Account security: change password by SMS, change phone, real-name check, three-step account deletion. */
@RunWith(RobolectricTestRunner::class)
class AccountSecurityJobsTest {
    private val server = BackendServer()
    private lateinit var driver: AppDriver

    /**
     * Activities close before the server stops, so requests still in flight are answered within
     * this test instead of failing into the next one.
     */
    @After
    fun tearDown() { AppDriver.closeAll(); server.stop() }

    /**
     * The route code picks the page CommonActivity shows. The wait holds until "去认证" is on screen,
     * the text the real-name test taps.
     */
    private fun safePage(): Activity {
        System.setProperty("app.baseUrl", server.start())
        driver = AppDriver().boot().signIn(server, "10001")
        val page = driver.launch(Intent(driver.app, CommonActivity::class.java).putExtra("COMMON_TYPE_KEY", PageRoute.UserSafePage.code))
        driver.waitFor("security page") { "去认证" in driver.screenTexts(page) }
        return page
    }

    /**
     * The send block must make the request. The wait ends only once the server holds a code for
     * this number, so the !! below cannot fail; a timeout fails inside waitFor.
     */
    private fun codeFor(mobile: String, send: () -> Unit): String {
        send()
        driver.waitFor("code sent to $mobile") { server.lastCode(mobile) != null }
        return server.lastCode(mobile)!!
    }

    @Test
    fun changePasswordBySmsFromSettings() {
        System.setProperty("app.baseUrl", server.start())
        driver = AppDriver().boot().signIn(server, "10001")
        val s = driver.launch(Intent(driver.app, SettingActivity::class.java))
        driver.clickText("账号安全", s)
        val safe = driver.follow()
        // Here follow returns the security page opened from settings. Its password row is tapped
        // only once it reads "已设置".
        driver.waitFor("password set") { "已设置" in driver.screenTexts(safe) }
        driver.clickText("登录密码", safe)
        val a = driver.follow()
        val b = a.pageBinding<FragmentChangePassBinding>()
        b.edCode.setText(codeFor("13800000001") { driver.tap(b.llCode) })
        b.etForPassword.setText("abc123")
        b.etForPasswordRe.setText("abc123")
        driver.tap(b.btnOk)
        driver.waitFor("page closed") { a.isFinishing }
        assertEquals("修改密码成功", driver.lastToast())
        // 13800000001 is the signed-in user's mobile, the number the code went to.
        assertTrue(server.userByMobile("13800000001")!!.contains("\"password\":\"abc123\""))
    }

    @Test
    fun changePhoneWithBothCodes() {
        val safe = safePage()
        driver.clickText("手机号", safe)
        val a = driver.follow()
        val b = a.pageBinding<FragmentChangePhoneBinding>()
        b.etForPhone.setText("13800000001")
        // The old number's code comes first, then the new number's; each lookup is keyed by its
        // own mobile.
        b.edForCode.setText(codeFor("13800000001") { driver.tap(b.llForCode) })
        b.etForPhoneRe.setText("13600000006")
        b.edCode.setText(codeFor("13600000006") { driver.tap(b.llCode) })
        driver.tap(b.btnOk)
        driver.waitFor("page closed") { a.isFinishing }
        assertTrue(server.user("10001").contains("\"mobile\":\"13600000006\""))
    }

    @Test
    fun realNameCheckMarksTheUserCertified() {
        val safe = safePage()
        driver.clickText("去认证", safe)
        // The dialog's root is found as a UIFrameLayout under the latest shown dialog's window and
        // bound to its layout.
        val d = PopVerifiedBinding.bind(findView<me.ktx.helper.widget.alpha.UIFrameLayout>(driver.latestDialog()!!.window!!.decorView)!!)
        d.checkBox.isChecked = true
        d.etRealName.setText("张三")
        d.etRealNo.setText("330106200001011234")
        driver.tap(d.tvOk)
        // startsWith, because the certified label may carry more text after "已认证".
        driver.waitFor("certified shown") { driver.screenTexts(safe).any { it.startsWith("已认证") } }
        assertTrue(server.user("10001").contains("\"userName\":\"张三\""))
    }

    @Test
    fun deleteAccountInThreeSteps() {
        val safe = safePage()
        driver.clickText("注销账号", safe)
        // Each of the three steps opens the next page; follow picks it up and the test reads it
        // through its binding.
        val reason = driver.follow().pageBinding<FragmentDelAccountReasonBinding>()
        reason.releaseButton.text = "不想用了"
        reason.releaseButton.isChecked = true
        driver.tap(reason.btnOk)
        val risk = driver.follow().pageBinding<FragmentDelAccountBinding>()
        assertEquals("将13800000001所绑定的账号注销", risk.descText.text.toString())
        driver.tap(risk.submitButton)
        val verify = driver.follow().pageBinding<FragmentVerifyUserBinding>()
        verify.edCode.setText(codeFor("13800000001") { driver.tap(verify.llCode) })
        driver.tap(verify.btnOk)
        // The wait polls the server until the cancel flag is 1; the stored reason must be the text
        // set on the checked button.
        driver.waitFor("cancel applied") { server.user("10001").contains("\"isCancelWait\":1") }
        assertTrue(server.user("10001").contains("\"cancelReason\":\"不想用了\""))
    }

    @Test
    fun verifyPhoneChecksTheCodeAndCloses() {
        System.setProperty("app.baseUrl", server.start())
        driver = AppDriver().boot().signIn(server, "10001")
        // Opens the verification page straight from its route, without passing through the
        // security page.
        val a = driver.launch(Intent(driver.app, CommonActivity::class.java).putExtra("COMMON_TYPE_KEY", PageRoute.VerifyUserPage.code))
        val b = a.pageBinding<FragmentVerifyUserBinding>()
        b.edCode.setText(codeFor("13800000001") { driver.tap(b.llCode) })
        driver.tap(b.btnOk)
        driver.waitFor("page closed") { a.isFinishing }
        assertEquals("验证成功", driver.lastToast())
        assertEquals(null, server.lastCode("13800000001")) // the server took the code
    }
}
