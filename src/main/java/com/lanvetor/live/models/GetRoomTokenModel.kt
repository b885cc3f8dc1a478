/*
 * Serializable holder for a room token, empty when the field is absent.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

@Serializable
data class GetRoomTokenModel(
    val token: String = "",
)
