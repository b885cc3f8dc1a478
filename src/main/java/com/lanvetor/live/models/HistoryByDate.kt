/*
 * Groups one date's history: room footprints, user history entries and selected-like users, with
 * every field defaulting to empty.
 */
package com.lanvetor.live.models

data class HistoryByDate(
    var date: String = "",
    var listRoom: List<FootPrintRoomFootModel> = listOf(),
    var listUser: List<UserHistoryModel> = listOf(),
    var listSelectLikeUserModel: List<SelectLikeUserModel> = listOf(),
)
