/*
 * A serializable ranking model that holds a list of ranked entries plus the current user's own
 * entry, each of which can build a labelled score text for display.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

@Serializable
data class TarotRapportChartModel(
    var list: List<MyRankInfo>? = emptyList(),
    var myRankInfo: MyRankInfo? = MyRankInfo()
) {
    @Serializable
    data class MyRankInfo(
        var avatar: String? = "",
        var diff: Int? = 0,
        var isRank: String? = "0",
        var nickname: String? = "",
        var rank: Int? = 0,
        var sex: Int? = 0,
        var score: String? = "0",
        var userId: String? = "",
        var userNo: String? = "0"
    ) {

        fun getTotalRapportValueText(): String {

            val userId = userId

            // A null or blank userId yields an empty string. Otherwise the score is appended to
            // the fixed prefix, so a score of "120" gives "默契总值120", and a null score appends
            // "null".
            return if (userId.isNullOrBlank()) {
                ""
            } else "默契总值$score"

        }
    }
}
