/*
 * Holds a voice and song configuration record that kotlinx.serialization can decode; every field
 * defaults to zero or an empty string.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

/**
 * Because every constructor parameter has a default, a key missing from the input takes its
 * default value instead of failing decoding.
 */
@Serializable
data class VoiceGetConfigModel(
    val audition: Long = 0L,
    val chooseSong: Long = 0L,
    val siteId: String = "",
    val sitePrice: Long = 0L,
    val sitePriceUrl: String = "",
    val songAnimation: String = "",
    val songAnimationMobile: String = "",
    val songId: String = "",
    val songUrl: String = "",
    val voiceAnimation: String = "",
    val voiceAnimationMobile: String = "",
    val voiceId: String = "",
    val voiceUrl: String = ""
)
