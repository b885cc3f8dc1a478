/*
 * Serializable payment order record whose fields all have defaults, so absent keys decode to those
 * defaults.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

@Serializable
data class AliPayModel(
    //订单编号
    var orderNo: String = "",
    //订单id
    var orderId: String = "",
    //支付金额
    var payMoney: String = "0",
    var result: String = ""
)
