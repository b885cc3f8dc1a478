/*
 * Serializable model of emote groups, each carrying its emotes, name, id, two image strings and an
 * integer type.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

@Serializable
data class EmoteListEmoteModel(

    var list: List<SubList> = listOf()
) {
    /**
     * Absent keys decode to these defaults, while explicit nulls stay null.
     */
    @Serializable
    data class SubList(
        var emoteList: List<Emote>? = listOf(),
        var groupName: String? = "",
        var id: String? = "",
        var initialImg: String? = "",
        var selectedImg: String? = "",
        var type: Int? = 0
    )
}
