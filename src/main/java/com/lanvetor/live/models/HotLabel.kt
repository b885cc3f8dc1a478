/*
 * Label record serialized with kotlinx.serialization; all six string properties default to empty,
 * so decoding accepts input that omits any of them.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

@Serializable
data class HotLabel(
    val authEgImg: String = "",
    var id: String = "",
    var logo: String = "",
    var name: String = "",
    val parentType: String = "",
    var classifyItemType: String = ""
)
