/*
 * Exposes one JavaScript-callable method that broadcasts TAG_FINISH_WEB_PAGE for listeners
 * elsewhere to handle.
 */
package web.bridge

import android.content.Context
import android.webkit.JavascriptInterface

import com.drake.channel.sendTag
import com.just.agentweb.AgentWeb

/**
 * 供网页 JS 调用的桥接类
 */
class WebBridge(var agent: AgentWeb, var context: Context) {

    @JavascriptInterface
    fun finishWeb() {
        sendTag("TAG_FINISH_WEB_PAGE")
    }
}
