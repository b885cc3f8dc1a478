/*
 * Serializable record of a prop's id, name, image and effect URLs, each defaulting to empty.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

/**
 * With these defaults, fields missing from the input decode as empty strings or an empty map.
 */
@Serializable
data class EnterShowProp(
    var id: String = "",
    var name: String = "",
    var imgUrl: String = "",
    var effectUrlMap: Map<String, String> = mapOf(),
    var effectUrl: String = "",
    var ninePatchImg: String = "",
)
