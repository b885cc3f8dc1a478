/*
 * Diverts strings over 200 KiB of UTF-8 into AppConfig.webViewUrl and returns an empty string in
 * their place.
 */
package com.lanvetor.live.app.utils

import me.ktx.helper.utils.config.AppConfig

object TextSizeGuard {
    fun byteLength(s: String): Int {
        return s.toByteArray(Charsets.UTF_8).size
    }

    /**
     * 若字符串大小超过 200KB（binary），则将其存入 AppConfig 并返回空字符串。
     */
    fun clearIfTooLarge(str: String): String {
        val sizeKb = byteLength(str) / 1024.0
        // The check is strictly greater: exactly 204800 bytes gives 200.0 and the string is kept.
        if (sizeKb > 200.0) {
            AppConfig.webViewUrl = str
            return ""
        }
        return str
    }
}
