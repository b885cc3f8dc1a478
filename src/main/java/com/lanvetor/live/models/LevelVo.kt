/*
 * Serializable pair of level ID and text; absent fields take their empty defaults.
 */
package com.lanvetor.live.models

@kotlinx.serialization.Serializable
data class LevelVo(
    val levelId: String = "",
    val levelText: String = ""
)
