/*
 * Serializable pair of room lists, games and chats, each empty when absent.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

@Serializable
data class ManagerGetRoomsModel(
    var games: List<ManagerRoomsModel> = listOf(),
    var chats: List<ManagerRoomsModel> = listOf()
)
