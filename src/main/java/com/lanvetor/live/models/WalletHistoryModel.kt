/*
 * Holds one serializable record of money, account and review status, and turns these raw fields
 * into display strings and a status color; each getter reads the current values of the mutable
 * fields.
 */
package com.lanvetor.live.models

import android.content.Context
import app.util2.AppGlobals
import com.lanvetor.live.R
import kotlinx.serialization.Serializable

@Serializable
data class WalletHistoryModel(
    var money: String = "0",
    var accountNum: String = "",
    var accountName: String = "",
    var auditOpinion: String = "",
    var createTime: String = "",
    var status: Int = 0,/*0、待审核 1：审核失败 2：审核成功 3：退回*/
    var type: Int = 0,
    var failureReason: String = ""

) {

    /**
     * Only status 2 gets the accent color; pending, failed, returned and unknown codes all share
     * the default text color.
     */
    fun getStatusColor(context: Context): Int {
        return if (status == 2) {
            AppGlobals.getColor(context, R.color.color_986DD8)
        } else {
            AppGlobals.getColor(context, R.color.color_333333)
        }
    }

    fun getAccountNumText(): String {
        // Type 1 picks the Alipay label; any other type, including the default 0, falls back to
        // the bank-card label.
        return "提取到" + (if (type == 1) "支付宝" else "银行卡") + "：" + accountNum
    }

    fun getMoneyText(): String {
        return "${money}元"
    }

    fun getStatusText(): String {
        // Codes outside 0..3 map to a fallback label instead of failing.
        return when (status) {
            1 -> "审核失败"
            2 -> "审核成功"
            3 -> "已退回"
            0 -> "待审核"
            else -> "未知状态"
        }
    }

    fun getFailureReasonText(): String {
        return "原因：${auditOpinion}"
    }
}
