/*
 * Serializable, mutable record of a voice prop's id, name, image and effect URLs.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so decoding accepts input that omits any of them.
 */
@Serializable
data class VoiceProp(
    var id: String = "",
    var name: String = "",
    var imgUrl: String = "",
    var effectUrlMap: Map<String, String> = mapOf(),
    var effectUrl: String = "",
    var ninePatchImg: String = ""
)
