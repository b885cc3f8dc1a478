// Stand-in for AgentWeb (com.just.agentweb; not served on Maven Central): a WebView put into the
// given parent with the caller's clients, a URL loader, JS interfaces and back-key handling.
package com.just.agentweb

import android.annotation.SuppressLint
import android.view.KeyEvent
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment

/**
 * Wraps one WebView with JavaScript and DOM storage turned on, placed into the parent set on the
 * Builder with the caller's clients. The nested helpers only forward to that WebView.
 */
class AgentWeb private constructor(val webView: WebView) {
    enum class SecurityType { DEFAULT_CHECK, STRICT_CHECK }

    fun getUrlLoader() = UrlLoader(webView)
    fun getJsInterfaceHolder() = JsInterfaceHolder(webView)
    fun getWebCreator() = WebCreator(webView)

    /** Back goes to the previous page while there is one. */
    fun handleKeyEvent(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK || !webView.canGoBack()) return false
        webView.goBack()
        return true
    }

    fun ready() = this
    fun get() = this

    class UrlLoader(private val webView: WebView) {
        fun loadUrl(url: String) = webView.loadUrl(url)
        fun loadUrl(url: String, headers: Map<String, String>) = webView.loadUrl(url, headers)
        fun loadDataWithBaseURL(baseUrl: String?, data: String, mimeType: String?, encoding: String?, historyUrl: String?) =
            webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl)
    }

    class JsInterfaceHolder(private val webView: WebView) {
        @SuppressLint("JavascriptInterface")
        fun addJavaObject(name: String, obj: Any) = apply { webView.addJavascriptInterface(obj, name) }
    }

    class WebCreator(private val webView: WebView) {
        fun getWebView(): WebView = webView
    }

    class Builder(private val fragment: Fragment) {
        private var parent: ViewGroup? = null
        private var index = -1
        private var params: ViewGroup.LayoutParams? = null
        private var webViewClient: android.webkit.WebViewClient? = null
        private var webChromeClient: android.webkit.WebChromeClient? = null

        fun setAgentWebParent(parent: ViewGroup, index: Int, params: ViewGroup.LayoutParams) = apply {
            this.parent = parent; this.index = index; this.params = params
        }
        /**
         * Adds no progress bar, unlike AgentWeb, whose default indicator shows page-load progress
         * in the given colour and height.
         */
        fun useDefaultIndicator(color: Int, height: Int) = this
        fun setWebViewClient(client: android.webkit.WebViewClient) = apply { webViewClient = client }
        fun setWebChromeClient(client: android.webkit.WebChromeClient) = apply { webChromeClient = client }
        /**
         * The interceptor is ignored in this stub, so it is never asked before a page gets a
         * permission.
         */
        fun setPermissionInterceptor(interceptor: PermissionInterceptor?) = this
        fun setSecurityType(type: SecurityType) = this
        fun setAgentWebUIController(controller: AgentWebUIControllerImplBase) = this
        fun setMainFrameErrorView(layoutRes: Int, clickId: Int) = this
        fun setOpenOtherPageWays(ways: DefaultWebClient.OpenOtherPageWays) = this
        fun interceptUnkownUrl() = this

        @SuppressLint("SetJavaScriptEnabled")
        fun createAgentWeb(): AgentWeb {
            val webView = WebView(fragment.requireContext())
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            webViewClient?.let { webView.webViewClient = it }
            webChromeClient?.let { webView.webChromeClient = it }
            parent?.addView(webView, index, params ?: ViewGroup.LayoutParams(-1, -1))
            return AgentWeb(webView)
        }
    }

    companion object {
        @JvmStatic
        fun with(fragment: Fragment) = Builder(fragment)
    }
}

open class WebViewClient : android.webkit.WebViewClient()

open class WebChromeClient : android.webkit.WebChromeClient()

/** Asked before a page gets a permission; true stops it. */
fun interface PermissionInterceptor {
    fun intercept(url: String?, permissions: Array<String>?, action: String?): Boolean
}

/** The dialogs and messages a page raises; the defaults are the WebView's own. */
open class AgentWebUIControllerImplBase

class DefaultWebClient {
    enum class OpenOtherPageWays { DERECT, ASK, DISALLOW }
}
