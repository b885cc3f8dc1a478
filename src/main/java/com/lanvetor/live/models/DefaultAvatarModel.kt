/*
 * Serializable pair of string lists; either key missing from decoded input becomes an empty list.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

@Serializable
data class DefaultAvatarModel(
    val manDefaultAvatar: List<String> = emptyList(),
    val womanDefaultAvatar: List<String> = emptyList()
)
