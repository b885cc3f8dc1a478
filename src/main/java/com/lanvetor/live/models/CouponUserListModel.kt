/*
 * Holds one coupon held by a user, read through kotlinx.serialization, with the coupon's own terms
 * nested in CouponInfo and its skill tags below that. Every get-only property recomputes its text
 * or flag from couponInfo on each read, mostly by branching on type, tagType, cill and validTime.
 * Extending BaseObservable lets these values be used in data binding.
 */
package com.lanvetor.live.models

import androidx.databinding.BaseObservable
import java.util.StringJoiner
import kotlinx.serialization.Serializable

@Serializable
data class CouponUserListModel(
    var couponId: String = "",
    var couponInfo: CouponInfo = CouponInfo(),
    var createTime: String = "",
    var id: String = "",
    var isInvalid: Int = 0,
    var isUse: Int = 0,
    var noUseText: String = "",
    var discount: String = "",
    var status: Int = 0,
    var useTime: String = "",
    var userCouponNo: String = "",//优惠券编号
    var userId: String = "",
    var validTime: String = "",
    var way: Int = 0,
    var showTips: Boolean = false,
) : BaseObservable() {

    /**
     * A cill of 0 reads as no threshold; any other value is shown as the diamond amount that must
     * be spent.
     */
    val cillText get() = if (couponInfo.cill == 0) "无门槛" else "满${couponInfo.cill}钻可用"
    /**
     * Only types 2 and 3 have a cap line, taken from discountLimit; every other type gives an
     * empty string.
     */
    val cillText2 get() = when (couponInfo.type) {
        2 -> "折扣上限：${couponInfo.discountLimit}钻"
        3 -> "免单上限：${couponInfo.discountLimit}钻"
        else -> ""
    }
    val discountLimitText
        get() = when (couponInfo.type) {
            1 -> couponInfo.content.toString()
            2 -> {
                // For type 2, content is the percent off. For example, 15 becomes 85, then 8.5,
                // shown as "8.5折". 20 becomes 8.0, and the whole-number check drops the decimal to
                // give "8折".
                val i = 100 - couponInfo.content
                val f = i / 10f
                if (f % 1 == 0f) "${f.toInt()}折" else "${f}折"
            }
            3 -> "免"
            else -> couponInfo.content.toString()
        }
    /**
     * False only when type and tagType are both 1.
     */
    val showDownBool get() = !(couponInfo.type == 1 && couponInfo.tagType == 1)
    val tagTypeText
        get() = when (couponInfo.tagType) {
            1 -> "陪玩类订单通用"
            2 -> "定制技能可用"
            else -> "陪玩类订单通用"
        }

    val useText: String
        get() {
            // Only tagType 2 lists skill names, joined by "、". An empty skillTagInfo still yields
            // the prefix with nothing after it.
            return if (couponInfo.tagType == 2) {
                val joiner = StringJoiner("、")
                couponInfo.skillTagInfo.forEach { joiner.add(it.name) }
                "使用场景：$joiner"
            } else {
                ""
            }
        }

    val validTimeText
        get() = "领取后${couponInfo.validTime}天失效"
    /**
     * True for any validTime below 3 days, including the default 0.
     */
    val validTimeTypeBool get() = couponInfo.validTime < 3

    val showTipsImg get() = if (showTips) 1f else -1f


    @Serializable
    data class CouponInfo(
        var category: Int = 0,//优惠券用途
        var cill: Int = 0,//门槛消费金额最小值
        var content: Int = 0,//减免金额或折扣
        var couponNo: String = "",
        var discountLimit: Int = 0,//优惠上限
        var id: String = "",
        var name: String = "",
        var typeDesc: String = "",
        var num: Int = 0,//数量
        var markUrl: String = "",//标签
        var receiveEndTime: String = "",//领取结束时间
        var receiveStartTime: String = "",//领取开始时间
        var skillTagId: String = "",//标签id
        var skillTagInfo: List<SkillTagInfo> = listOf(),
        var status: Int = 0,//状态
        var tagType: Int = 0,//优惠券适用的业务类型
        var type: Int = 0,//优惠券类型(折扣券、免单卷、满减卷)
        var validTime: Int = 0,
    ) {
        @Serializable
        data class SkillTagInfo(
            var areaList: List<TagInfo> = listOf(),
            var classList: List<TagInfo> = listOf(),
            var gameType: Int = 0,
            var id: String = "",
            var imgUrl: String = "",
            var instanceImg: String = "",
            var isHot: Int = 0,
            var modelList: List<TagInfo> = listOf(),
            var name: String = "",
            var priceList: List<TagInfo> = listOf(),
            var priceUnit: Int = 0,
        ) {
            @Serializable
            data class TagInfo(var id: String = "", var name: String = "")
        }
    }
}
