package com.lanvetor.live.ui

import android.os.Process
import com.lanvetor.live.AppDriver
import com.lanvetor.live.ui.splash.SplashAppActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowProcess
import stubs.server.BackendServer

/** The start: the launcher's signature check refuses this unsigned build (it stays in force). */
@RunWith(RobolectricTestRunner::class)
class StartJobTest {
    private val server = BackendServer()

    @After
    fun tearDown() { AppDriver.closeAll(); server.stop() }

    @Test
    fun unsignedBuildIsRefusedAtTheLauncher() {
        System.setProperty("app.baseUrl", server.start())
        val driver = AppDriver().boot()
        val splash = driver.launch()
        assertTrue(splash is SplashAppActivity)
        assertTrue(splash.isFinishing)
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
    }
}
