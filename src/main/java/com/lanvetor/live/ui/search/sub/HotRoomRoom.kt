/*
 * Draws one ranked row of the hot room list: a rank label built from the item index, a fixed gap,
 * then the fragment's room item.
 */
package com.lanvetor.live.ui.search.sub

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.text.PlainText
import com.lanvetor.live.models.RoomDelModel

internal class HotRoomRoom(
    private val items: List<Any?>,
    private val fragment: SearchSubFragment) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Any entry that is not a RoomDelModel throws ClassCastException before anything is drawn.
        val model = items[index] as RoomDelModel
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start) {
            // Rank number, the first three in their own colours
            PlainText(
                text = "${index + 1}",
                fontSize = 18.sp,
                color = when (index) {
                    // The rank shown is index + 1, so index 2 shows "3" in its own colour; index 3
                    // shows "4" in the shared else colour.
                    0 -> Color(0xFFF11818)
                    1 -> Color(0xFFF1A118)
                    2 -> Color(0xFF18B7F1)
                    else -> Color(0xFFB5B5B5)
                })
            // This fixed 20 dp gap keeps the room item apart from rank labels of any width.
            Spacer(Modifier.width(20.dp))
            // Here roomItem gets false, while the all-results room row passes true for the same
            // model type.
            fragment.roomItem(model, false)
        }
    }
}
