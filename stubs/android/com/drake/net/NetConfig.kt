// Stand-in for drake Net (not served on Maven Central): global configuration, set up once by
// NetConfig.initialize with an OkHttpClient.Builder block (the http.* setters fill the rest).
package com.drake.net

import android.app.Application
import android.app.Dialog
import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.net.TransferCallback
import callback.ErrorCallback
import converter.ResponseConverter
import okhttp3.OkHttpClient

object NetConfig {
    lateinit var app: Application
    /** Prefix of every relative request path. */
    var host: String = ""
    var okHttpClient: OkHttpClient = OkHttpClient()
    /** Sees every request built by Get/Post/... just before it is sent. */
    var requestInterceptor: TransferCallback? = null
    var converter: ResponseConverter = ResponseConverter
    var errorHandler: ErrorCallback = ErrorCallback
    /** Makes the loading dialog of scopeDialog. */
    var dialogFactory: ((FragmentActivity) -> Dialog)? = null

    fun initialize(host: String = "", context: Context? = null, config: OkHttpClient.Builder.() -> Unit = {}) {
        this.host = host
        if (context != null) app = context.applicationContext as Application
        okHttpClient = OkHttpClient.Builder().apply(config).build()
    }

    /** The request interceptor (obfuscated accessor). */
    @JvmStatic
    fun OooO(): TransferCallback? = requestInterceptor
}

/** The request interceptor accessor under its obfuscated class name. */
object OooO0O0_2 {
    @JvmStatic
    fun OooO(): TransferCallback? = NetConfig.requestInterceptor

    object OooO00o {
        @JvmStatic
        fun OooO(): TransferCallback? = NetConfig.requestInterceptor
    }
}

/** drake Net's logger (Net.debug) under its obfuscated name. */
object OooO00o_2 {
    @JvmStatic
    fun OooO0O0(vararg message: Any?) {
        android.util.Log.d("Net", message.joinToString { if (it is Throwable) android.util.Log.getStackTraceString(it) else it.toString() })
    }
}
