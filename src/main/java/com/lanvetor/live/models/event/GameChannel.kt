/*
 * Pairs a game id with its channel type, defaulting to 0 and NotGame.
 */
package com.lanvetor.live.models.event

data class GameChannel(
    val gameId: Long = 0L,
    val type: GameRoomChannelType = GameRoomChannelType.NotGame
)
