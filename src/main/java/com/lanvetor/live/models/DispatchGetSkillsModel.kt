/*
 * Serializable data holder for a skill-purchase response: user balance and identity, priced Info
 * items, coupons, and a comma-separated buyGive string that the two helpers split and format into
 * a buy-and-give label.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

@Serializable
data class DispatchGetSkillsModel(
    var avatar: String = "",
    var balance: Long = 0L,
    var infos: List<Info> = listOf(),
    var moneyToDiamond: Int = 0,
    var nickname: String = "",
    var couponInfos: List<CouponUserListModel> = listOf(),
    var discountSum: Double? = 0.0,
    var sum: Int = 0,
    var onePrice: String = "",
    var buyGive: String = "",
    var userId: String = ""
) {
    /**
     * 将buyGive字符串切割为集合
     */
    fun getBuyXyList(): List<String> {
        // An empty buyGive still yields one empty element, so the list is never empty.
        return buyGive.split(",")
    }

    /**
     * 拼接成买给界面显示文字
     */
    fun getBuyXyListText(): String {
        val array = getBuyXyList()
        // Missing parts fall back to empty text, so buyGive "2,1" gives "买2送1" and "2" gives
        // "买2送".
        val one = if (array.size > 0) array[0] else ""
        val two = if (1 < array.size) array[1] else ""
        return "买$one" + "送$two"
    }

    @Serializable
    data class Info(
        var discountSum: Double = 0.0,
        var id: String = "",
        var imgUrl: String = "",
        var name: String = "",
        var price: Int = 0,
        var priceId: String = "",
        var priceUnit: String = "",
        var sum: Int = 0,
    )
}
