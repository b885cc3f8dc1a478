/*
 * Collects device and install identifiers for the app: install attribution parameters, a MAC
 * address, the signing certificate SHA1, the OAID and a channel number from the manifest. The two
 * suspend functions wrap listener-based SDK calls with suspendCoroutine, so each callback resumes
 * the caller once with a Result2 instead of throwing to it. The synchronous getters turn the
 * failures they catch into an empty string or 0. getMacAddress calls readWlanAddress first and
 * calls getWifiMacAddress only when that result is an empty string.
 */
package com.lanvetor.live.app.utils

import android.content.Context
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import cn.net.shoot.sharetracesdk.AppData
import cn.net.shoot.sharetracesdk.ShareTrace
import cn.net.shoot.sharetracesdk.ShareTraceInstallListener
import app.util2.AppGlobals
import app.util2.logMessage
import app.util2.reportThrowable
import me.ktx.helper.utils.config.AppConfig
import oaid.OaidFetcher
import oaid.OaidListener
import java.io.InputStreamReader
import java.io.LineNumberReader
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * 设备信息：安装归因参数、MAC 地址、签名 SHA1、OAID 和渠道号。
 */
object DeviceInfo {

    /**
     * 调用 ShareTrace 的 getInstallTrace 获取安装归因参数：
     * - onInstall(data) 回调 data.paramsData — ShareTrace SDK 返回的安装参数字符串
     * - onError(code, msg) 回调返回错误码 + 错误信息。
     *
     * @return Result2.SuccessData(数据参数) / Result2.Error(错误码, 错误信息)
     */
    suspend fun fetchInstallTrace(): Result2<String> = suspendCoroutine { cont ->
        ShareTrace.getInstallTrace(object : ShareTraceInstallListener {
            override fun onInstall(data: AppData?) {
                "Get install trace info $data".logMessage()
                val paramsData = data?.paramsData
                if (paramsData != null) {
                    cont.resume(Result2.SuccessData(paramsData))
                } else {
                    // data 为 null 或参数数据为 null 时返回空安装参数
                    cont.resume(Result2.SuccessData(""))
                }
            }

            override fun onError(code: Int, msg: String?) {
                "Get install trace info error. code=$code,msg=$msg".logMessage()
                // A null message becomes an empty string, so Result2.Error always gets non-null
                // text, and the SDK error code is passed through unchanged.
                cont.resume(Result2.Error(code, msg ?: ""))
            }
        })
    }


    /** 获取 MAC 地址 — 先读取 /sys/class/net/wlan0/address 节点，失败时回退到 WifiManager */
    fun getMacAddress(): String {
        val macAddress = readWlanAddress()
        // The fallback runs only on an exact empty string. A whitespace-only read is trimmed to
        // empty in readWlanAddress, so it also falls back.
        return if (macAddress == "") getWifiMacAddress() else macAddress
    }

    /** 通过 WifiManager 获取 MAC 地址（备用路径），失败返回空字符串 */
    @Suppress("HardwareIds")
    fun getWifiMacAddress(): String {
        return try {
            val context = AppGlobals.getAppContext()
            val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
            // A null connectionInfo and a null macAddress both give an empty string. An exception
            // from the service lookup or the cast is reported and also gives an empty string.
            wifiManager.connectionInfo?.macAddress ?: ""
        } catch (e: Exception) {
            e.reportThrowable()
            ""
        }
    }

    /**
     * 读取 wlan0 地址节点获取 MAC 地址，失败返回空字符串 */
    fun readWlanAddress(): String {
        return try {
            // Runs cat as a child process and reads its standard output, and only the first line
            // is used as the address.
            val process = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address")
            try {
                val inputStreamReader = InputStreamReader(process.inputStream)
                val lineNumberReader = LineNumberReader(inputStreamReader)
                // The trim predicate drops every char at or below space from both ends, so
                // "aa:bb:cc:dd:ee:ff\n" becomes "aa:bb:cc:dd:ee:ff". use closes the reader chain
                // after the read.
                lineNumberReader.use { it.readLine().trim { c -> c <= ' ' } }
            } finally {
                // destroy is in finally, so the child process is released whether the read
                // succeeds or throws.
                process.destroy()
            }
        } catch (e: Exception) {
            e.reportThrowable()
            ""
        }
    }

    /**
     * 获取当前 App 签名证书的 SHA1
     *
     * @return 签名证书的 SHA1 字符串（冒号分隔），失败返回空字符串
     */
    fun getSignatureSha1(): String {
        try {
            val context = AppGlobals.getAppContext()
            val packageInfo = context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_SIGNATURES
            )
            // Only the first signature is hashed. A null signatures array leaves publicKey null,
            // so the builder stays empty and the method returns an empty string.
            val signature = packageInfo.signatures?.get(0)?.toByteArray()

            val md = MessageDigest.getInstance("SHA1")
            val publicKey = signature?.let { md.digest(it) }

            val hexBuilder = StringBuilder()
            if (publicKey != null) {
                for (i in publicKey.indices) {
                    // Masking with 0xFF maps a signed byte to 0..255 before formatting, so byte
                    // -13 becomes 243 and prints as F3. Each hex pair gets a trailing colon.
                    val appendString = String.format("%02X", publicKey[i].toInt() and 0xFF)
                    hexBuilder.append(appendString).append(":")
                }
            }
            // Removing the last colon leaves colon-joined pairs, such as 0A:F3:..., which is 20
            // pairs and 59 characters for a SHA1 digest.
            return hexBuilder.toString().removeSuffix(":")
        } catch (e: PackageManager.NameNotFoundException) {
            e.reportThrowable(e)
            return ""
        } catch (e: NoSuchAlgorithmException) {
            e.reportThrowable(e)
            return ""
        } catch (e: Exception) {
            return ""
        }
    }

    /**
     * 异步获取 OAID。
     *
     * - 获取成功且不为空 → SuccessData(oaid)
     * - 获取成功但为空 → SuccessData(AppConfig 中的备用标识)
     * - 获取失败 → Error
     */
    suspend fun fetchOaid(): Result2<String> {
        return suspendCoroutine { cont ->
            OaidFetcher.fetch(
                AppGlobals.getAppContext(),
                object : OaidListener {

                    override fun onSuccess(oaid: String?) {
                        // isNullOrBlank also treats a whitespace-only OAID as empty, so that case
                        // takes the AppConfig.guidApp branch.
                        if (!oaid.isNullOrBlank()) {
                            cont.resume(Result2.SuccessData(oaid))
                        } else {
                            cont.resume(Result2.SuccessData(AppConfig.guidApp))
                        }
                    }

                    override fun onFailure(e: Exception?) {
                        // The exception is dropped, so callers only see code 0 and a fixed
                        // message.
                        cont.resume(Result2.Error(0, "获取oaid失败"))
                    }
                })
        }
    }

    /**
     * 从 AndroidManifest 的 meta-data 读取渠道号（YC_CHANNEL_TYPE）。
     *
     * @param context 提供包管理器访问。
     * @return 渠道号 — meta-data 未找到或解析失败时返回 0。
     */
    fun getChannelType(context: Context?): Int {
        return try {
            // A null context returns 0 before the package manager is touched.
            if (context == null) return 0
            val ai = context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            val meta = ai.metaData
            // A purely numeric manifest value is stored as an integer, so the raw value is read
            // and converted to text. Non-numeric strings give 0.
            val channelData = meta.get("YC_CHANNEL_TYPE")?.toString() ?: "0"
            // Manifest value 12 arrives as an Integer, becomes "12" and returns 12. A missing key
            // becomes "0" and returns 0. A value such as "a1" fails toIntOrNull and returns 0.
            return channelData.toIntOrNull() ?: 0
        } catch (e: PackageManager.NameNotFoundException) {
            e.reportThrowable()
            0
        }
    }
}
