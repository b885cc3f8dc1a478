/*
 * Holds serializable discount settings and turns the comma-separated buy/give pair in buyXy into a
 * list and a display label.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

//购买折扣的model
@Serializable
data class DiscountIndoModel(
    var buyXy: String = "", //格式："2,1",（买2赠送1），逗号左边的是买的数量，右边是赠送的数量
    var buyXyParticipate: Int = 0, //买赠是否参加
    var discountExplain: String = "", //折扣说明
    var onePrice: String = "", //单人单次价
    var onePriceParticipate: Int = 0, //判断是否参与
    var sysOrderMsg: String = "", //系统优惠信息
) {
   //处理显示的数量
    val buyXyList: List<String> get() {
        // An empty buyXy yields one empty element, not an empty list.
        return buyXy.split(",")
    }

    //处理显示的数量
    val buyXyListText: String get() {
        // For example, "2,1" gives "买2送1", and "3" gives "买3送".
        val buyXy = buyXyList
        var first = ""
        if (0 < buyXy.size) {
            first = buyXy [0]
        }
        var second = ""
        if (1 < buyXy.size) {
            second = buyXy [1]
        }
        return "买${first}送${second}"
    }
}
