/*
 * Holds one player entry of a labelled player list as a flat serializable record that combines
 * profile, online status, room, price, voice sample and skill details.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization treats each one as optional when
 * decoding, and input that omits a field still decodes, with that field left at its default.
 */
@Serializable
data class LabelPlayerListModel(
    var id: String = "",
    var nickname: String = "",
    var avatar: String = "",
    var onlineStatus: Int = 0,
    var roomId: String = "",
    var roomName: String = "",
    var price: Int = 0,
    var unit: String = "",
    var personalTagNames: List<String> = listOf(),
    var city: String = "",
    var voiceName: String = "",
    var voiceFile: String = "",
    var skillName: String = "",
    var skillLogo: String = "",
    var levelName: String = "",
    var age: Int = 0,
    var hot: String = "0",
    var userNo: Int = 0,
    var goodImgUrl: String = "",
    var lastOnlineMsg: String = "",
    var sex: Int = 0,
    var personalSignature: String = "",
    var voiceLen: Int = 0
)
