/*
 * Renders one lazy-list row with a fixed text label followed by the chat room total. The total
 * comes from the search result that SearchSubFragment.unwrapAllResult pulls out of the given
 * state.
 */
package com.lanvetor.live.ui.search.sub

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.text.PlainText

@Composable
internal fun LazyItemScope.ChatRoomCountItem(state: State<Any?>) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        PlainText(
            "聊天室",
            color = Color(0xFF110C44),
            fontSize = 12.sp
        )
        Spacer(Modifier.width(5.dp))
        // Modifier order matters here: clip runs before background, so the fill is cut to the
        // circle shape. Padding comes after background, so the 3 dp lies inside the coloured pill
        // and not outside it.
        PlainText(
            SearchSubFragment.unwrapAllResult(state).roomTotal.toString(),
            Modifier
                .clip(CircleShape)
                .background(Color(0xFFA1A0EF))
                .padding(horizontal = 3.dp),
            color = Color.White,
            fontSize = 12.sp
        )
    }
}
