/*
 * Closed set of three singleton game states: ready, playing, or no game.
 */
package com.lanvetor.live.ui.room.lifecycle

sealed class GameState {
    data object GameReady : GameState()
    data object Gaming : GameState()
    data object NotGame : GameState()
}
