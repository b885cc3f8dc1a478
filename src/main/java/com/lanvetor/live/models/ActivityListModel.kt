/*
 * Serializable container for a list of activity entries; every field has a default, so keys
 * missing from the input decode as empty values.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

@Serializable
data class ActivityListModel(
    var allActivityInfoList: List<AllActivityInfo> = emptyList()
) {

    /**
     * Times, status and URLs are kept as raw strings, with no parsing or checks.
     */
    @Serializable
    data class AllActivityInfo(
        var activityId: String = "",
        var icon: String = "",
        var longIcon: String = "",
        var startTime: String = "",
        var endTime: String = "",
        var status: String = "",
        var h5Url: String = ""
    )
}
