/*
 * Runs app-wide setup at startup through Jetpack App Startup: create hands off to initializeApp,
 * which configures screen adaptation, gives OooO00o_2 an MMKV store and a JSON serializer, builds
 * the HTTP client, sets UI defaults, picks the video player engine and hooks the activity-stack
 * exit callback. Because of dependencies, HelperInitializer finishes before create runs.
 * SDKInitializer is started from here only when AppConfig.isFirstStart is true.
 */
package com.lanvetor.live.app.init

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.startup.AppInitializer
import androidx.startup.Initializer
import com.drake.net.NetConfig
import com.drake.serialize.serialize.OooO00o_2
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.tencent.mmkv.MMKV
import com.lanvetor.live.app.utils.room.VoiceRoomManager
import cookie.AppCookieJar
import dialog.LoadingDialog
import net.gardanex.NetErrorCallback
import http.ignoreSSL
import http.intercept
import http.setConverter
import http.setDialogFactory
import http.setErrorHandler
import inspector.ExceptionLogger
import inspector.InspectorInterceptor
import net.landevex.HeaderInterceptor
import net.landevex.ResponseVerifyInterceptor
import net.landevex.SignInterceptor
import net.landevex.TokenExpireInterceptor
import net.landevex.TokenUpdateInterceptor
import java.net.Proxy
import java.util.concurrent.TimeUnit
import json.JsonResponseConverter
import me.jessyan.autosize.AutoSizeConfig
import me.ktx.helper.R
import me.ktx.helper.base.HelperInitializer
import me.ktx.helper.utils.config.AppConfig
import network.NetworkInterceptor
import okhttp3.Cache
import permission.Registration
import app.serialize.JsonSerializer
import state.ConfigLoadStep
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager
import app.util2.ActivityStack
import app.util2.logMessage

class ApplicationInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        initializeApp(context)
    }

    /**
     * App Startup initializes every listed component before this one, so HelperInitializer's setup
     * is done before initializeApp runs.
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> =
        mutableListOf(HelperInitializer::class.java)

    fun initializeApp(context: Context) {
        "==========ApplicationInitializer======".logMessage("Initializer")
        // Excluding the font scale keeps AutoSize from enlarging or shrinking text when the user
        // changes the system font size.
        AutoSizeConfig.getInstance().setExcludeFontScale(true)
        // mmkvWithID reopens the same named store on each launch, so values kept under
        // "app_config" survive restarts.
        OooO00o_2.OooO0Oo(MMKV.mmkvWithID("app_config"))
        OooO00o_2.OooO0OO(JsonSerializer())

        initNetwork(context)
        initUiDefaults(context)
        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
        Registration.setDebugMode(false)
        // The lambda calls initVoiceRoom, and through it VoiceRoomManager.leaveRoom, whenever
        // ActivityStack fires its exit callback.
        ActivityStack.setExitCallback { initVoiceRoom() }
        // App Startup remembers which components it has already initialized, so this call runs
        // SDKInitializer at most once per process.
        if (AppConfig.isFirstStart) {
            AppInitializer.getInstance(context)
                .initializeComponent(SDKInitializer::class.java)
        }
    }

    private fun initVoiceRoom() {
        VoiceRoomManager.leaveRoom()
    }

    fun initUiDefaults(mContext: Context) {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
            MaterialHeader(mContext)
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            ClassicsFooter(mContext)
        }
        // These shared empty, error and loading layouts come from the helper library's resources,
        // and btnRetry is registered as the retry view inside the error layout.
        ConfigLoadStep.apply {
            loadEmptyLayout(R.layout.layout_empty)
            loadErrorLayout(R.layout.layout_error)
            loadLoadingLayout(R.layout.layout_loading)
            errorRefreshId(R.id.btnRetry)
        }
    }

    fun initNetwork(context: Context) {
        // The base URL comes from the "app.baseUrl" system property and falls back to the literal
        // only when that property is unset.
        NetConfig.initialize(System.getProperty("app.baseUrl") ?: "https://api.example/app/", context) {
            connectTimeout(60L, TimeUnit.SECONDS)
            readTimeout(60L, TimeUnit.SECONDS)
            writeTimeout(60L, TimeUnit.SECONDS)
            // 128 * 1024 * 1024 = 134,217,728 bytes, so the OkHttp response cache under the app
            // cache directory is limited to 128 MiB.
            cache(Cache(context.cacheDir, 128 * 1024 * 1024))
            ignoreSSL(false)
            proxy(Proxy.NO_PROXY)
            AppCookieJar(context).apply {
                cookieJar(this)
            }

            // OkHttp calls application interceptors in the order they are added. A request passes
            // token expiry, token update, signing, response verification, the network check and
            // the inspector in that order, and the response travels back through them in reverse.
            addInterceptor(TokenExpireInterceptor())
            addInterceptor(TokenUpdateInterceptor())
            addInterceptor(SignInterceptor())
            addInterceptor(ResponseVerifyInterceptor())
            addInterceptor(NetworkInterceptor(false))
            addInterceptor(
                InspectorInterceptor.Builder(context)
                    .collector(ExceptionLogger(context))
                    .maxContentLength(250000L)
                    .redactHeaders(emptySet())
                    .alwaysReadResponseBody(false)
                    .build()
            )
            intercept(HeaderInterceptor())
            setConverter(JsonResponseConverter())
            setErrorHandler(NetErrorCallback())
            setDialogFactory { FragmentActivity -> LoadingDialog(FragmentActivity, "加载中....") }
        }
    }
}
