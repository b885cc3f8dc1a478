/*
 * Serializable room page holding RoomDelModel lists and a total count.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

@Serializable
data class RoomListModel(
    var rows: List<RoomDelModel> = listOf(),
    val records: List<RoomDelModel> = listOf(),
    val total: Int = 0
) {
    /**
     * Compares items covered through currentPage with total: page 2, size 10, total 25 gives 20 <
     * 25, true.
     */
    fun hasNextPage(currentPage: Int, itemsPerPage: Int): Boolean {
        return currentPage * itemsPerPage < total
    }
}
