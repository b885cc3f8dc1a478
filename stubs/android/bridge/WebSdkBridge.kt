// Stand-in for the web JS-bridge SDK the app configures as bridge.WebSdkBridge (not served on
// Maven Central): its debug switch turns on WebView content debugging.
package bridge

import android.webkit.WebView

object WebSdkBridge {
    private var debug = false

    @JvmStatic
    fun setDebugMode(debug: Boolean) {
        this.debug = debug
        if (debug) WebView.setWebContentsDebuggingEnabled(true)
    }
}
