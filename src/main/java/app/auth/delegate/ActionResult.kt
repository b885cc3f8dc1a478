/*
 * Serializable record of one action's outcome, with every field a string that defaults to empty,
 * so fields absent from the input decode as empty.
 */
package app.auth.delegate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name below replaces the class's own name wherever serialization records the type.
 */
@Serializable
@SerialName("com.lanvetor.live.app.third.onekey.ActionResult")
data class ActionResult  constructor(
    // action 的类型
    val actionType: String = "",
    // action 通信状态
    val code: String = "",
    // code 返回值详情
    val msg: String = "",
    // 手机号
    val tel: String = "",
    val orderTel: String = "",
    val requestId: String = "",
    val verifyToken: String = "",
    val verifyOrderId: String = "",
    val access_token: String = ""
)
