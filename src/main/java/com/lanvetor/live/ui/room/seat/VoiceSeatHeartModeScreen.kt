/*
 * Builds the heart-mode seat layout for a voice room in Compose. The host seat sits on top, then a
 * three-step round progress strip, then seats 1–8 in two 2-column grids on either side of a center
 * panel. The seat list and the current user's seat state come from flows on VoiceViewManager, and
 * the round status comes from the view model's roomModel LiveData. All three are read as Compose
 * state, so the layout recomposes when any of them changes. roundStatus picks which step images
 * look active and which image the host's control button uses. In inspection mode, placeholder
 * SeatItems stand in for the grid seats.
 */
package com.lanvetor.live.ui.room.seat

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lanvetor.live.R
import com.lanvetor.live.app.utils.room.manager.VoiceViewManager
import com.lanvetor.live.models.SeatInfo
import com.lanvetor.live.ui.room.VoiceRoomVm
import com.lanvetor.live.ui.room.dialog.heart.RoomHeartInfoDialog
import com.lanvetor.live.ui.room.dialog.heart.RoomHeartSurePop
import app.util2.debouncedClickable
import app.image.PainterImage
import popup.PopupBuilder
import seat.SeatState
import app.gift.compose.SeatItem
import app.ui.text.PlainText

@Composable
fun VoiceSeatHeartModeScreen(
    vm: VoiceRoomVm = viewModel(),
    onItemClick: ((SeatInfo, Int) -> Unit)? = null
) {
    val mgr = VoiceViewManager
    val seats = mgr.seatListState.collectAsStateWithLifecycle()

    // observeAsState yields null until roomModel has a value, so every roundStatus read below uses
    // a safe call and falls to the else branch while it is null.
    val currentMode = vm.roomModel.observeAsState()

    val seatStatus = mgr.seatState.collectAsStateWithLifecycle()

    Column(Modifier.fillMaxWidth().defaultMinSize(minHeight = 200.dp)) {
        Box(Modifier.fillMaxWidth()) {
            Box(Modifier.defaultMinSize(minWidth = 71.dp).align(Alignment.Center)) {
                // In preview a placeholder is drawn here. Seat 0 is drawn separately whenever the
                // list has an element at index 0, so an empty list leaves only the 71dp
                // minimum-width slot.
                if (LocalInspectionMode.current) {
                    SeatItem()
                }
                val seat0 = seats.value.getOrNull(0)
                if (seat0 != null) {
                    SeatItem(vm, seat0, onClick = onItemClick)
                }
            }
        }

        Spacer(modifier = Modifier.height(21.dp))

        //轮次步骤
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 18.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The steps light up cumulatively. For example, roundStatus 2 shows the active image
            // for steps one and two and the tip image for step three. A status of 0, null or any
            // value outside 1–3 leaves all three as tip images.
            PainterImage(
                modifier = Modifier
                    .width(97.dp)
                    .height(24.dp),
                painter = painterResource(
                    when (currentMode.value?.roundStatus) {
                        1, 2, 3 -> R.mipmap.img_room_mode_heart_stpe1
                        else -> R.mipmap.img_room_mode_heart_stpe_tip1
                    }
                )
            )

            Spacer(modifier = Modifier.width(3.dp))
            PainterImage(
                modifier = Modifier
                    .width(24.dp)
                    .height(10.dp),
                painter = painterResource(R.mipmap.img_room_mode_heart_stpe_line)
            )

            Spacer(modifier = Modifier.width(3.dp))
            PainterImage(
                modifier = Modifier
                    .width(97.dp)
                    .height(24.dp),
                painter = painterResource(
                    when (currentMode.value?.roundStatus) {
                        2, 3 -> R.mipmap.img_room_mode_heart_stpe2
                        else -> R.mipmap.img_room_mode_heart_stpe_tip2
                    }
                )
            )
            Spacer(modifier = Modifier.width(3.dp))
            PainterImage(
                modifier = Modifier
                    .width(24.dp)
                    .height(10.dp),
                painter = painterResource(R.mipmap.img_room_mode_heart_stpe_line)
            )
            Spacer(modifier = Modifier.width(3.dp))
            PainterImage(
                modifier = Modifier
                    .width(97.dp)
                    .height(24.dp),
                painter = painterResource(
                    when (currentMode.value?.roundStatus) {
                        3 -> R.mipmap.img_room_mode_heart_stpe3
                        else -> R.mipmap.img_room_mode_heart_stpe_tip3
                    }
                )
            )
        }

        Spacer(modifier = Modifier.height(9.dp))

        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {

            //1-8号麦位，两侧各4个
            val seatList = seats.value.filterIndexed { index: Int, seatInfo: SeatInfo -> index != 0 && index < 9 }

            // Index 0 is the host seat shown above, so only indices 1–8 are kept before splitting
            // into groups of four. A nine-seat list gives [1..4] and [5..8]. A six-seat list gives
            // [1..4] and [5], so the right grid holds one seat. A list of one or no seats gives no
            // groups, and both grids stay empty.
            val filteredList = seatList.chunked(4)

            if (LocalInspectionMode.current) {
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    Modifier.align(Alignment.CenterVertically).weight(1f)
                ) {
                    // Each preview grid gets four placeholders, matching a full side of four seats
                    // in two columns.
                    items(4) {
                        SeatItem()
                    }
                }
            } else {
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2), Modifier.align(Alignment.CenterVertically)
                        .weight(1f)
                ) {
                    // The takeIf guard avoids calling get(0) on an empty chunk list; in that case
                    // the left grid renders no items.
                    val firstChunk = filteredList.takeIf { it.isNotEmpty() }?.get(0) ?: emptyList()
                    // The left grid passes false as SeatItem's third argument and the right grid
                    // passes true, so the two sides differ only in that value.
                    itemsIndexed(firstChunk) { _, seat ->
                        SeatItem(vm, seat, false, onItemClick)
                    }
                }
            }

            Column(
                modifier = Modifier.padding(top = 20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                PainterImage(
                    modifier = Modifier
                        .width(76.dp)
                        .height(76.dp),
                    painter = painterResource(R.mipmap.img_room_mode_heart_center)
                )
                Spacer(modifier = Modifier.height(3.dp))

                val context = LocalContext.current
                Box(
                    Modifier
                        .background(
                            brush = Brush.horizontalGradient(
                                colors = listOf(
                                    Color(0x99A5D5E7),
                                    Color(0x33FCCBCC)
                                )
                            ), shape = RoundedCornerShape(10.dp)
                        )
                        .debouncedClickable {
                            // Tapping the "玩法说明" label opens RoomHeartInfoDialog as a custom popup
                            // with a blurred, darkened background. The dialog is built from the
                            // context captured above, because the click lambda cannot read
                            // LocalContext itself.
                            PopupBuilder.Builder(context).isBlurBg(true).dark(true)
                                .asCustom(RoomHeartInfoDialog(context))
                                .show()
                        }, contentAlignment = Alignment.TopStart
                ) {

                    PlainText(
                        "玩法说明", Modifier.padding(horizontal = 8.dp, vertical = 3.dp),
                        fontSize = 10.sp,
                        textAlign = TextAlign.Center,
                        color = Color.White
                    )
                }
                Spacer(modifier = Modifier.height(18.dp))

                // The control button appears only when the current user's seat state is
                // SeatOccupied at index 0, that is, when they hold the host seat. The cast is
                // repeated because seatStatus.value is a State property read, which Kotlin will
                // not smart-cast after the is check.
                if (seatStatus.value is SeatState.SeatOccupied && (seatStatus.value as SeatState.SeatOccupied).seatIndex == 0
                ) {
                    PainterImage(
                        modifier = Modifier
                            .width(76.dp)
                            .height(24.dp)
                            .debouncedClickable {
                                // The confirm popup receives the current roundStatus, with null
                                // passed as 0, together with the view model.
                                PopupBuilder.Builder(context)
                                    .dark(true)
                                    .asCustom(RoomHeartSurePop(context, currentMode.value?.roundStatus ?: 0, vm)).show()
                            },
                        painter = painterResource(
                            when (currentMode.value?.roundStatus) {
                                // A status of 0 or 3 shows the start image; every other value,
                                // null included, shows the next image.
                                0, 3 -> R.mipmap.img_room_mode_heart_btn_start
                                else -> R.mipmap.img_room_mode_heart_btn_next
                            }
                        )
                    )
                }
            }

            if (LocalInspectionMode.current) {
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    Modifier.align(Alignment.CenterVertically).weight(1f)

                ) {
                    items(4) {
                        SeatItem()
                    }
                }
            } else {
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2), Modifier.align(Alignment.CenterVertically)
                        .weight(1f)

                ) {
                    // The size check guards get(1), so the right grid is empty whenever the side
                    // seats fit in a single chunk of four or fewer.
                    val secondChunk = filteredList.takeIf { it.size > 1 }?.get(1) ?: emptyList()
                    itemsIndexed(secondChunk) { _, seat ->
                        SeatItem(vm, seat, true, onItemClick)
                    }
                }
            }
        }
    }
}
