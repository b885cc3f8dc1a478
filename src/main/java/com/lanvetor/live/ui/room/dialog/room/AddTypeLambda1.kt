/*
 * Returns the layout given at construction for every item and position.
 */
package com.lanvetor.live.ui.room.dialog.room

class AddTypeLambda1(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(besides: Any, position: Int) = layout
}
