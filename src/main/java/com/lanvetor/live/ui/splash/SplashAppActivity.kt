/*
 * Splash screen that decides where the user goes on start. When AppConfig.isFirstStart is false it
 * shows a service and privacy dialog, and only its accept callback sets the flag, initialises
 * SDKInitializer and continues. When the flag is already true, it goes straight to
 * checkLoginAndNavigate. That method sets up ShareTrace, pre-login and a user report, then opens
 * MainActivity when a stored token exists and the RongManager connection succeeds, an error page
 * when that connection fails, or LoginActivity when there is no token. A TAG_JUMP_TO_LOGIN channel
 * event also opens LoginActivity.
 */
package com.lanvetor.live.ui.splash

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.startup.AppInitializer
import app.util2.AppGlobals
import cn.net.shoot.sharetracesdk.ShareTrace
import com.drake.channel.receiveTag
import com.drake.serialize.intent.OooO0O0
import com.lanvetor.live.app.base.activity.BaseVBActivity
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.ext.startCommonActivity
import com.lanvetor.live.app.init.SDKInitializer
import com.lanvetor.live.app.third.rongcloud.RongManager
import com.lanvetor.live.app.utils.Result2
import com.lanvetor.live.app.utils.SignUtils
import com.lanvetor.live.app.utils.report.ReportUser
import com.lanvetor.live.app.widget.dialog.ServiceAndPrivacyDialog
import com.lanvetor.live.databinding.ActivitySplashAppBinding
import com.lanvetor.live.ui.common.PageRoute
import com.lanvetor.live.ui.login.LoginActivity
import com.lanvetor.live.ui.main.MainActivity
import kotlinx.coroutines.launch
import me.ktx.helper.utils.config.AppConfig
import app.auth.delegate.OneKeyLoginHelper
import popup.PopupBuilder

class SplashAppActivity : BaseVBActivity<ActivitySplashAppBinding>(ActivitySplashAppBinding::inflate) {

    override fun initView() {
        SignUtils.checkSign()
        if (!AppConfig.isFirstStart) {
            // The SDKs are only initialised once the user accepts the service and privacy terms
            val builder =
                PopupBuilder.Builder(this@SplashAppActivity)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .destroyOnDismiss(true)
                    .asCustom(
                        ServiceAndPrivacyDialog(this@SplashAppActivity) {
                            // Once this is true, later initView calls skip the dialog and navigate
                            // directly.
                            AppConfig.isFirstStart = true
                            AppInitializer.getInstance(this@SplashAppActivity)
                                .initializeComponent(SDKInitializer::class.java)
                            checkLoginAndNavigate()
                        }
                    )
            // Back press and outside touch cannot close the dialog, so navigation waits for the
            // accept callback.
            builder.show()
        } else {
            checkLoginAndNavigate()
        }
        // This listener is separate from the token check, so any TAG_JUMP_TO_LOGIN event opens the
        // login screen even after navigation has started.
        receiveTag("TAG_JUMP_TO_LOGIN") {
            val intent = Intent(
                this@SplashAppActivity,
                LoginActivity::class.java,
            )
            intent.OooO0O0()
            startActivity(intent)
        }
    }

    fun checkLoginAndNavigate() {
        // Clipboard reading is turned off before init, so ShareTrace is initialised with it
        // already disabled.
        ShareTrace.disableClipboard()
        ShareTrace.init(AppGlobals.getApplicationContext())
        OneKeyLoginHelper.preLogin(this@SplashAppActivity)
        ReportUser.userReport(1)
        // A token that is empty or only whitespace counts as logged out and leads straight to
        // login.
        if (UserConfig.userToken.isNotBlank()) {
            // The connection check suspends in lifecycleScope, so it is cancelled if the activity
            // is destroyed before it completes.
            lifecycleScope.launch {
                // Any result other than Result2.Success leads to the error page with errorType
                // star_connect_token_error.
                when (RongManager.ensureConnected()) {
                    is Result2.Success -> {
                        val intent = Intent(
                            this@SplashAppActivity,
                            MainActivity::class.java,
                        )
                        intent.OooO0O0()
                        startActivity(intent)
                    }

                    else -> startCommonActivity(
                        PageRoute.ErrorPage,
                        bundleOf("errorType" to "star_connect_token_error")
                    )
                }
            }
        } else {
            val intent = Intent(
                this@SplashAppActivity,
                LoginActivity::class.java,
            )
            intent.OooO0O0()
            startActivity(intent)
        }
    }
}
