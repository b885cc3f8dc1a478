/*
 * Serializable label record; every field defaults to empty, so absent keys still decode.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

@Serializable
data class HotLabelModel(
    var id: String = "",
    var name: String = "",
    var logo: String = "",
    var parentType: String = "",
    var authEgImg: String = ""
)
