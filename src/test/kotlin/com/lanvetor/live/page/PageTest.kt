package com.lanvetor.live.page

import com.lanvetor.live.semanticsNodes
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import com.lanvetor.live.AppDriver
import com.lanvetor.live.ui.common.CommonActivity
import com.lanvetor.live.ui.common.PageRoute
import android.os.Looper
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import com.lanvetor.live.R
import org.junit.After
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import org.junit.Before
import stubs.server.BackendServer

/** Shared set-up of the page tests: the stand-in backend, signed in as 10001, and a page opened as startCommonActivity does. */
abstract class PageTest {
    val server = BackendServer()
    lateinit var driver: AppDriver

    @Before
    fun setUp() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        System.setProperty("app.baseUrl", server.start())
        driver = AppDriver().boot().signIn(server, "10001")
    }

    @After
    fun tearDown() { AppDriver.closeAll(); server.stop() }

    /** CommonActivity with [route] and [args], the intent startCommonActivity builds. */
    fun open(route: PageRoute, vararg args: Pair<String, Any?>): Activity {
        val b = bundleOf(*args).apply { putInt("COMMON_TYPE_KEY", route.code) }
        return driver.launch(Intent(driver.app, CommonActivity::class.java).putExtras(b))
    }

    /** 我的房间 (as the mine page's room management opens it), then [button] of 小雨的房间's row tapped: the page it opens. */
    fun fromMyRooms(button: Int): Activity {
        val rooms = open(PageRoute.RoomManagementPage)
        waitText("小雨的房间")
        com.lanvetor.live.social.tapRow(rooms.window.decorView, "小雨的房间", button)
        return driver.follow()
    }

    protected val galleryPermissions = arrayOf("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO")

    /** Taps the add tile of [a]'s image picker and chooses a photo in the gallery it opens. */
    protected fun pickPhoto(a: Activity) {
        shadowOf(driver.app).grantPermissions(*galleryPermissions)
        driver.waitFor("add tile") { a.findViewById<View>(R.id.itemRoot) != null }
        a.findViewById<View>(R.id.itemRoot).performClick()
        answerGallery(File(driver.app.cacheDir, "proof.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -39)) })
    }

    /** The gallery the last tap opened answers with [file], as PictureSelector does once a photo is chosen (its result listener gets the media). */
    protected fun answerGallery(file: File) {
        driver.waitFor("gallery") { shadowOf(driver.app).nextStartedActivity?.component?.className == PictureSelectorSupporterActivity::class.java.name }
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia.generateLocalMedia(file.path, "image/png")))
        driver.idle()
    }

    /** Waits for [text] on the screen, letting frames run (the clock moves 20 ms a turn). */
    fun waitText(text: String) = driver.waitFor("text $text") { frame(); driver.screenTexts().any { text in it } }

    fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /** Clicks the first compose node whose text contains [text] and that is clickable or has a clickable ancestor (a title of the same text may stand above it). */
    fun clickText(text: String, activity: Activity = driver.top) {
        driver.settle() // first: the click's lambda is the one of the latest composition
        fun clickable(node: SemanticsNode): SemanticsNode? {
            var n: SemanticsNode? = node
            while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
            return n
        }
        val n = nodes(activity.window.decorView).filter { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { text in it.text } == true }
            .firstNotNullOfOrNull { clickable(it) } ?: error("nothing clickable showing $text in ${driver.screenTexts()}")
        n.config[SemanticsActions.OnClick].action?.invoke()
        driver.idle()
    }

    /** Clicks the clickable node drawn just before the node whose text contains [text] (an icon beside a label). */
    fun clickBefore(text: String, activity: Activity = driver.top) {
        val node = nodes(activity.window.decorView).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { text in it.text } == true }
        val siblings = node.parent!!.children
        siblings.take(siblings.indexOfFirst { it.id == node.id }).last { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action?.invoke()
        driver.idle()
    }

    /** Types [text] into the [index]-th compose text field. */
    fun typeText(text: String, index: Int = 0, activity: Activity = driver.top) {
        val fields = nodes(activity.window.decorView).filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        fields[index].config[SemanticsActions.SetText].action?.invoke(androidx.compose.ui.text.AnnotatedString(text))
        driver.idle()
    }

    /** The view of [id] in the shown dialog, else in the top activity. */
    fun <T : View> view(id: Int): T = (driver.latestDialog()?.window?.decorView?.findViewById<T>(id) ?: driver.top.findViewById(id))!!

    /** Clicks the TextView showing [text] in the shown dialog. */
    fun clickDialogText(text: String) {
        driver.waitFor("a dialog with $text") { driver.latestDialog() != null }
        clickViewText(text, driver.latestDialog()!!.window!!.decorView)
    }

    /** Clicks the TextView showing [text] under [root] (the top activity's). */
    fun clickViewText(text: String, root: View = driver.top.window.decorView) {
        fun find(v: View): View? = if (v is android.widget.TextView && v.text.toString() == text && v.isShown) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        checkNotNull(find(root)) { "no $text" }.performClick()
        driver.idle()
    }

    private fun nodes(v: View) = semanticsNodes(v)
}
