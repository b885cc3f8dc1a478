/*
 * Runs the in-app update flow. checkVersion vets the top activity, checkAndShowUpdateDialog
 * queries the latest version and shows UpdateDialog, and installApk hands a downloaded APK to the
 * system installer. Three flags coordinate this. checkInProgress blocks overlapping checks and is
 * cleared on each early return, on exceptions and in the request's finally callback. updateRunning
 * blocks checks while a download is marked running, and dialogShowing stops a second update popup
 * from opening. updateRunning is changed only through setUpdateRunning, so callers must set and
 * clear it themselves.
 */
package com.lanvetor.live.app.utils

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.drake.net.Post
import com.drake.net.utils.OooO0Oo
import com.lxj.xpopup.core.BasePopupView
import com.lanvetor.live.app.ext.openInBrowser
import com.lanvetor.live.app.widget.dialog.UpdateDialog
import com.lanvetor.live.models.QueryLastVersionModel
import com.lanvetor.live.ui.splash.SplashAppActivity
import app.util2.ActivityStack
import app.util2.reportThrowable
import popup.PopupBuilder
import popupcallback.PopupListener
import java.io.File

/**
 * 版本检查、更新弹窗及安装包安装。
 */
object VersionHelper {
    /** 是否正在检查版本，防止重复检查 */
    @Volatile
    private var checkInProgress = false

    /** 是否正在下载更新，期间不再检查版本 */
    private var updateRunning = false

    /** 是否已有更新弹窗显示中 */
    private var dialogShowing = false

    @JvmStatic
    fun isDialogShowing(): Boolean = dialogShowing

    @JvmStatic
    fun setDialogShowing(value: Boolean) {
        dialogShowing = value
    }

    /** 请求最新版本信息，有新版本且当前没有更新弹窗时弹出更新弹窗 */
    fun checkAndShowUpdateDialog(activity: FragmentActivity, isMandatory: Boolean) {
        // The request body runs inside OooO0Oo, and checkInProgress is cleared by the attached
        // finally callback rather than when this method returns. Further checkVersion calls are
        // therefore refused until the request finishes.
        OooO0Oo {
            val data = Post<QueryLastVersionModel>(
                "api/v1/app/version/queryLastVersion",
                "TAG_NOT_DECRYPT"
            ) {
                json("type" to 1)
            }.await()
            // A blank url means there is no update to offer. The isDialogShowing check stops a
            // second popup from opening while one is still up.
            if (data.url.isNotBlank() && !isDialogShowing()) {
                // The flag is set before the popup is built, so it is already true when the next
                // check reads it.
                setDialogShowing(true)
                PopupBuilder.Builder(activity)
                    .dismissOnTouchOutside(true)
                    .hasShadowBg(false)
                    .isDestroyOnDismiss(false)
                    .setPopupListener(object :PopupListener(){
                        override fun onDismiss(popupView: BasePopupView?) {
                            super.onDismiss(popupView)
                            // Clearing the flag on dismiss lets a later check show the popup
                            // again.
                            setDialogShowing(false)
                        }
                    })
                    .asCustom(UpdateDialog(activity, isMandatory, data))
                    .show()
            }
        }.`finally` {
            // 无论请求成功与否都复位检查标记
            checkInProgress = false
        }
    }

    /**
     * 检查新版本：当前顶层页面为可弹窗的 FragmentActivity 时请求最新版本；
     * 启动页、电信一键登录授权页或已关闭的页面不检查。
     */
    fun checkVersion(isMandatory: Boolean) {
        // Checks are dropped rather than queued. A call made while one is in flight, or while an
        // update is marked running, simply returns.
        if (checkInProgress) return
        if (updateRunning) return  // 下载中禁止弹更新窗
        // The flag is set before the activity checks, so every early exit below must clear it
        // again.
        checkInProgress = true
        try {
            val activity = ActivityStack.getTopActivity()
            if (activity == null) {
                checkInProgress = false
                return
            }
            val current = activity.javaClass
            val loginClass = SplashAppActivity::class.java
            val authClass =
                "cn.com.chinatelecom.account.sdk.ui.AuthActivity"
            // Destroyed or finishing activities, the splash screen and the class named by
            // authClass are skipped. The auth class is matched by its name string, so no
            // compile-time reference to it is needed.
            if (activity.isDestroyed || activity.isFinishing
                || current == loginClass
                || current.name == authClass
            ) {
                checkInProgress = false
                return
            }
            // The popup builder needs a FragmentActivity, so other activity types are skipped.
            if (activity !is FragmentActivity) {
                checkInProgress = false
                return
            }
            checkAndShowUpdateDialog(activity, isMandatory)
        } catch (e: Throwable) {
            // 兜底：出现任何异常都复位检查标记
            checkInProgress = false
        }
    }


    /**
     * 构建安装 APK 的 Intent。
     */
    fun buildInstallIntent(context: Context, authority: String, file: File): Intent {
        val uriForFile = FileProvider.getUriForFile(context, authority, file)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uriForFile, "application/vnd.android.package-archive")
        // NEW_TASK allows starting from a non-activity Context, and the read grant lets the
        // installer open the FileProvider content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        return intent
    }

    /**
     * 安装 APK，失败时用浏览器打开下载地址。
     */
    fun installApk(context: Context, url: String, file: File?) {
        // A null file returns without trying the browser fallback.
        if (file == null) return
        try {
            // The authority is the package name plus .provider, such as com.example.app.provider.
            // If no FileProvider matches it, getUriForFile throws and the browser fallback runs.
            val authority = "${context.packageName}.provider"
            val intent = buildInstallIntent(context, authority, file)
            context.startActivity(intent)
        } catch (e: Exception) {
            // 安装失败兜底：用浏览器打开下载地址
            e.reportThrowable()
            context.openInBrowser(url)
        }
    }

    fun isUpdateRunning(): Boolean = updateRunning

    fun setUpdateRunning(value: Boolean) {
        updateRunning = value
    }
}
