/*
 * Returns its stored layout, ignoring both the item and the position.
 */
package com.lanvetor.live.ui.room.dialog.room

class AddTypeLambda2(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(besides: Any, position: Int) = layout
}
