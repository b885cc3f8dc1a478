/*
 * Paginated response envelope for kotlinx.serialization: code and message wrap a Data block
 * holding one page of T items with paging counts.
 */
package com.lanvetor.live.models.base

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BasePage<T>(
    var code: Int = 0,
    var data: Data<T> = Data(),
    var message: String = "",
) {
    /**
     * Snake_case keys map via SerialName, and keys missing from the input take the zero or
     * empty-list defaults.
     */
    @Serializable
    data class Data<T>(
        @SerialName("current_page")
        var currentPage : Int = 0,
        var data : List<T> = emptyList(),
        @SerialName("last_page")
        var lastPage : Int = 0,
        @SerialName("per_page")
        var perPage : Int = 0,
        var total : Int = 0,
        @SerialName("total_quantity")
        var totalQuantity : Int = 0,
    )
}
