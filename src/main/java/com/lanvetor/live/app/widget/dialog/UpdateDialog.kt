/*
 * Shows a centered popup that offers an app update, with the new version number and HTML release
 * notes, and downloads the APK into the app's files/apk directory, showing progress on the update
 * button and a progress bar. The button's text is also its state: the default text starts a
 * download, "立即安装" installs the downloaded file, and the failure text opens the URL in a browser
 * instead. A forced update hides the cancel button, and dismissing the popup cancels any download
 * still running.
 */
package com.lanvetor.live.app.widget.dialog

import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import app.clip.FileUtils
import app.html.HtmlRenderer
import com.drake.net.interfaces.ProgressListener
import app.progress.Progress
import app.util2.ActivityStack
import app.util2.setDebouncedClickListener
import app.util2.ActivityStack.topActivity
import com.drake.net.Get
import com.drake.net.scope.AndroidScope
import com.drake.net.utils.scopeLife
import com.lxj.xpopup.core.CenterPopupView
import com.lanvetor.live.R
import com.lanvetor.live.app.ext.openInBrowser
import com.lanvetor.live.app.utils.CacheCleaner
import com.lanvetor.live.app.utils.VersionHelper
import com.lanvetor.live.databinding.DialogUpdateBinding
import com.lanvetor.live.models.QueryLastVersionModel
import java.io.File
import json.DelegatingConverter

class UpdateDialog : CenterPopupView {

    /**
     * Kept so onDismiss can cancel a download still in progress; it stays null when there is no
     * top activity.
     */
    var downloadScope: AndroidScope? = null


    /**
     * Set only after a download succeeds, then passed to installApk together with the URL.
     */
    var downloadedFile: File? = null
    /**
     * Lazy, so the binding is made on first use in onCreate rather than in the constructor.
     */
    private val mBind by lazy { createBinding() }
    private val lastVersion: QueryLastVersionModel
    private val isForceUpdate: Boolean

    constructor(context: Context, isForceUpdate: Boolean, data: QueryLastVersionModel) : super(context) {
        this.isForceUpdate = isForceUpdate
        this.lastVersion = data
    }

    private fun createBinding()= DialogUpdateBinding.bind(popupImplView)


    override fun onCreate() {
        super.onCreate()
        CacheCleaner.clearApkCache(context)

        mBind.tvVersion.text = "V${lastVersion.version}版本登场，请更新体验哦"
        HtmlRenderer.create(context,lastVersion.content).renderInto(mBind.tvMsg)
        mBind.tvCancel.isVisible = !isForceUpdate

        mBind.btnUpdate.setDebouncedClickListener(action = ::onUpdateClick)
        mBind.tvCancel.setOnClickListener(::onCancelClick)
    }


    private fun onUpdateClick(v: View) {
        when {
            // 已经点击下载了，打开安装界面
            mBind.btnUpdate.text == "立即安装" -> {
                VersionHelper.installApk(context,lastVersion.url, downloadedFile)
                dismiss()
            }

            // 下载失败，点击重试
            mBind.btnUpdate.text == "下载失败，点击重试" -> {
                topActivity?.openInBrowser(lastVersion.url)
            }

            // 默认情况，点击下载
            else -> downloadAPK(lastVersion.url)
        }


    }

    fun downloadAPK(url: String) {
        // Ties the download to the top activity's lifecycle; with no top activity nothing runs and
        // no download starts.
        downloadScope = topActivity?.let { ActivityStack.asFragmentActivity(it) }?.scopeLife {
            FileUtils.ensureDirectory(context.filesDir.toString() + "/apk/")
            val file = Get<File>(url) {
                dir(context.filesDir.toString() + "/apk/")
                // A file of the same name left from an earlier download is replaced.
                overwrite(true)
                setConverter(DelegatingConverter())
                setDownloadListener(object : ProgressListener() {
                    override fun onProgress(p: Progress) {
                        // Blocks taps while bytes arrive so a second download cannot start; the
                        // success or failure branch makes the button clickable again.
                        mBind.btnUpdate.isClickable = false
                        mBind.btnUpdate.text = "正在下载 ${p.percent}%"
                        mBind.progress.progress = p.percent
                    }
                })
            }.await()
            downloadedFile = file

            mBind.btnUpdate.isClickable = true
            mBind.btnUpdate.text = "立即安装"
            mBind.progress.progress = 100
        }?.catch {
            handleError(it)

            mBind.btnUpdate.isClickable = true
            mBind.btnUpdate.text = "下载失败，点击重试"
        }

    }


    private fun onCancelClick(v: View) {
        VersionHelper.setUpdateRunning(true)
        dismiss()
    }

    override fun onDismiss() {
        super.onDismiss()
        downloadScope?.cancel()
    }


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_update
    }
}
