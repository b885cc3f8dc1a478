/*
 * WebView that applies one fixed set of settings from each constructor. These are a transparent
 * background, no overscroll effect and no scrollbar width. JavaScript, DOM storage and database
 * storage are on, file and content access are on, and mixed content uses compatibility mode. The
 * database path is built lazily under the app cache directory, so it is first resolved when
 * configureSettings reads it.
 */
package com.lanvetor.live.app.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.runtime.internal.StabilityInferred
import java.io.File

@StabilityInferred(parameters = 0)
open class MyWebView : WebView {
    constructor(context: Context) : super(context) {
        configureSettings()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        configureSettings()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        configureSettings()
    }

    /**
     * Resolves to the "webView" folder inside the app cache directory; nothing here creates the
     * folder.
     */
    private val baseCacheDir: File by lazy { File(context.cacheDir, "webView") }

    private val databaseCachePath: String by lazy { File(baseCacheDir, "databaseCache").absolutePath }

    /**
     * Public, so it can be called again later; it re-applies the same values each time.
     */
    fun configureSettings() {
        setBackgroundColor(Color.TRANSPARENT)
        overScrollMode = OVER_SCROLL_NEVER
        scrollBarSize = 0
        settings?.allowFileAccess = true
        settings?.cacheMode = WebSettings.LOAD_DEFAULT
        settings?.domStorageEnabled = true
        settings?.setGeolocationEnabled(true)
        settings?.loadWithOverviewMode = true
        settings?.setSupportZoom(true)
        settings?.displayZoomControls = false
        settings?.useWideViewPort = true
        settings?.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        settings?.javaScriptEnabled = true

        // This block runs after the calls above, so its values win where both set the same option:
        // zoom support ends up off even though it is turned on a few lines earlier.
        settings.apply {
            javaScriptEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            setSupportZoom(false)
            builtInZoomControls = false
            displayZoomControls = false
            allowFileAccess = true
            allowContentAccess = true
            loadsImagesAutomatically = true
            domStorageEnabled = true
            databaseEnabled = true
            databasePath = databaseCachePath
            javaScriptCanOpenWindowsAutomatically = true
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
    }
}
