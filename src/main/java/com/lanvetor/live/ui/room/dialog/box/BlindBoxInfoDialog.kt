/*
 * Bottom sheet that loads a web page for one blind box, identified by the id passed in, and shows
 * a progress bar while the page loads. Two callbacks hide the bar: the chrome client hides it once
 * progress passes 80, and the view client hides it when the page finishes.
 */
package com.lanvetor.live.ui.room.dialog.box

import android.content.Context
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import com.lxj.xpopup.core.BottomPopupView
import com.lanvetor.live.R
import com.lanvetor.live.databinding.DialogBlindBoxInfoBinding

class BlindBoxInfoDialog(
    context: Context, id: String
) : BottomPopupView(context) {

    val blindBoxId: String = id

    /**
     * Bound to popupImplView on first access, which happens in onCreate.
     */
    private val mBind by lazy {
        DialogBlindBoxInfoBinding.bind(
            popupImplView
        )
    }

    override fun onCreate() {
        super.onCreate()
        mBind.webView.loadUrl("https://h5.example/#/blindBoxExplanation?id=$blindBoxId")
        mBind.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // The bar shows for progress from 0 to 80 and hides from 81 on; for example, 80
                // keeps it visible and 95 hides it.
                mBind.progressBar.isVisible = newProgress <= 80
            }
        }
        mBind.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Hides the bar even if the reported progress never went above 80.
                mBind.progressBar.visibility = View.GONE
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_blind_box_info
    }
}
