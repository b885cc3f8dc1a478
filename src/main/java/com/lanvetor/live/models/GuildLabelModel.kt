package com.lanvetor.live.models

import kotlinx.serialization.Serializable

/**
 * A guild label offered when applying to settle a guild; checked marks it as chosen.
 */
@Serializable
data class GuildLabelModel(
    var id: String = "",
    var name: String = "",
    var checked: Boolean = false,
)
