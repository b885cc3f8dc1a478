/*
 * Callback that ignores item and position and always returns the stored layout id.
 */
package com.lanvetor.live.ui.room.dialog.room

internal class RoomInputDialogEmojiLayout2(private val layout1: Int) : (Any, Int) -> Int {
    override fun invoke(item: Any, position: Int): Int = layout1
}
