/*
 * Models a user profile for kotlinx.serialization; every property has a default, so fields missing
 * from input decode to empty strings, zero or an empty list.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

@Serializable
data class UserByUserNoModel(
    var userId: String = "",
    var userNo: Int = 0,
    var nickname: String = "" ,
    var avatar: String = "",
    var personalSignature: String = "",
    var city: String = "",
    var sex: Int = 0,
    var birthday: String = "",
    var age: Int = 0,
    var flowStatus: Int = 0,
    var onlineStatus: Int = 0,
    var allowRole: List<AllowRole> = listOf(),
    var goodImgUrl: String = ""
) {
    /**
     * Needs its own annotation because the outer class serializes allowRole as a list of these.
     */
    @Serializable
    data class AllowRole(
        var userRole: Int = 0,
        var desc: String = "",
    )
}
