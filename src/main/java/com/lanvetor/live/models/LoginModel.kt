/*
 * Holds a serializable login result (user, token and integer register flag), with defaults filling
 * absent fields.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

@Serializable
data class LoginModel(
    var userVo: UserModel = UserModel(),
    var token: String = "",
    var isRegister: Int = 0
)
