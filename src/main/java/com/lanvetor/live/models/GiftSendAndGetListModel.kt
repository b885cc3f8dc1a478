/*
 * Holds one serializable gift-record row and turns it into display values for either a received or
 * a sent gift. Every display method branches on typeList: 1 means received, so the other party is
 * the sender and charm is shown; any other value means sent, so the recipient and wealth are
 * shown.
 */
package com.lanvetor.live.models

import android.content.Context
import android.text.SpannableStringBuilder
import com.drake.spannable.span.ColorSpan
import com.lanvetor.live.R
import kotlinx.serialization.Serializable
import spans.appendSpan
import spans.appendText

@Serializable
data class GiftSendAndGetListModel(

    /**
     * 创建时间
     */
    var createTime: String = "",

    /**
     * 礼物名称
     */
    var giftName: String = "",

    /**
     * 礼物logo
     */
    var giftLogo: String = "",

    /**
     * 礼物数量
     */
    var giftNum:Long = 0,

    /**
     * 礼物发送端头像
     */
    var fromUserAvatar: String = "",

    /**
     * 昵称
     */
    var fromUserNickName: String = "",

    /**
     * 接收端头像
     */
    var toUserAvatar: String = "",

    /**
     * 昵称
     */
    var toUserNickName: String = "",

    /**
     * 价值金额
     */
    var diamondVal:Long = 0,

    /**
     * 魅力值
     */
    var charmVal:Long = 0,

    /**
     * 財富值
     */
    var wealthVal:Long = 0,

    /**
     *  类型 1收到的礼物，其他为送出的礼物
     */
    var typeList:Int = 1,

    ) {
    /**
     * Prefixes the direction label, then appends giftName, "x" and giftNum colored E88300; for
     * example, giftName "Rose" with giftNum 3 yields the colored part "Rosex3".
     */
    fun getTextHit(context: Context): SpannableStringBuilder {

        val builder = SpannableStringBuilder()
        if (typeList == 1) {
            // 赠送给我
            builder.appendText("赠送给我 ")
            builder.appendSpan("$giftName" + "x" + "$giftNum", ColorSpan(context, R.color.color_E88300))
        } else {
            // 赠送TA
            builder.appendText("赠送TA ")
            builder.appendSpan("$giftName" + "x" + "$giftNum", ColorSpan(context, R.color.color_E88300))
        }
        return builder
    }

    fun getDotText(): String {
        // For example, typeList 2 with wealthVal 50 gives "+50财富值".
        return if (typeList == 1) "+${charmVal}魅力值" else "+${wealthVal}财富值"
    }

    /**
     * Picks the other party's avatar: the sender for received gifts, the recipient for sent ones.
     */
    fun getGiftAvatar(): String {
        return if (typeList == 1) fromUserAvatar else toUserAvatar
    }

    fun getGiftNickName(): String {
        return if (typeList == 1) fromUserNickName else toUserNickName
    }
}
