package com.lanvetor.live

import android.content.ComponentName
import android.content.Intent
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.BackendServer
import java.io.File

/**
 * The start command (README): boots the app under Robolectric and opens the launcher activity, or
 * the one given with -Dstart.activity=<class> and its extras -Dstart.extras=key=value,key=int:1, as a returning
 * user (AppDriver.boot), signed in as the seeded user -Dstart.user=<id> when given (its token stored).
 * The backend stand-in runs on 127.0.0.1 and the app's base URL setting (app.baseUrl) points at it.
 * Prints the texts on the screen and writes start.png under target/screenshots. Run by
 * src/build/start.sh; the test run leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val server = BackendServer()
        System.setProperty("app.baseUrl", server.start())
        val driver = AppDriver().boot()
        System.getProperty("start.user").orEmpty().takeIf { it.isNotBlank() }?.let { driver.signIn(server, it) }
        val activity = System.getProperty("start.activity").orEmpty()
        val intent = if (activity.isBlank()) null else Intent().apply {
            component = ComponentName(driver.app, activity.let { if (it.startsWith(".")) "com.lanvetor.live$it" else it })
            System.getProperty("start.extras").orEmpty().split(',').filter { '=' in it }.forEach {
                val (k, v) = it.split('=', limit = 2)
                when {
                    v.startsWith("int:") -> putExtra(k, v.removePrefix("int:").toInt())
                    v.startsWith("long:") -> putExtra(k, v.removePrefix("long:").toLong())
                    v.startsWith("bool:") -> putExtra(k, v.removePrefix("bool:").toBoolean())
                    else -> putExtra(k, v)
                }
            }
        }
        driver.launch(intent)
        driver.follow()
        // The screen once the app's requests are answered: a while with none on their way (waves follow answers)
        val requests = com.drake.net.NetConfig.okHttpClient.dispatcher
        var quiet = 0
        runCatching { driver.waitFor("requests answered") { quiet = if (requests.runningCallsCount() == 0) quiet + 1 else 0; quiet >= 20 } }
        println("=== screen: ${driver.top.javaClass.name}${if (driver.top.isFinishing) " (finished)" else ""}")
        driver.lastToast()?.let { println("  toast: $it") }
        driver.screenTexts().forEach { println("  $it") }
        val png = driver.screenshot(File(System.getProperty("app.outDir", "target"), "screenshots/start.png"))
        println("=== picture: $png")
    }
}
