/*
 * Serializable medal record whose three mutable string fields default to empty strings, so
 * decoding tolerates missing keys.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

@Serializable
data class UserMedal(
    var id: String = "",
    var name: String = "",
    var imgUrl: String = ""
)
