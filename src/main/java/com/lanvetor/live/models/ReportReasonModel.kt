/*
 * Holds a serializable list of report reasons, each with three string fields.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

@Serializable
data class ReportReasonModel(
    var reasonList: List<Reason> = listOf()
) {
    @Serializable
    data class Reason(
        var reason: String = "",
        var text: String = "",
        var value: String = ""
    )
}
