package com.lanvetor.live.app.utils

import android.content.pm.PackageManager
import android.os.Process
import app.util2.ActivityStack
import app.util2.AppGlobals
import app.util2.ToastUtils

/**
 * 签名校验（防二次打包）：当前安装包签名证书的 SHA1 须与发布证书的 SHA1 一致。
 * 发布证书的 SHA1 由打包时写入 AndroidManifest 的 meta-data（APP_SIGN_SHA1）提供，代码内不存放。
 */
object SignUtils {

    /** On a missing or different signature every activity is closed and the process ended. */
    fun checkSign() {
        if (isSignValid()) return
        ToastUtils.showToast("应用签名校验失败")
        ActivityStack.finishAll()
        Process.killProcess(Process.myPid())
    }

    /** True only when the package's signature SHA1 equals the release one from the manifest. */
    fun isSignValid(): Boolean {
        val expected = releaseSha1()
        val actual = DeviceInfo.getSignatureSha1()
        return expected.isNotBlank() && actual.isNotBlank() && expected.replace(":", "").equals(actual.replace(":", ""), ignoreCase = true)
    }

    private fun releaseSha1(): String = try {
        val context = AppGlobals.getAppContext()
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("APP_SIGN_SHA1").orEmpty()
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }
}
