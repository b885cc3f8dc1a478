/*
 * Robolectric tests that drive the settings screen of signed-in user 10001 against an in-process
 * BackendServer stub. Each test calls settings() first, which starts the stub, points app.baseUrl
 * at it, boots and signs in through AppDriver, and launches SettingActivity. Tests click Compose
 * rows with the helpers in Ui.kt, take the page that opens with driver.follow(), and poll with
 * waitFor until the screen text or the stub's stored user and settings JSON shows the change.
 * tearDown closes every driver activity and then stops the stub.
 */
package com.lanvetor.live.account

import android.content.Intent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.lanvetor.live.AppDriver
import com.lanvetor.live.R
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.ui.setting.SettingActivity
import org.junit.After
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendServer
import stubs.server.blacklistOf
import stubs.server.settingsOf

/** Version check, log out, the settings menu's pages. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own stub server
     * and its own seeded data.
     */
    private val server = BackendServer()
    /**
     * Assigned only inside settings(); tearDown calls the companion AppDriver.closeAll(), so it
     * does not touch this field even if settings() never ran.
     */
    private lateinit var driver: AppDriver

    @After
    fun tearDown() { AppDriver.closeAll(); server.stop() }

    private fun settings(): SettingActivity {
        // start() returns the stub's base URL, and it is set as a system property before boot() so
        // the app finds it already in place when it starts.
        System.setProperty("app.baseUrl", server.start())
        // signIn returns the same driver, so the boot and sign-in chain straight into this field.
        driver = AppDriver().boot().signIn(server, "10001")
        return driver.launch(Intent(driver.app, SettingActivity::class.java)) as SettingActivity
    }

    @Test
    fun updateFlagBringsUpTheUpdateDialog() {
        val s = settings()
        // The update flag is raised only after the settings page is up, so the dialog is expected
        // from the navigation that follows.
        server.isUpdate = 1
        driver.clickText("青少年模式", s)
        driver.follow()
        driver.waitFor("update dialog") { "V1.1.0版本登场，请更新体验哦" in driver.screenTexts() }
        // Dismissing through tvCancel must leave no dialog at all; latestDialog() returning null
        // after the tap is the pass condition.
        driver.tap(driver.latestDialog()!!.findViewById(R.id.tvCancel))
        assertTrue(driver.latestDialog() == null)
    }

    @Test
    fun logoutClearsTheTokenAndOpensLogin() {
        val s = settings()
        driver.clickText("退出登录", s)
        // findText in Ui.kt matches only a TextView that is shown and has exactly this text, so
        // the confirm button is looked up inside the dialog's own decor view.
        driver.tap(findText(driver.latestDialog()!!.window!!.decorView, "确认")!!)
        driver.waitFor("login started") {
            // peekNextStartedActivity leaves the intent in the queue, so this check can run again
            // on every poll without using it up.
            shadowOf(s).peekNextStartedActivity()?.component?.className == "com.lanvetor.live.ui.login.LoginActivity"
        }
        assertEquals("", UserConfig.userToken)
    }

    @Test
    fun teenModeTurnsOnWithAConfirmedPassword() {
        val s = settings()
        driver.clickText("青少年模式", s)
        val page = driver.follow()
        driver.waitFor("teen page") { "开启青少年模式" in driver.screenTexts() }
        driver.clickText("开启青少年模式", page)
        val dialog = driver.latestDialog()!!.window!!.decorView
        // The password goes in twice and no confirm button is tapped; the test expects the page to
        // switch once the second, matching entry is set.
        findView<EditText>(dialog.findViewById(R.id.etPassword))!!.setText("1234")
        // idle() lets the first field's change be handled before the repeat field is filled.
        driver.idle()
        findView<EditText>(dialog.findViewById(R.id.etPasswordRe))!!.setText("1234")
        driver.waitFor("teen mode on") { "关闭青少年模式" in driver.screenTexts(page) }
        // server.user returns the user's record as a JSON string, so the saved flag is checked as
        // the exact fragment "youngMode":1.
        assertTrue(server.user("10001").contains("\"youngMode\":1"))
    }

    @Test
    fun privacySwitchIsSavedAndReadBack() {
        val s = settings()
        driver.clickText("隐私设置", s)
        val page = driver.follow()
        // The page shows "开" only after its settings have loaded, and the toggle must not run
        // before that.
        driver.waitFor("privacy page loaded") { "开" in driver.screenTexts(page) }
        driver.toggleNear("个性化推荐", page)
        // Flipping the recommendation switch from on is expected to store personRecommend as 0,
        // which toString turns into "0" whatever the JSON type; the page must then show "关".
        driver.waitFor("saved") { server.settingsOf("privacy", "10001")["personRecommend"]?.toString() == "0" }
        driver.waitFor("read back") { "关" in driver.screenTexts(page) }
    }

    @Test
    fun privilegeSwitchIsSaved() {
        val s = settings()
        driver.clickText("特权设置", s)
        val page = driver.follow()
        driver.waitFor("privilege page") { "上线通知" in driver.screenTexts(page) }
        driver.toggleNear("上线通知", page)
        // This switch starts off, so one flip is expected to store onlineNotify as 1.
        driver.waitFor("saved") { server.settingsOf("privilege", "10001")["onlineNotify"]?.toString() == "1" }
    }

    @Test
    fun roomEffectsSwitchIsSaved() {
        val s = settings()
        driver.clickText("房间设置", s)
        val page = driver.follow()
        driver.waitFor("room settings page") { "屏蔽所有特效" in driver.screenTexts(page) }
        // Each switch in the room page is saved to its own field of the user record: this one to
        // onlineNotify, the gift one to allGift, the all-effects one to allSpecialEffects.
        driver.toggleNear("屏蔽上线通知", page)
        driver.waitFor("first saved") { server.user("10001").contains("\"onlineNotify\":1") }
        driver.toggleNear("屏蔽礼物特效", page)
        driver.waitFor("second saved") { server.user("10001").contains("\"allGift\":1") }
        driver.waitFor("read back") { switchOn("屏蔽礼物特效", page) }
        assertFalse(switchOn("屏蔽入场特效", page)) // the switches not changed keep their values
        driver.toggleNear("屏蔽所有特效", page)
        driver.waitFor("saved") { server.user("10001").contains("\"allSpecialEffects\":1") }
    }

    /** Whether the switch in the row that shows [text] is on. */
    private fun switchOn(text: String, activity: android.app.Activity): Boolean {
        // settle() runs first so the semantics tree reflects the latest composition.
        driver.settle()
        // The nodes come in screen order: dropWhile skips up to the first node whose text list
        // holds exactly [text], drop(1) removes that label, and first picks the next node with a
        // toggle state. For example, with nodes [label A, switch A, label B, switch B] and text B,
        // the result is switch B. If no toggle follows the label, first throws
        // NoSuchElementException.
        return com.lanvetor.live.semanticsNodes(activity.window.decorView)
            .dropWhile { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } != true }
            .drop(1).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
            .config[SemanticsProperties.ToggleableState] == ToggleableState.On
    }

    @Test
    fun blacklistSearchAndRemove() {
        val s = settings()
        driver.clickText("黑名单", s)
        val page = driver.follow()
        driver.waitFor("listed") { findText(page.window.decorView, "陪玩小雨") != null }
        driver.settle() // the pull-down header closes after the load: autoRefresh starts only from its idle state
        // The search box is a classic EditText in the view hierarchy, not a Compose field, so it
        // is driven through its own methods.
        val search = page.findViewById<EditText>(R.id.searchInput)
        search.requestFocus()
        search.setText("不存在")
        // onEditorAction with IME_ACTION_SEARCH stands in for the keyboard's search key, and the
        // search term matches no listed user.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        driver.waitFor("nothing found") { findText(page.window.decorView, "陪玩小雨") == null }
        // Clearing the search must bring the full list back before the remove button is tapped.
        driver.tap(page.findViewById(R.id.clearSearch))
        driver.waitFor("listed again") { findText(page.window.decorView, "陪玩小雨") != null }
        driver.tap(page.findViewById(R.id.remove))
        driver.tap(findText(driver.latestDialog()!!.window!!.decorView, "确认")!!)
        driver.waitFor("removed and said") { server.blacklistOf("10001").isEmpty() && driver.lastToast() == "移除黑名单成功" } // the answer reaches the app after the server's state
    }

    @Test
    fun clearCacheEmptiesTheCacheDir() {
        val s = settings()
        // A 4096-byte file gives the cache directory something to clear.
        java.io.File(s.cacheDir, "img.bin").writeBytes(ByteArray(4096))
        driver.clickText("清理缓存", s)
        driver.waitFor("cleared") { driver.lastToast() == "缓存已清理" }
        // listFiles() returns null when the directory itself is gone, so isNullOrEmpty accepts
        // both a removed and an emptied directory.
        assertTrue(s.cacheDir.listFiles().isNullOrEmpty())
    }

    @Test
    fun messageSettingsSaveTheSwitchAndTheGreeting() {
        // The stub's user map is edited before settings() signs in, so the app loads this user as
        // a player from the start.
        server.users.getValue("10001")["isPlayer"] = kotlinx.serialization.json.JsonPrimitive(1) // the greeting is a player's
        val s = settings()
        driver.clickText("消息设置", s)
        val page = driver.follow()
        driver.waitFor("message page") { "消息防打扰" in driver.screenTexts(page) }
        driver.toggleNear("消息防打扰", page)
        // notDisturb is expected as the string "1", not the number stored by the other switches.
        driver.waitFor("saved") { server.user("10001").contains("\"notDisturb\":\"1\"") }
        driver.clickNear("自动打招呼", page) // its edit icon
        val greet = driver.follow()
        // typeInto(0, …) fills the first Compose node that supports SetText on the greeting page.
        driver.typeInto(0, "你好呀，一起开黑吗", greet)
        driver.clickText("保存", greet)
        // The greeting page finishing is the signal that the save request came back.
        driver.waitFor("greeting saved") { greet.isFinishing }
        assertTrue(server.user("10001").contains("\"greetMsg\":\"你好呀，一起开黑吗\""))
    }
}
