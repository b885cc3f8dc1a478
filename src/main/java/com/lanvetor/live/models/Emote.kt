package com.lanvetor.live.models

import kotlinx.serialization.Serializable

/**
 * One emote of an emote group (EmoteListEmoteModel.SubList.emoteList): img is its image URL, name
 * its label.
 */
@Serializable
data class Emote(
    var name: String = "",
    var img: String = "",
) {
    /**
     * A built-in text emoji (EmojiData): its text stands in img, which is what the emoji tab
     * inserts into the input.
     */
    constructor(emoji: String) : this(img = emoji)
}
