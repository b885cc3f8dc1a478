/*
 * Returns the layout given at construction for every model and position, ignoring both arguments.
 */
package com.lanvetor.live.ui.room.dialog.tarot

class TarotGiftLayoutProvider1(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(model: Any, position: Int): Int {
        return layout
    }
}
