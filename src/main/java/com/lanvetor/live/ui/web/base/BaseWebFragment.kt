/*
 * Hosts a web page in a fragment through AgentWeb, taking either an address or raw HTML from the
 * fragment arguments. onViewCreated builds the AgentWeb instance around the webViewClient,
 * webChromeClient and permissionInterceptor fields. It then loads the content, exposes a WebBridge
 * to page scripts and registers the fragment as the file compress engine. The clients log page
 * load times, keep the page title in title and block one kind of app intent link. onDestroyView
 * destroys the WebView that onViewCreated created.
 */
package com.lanvetor.live.ui.web.base

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.FrameLayout

import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.PermissionInterceptor
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.just.agentweb.filechooser.FileCompressor
import com.lanvetor.live.R
import com.lanvetor.live.app.base.fragment.BaseFragment

import core.tick.FrameTicker

import web.bridge.WebBridge
import bridge.WebUiController

import app.util2.currentTimeMillis
import app.util2.logDebug
import app.util2.logError

import app.clip.JsonUtils

import me.ktx.helper.utils.config.AppConfig

import java.util.Objects

/**
 * 通用Web页面
 */
open class BaseWebFragment : BaseFragment(), FrameTicker,
        FileCompressor.FileCompressEngine {
    /**
     * Null until onViewCreated runs, so every use goes through a safe call.
     */
    var agentWeb: AgentWeb? = null
    /**
     * Set by webChromeClient to each received page title, and empty when the page sends none.
     */
    var title: String = ""

    /**
     * Logs each permission request and returns false for every one. A null url throws at the !!
     * before anything is logged.
     */
    var permissionInterceptor = PermissionInterceptor(
            { url, permissions, action ->
                logDebug(url!!)
                Objects.toString(Unit)
                false
            }
    )

    /**
     * Returns false, leaving the key unhandled, while agentWeb has not been built yet.
     */
    override fun dispatchKeyEvent(keyCode: Int, event: KeyEvent) = agentWeb?.handleKeyEvent(keyCode, event) ?: false

    override fun onTick2() {

    }

    /**
     * A missing or blank WEB_URL argument, such as "  ", falls back to AppConfig.webViewUrl. The
     * result may be an http address or raw HTML, and onViewCreated decides which.
     */
    fun getWebUrl(): String {
        val webLink = arguments?.getString("WEB_URL") ?: ""
        logDebug("webLink = $webLink")
        return if (webLink.isNotBlank()) {
            webLink
        } else {
            AppConfig.webViewUrl
        }
    }

    fun getWebType(): Int {
        // Yields 0 both when there are no arguments and when WEB_TYPE is absent, since
        // Bundle.getInt defaults to 0.
        return arguments?.getInt("WEB_TYPE") ?: 0
    }

    val webChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(webView: WebView?, newProgress: Int) {
            super.onProgressChanged(webView, newProgress)
            logDebug("onProgressChanged:$newProgress  view:$webView")
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            this@BaseWebFragment.title = title ?: ""
        }
    }

    val webViewClient = object : WebViewClient() {
        // Holds the start time for each url, written in onPageStarted and read in onPageFinished.
        // Entries are never removed, so a reload of the same url overwrites its start time.
        val pageStartTimes: HashMap<String?, Long?> = HashMap()

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // A finish with no recorded start, such as one for a null or empty url, is not logged.
            if (pageStartTimes[url] != null) {
                logDebug("page mUrl:" + url + " used time:" + (currentTimeMillis() - (pageStartTimes[url] ?: 0L)))
            }
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            logDebug("mUrl:" + url + " onPageStarted  target:" + getWebUrl() + "   type_key:" + getWebType())
            if (url != null && url.isNotEmpty()) {
                pageStartTimes[url] = currentTimeMillis()
            }
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
        }

        override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
            super.onReceivedHttpError(view, request, errorResponse)
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            super.onReceivedSslError(view, handler, error)
        }

        override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
            return super.shouldInterceptRequest(view, request)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
            val url = request.url.toString()
            return super.shouldOverrideUrlLoading(view, request)
        }

        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            logError("onReceivedError:$errorCode  description:$description  errorResponse:$failingUrl")
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // hitTestResult is serialised only for logging.
            logDebug("view: ${JsonUtils.toJson(view?.hitTestResult)}")
            logDebug("mWebViewClient shouldOverrideUrlLoading:$url")
            // 屏蔽优酷 App 的 intent 跳转
            if (url!!.startsWith("intent://") && url.contains("com.youku.phone")) {
                // Returning true tells the WebView the link is handled, so it is never loaded.
                // Other intent links fall through to the default handling, and a null url throws
                // at url!! above.
                return true
            }
            return super.shouldOverrideUrlLoading(view, url)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The root of fragment_base_web must be a FrameLayout, because onViewCreated casts it to
        // one for the AgentWeb parent.
        return inflater.inflate(R.layout.fragment_base_web, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 创建一个WebView实例
        val flp = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        // Index -1 appends the WebView to the parent, and the progress indicator is a white bar of
        // height 3. The clients passed in are the fields above, so their logging and link rules
        // apply to this instance.
        agentWeb = AgentWeb
                .with(this)//传入Activity or Fragment
                .setAgentWebParent(view as FrameLayout, -1, flp)
                .useDefaultIndicator(Color.WHITE, 3)
                .setWebViewClient(webViewClient)
                .setWebChromeClient(webChromeClient)
                .setPermissionInterceptor(permissionInterceptor)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setAgentWebUIController(WebUiController())
                .setMainFrameErrorView(me.ktx.helper.R.layout.layout_error, me.ktx.helper.R.id.btnRetry)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                .createAgentWeb()
                .ready()
                .get()
        var webUrl = getWebUrl()
        if (webUrl.isNotBlank() && webUrl.startsWith("http")) {
            // Pages on wx.tenpay.com are loaded with a Referer header, and every other http
            // address is loaded without extra headers.
            if (webUrl.contains("wx.tenpay.com")) {
                agentWeb?.getUrlLoader()?.loadUrl(webUrl, mapOf(
                        Pair("Referer", "https://merchant.example/")))
            } else {
                agentWeb?.getUrlLoader()?.loadUrl(webUrl)
            }
        } else if (webUrl.isNotBlank()) {
            // Any non-blank text not starting with http is rendered as HTML markup, for example
            // "<p>hi</p>", with a null base URL. A blank value loads nothing.
            agentWeb?.getUrlLoader()?.loadDataWithBaseURL(
                    null, webUrl, "text/html", "utf-8", null)
        }

        // Registers this fragment with the FileCompressor singleton, so compressFile receives the
        // files chosen in the page.
        FileCompressor.getInstance().registerFileCompressEngine(this)

        // Page scripts reach the bridge as window.android. agentWeb was assigned just above, and
        // requireActivity throws if the fragment is not attached.
        agentWeb?.getJsInterfaceHolder()?.addJavaObject("android", WebBridge(agentWeb!!, requireActivity()));
        // Colour 0 plus background alpha 0 make the WebView transparent, so the layout behind it
        // shows until the page paints.
        agentWeb?.getWebCreator()?.getWebView()?.setBackgroundColor(0)
        agentWeb?.getWebCreator()?.getWebView()?.background?.alpha = 0
    }

    override fun compressFile(path: String?, uri: Array<out Uri>?, vc: ValueCallback<Array<out Uri>>?) {
        // Hands the chosen uris back unchanged, so no compression takes place. A null vc means no
        // callback is made.
        vc?.onReceiveValue(uri)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }

    override fun onDestroyView() {
        // The WebView is destroyed before the fragment view is torn down, and agentWeb still holds
        // its reference afterwards.
        agentWeb?.getWebCreator()?.getWebView()?.destroy()
        super.onDestroyView()
    }

}
