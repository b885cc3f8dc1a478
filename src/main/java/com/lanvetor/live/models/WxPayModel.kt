/*
 * Decoded payment order; its nested Result holds the signed payment fields and exposes them
 * through the IPaymentParams getters.
 */
package com.lanvetor.live.models

import com.kongqw.wechathelper.listener.IPaymentParams
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so absent JSON keys decode to empty values rather than failing.
 */
@Serializable
data class WxPayModel(
    var orderNo: String = "",
    var orderId: String = "",
    var payMoney: String = "",
    var result: Result = Result()
) {
    @Serializable
    data class Result(
        @SerialName("package")
        var packageValue: String = "",
        var appid: String = "",
        var sign: String = "",
        var partnerid: String = "",
        var prepayid: String = "",
        var noncestr: String = "",
        var timestamp: String = ""
    ) : IPaymentParams {
        /**
         * Getters return fields unchanged, so empty fields pass on as empty strings.
         */
        override fun onAppId(): String = appid

        override fun onNonceStr(): String = noncestr

        override fun onPackageValue(): String = packageValue

        override fun onPartnerId(): String = partnerid

        override fun onPrepayId(): String = prepayid

        override fun onSign(): String = sign

        override fun onTimeStamp(): String = timestamp
    }
}
