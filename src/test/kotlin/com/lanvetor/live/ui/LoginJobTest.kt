/*
 * A Robolectric test of SMS login that boots the app without signing in. It enters a phone number,
 * asks for a code, reads that code back from the stub server, ticks the agreement and logs in. It
 * then waits for a saved token and for a MainActivity start, and checks that the stored user is
 * 10001.
 */
package com.lanvetor.live.ui

import android.content.Intent
import android.os.Looper
import com.lanvetor.live.AppDriver
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.ui.login.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendServer
import java.time.Duration

/** The login screen (behind the splash's signature check) signs in with an SMS code and opens the main screen. */
@RunWith(RobolectricTestRunner::class)
class LoginJobTest {
    private val server = BackendServer()

    @After
    fun tearDown() { AppDriver.closeAll(); server.stop() }

    @Test
    fun smsCodeLoginOpensMain() {
        System.setProperty("app.baseUrl", server.start())
        val driver = AppDriver().boot()
        val login = driver.launch(Intent(driver.app, LoginActivity::class.java)) as LoginActivity
        val b = login.binding
        b.etPhone.setText("13800000001")
        b.btnGetCode.performClick()
        // The code exists only once the server has handled the request, so it is read after this
        // wait.
        driver.waitFor("code sent") { server.lastCode("13800000001") != null }
        b.etCode.setText(server.lastCode("13800000001"))
        b.checkLogin.isChecked = true
        // Moving the main looper's clock on by one second puts the login tap outside the debounce
        // window of the earlier tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // taps a second apart (debounce)
        b.btnLogin.performClick()
        driver.waitFor("token saved") { UserConfig.userToken.isNotBlank() }
        driver.waitFor("main started") {
            // Peeking leaves the intent in place, and the target is compared by class name as a
            // string.
            shadowOf(login).peekNextStartedActivity()?.component?.className == "com.lanvetor.live.ui.main.MainActivity"
        }
        assertEquals("10001", UserConfig.userModel.id)
    }
}
