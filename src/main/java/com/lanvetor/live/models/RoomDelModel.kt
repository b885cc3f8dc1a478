/*
 * Holds a serializable room record whose properties all default to empty, zero or false, so input
 * missing any field still decodes, and maps the numeric roomStatus to a display label.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

@Serializable
data class RoomDelModel(
    var backImg: String="",
    var collection: String="",
    var defaultCoverImg: String="",
    var goodImgUrl: String="",
    var guildId: String="",
    var hotNum: Int=0,
    var id: String = "",
    var isLock: Int=0,
    var logo: String="",
    var name: String="",
    var playStatus: Boolean=false,
    var roomIdent: String="",
    var recommendNewRoomModel: List<RecommendNewRoomModel> = emptyList(),
    var roomNo: Int=0,
    var roomNum: Int=0,
    var roomStatus: Int=0,
    var searchWeight: Int=0,
    var type: String="",
    var typeMarkUrl: String = "",
    var checked: Boolean=false,
    var userAvatarList: List<String> = emptyList()
) {
    /**
     * Only 0 and 2 get their own labels; any other value, such as 1 or a negative number, falls
     * through to the else label.
     */
    fun getClassifyStatusText(): String = when (roomStatus) {
        0 -> "空闲中"
        2 -> "游戏中"
        else -> "语聊中"
    }
}
