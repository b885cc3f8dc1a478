/*
 * Holds a serializable ranking: a list of entries pairing two users plus one separate entry, each
 * usable as a data-binding observable with a formatted rapport label.
 */
package com.lanvetor.live.models

import androidx.databinding.BaseObservable
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization fills absent JSON fields with it.
 */
@Serializable
data class TarotHeartBeatChartModel(
    var list: List<MyRankInfo>? = listOf(),
    var myRankInfo: MyRankInfo? = MyRankInfo()
) {

    @Serializable
    data class MyRankInfo(
        var avatar: String? = "",
        var diff: Int? = 0,
        var isRank: Int? = 0,
        var nickname: String? = "",
        var rank: String? = "0",
        var rapportValue: Int? = 0,
        var sex: Int? = 0,
        var user2Id: String? = "",
        var user2No: Int? = 0,
        var user2avatar: String? = "",
        var user2nickname: String? = "",
        var user2sex: Int? = 0,
        var userId: String? = "",
        var userNo: String? = ""
    ) :
        BaseObservable() {

        /**
         * Has no backing field, so it is computed on each read and not serialized; rapportValue
         * 120 gives "CP值120".
         */
        val rapportValueText: String
            get() = "CP值$rapportValue"

    }

}
