/*
 * Serializable holder for an opened red packet's amounts, success flag as an Int, and the opening
 * user; every field has a default, so missing keys decode.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

@Serializable
data class FunGameRedPacketOpenModel(
    var openAmount: Int = 0,
    var isSuccess: Int = 0,
    var totalAmount: Int = 0,
    var userInfo: UserInfo = UserInfo()
)  {
    /**
     * Nested so the user object decodes within the same payload.
     */
    @Serializable
    data class UserInfo(
        var avatar: String = "",
        var id: String = "",
        var nickname: String = "",
        var userNo: Int = 0
    )
}
