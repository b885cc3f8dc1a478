/*
 * Shows a full-screen system error state, and when the fragment's argument names the token error,
 * closes every tracked activity and restarts at the splash screen.
 */
package com.lanvetor.live.ui.common.page

import android.content.Intent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.drake.serialize.intent.bundle
import com.lanvetor.live.app.base.fragment.BaseComposeFragment
import com.lanvetor.live.ui.splash.SplashAppActivity
import app.effects.showSystemErrorState
import app.util2.ActivityStack

class ErrorFragment : BaseComposeFragment() {

    /**
     * Read lazily from the fragment arguments; any value other than the token error string leaves
     * the error-state callback without effect.
     */
    val errorType: String by bundle(defValue = "")

    override fun onTick2() {
    }

    @Composable
    override fun renderContent() {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            showSystemErrorState {
                // 当获取 token 出错时，回到 SplashAppActivity
                if (errorType == "star_connect_token_error"){// Token 相关错误
                    // Existing activities are finished before the splash activity is started, so
                    // it opens as the new entry point.
                    ActivityStack.finishAll()
                    // 跳转回 SplashAppActivity
                    val intent = context?.let { Intent(it, SplashAppActivity::class.java) } ?: Intent()
                    startActivity(intent)
                }
            }
        }
    }
}
