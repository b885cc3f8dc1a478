/*
 * Lays out the voice-room seats as a Compose screen from flows in VoiceViewManager and the room
 * view model. List index 0 sits centred at the top and the seat whose order is 9 sits at the top
 * end. List indices 1 to 8 fill a four-column grid below them. A music button appears while the
 * room seat state reports seat 0 occupied. In inspection mode, placeholder items are drawn in
 * addition to any real seats.
 */
package com.lanvetor.live.ui.room.seat

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lanvetor.live.R
import com.lanvetor.live.app.utils.room.manager.VoiceViewManager
import com.lanvetor.live.models.SeatInfo
import com.lanvetor.live.ui.room.VoiceRoomVm
import com.lanvetor.live.ui.room.dialog.room.RoomHostMusicPop
import app.image.PainterImage
import app.gift.compose.GodSeatItem
import app.gift.compose.VoiceSeatItem
import seat.SeatState
import app.util2.debouncedClickable

@Composable
fun VoiceSeatScreen(
    vm: VoiceRoomVm = androidx.lifecycle.viewmodel.compose.viewModel(),
    onItemClick: ((SeatInfo, Int) -> Unit)? = null
) {
    // Lifecycle-aware collection stops reading these flows while the host lifecycle is below
    // STARTED, so seats change only while the screen is visible.
    val pkFlowState = vm.pkFlowState.collectAsStateWithLifecycle()
    val seatListState = VoiceViewManager.seatListState.collectAsStateWithLifecycle()
    val roomSeatStatusState = VoiceViewManager.seatState.collectAsStateWithLifecycle()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 200.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,

    ) {
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            // 座位0
            Box(modifier = Modifier
                .defaultMinSize(minWidth = 71.dp)
                .align(Alignment.Center)) {
                // The previewer has no view model data, so an argument-less item is drawn to give
                // the slot a visible size.
                if (LocalInspectionMode.current) VoiceSeatItem()
                // getOrNull leaves the slot empty rather than throwing when the seat list is still
                // empty.
                seatListState.value.getOrNull(0)?.let {
                    VoiceSeatItem(vm, it,
                        pkFlowState.value,
                        onItemClick
                    )
                }

            }
            val roomSeatStatus = roomSeatStatusState.value
            // The smart cast to SeatOccupied is what makes seatIndex readable, and the button
            // shows only for index 0.
            if (roomSeatStatus is SeatState.SeatOccupied && roomSeatStatus.seatIndex == 0) {
                // The context is read during composition because the click lambda runs outside it,
                // where LocalContext cannot be read.
                val context = LocalContext.current
                PainterImage(painter = painterResource(id = R.mipmap.img_room_music_btn),
                    modifier = Modifier
                    .padding(end = 117.dp)
                    .align(Alignment.TopEnd)
                    .size(30.dp)
                    .debouncedClickable {
                        showMusicPopup(context)
                    }
                )
            }

            // 座位9
            Box(
                modifier = Modifier
                    .padding(end = 18.dp)
                    .defaultMinSize(minWidth = 71.dp)
                    .align(Alignment.TopEnd)
            ) {
                if (LocalInspectionMode.current) GodSeatItem()
                // This seat is found by its order field, not by list position, so it shows even if
                // order 9 is not at index 9.
                seatListState.value.firstOrNull { it.order == 9 }?.let {
                    GodSeatItem(
                        vm,it,
                        pkFlowState.value, onItemClick
                    )
                }

            }


        }

        // In inspection mode this extra grid of eight placeholders is drawn above the real grid,
        // which is then empty.
        if (LocalInspectionMode.current) {
            LazyVerticalGrid(
                columns = GridCells.Fixed(4),
                modifier = Modifier.fillMaxWidth()
            ) {
                addPlaceholderItems()
            }
        }
        LazyVerticalGrid(
            //第一个为固定1
            columns = GridCells.Fixed(4),
            modifier = Modifier.fillMaxWidth()
        ) {
            addSeatItems(
                seatListState, vm, onItemClick, pkFlowState
            )
        }
    }
}

private fun LazyGridScope.addPlaceholderItems() {
    items(8) {
        VoiceSeatItem()
    }
}

/**
 * With ten seats at indices 0 to 9, itemDatas keeps indices 1 to 8. That gives eight items, or two
 * rows of four.
 */
private fun LazyGridScope.addSeatItems(
    seatListState: State<List<SeatInfo>>,
    vm: VoiceRoomVm,
    onItemClick: ((SeatInfo, Int) -> Unit)?,
    pkFlowState: State<Boolean>
) {
    // Seat 0 and seat 9 are laid out separately above; the grid shows positions 1..8
    val itemDatas = seatListState.value.filterIndexed { index, _ -> index != 0 && index < 9 }
    // Keys come from order, so each kept seat needs a distinct order, since lazy grids reject
    // duplicate keys.
    items(
        itemDatas.size,
        key = { itemDatas[it].order },
        span = null,
        contentType = { "seat" },
        itemContent = { index ->
            val item: SeatInfo = itemDatas[index]
            VoiceSeatItem(vm, item, pkFlowState.value, onItemClick)
        }

    )

}

/**
 * Builds an action from the context and invokes it at once. It runs only from the debounced click
 * on the music button.
 */
private fun showMusicPopup(context: Context) {

    ShowHostMusicPopAction(context)()
}
