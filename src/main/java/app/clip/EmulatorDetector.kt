/*
 * Guesses whether the app runs on an emulator by running a series of checks in order and returning
 * true at the first hit. The checks cover build properties, the mobile operator name, whether any
 * activity answers a dial intent, and the CPU vendor read from /proc/cpuinfo. It returns false
 * only when every check fails. The telephony and package lookups use the application context from
 * AppGlobals.
 */
package app.clip

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.telephony.TelephonyManager
import app.util2.AppGlobals
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.Locale

/**
 * emulator 检测工具类
 */
object EmulatorDetector {
    /**
     * Detect if the current device is simulator，
     *
     * @return true|false
     */
    fun isEmulator(): Boolean {
        // Because && binds tighter than ||, the BRAND and DEVICE tests count only when both start
        // with generic.
        val checkProperty =
            Build.FINGERPRINT.startsWith("generic") ||
                    Build.FINGERPRINT.lowercase(Locale.getDefault())
                        .contains("vbox") ||
                    Build.FINGERPRINT.lowercase(Locale.getDefault())
                        .contains("test-keys") ||
                    Build.MODEL.contains("google_sdk") ||
                    Build.MODEL.contains("Emulator") ||
                    Build.MODEL.contains("Android SDK built for x86") ||
                    Build.MANUFACTURER.contains("Genymotion") ||
                    Build.BRAND.startsWith("generic") &&
                    Build.DEVICE.startsWith("generic") ||
                    "google_sdk" == Build.PRODUCT
        if (checkProperty) {
            return true
        }
        // A missing service, or one that is not a TelephonyManager, gives null. That becomes an
        // empty operator name and so fails this check.
        val telephonyManager =
            AppGlobals.getAppContext().getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        val operatorName = telephonyManager?.networkOperatorName ?: ""
        val checkOperatorNameAndroid = operatorName.lowercase(Locale.getDefault()) == "android"
        if (checkOperatorNameAndroid) {
            return true
        }

        // no app can handle a dial intent
        val ret = detectPhoneNumber()
        if (!ret) {
            return true
        }
        if (isIntelOrAmdCpu()) {
            return true
        }

        return false
    }

    private fun detectPhoneNumber(): Boolean {
        val intent = Intent()
        intent.data = Uri.parse("tel:123456")
        intent.action = Intent.ACTION_DIAL
        // resolveActivity returns null when no activity matches the tel: dial intent, and
        // isEmulator treats that as an emulator.
        val resolveInfo = intent.resolveActivity(
            AppGlobals.getAppContext().packageManager
        )
        return resolveInfo != null
    }

    fun isIntelOrAmdCpu(): Boolean {
        // The text is already lowercased, so vendor lines such as GenuineIntel or AuthenticAMD
        // match as genuineintel and authenticamd.
        var cpuInfo: String = readCpuInfo()
        return cpuInfo.contains("intel") || cpuInfo.contains("amd")
    }


    fun readCpuInfo(): String {
        try {
            val args: Array<String?> = arrayOf("/system/bin/cat", "/proc/cpuinfo")
            val cmd = ProcessBuilder(*args)
            val process: Process = cmd.start()
            val sb = StringBuilder()
            var s: String?
            val its: InputStream = process.getInputStream()
            val `is` = BufferedReader(InputStreamReader(its, "utf-8"))
            try {
                // Lines are appended without separators, so the result is one string with the line
                // breaks removed.
                while ((`is`.readLine().also { s = it }) != null) {
                    sb.append(s)
                }
            } finally {
                `is`.close()
                process.destroy()
            }
            s = sb.toString()
            val ret = s!!.lowercase(Locale.getDefault())
            return ret
        } catch (ignored: IOException) {
        }
        // Reached only when starting the process or reading its output throws IOException. Callers
        // then get an empty string, and the CPU check reports false.
        return ""
    }
}
