/*
 * Starts the app's third-party SDKs in one pass: first QQHelper, RongManager and RtcManager, then
 * a platform HTTP cache, Omnipotent, WebSdkBridge, WeChat and JPush, and finally Bugly crash
 * reporting and PopupBuilder. It declares no dependencies, and ApplicationInitializer starts it on
 * first launch.
 */
package com.lanvetor.live.app.init

import android.app.Application
import android.content.Context
import android.net.http.HttpResponseCache
import android.os.Build
import androidx.startup.Initializer
import bridge.WebSdkBridge
import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface
import com.kongqw.qqhelper.QQHelper
import com.kongqw.wechathelper.WeChatClient
import com.tencent.bugly.crashreport.CrashReport
import com.lanvetor.live.app.third.rongcloud.RongManager
import com.lanvetor.live.app.utils.DeviceInfo
import core.Omnipotent
import app.clip.EmulatorDetector
import java.io.File
import popup.PopupBuilder
import app.rtc.RtcManager
import app.util2.logMessage
import app.util2.reportThrowable

class SDKInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        initSdks(context)
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> = mutableListOf()

    fun initSdks(context: Context) {
        "==========SDKInitializer======".logMessage("Initializer")
        QQHelper.init(false, true)
        // The cast throws ClassCastException for any context that is not the Application. App
        // Startup passes the application context, so this call succeeds when create is reached
        // that way.
        RongManager.init(context as Application)
        RtcManager.createEngine(context)

        runCatching {
            // runCatching swallows any failure to install the 128 MiB cache under cacheDir/http,
            // so the rest of setup still runs without it.
            HttpResponseCache.install(File(context.cacheDir, "http"), 128 * 1024 * 1024)
        }
        Omnipotent.getInstance().init(context)
        WebSdkBridge.setDebugMode(false)
        WeChatClient.init(context, false)
        JCollectionAuth.enableAutoWakeup(context, false)
        JPushInterface.init(context)
        JPushInterface.setDebugMode(false)
        JPushInterface.setSmartPushEnable(context, false)
        JPushInterface.setLinkMergeEnable(context, false)
        // The try covers only the emulator tag and the channel lookup. If either throws, the error
        // is reported, and the device model and crash-report setup still run.
        CrashReport.UserStrategy(context).apply {
            try {
                CrashReport.putUserData(context, "isEmulator", EmulatorDetector.isEmulator().toString())
                setAppChannel(DeviceInfo.getChannelType(context).toString())
            } catch (e: Exception) {
                e.reportThrowable()
            }
            setDeviceModel("${Build.MANUFACTURER} | ${Build.MODEL}")
            // The strategy's channel and device model must be set before this call, because
            // initCrashReport reads them from the strategy when it starts.
            CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, this)
        }
        PopupBuilder.init(context)
    }
}
