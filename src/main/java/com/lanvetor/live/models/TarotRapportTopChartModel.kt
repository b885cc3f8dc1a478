/*
 * Holds the first three rapport-chart rank entries for display through data binding.
 */
package com.lanvetor.live.models

import androidx.databinding.BaseObservable

/**
 * Each place defaults to a fresh empty entry, so the non-null fields start filled.
 */
data class TarotRapportTopChartModel(
    var oneData: TarotRapportChartModel.MyRankInfo = TarotRapportChartModel.MyRankInfo(),
    var twoData: TarotRapportChartModel.MyRankInfo = TarotRapportChartModel.MyRankInfo(),
    var threeData: TarotRapportChartModel.MyRankInfo = TarotRapportChartModel.MyRankInfo()
): BaseObservable()
