/*
 * Holds ranking data decoded with kotlinx.serialization as four lists of RankListModel plus two
 * single RankListModel entries.
 */
package com.lanvetor.live.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so absent JSON keys decode to an empty list or a default
 * RankListModel, and giftInfoVos reads the JSON key "list".
 */
@Serializable
data class RankInfoModel(
    val lastWeekRanks: List<RankListModel> = emptyList(),
    val charismaInfoVos: List<RankListModel> = emptyList(),
    val wealthInfoVos: List<RankListModel> = emptyList(),
    @SerialName("list")
    val giftInfoVos: List<RankListModel> = emptyList(),
    val mineWealthInfo: RankListModel = RankListModel(),
    val minecharismaInfo: RankListModel = RankListModel(),
)
