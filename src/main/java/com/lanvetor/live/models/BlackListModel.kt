/*
 * Serializable user profile for one blacklist entry; the defaults let decoding skip absent fields.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

@Serializable
data class BlackListModel (
    var userId : String = "",
    var userNo :String = "",
    var nickname: String = "",
    var avatar : String = "",
    var sex : Int = 0,
    var age :Int = 0,
    var isPlayer :Int = 0,//是否主播
)
