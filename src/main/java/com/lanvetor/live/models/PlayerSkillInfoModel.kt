/*
 * A serializable skill-listing record whose buyXY field, a comma-separated pair, is turned into a
 * short offer label.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

@Serializable
data class PlayerSkillInfoModel(
    var price: Int = 0,
    var unit: String = "",
    var skillName: String = "",
    var skillLogo: String = "",
    var skillLabel: String = "",
    var skillLevel: String = "",
    var certificationImg: String = "",
    var ordersTime: String = "",
    var ordersDistrict: String = "",
    var goodLocation: String = "",
    var ordersRemark: String = "",
    var isDiscount: Int = 0,
    var discountType: Int = -1,
    var buyXY: String = "",
    var orderTakeNum: Int = 0,
    var voiceFile: String = "",
    var voiceLen: Int = 0,
    var labelId: String = "",
    var levelId: String = "",
    var districtId: String = "",
    var priceId: String = "",
    var userId: String = ""
) {
    /**
     * Splits on every comma, so an empty buyXY gives one empty element and extra commas give more
     * than two parts.
     */
    fun getBuyXyList(): List<String> {
        return buyXY.split(",")
    }

    fun getBuyXyListText(): String {
        val buyXyList = getBuyXyList()
        // The size checks let a missing part become empty: "3,1" gives x "3" and y "1", while "3"
        // leaves y empty.
        val x = if (buyXyList.size > 0) buyXyList[0] else ""
        val y = if (buyXyList.size > 1) buyXyList[1] else ""

        // Parts after the second are ignored.
        return "买" + x + "送" + y
    }
}
