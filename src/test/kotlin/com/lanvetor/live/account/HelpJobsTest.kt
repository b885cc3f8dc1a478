package com.lanvetor.live.account

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import com.lanvetor.live.AppDriver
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
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendServer
import stubs.server.accountArea
import stubs.server.feedbackOf

/** Help centre: agreements, feedback and its records, contact us, about. */
@RunWith(RobolectricTestRunner::class)
class HelpJobsTest {
    private val server = BackendServer()
    private lateinit var driver: AppDriver

    @After
    fun tearDown() { AppDriver.closeAll(); server.stop() }

    /**
     * Waits for "平台规则", the entry the agreement test taps, before returning the page.
     */
    private fun help(): Activity {
        System.setProperty("app.baseUrl", server.start())
        driver = AppDriver().boot().signIn(server, "10001")
        val help = driver.launch(Intent(driver.app, CommonActivity::class.java).putExtra("COMMON_TYPE_KEY", PageRoute.HelpPage.code))
        driver.waitFor("help page") { "平台规则" in driver.screenTexts(help) }
        return help
    }

    @Test
    fun agreementOpensItsWebPage() {
        val help = help()
        driver.clickText("平台规则", help)
        // peek leaves the started intent in place so the next line can read it again; follow would
        // consume it.
        driver.waitFor("web page") { shadowOf(help).peekNextStartedActivity()?.getStringExtra("WEB_TITLE") == "平台规则" }
        // The expected URL is the server's base URL plus the agreement path carrying the rule's
        // code.
        assertEquals(server.baseUrl() + "h5/agreement?code=platformRule", shadowOf(help).peekNextStartedActivity()!!.getStringExtra("WEB_URL")) // its own page
    }

    @Test
    fun feedbackIsCheckedAndSent() {
        val help = help()
        driver.clickText("意见反馈", help)
        val page = driver.follow()
        driver.waitFor("types") { "产品建议" in driver.screenTexts(page) }
        driver.clickText("产品建议", page)
        // Submitting with a type but no content is refused with a toast. The single() check below
        // shows this attempt stored nothing.
        driver.clickText("提交", page)
        assertEquals("请输入反馈内容", driver.lastToast())
        // Field 0 takes the content, field 1 the contact number.
        driver.typeInto(0, "希望增加夜间模式", page)
        driver.typeInto(1, "13800000001", page)
        driver.clickText("提交", page)
        driver.waitFor("sent") { page.isFinishing }
        // The chosen type "产品建议" reaches the server as code "2".
        assertEquals("2", feedbackTypeSent())
    }

    @Test
    fun feedbackRecordsListWhatWasSent() {
        val help = help()
        // The record goes straight into the server's store rather than through the app, with type
        // code "3" and its name.
        server.accountArea.feedback += kotlinx.serialization.json.buildJsonObject {
            put("id", kotlinx.serialization.json.JsonPrimitive("1")); put("userId", kotlinx.serialization.json.JsonPrimitive("10001"))
            put("content", kotlinx.serialization.json.JsonPrimitive("希望增加夜间模式"))
            put("type", kotlinx.serialization.json.JsonPrimitive("3")); put("typeName", kotlinx.serialization.json.JsonPrimitive("其他问题"))
        }
        driver.clickText("意见反馈", help)
        driver.clickText("反馈记录", driver.follow())
        val records = driver.follow()
        // Lays out the records page on each check, so its lazy list composes the rows.
        driver.waitFor("record listed") { driver.layoutCompose(records); "希望增加夜间模式" in driver.screenTexts(records) }
        assertTrue("反馈类型：其他问题" in driver.screenTexts(records)) // its type's name, not its code
    }

    /**
     * single() fails unless the user has exactly one feedback. The JSON primitive prints with its
     * quotes, so "\"2\"" becomes "2".
     */
    private fun feedbackTypeSent() = server.feedbackOf("10001").single()["type"].toString().trim('"')

    @Test
    fun contactUsCopiesThePhoneAndAboutShowsTheVersion() {
        val help = help()
        driver.clickText("联系我们", help)
        val contact = driver.follow()
        driver.clickText("13000000000", contact)
        val clip = driver.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The tap on the number must have put it in the primary clip's first item.
        assertEquals("13000000000", clip.primaryClip!!.getItemAt(0).text.toString())
        // A second activity is launched in the same test to reach the about page through settings.
        val s = driver.launch(Intent(driver.app, SettingActivity::class.java))
        driver.clickText("关于我们", s)
        val about = driver.follow()
        assertTrue("v1.0.9.0" in driver.screenTexts(about))
    }
}
