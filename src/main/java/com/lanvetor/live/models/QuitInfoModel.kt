/*
 * Carries quit status, explanation, fees, a pay URL and nested Alipay and WeChat Pay results for
 * kotlinx.serialization; every property has a default, so decoded input may omit any field.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

@Serializable
class QuitInfoModel {
    var isNormalQuit: Int = 0
    var quitExplain: String = ""
    var payUrl: String = ""
    var handFee = 0.0
    var quitFee = 0.0
    var aliPayResult: AliPayResultDTO = AliPayResultDTO()
    var wxPayResult: WxPayResultDTO = WxPayResultDTO()
    //是否满45天
    var isFullFortyFiveDays: Int = 0

    @Serializable
    class AliPayResultDTO {
        var orderId: String = ""
        var orderNo: String = ""
        var payMoney: String = ""
        var result: String = ""
    }

    @Serializable
    class WxPayResultDTO {
        var orderId: String = ""
        var orderNo: String = ""
        var payMoney: String = ""
        /**
         * Unlike the Alipay result string, this result is a nested WxPayModel object.
         */
        var result: WxPayModel = WxPayModel()
    }
}
