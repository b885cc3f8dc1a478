/*
 * Serializable background image pair with a mobile-first fallback getter.
 */
package com.lanvetor.live.app.utils.room.event

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * 背景
 */
@Serializable
@Keep
data class BackgroundModel(
    val backImg: String = "",
    val mobileBackImg: String = "",
) {
    /**
     * Blank counts as missing: mobileBackImg wins, else backImg, else an empty string.
     */
    val mobileBackImgCompatible: String
        get() = if (mobileBackImg.isNotBlank()) mobileBackImg else if (backImg.isNotBlank()) backImg else ""
}
