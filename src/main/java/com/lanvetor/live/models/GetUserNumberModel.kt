/*
 * Holds fan, follow and visitor totals plus today's additions, each a zero-defaulting count that
 * kotlinx.serialization can encode and decode.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

/**
 * Because each field has a default, decoding input that lacks a count leaves that count at zero.
 */
@Serializable
data class GetUserNumberModel(
    var followNum: Int = 0, //关注我的粉丝数
    var addFollowNum: Int = 0, //今日新增关注我的粉丝
    var fansNum: Int = 0, //我关注的
    var addFansNum: Int = 0, //今日新增我关注的
    var visitorNum: Int = 0, //访客记录人数
    var addVisitorNum: Int = 0, // 今日新增访客人数
)
