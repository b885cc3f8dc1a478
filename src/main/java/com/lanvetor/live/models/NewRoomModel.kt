/*
 * Serializable holder of RecommendNewRoomModel items; an absent list decodes as empty.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

@Serializable
data class NewRoomModel(
    val list: List<RecommendNewRoomModel> = listOf()
)
