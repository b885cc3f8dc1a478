/*
 * Sets up MMKV storage, the global application context, activity tracking and toasts at startup,
 * through AndroidX App Startup calling create.
 */
package me.ktx.helper.base

import android.app.Application
import android.content.Context

import androidx.startup.Initializer

import com.hjq.toast.Toaster
import com.tencent.mmkv.MMKV

import java.util.ArrayList

import app.animation.Logger2
import app.util2.ActivityLifecycleTracker
import app.util2.AppGlobals
import app.util2.logDebug

class HelperInitializer : Initializer<Any> {

    override fun create(context: Context) {
        initialize(context)
    }

    /**
     * With no dependencies, App Startup imposes no order against other initializers.
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> = ArrayList()

    /**
     * MMKV is initialised before initApp runs.
     */
    fun initialize(context: Context) {
        logDebug("==========HelperInitializer======", "Initializer")
        initMmkv(context)
        initApp(context)
    }

    fun initApp(context: Context) {
        // 关闭日志
        Logger2.enabled = false

        // App Startup passes the application context, so the cast holds there. Calling initialize
        // with an Activity would throw ClassCastException.
        val app = context as Application
        AppGlobals.setAppContext(app)
        AppGlobals.getAppContext().registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
        Toaster.init(app)
    }

    fun initMmkv(context: Context) {
        MMKV.initialize(context)
    }
}
