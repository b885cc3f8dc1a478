/*
 * Robolectric tests of LoginActivity's password, register, reset-password and third-party entry
 * paths, plus launch routing by stored token, all against a BackendServer stub. login() starts the
 * stub, sets app.baseUrl, boots without signing in, and launches LoginActivity. Tests write
 * straight into the activity's view binding, tap through Ui.kt's tap (settle, click, idle), read
 * SMS codes back from server.lastCode, and detect navigation by peeking the next started activity.
 * The last two tests set themselves up, because one needs the splash screen and the other a
 * signed-in user on the error page.
 */
package com.lanvetor.live.account

import android.content.Intent
import android.os.Looper
import android.view.View
import com.lanvetor.live.AppDriver
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.ui.common.CommonActivity
import com.lanvetor.live.ui.common.PageRoute
import com.lanvetor.live.ui.login.LoginActivity
import com.lanvetor.live.ui.splash.SplashAppActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendServer
import java.time.Duration

/** The login screen's other ways in (password, register, reset password, third-party). */
@RunWith(RobolectricTestRunner::class)
class SignInJobsTest {
    /**
     * A fresh stub per test instance, so accounts changed by one test such as new passwords do not
     * carry over.
     */
    private val server = BackendServer()
    private lateinit var driver: AppDriver

    @After
    fun tearDown() { AppDriver.closeAll(); server.stop() }

    private fun login(): LoginActivity {
        System.setProperty("app.baseUrl", server.start())
        // No signIn here: the login screen must start with no stored token.
        driver = AppDriver().boot()
        return driver.launch(Intent(driver.app, LoginActivity::class.java)) as LoginActivity
    }


    /**
     * Peeks without taking the intent, so repeated polls and the assertion after them see the same
     * intent.
     */
    private fun started(a: LoginActivity) = shadowOf(a).peekNextStartedActivity()

    @Test
    fun passwordLoginOpensMain() {
        val a = login()
        val b = a.binding
        // Switches the login form to its password mode before the phone and password fields are
        // filled.
        driver.tap(b.btnSwitchLogin)
        b.etPhone.setText("13800000002")
        b.etPassword.setText("123456")
        b.checkLogin.isChecked = true
        driver.tap(b.btnLogin)
        // Polled because the login request and the start of the next screen happen asynchronously.
        driver.waitFor("main started") { started(a)?.component?.className == "com.lanvetor.live.ui.main.MainActivity" }
        // The stub's account for this phone is expected to be user 10002, and a successful login
        // stores it as the current user model.
        assertEquals("10002", UserConfig.userModel.id)
    }

    @Test
    fun registerWithCodeAndPasswordOpensTheWizard() {
        val a = login()
        val b = a.binding
        driver.tap(b.btnRegister)
        b.etRegPhone.setText("13900000009")
        driver.tap(b.btnRegGetCode)
        // lastCode stays null until the app's send-code request reaches the stub, and the code
        // typed next is read back from it.
        driver.waitFor("code sent") { server.lastCode("13900000009") != null }
        b.etRegCode.setText(server.lastCode("13900000009"))
        b.etRegPassword.setText("pw1234")
        b.etRegPasswordRe.setText("pw1234")
        b.checkReg.isChecked = true
        driver.tap(b.btnReg)
        driver.waitFor("wizard started") { started(a)?.component?.className == CommonActivity::class.java.name }
        // The wizard is a CommonActivity routed by COMMON_TYPE_KEY; the default of -1 makes a
        // missing extra fail the comparison.
        assertEquals(PageRoute.RegInfoPage.code, started(a)!!.getIntExtra("COMMON_TYPE_KEY", -1))
        // The new account is looked up by phone, and the !! fails the test if registration did not
        // create it.
        assertTrue(server.userByMobile("13900000009")!!.contains("\"password\":\"pw1234\""))
    }

    @Test
    fun resetPasswordBySmsChangesIt() {
        val a = login()
        val b = a.binding
        driver.tap(b.btnForgetPassword)
        b.etForPhone.setText("13800000001")
        driver.tap(b.btnForGetCode)
        driver.waitFor("code sent") { server.lastCode("13800000001") != null }
        b.etForCode.setText(server.lastCode("13800000001"))
        b.etForPassword.setText("newpass")
        b.etForPasswordRe.setText("newpass")
        driver.tap(b.btnFor)
        // The reset form hands back to the login content when it finishes, so the login content
        // being VISIBLE marks success.
        driver.waitFor("back on login") { b.contentLogin.visibility == View.VISIBLE }
        assertEquals("修改密码成功", driver.lastToast())
        assertTrue(server.userByMobile("13800000001")!!.contains("\"password\":\"newpass\""))
    }

    @Test
    fun thirdPartyLoginsWithoutTheirAppsKeepSmsLogin() {
        val a = login()
        val b = a.binding
        b.checkLogin.isChecked = true
        // No third-party app is installed under Robolectric, so each button is expected to answer
        // only with a toast.
        driver.tap(b.btnWeChat)
        assertEquals("请先安装微信", driver.lastToast())
        driver.tap(b.btnQQ)
        assertTrue(driver.lastToast()!!.startsWith("QQ登录失败"))
        driver.tap(b.btnPhone)
        assertEquals("一键登录不可用，请使用验证码登录", driver.lastToast())
        // None of the three attempts may start another screen, and the SMS code block must stay
        // visible.
        assertNull(started(a))
        assertEquals(View.VISIBLE, b.llCode.visibility)
    }

    /** The start routes by the stored token, begun behind the launcher's signature check (it refuses this unsigned build and stays in force): without a token login opens; a stored token connects the IM and opens the main screen. */
    @Test
    fun launchRoutingByStoredToken() {
        System.setProperty("app.baseUrl", server.start())
        driver = AppDriver().boot()
        val splash = driver.launch() as SplashAppActivity
        // Unlike peek, nextStartedActivity removes the intent it returns, so each call yields the
        // next intent or null.
        fun next() = shadowOf(splash).nextStartedActivity?.component?.className
        assertEquals("com.lanvetor.live.ui.login.LoginActivity", next()) // its own routing: a returning user has no terms to accept
        driver.signIn(server, "10001")
        // Called directly after signIn so the routing runs again, this time with a stored token.
        splash.checkLoginAndNavigate()
        var opened: String? = null
        // The value is kept in opened because next() consumes it, and a second call would return
        // null.
        driver.waitFor("main opened") { opened = next(); opened != null }
        assertEquals("com.lanvetor.live.ui.main.MainActivity", opened)
    }

    /** A stored token whose IM connect fails lands on the error page; 重试 starts over at the splash. */
    @Test
    fun imConnectErrorPageRetriesFromTheSplash() {
        System.setProperty("app.baseUrl", server.start())
        driver = AppDriver().boot().signIn(server, "10001")
        // The error page is opened directly with the IM token error type, which skips the failing
        // connect that would normally lead here.
        val page = driver.launch(Intent(driver.app, CommonActivity::class.java)
            .putExtra("COMMON_TYPE_KEY", PageRoute.ErrorPage.code).putExtra("errorType", "star_connect_token_error"))
        driver.clickText("重试", page)
        // Retry must start the splash screen and finish the error page, so the start goes through
        // routing again.
        assertEquals("com.lanvetor.live.ui.splash.SplashAppActivity", shadowOf(page).peekNextStartedActivity()?.component?.className)
        assertTrue(page.isFinishing)
    }
}
