/*
 * Item-type callback that returns the stored layout id for every item and position.
 */
package com.lanvetor.live.ui.room.dialog.room

internal class RoomInputDialogEmojiLayout1(private val layout1: Int) : (Any, Int) -> Int {
    override fun invoke(item: Any, position: Int): Int = layout1
}
