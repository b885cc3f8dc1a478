/*
 * Holds a serializable code and its expiry, defaulting to empty and zero.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

@Serializable
data class SudGetCodeModel (
    var code: String = "",
    var expireDate:Long = 0
)
