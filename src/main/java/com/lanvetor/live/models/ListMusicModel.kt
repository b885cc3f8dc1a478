/*
 * Serializable music list entry whose fields all default to empty strings.
 */
package com.lanvetor.live.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized key create_time maps to createTime; other keys match property names.
 */
@Serializable
data class ListMusicModel(
    @SerialName("create_time")
    var createTime: String = "",
    var id: String = "",
    var musicFile: String = "",
    var musicFileSize: String = "",
    var musicName: String = "",
    var musicSinger: String = ""
)
