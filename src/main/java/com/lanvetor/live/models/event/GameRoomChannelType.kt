/*
 * Closed set of singleton room states, so a when over them is exhaustive without an else branch.
 */
package com.lanvetor.live.models.event

sealed class GameRoomChannelType{
    data object NotGame:GameRoomChannelType()
    data object GameStart:GameRoomChannelType()
    data object GameEnd:GameRoomChannelType()
    data object RunAway:GameRoomChannelType()
    data object GameQuit:GameRoomChannelType()
}
