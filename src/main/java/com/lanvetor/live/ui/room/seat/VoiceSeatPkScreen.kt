/*
 * Lays out a voice room in PK mode: one seat on top, seats 1 to 8 in two grids on either side of a
 * center image, then a PK panel, with a result overlay over the bottom. Seat data comes from
 * VoiceViewManager's seat list flow, while the room mode and PK result come from VoiceRoomVm
 * LiveData, and any change in either recomposes the layout. In inspection (preview) mode, the
 * grids are filled with argument-less VoiceSeatItem() placeholders instead of real seats. Seat
 * taps are passed on through onItemClick.
 */
package com.lanvetor.live.ui.room.seat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.gift.compose.PkRoomPanel
import app.gift.compose.VoiceSeatItem
import app.image.PainterImage
import com.lanvetor.live.R
import com.lanvetor.live.app.utils.room.manager.VoiceViewManager
import com.lanvetor.live.models.RoomModeType
import com.lanvetor.live.models.SeatInfo
import com.lanvetor.live.ui.room.VoiceRoomVm

/**
 * When no vm is passed, viewModel() supplies the VoiceRoomVm scoped to the current
 * ViewModelStoreOwner.
 */
@Composable
fun VoiceSeatPkScreen(vm: VoiceRoomVm = androidx.lifecycle.viewmodel.compose.viewModel(), onItemClick: ((SeatInfo, Int) -> Unit)? = null) {
    val manager = VoiceViewManager
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so seat
    // updates are paused in the background.
    val seatsState = manager.seatListState.collectAsStateWithLifecycle()
    val roomModel = vm.roomModel.observeAsState()
    val pkResult = vm.pkResult.observeAsState()
    Box(Modifier.fillMaxWidth()) {
        Column(Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 200.dp)) {
            Box(
                Modifier.align(Alignment.CenterHorizontally)
            ) {
                // In preview a placeholder is drawn here, and the real seat on the next line is
                // still added if the list has a first entry.
                if(LocalInspectionMode.current) {
                    VoiceSeatItem()
                }
                // getOrNull keeps an empty seat list from throwing; the top seat is then simply
                // left out.
                seatsState.value.getOrNull(0)?.let { VoiceSeatItem(vm, it, true, onItemClick) }
            }
            // Example: with 10 seats, indices 1 to 8 are kept and give the chunks [1..4] and
            // [5..8], and index 9 is dropped; with 6 seats, the chunks are [1..4] and [5], so the
            // right grid shows one seat.
            Row(Modifier.fillMaxWidth()) {
                // Seats 1..8 are split into a left and a right group of four
                val seats =
                    seatsState.value.filterIndexed { index, _ -> index != 0 && index < 9 }.chunked(4)
                if(LocalInspectionMode.current) {
                    LazyVerticalGrid(
                        GridCells.Fixed(2),
                        Modifier.align(Alignment.CenterVertically).weight(1f),
                    ) {
                        items(4) {
                            VoiceSeatItem()
                        }

                    }
                } else {
                    LazyVerticalGrid(
                        GridCells.Fixed(2),
                        Modifier.align(Alignment.CenterVertically).weight(1f),
                    ) {

                        // getOrElse gives an empty list when there are no seats past index 0, so
                        // this grid then renders nothing.
                        val firstRow = seats.getOrElse(0) { emptyList() }
                        items(firstRow.size) { index ->
                            VoiceSeatItem(vm, firstRow[index], true, onItemClick)
                        }

                    }
                }
                // The center column has a fixed width of 50dp, and both grids use weight(1f), so
                // they split the rest of the row's width equally.
                Column(
                    Modifier
                        .align(Alignment.CenterVertically)
                        .width(50.dp), horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Only ROOM_PK picks this image; any other mode, or a null roomModel, uses the
                    // _kf variant.
                    if(roomModel.value?.modeType == RoomModeType.ROOM_PK){
                        PainterImage(Modifier.width(50.dp),painterResource(R.mipmap.img_room_pk_room_center))
                    }else{
                        PainterImage(Modifier.width(50.dp),painterResource(R.mipmap.img_room_pk_room_center_kf))
                    }

                }
                if(LocalInspectionMode.current) {
                    LazyVerticalGrid(
                        GridCells.Fixed(2),
                        Modifier.align(Alignment.CenterVertically).weight(1f),
                    ) {
                        items(4) {
                            VoiceSeatItem()
                        }
                    }
                } else {
                    LazyVerticalGrid(
                        GridCells.Fixed(2),
                        Modifier.align(Alignment.CenterVertically).weight(1f),
                    ) {

                        // The second chunk exists only when the list has more than five entries;
                        // otherwise this grid stays empty.
                        val secondRow = seats.getOrElse(1) { emptyList() }
                        items(secondRow.size) { index ->
                            VoiceSeatItem(vm, secondRow[index], true, onItemClick)
                        }

                    }
                }
            }
            Spacer(Modifier.height(12.dp))
            PkRoomPanel()
        }
        // Drawn in the outer Box after the Column, so the overlay sits on top of the seats,
        // aligned to the bottom.
        roomModel.value?.let {
            it.roomPk?.let {
                // The result row is shown only when roomPk is present, activityStage is 3 and
                // pkResult carries a non-blank roomId.
                if (it.activityStage == 3 && !pkResult.value?.roomId.isNullOrBlank()) {
                    // SpaceBetween pushes the two 122dp images to the edges of the row, which is
                    // inset 33dp on each side.
                    Row(Modifier.align(Alignment.BottomCenter).padding(bottom = 66.dp).fillMaxWidth().padding(horizontal = 33.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                        pkResult.value?.let {
                            // pkState 0 shows a draw on both sides. For 1, the left image is win
                            // and the right is lose, since 1 == 2 is false; 2 gives the reverse.
                            // Any other value shows lose on both sides.
                            if (it.pkState == 0) {
                                PainterImage(
                                    Modifier.size(122.dp),
                                    painterResource(id = R.mipmap.img_room_pk_bar_draw)
                                )
                                PainterImage(
                                    Modifier.size(122.dp),
                                    painterResource(id = R.mipmap.img_room_pk_bar_draw)
                                )
                            } else {
                                PainterImage(
                                    Modifier.size(122.dp),
                                    painterResource(id = if (it.pkState == 1) R.mipmap.img_room_pk_bar_win else R.mipmap.img_room_pk_bar_lose)
                                )
                                PainterImage(
                                    Modifier.size(122.dp),
                                    painterResource(id = if (it.pkState == 2) R.mipmap.img_room_pk_bar_win else R.mipmap.img_room_pk_bar_lose)
                                )
                            }

                        }

                    }
                }
            }
        }
    }
}
