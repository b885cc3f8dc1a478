/*
 * Holds one wallet ledger entry decoded with kotlinx.serialization and derives display values from
 * it: a readable creation time, a signed amount and a text color chosen by the sign. The three
 * change fields use -1 to mean unused, so the display code shows the first one that is set.
 */
package com.lanvetor.live.models

import android.content.Context
import app.util2.AppGlobals
import app.util2.formatTime
import com.lanvetor.live.R
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so decoding succeeds when any field is missing; a missing change
 * field stays -1.
 */
@Serializable
data class WalletUseInfoModel(
    var createTime : String
        = "",           // 时间戳，转成可读
    var orderNo : String
        = "",           // 订单号
    var billType : Int
        = 0,
    var discount : Long
        = 0,
    var sign : String
        = "",           // 金额正负号，含 - 时用支出颜色
    var changeCost : Long
        = -1,           // -1：字段未使用
    var changeCharm : Long
        = -1,           // 魅力值，-1：字段未使用
    var changeGold : Long
        = -1,           // -1：字段未使用
    var afterCost : Long
        = 0,            // 结束金额
    var type : Int
        = 0,
    var typeDesc : String
        = "",           // 类型说明
) {

    // 能解析成时间戳时格式化，否则原样返回
    val createTimeText
        get() = (createTime.toLongOrNull()?.let { formatTime(it) } ?: createTime)

    /**
     * A "-" anywhere in sign, such as "-", picks color_DF8002; an empty or "+" sign picks
     * color_78C362.
     */
    fun getTextColor(context : Context) : Int = if (sign.contains("-")) AppGlobals.getColor(context, R.color.color_DF8002) else AppGlobals.getColor(context, R.color.color_78C362)

    // 按 changeCost、changeGold、changeCharm 的顺序取第一个已使用的字段，加上正负号
    val signChangeGold
        get() = if (changeCost != -1L) {
            "$sign$changeCost"
        } else if (changeGold != -1L) {
            "$sign$changeGold"
        } else if (changeCharm != -1L) {
            "$sign${changeCharm}魅力值"
        } else {
            ""
        }

}
