/*
 * Draws a horizontal strip of game seats with a player-count label over its bottom-left corner.
 * Seats come from the shared seat list in VoiceViewManager, collected with lifecycle awareness.
 * The count comes from the view model's pkState LiveData. Each seat item gets the same view model
 * and the optional callback.
 */
package com.lanvetor.live.ui.room.seat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lanvetor.live.app.utils.room.manager.VoiceViewManager
import com.lanvetor.live.ui.room.VoiceRoomVm
import app.gift.compose.GameSeatItem
import com.lanvetor.live.models.SeatInfo
import app.ui.text.PlainText

@Composable
fun VoiceGameSeatRow(vm: VoiceRoomVm = viewModel(), function: ((SeatInfo, Int) -> Unit)? = null) {

    val seatList = VoiceViewManager.seatListState.collectAsStateWithLifecycle()
    // Holds the latest pkState value, which the label below reads on each recomposition.
    val gameNumber = vm.pkState.observeAsState()

    // 显示多人游戏座位
    Box(
        Modifier
            .fillMaxWidth()
            .height(84.dp)
    ) {
        // The Box places this row at its top-start, so the 64dp row leaves the lower 20dp of the
        // 84dp box for the count label.
        LazyRow(
            modifier = Modifier
                .padding(horizontal = 4.dp)
                .fillMaxWidth()
                .height(64.dp),
            horizontalArrangement = Arrangement.spacedBy(22.dp)
        ) {
            // The item count and each lookup read the current list, so a new list recomposes the
            // row. The constant content type lets every seat reuse item compositions.
            items(seatList.value.size, contentType = { "VoiceGameSeatItem" }) {
                // Passes the seat at this index; a null function means the item gets no callback.
                GameSeatItem(
                    vm,
                    seatList.value[it],
                    function
                )
            }
        }

        // 绘制文本信息
        PlainText(
            text = "游戏人数：${gameNumber.value}人",
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(start = 10.dp, bottom = 10.dp),
            color = Color.White,
            fontSize = 12.sp
        )

    }
}
