/*
 * Holds one gift record between a sender and a receiver in a room: gift file and name, count, both
 * users' sex codes, and the creation time as two strings.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization treats each as optional when decoding: a
 * missing key becomes an empty string or 0.
 */
@Serializable
data class RankTureLoveModel (
    var fromUserId      :String = ""
    ,var fromUserAvatar :String = ""
    ,var fromUserName   :String = ""
    ,var toUserId       :String = ""
    ,var toUserAvatar   :String = ""
    ,var toUserName     :String = ""
    ,var roomId         :String = ""
    ,var roomName       :String = ""
    ,var giftFile       :String = ""
    ,var giftName       :String = ""
    ,var createTime     :String = ""
    ,var createTimeStr  :String = ""
    ,var number         :Int    = 0
    ,var fromSex        :Int    = 0
    ,var toSex          :Int    = 0
)
