/*
 * Centered popup that loads the open-rule web page for the given box id through toSafeUrl and
 * tracks loading with a progress bar. The close button dismisses it. The bar is hidden once
 * progress passes 80 or the page finishes, whichever comes first.
 */
package com.lanvetor.live.ui.room.dialog.box

import android.content.Context
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import com.lxj.xpopup.core.CenterPopupView
import com.lanvetor.live.R
import com.lanvetor.live.app.ext.toSafeUrl
import com.lanvetor.live.databinding.PopBoxOpenRuleBinding

class BoxOpenRuleDialog(context: Context, val boxId: String) : CenterPopupView(context) {

    private val mBind by lazy {
        PopBoxOpenRuleBinding.bind(
            popupImplView
        )
    }

    override fun onCreate() {
        super.onCreate()
        mBind.boxClose.setOnClickListener {
            dismiss()
        }
        // The id is inserted into the URL string before toSafeUrl processes it.
        mBind.webView.loadUrl(toSafeUrl("https://h5.example/#/blindBoxExplanation?id=$boxId"))
        mBind.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Visibility depends only on newProgress; for example, 50 shows the bar and 90
                // hides it.
                mBind?.progressBar?.isVisible = newProgress <= 80
            }
        }
        mBind.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Hides the bar even when progress stalls at 80 or below.
                mBind?.progressBar?.visibility = View.GONE
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_box_open_rule
    }
}
