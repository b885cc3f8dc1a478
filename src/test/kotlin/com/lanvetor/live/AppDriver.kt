package com.lanvetor.live

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import kotlinx.coroutines.awaitCancellation
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.startup.AppInitializer
import app.util2.ActivityStack
import app.util2.lastClickTime
import androidx.startup.InitializationProvider
import org.robolectric.Robolectric
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.models.UserModel
import stubs.server.BackendServer
import kotlinx.serialization.json.Json
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import java.io.FileOutputStream

/**
 * Runs the app under Robolectric the way Android would: the manifest's application (created by
 * Robolectric), androidx.startup's provider, then activities by their intents, following each
 * activity that the app starts. Reads what is on the screen and writes it to a PNG.
 */
class AppDriver {
    val app: android.app.Application = RuntimeEnvironment.getApplication()
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    /** androidx.startup runs the initializers named in the manifest, as at process start of a returning user. */
    @OptIn(InternalComposeUiApi::class)
    fun boot(): AppDriver {
        // A new process: androidx.startup's and the activity list's statics start empty (the JVM runs several tests)
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        ActivityStack.finishAll()
        resetUiDispatcher()
        // The gallery's own double-tap guard keeps the last tap's fake time, which starts again at each test
        com.luck.picture.lib.utils.DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, Long.MIN_VALUE / 2)
        // Infinite Compose animations (shimmer placeholders) ask for a frame every frame, and Robolectric
        // runs each at once, so the looper would never idle: they are held still, finite ones still run.
        WindowRecomposerPolicy.setFactory { it.createLifecycleAwareWindowRecomposer(HoldInfiniteAnimations) }
        // A returning user: the terms were accepted on an earlier start (AppConfig.isFirstStart in MMKV's
        // "app_config" store), so the initializers run the SDKs' set-up as on such a start
        app.getSharedPreferences("mmkv_app_config", android.content.Context.MODE_PRIVATE).edit().putBoolean("isFirstStart", true).commit()
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        idle()
        return this
    }

    /**
     * AndroidUiDispatcher.Main (the main context of Paging's collectAsLazyPagingItems) lives as long as the
     * JVM: a dispatch still pending when Robolectric reset the looper after the previous test leaves it
     * "scheduled" for ever, and no paged list loads again. Starts it afresh on this test's main thread.
     */
    private fun resetUiDispatcher() {
        val d = AndroidUiDispatcher.Main[kotlin.coroutines.ContinuationInterceptor] as AndroidUiDispatcher
        fun field(n: String) = AndroidUiDispatcher::class.java.getDeclaredField(n).apply { isAccessible = true }
        synchronized(field("lock").get(d)) {
            field("scheduledTrampolineDispatch").set(d, false); field("scheduledFrameDispatch").set(d, false)
            (field("toRunTrampolined").get(d) as MutableCollection<*>).clear(); (field("toRunOnFrame").get(d) as MutableList<*>).clear()
            val choreographer = android.view.Choreographer.getInstance()
            field("choreographer").set(d, choreographer); field("handler").set(d, android.os.Handler(Looper.getMainLooper()))
            field("frameClock").get(d).let { c -> c.javaClass.getDeclaredField("choreographer").apply { isAccessible = true }.set(c, choreographer) }
        }
    }

    companion object {
        private val opened = mutableListOf<ActivityController<out Activity>>()

        /**
         * Ends a test as the process would end: every activity opened is destroyed, so their scopes stop and post nothing
         * into the next test of this JVM; the requests still on their way are answered while the backend stand-in is up
         * (call this before stopping it) and handled here, not failed and handled in the next test.
         */
        fun closeAll() {
            opened.asReversed().filter { !it.get().isDestroyed }.forEach { c -> runCatching { c.pause() }; runCatching { c.stop() }; runCatching { c.destroy() } }
            opened.clear()
            val requests = com.drake.net.NetConfig.okHttpClient.dispatcher
            val end = System.currentTimeMillis() + 30_000
            runCatching { shadowOf(Looper.getMainLooper()).idle() }
            while (requests.runningCallsCount() > 0 && System.currentTimeMillis() < end) {
                Thread.sleep(20)
                runCatching { shadowOf(Looper.getMainLooper()).idle() }
            }
        }
    }

    @OptIn(InternalComposeUiApi::class)
    private object HoldInfiniteAnimations : InfiniteAnimationPolicy {
        override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = awaitCancellation()
    }

    /** The launcher activity of the manifest, or [intent]'s. */
    fun launch(intent: Intent? = null): Activity {
        val start = intent ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return open(start)
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent): Activity {
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val controller = Robolectric.buildActivity(cls, intent).setup()
        controllers += controller; opened += controller
        idle()
        return controller.get()
    }

    /** Opens the activities the app started, until it starts no more or its process has ended (the launcher's signature check); returns the top one. */
    fun follow(max: Int = 10): Activity {
        repeat(max) {
            if (org.robolectric.shadows.ShadowProcess.wasKilled(android.os.Process.myPid())) return top
            val next = shadowOf(app).nextStartedActivity ?: controllers.map { it.get() }
                .firstNotNullOfOrNull { shadowOf(it).nextStartedActivity } ?: return top
            open(next)
        }
        return top
    }

    /** The top activity still running, else the last one opened (all finished: the app closed). */
    val top: Activity get() = (controllers.lastOrNull { !it.get().isFinishing } ?: controllers.last()).get()

    /** The text of the latest toast, if any, also when it is shown in a custom layout (Toaster's styles). */
    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()
        ?: ShadowToast.getLatestToast()?.view?.let { firstText(it) }

    private fun firstText(v: View): String? = if (v is TextView) v.text?.toString()
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { firstText(g.getChildAt(it)) } }

    /** Signed in as [userId] the way LoginSuccessHandler leaves it: the token and the user saved. */
    fun signIn(server: BackendServer, userId: String = "10001"): AppDriver {
        UserConfig.saveToken(server.tokenFor(userId))
        UserConfig.saveUser(Json { ignoreUnknownKeys = true; isLenient = true; coerceInputValues = true }.decodeFromString<UserModel>(server.user(userId)))
        return this
    }

    /** Idles the main looper until [cond] holds; fails after 30 s of real time with what is on the screen. */
    fun waitFor(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!cond()) {
            check(System.currentTimeMillis() < end) { "timed out: $what; screen ${top.javaClass.simpleName} ${screenTexts()}, toast ${lastToast()}" }
            Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) // Compose draws new rows on a later frame
            if (controllers.isNotEmpty()) layoutCompose()
            lastClickTime = 0
        }
    }

    /** Measures and lays out the Compose content on the screen as a drawn frame would: Robolectric draws none, and lazy lists compose their rows while measured. */
    fun layoutCompose(activity: Activity = top) {
        fun each(v: View) {
            if (v is RootForTest) v.measureAndLayoutForTest()
            if (v is ViewGroup) for (i in 0 until v.childCount) each(v.getChildAt(i))
        }
        each(activity.window.decorView)
        latestDialog()?.window?.decorView?.let { each(it) }
    }

    /**
     * A moment passes before the user's next tap. Compose's debouncedClickable takes clicks again once the
     * effect that the last click recomposes has waited 500 ms; its delay runs on kotlinx's real-time default
     * executor (the UI dispatcher has no delay of its own), so real time passes too.
     */
    fun settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Thread.sleep(550)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        lastClickTime = 0
    }

    /** Runs what the main looper has queued; the user's next tap comes later than the click debounce's 500 ms (app.util2.lastClickTime is shared by every view). */
    fun idle() {
        repeat(3) { shadowOf(Looper.getMainLooper()).idle() }
        lastClickTime = 0
    }

    /** The texts on the top activity and on a dialog shown over it. */
    fun screenTexts(activity: Activity = top): List<String> {
        val out = mutableListOf<String>()
        collect(activity.window.decorView, out)
        latestDialog()?.window?.decorView?.let { collect(it, out) }
        return out
    }

    fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private fun collect(v: View, out: MutableList<String>) {
        if (v.visibility != View.VISIBLE) return
        if (v is RootForTest) collect(v.semanticsOwner.unmergedRootSemanticsNode, out)
        if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i), out)
    }

    private fun collect(n: SemanticsNode, out: MutableList<String>) {
        n.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        n.config.getOrNull(SemanticsProperties.EditableText)?.let { out += it.text }
        n.children.forEach { collect(it, out) }
    }

    /** Draws the top activity, and a dialog shown over it, into [file]. */
    fun screenshot(file: File, activity: Activity = top): File {
        val decor = activity.window.decorView
        val bmp = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        decor.draw(canvas)
        latestDialog()?.window?.decorView?.let { d ->
            canvas.save()
            canvas.translate(((decor.width - d.width) / 2).toFloat(), ((decor.height - d.height) / 2).toFloat())
            d.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}

/** The Compose semantics nodes under [root] in screen order: each shown Compose root's unmerged tree (views not VISIBLE are skipped). */
fun semanticsNodes(root: View): List<SemanticsNode> {
    if (root.visibility != View.VISIBLE) return emptyList()
    val out = mutableListOf<SemanticsNode>()
    fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
    if (root is RootForTest) walk(root.semanticsOwner.unmergedRootSemanticsNode)
    if (root is ViewGroup) for (i in 0 until root.childCount) out += semanticsNodes(root.getChildAt(i))
    return out
}
