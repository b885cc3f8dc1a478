/*
 * Carries search results: room and user counts with their lists, each defaulting to zero or empty.
 */
package com.lanvetor.live.ui.search

import androidx.annotation.Keep
import com.lanvetor.live.models.LabelPlayerListModel
import com.lanvetor.live.models.RoomDelModel

@Keep
data class SearchResult(
    val roomTotal: Int = 0,
    val roomList: List<RoomDelModel> = emptyList(),
    val userTotal: Int = 0,
    val userList: List<LabelPlayerListModel> = emptyList()
)
