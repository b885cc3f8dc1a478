/*
 * Serializable pair of level id and text, where missing fields decode as empty strings.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

@Serializable
data class LevelModel(
    val levelId: String = "",
    val levelText: String = "",
)
