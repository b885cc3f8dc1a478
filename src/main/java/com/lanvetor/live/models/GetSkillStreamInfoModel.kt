/*
 * Serializable stats for one skill (orders, average score, revenue) plus a page of gold-change
 * bill rows, with a check for more pages.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

@Serializable
data class GetSkillStreamInfoModel(
    //技能名
    var skillName:String = "",
    //总单数
    var orderSumNum:Long = 0L,
    //平均评分
    var scoreAvg:Double = 0.0,
    //总收益
    var revenueSum:Long = 0L,
    //流水
    var bills:Bills = Bills()
) {

    @Serializable
    data class Bills(
        var rows: List<Row> = emptyList<Row>(),
        var total: Int = 0
    ) {


        @Serializable
        data class Row(
            var createTime: String = "",
            var orderNo: String = "",
            var billType: Int = 0,
            var sign: String = "",
            var typeDesc: String = "",
            var changeGold: Int = 0,
            var afterGold: Int = 0,
            // 自定义 参数
            var type: String =""
        )

        fun hasNextPage(currentPage: Int, itemsPerPage: Int): Boolean {
            /**
             * True while currentPage full pages cover fewer than total rows: page 2 of 10 gives 20
             * < 25, so more remain; a zero itemsPerPage returns true whenever total is positive.
             */
            return currentPage * itemsPerPage < total
        }
    }
}
