/*
 * Holds one user's profile as a kotlinx-serializable data class; every property has a default, so
 * keys missing from input decode to it.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

/**
 * Age and userNo are strings defaulting to "0", while isBan, isPlatformAdmin and isRisk are Ints
 * defaulting to 0.
 */
@Serializable
data class ListUserInfoModel(
    var age: String = "0",
    var avatar: String = "",
    var city: String = "",
    var isBan: Int = 0,
    var isPlatformAdmin: Int = 0,
    var isRisk: Int = 0,
    var nickname: String = "",
    var personalSignature: String = "",
    var sex: String = "",
    var userId: String = "",
    var imMobileBgImg: String = "",
    var userNo: String = "0"
)
