/*
 * Holds two lists: cp reuses heartbeat-chart rank entries, while mq is untyped.
 */
package com.lanvetor.live.models

data class TarotRankPageModel(
    var cp: List<TarotHeartBeatChartModel.MyRankInfo> = emptyList(),
    var mq: List<Any> = emptyList()
) {
}
