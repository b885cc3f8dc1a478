/*
 * Draws the heart-party voice room's seat layout: ten seat slots, a music button and a start/end
 * button, all placed relative to each other in a ConstraintLayout. Seat data, room info and the
 * seat state come from VoiceViewManager's flows, and the charm/PK state comes from the view model.
 * All of them are collected with lifecycle awareness, so each emission recomposes the layout. Each
 * slot draws a placeholder in preview mode and otherwise the matching seat through drawSeat,
 * forwarding taps to onItemClick. Room info's heartStatus decides which seats are highlighted and
 * which image the bottom button shows.
 */
package com.lanvetor.live.ui.room.seat

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Visibility
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.lanvetor.live.R
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.utils.room.manager.VoiceViewManager
import com.lanvetor.live.models.SeatInfo
import com.lanvetor.live.ui.room.VoiceRoomVm

import seat.SeatState

import app.gift.compose.drawSeat

import app.image.PainterImage

import app.util2.debouncedClickable

@Composable
fun VoiceSeatHeartPartyScreen(vm: VoiceRoomVm = viewModel(), onItemClick: ((SeatInfo, Int) -> Unit)? = null) {
    // charmOpen is passed as the third argument of every live drawSeat call.
    val charmOpen by vm.pkFlowState.collectAsStateWithLifecycle()
    val seatList by VoiceViewManager.seatListState.collectAsStateWithLifecycle()
    val roomInfo by VoiceViewManager.roomInfoState.collectAsStateWithLifecycle()
    val seatStatus by VoiceViewManager.seatState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // The seat with order 10 holds the room boss.
    val userId = seatList.find { it.order == 10 }?.userInfo?.userId ?: ""
    ConstraintLayout(
        modifier = Modifier
            .padding(horizontal = 25.dp)
            .fillMaxWidth()
    ) {
        // All references are created up front, so a slot can constrain against one declared
        // further down, such as cs6 against cs7 or cs8 against cs10.
        val (
            cs1, cs2, cs3, cs4, cs5, cs6, cs7, cs8, cs9, cs10, startPk, cs12, musicBtn
        ) = createRefs()

        // seatStatus is a delegated property, so Kotlin cannot smart-cast it after the is check,
        // and the explicit cast is required. The music button appears only while seatStatus
        // reports an occupied seat whose index is 0.
        if (seatStatus is SeatState.SeatOccupied && (seatStatus as SeatState.SeatOccupied).seatIndex == 0) {
            val painter = painterResource(R.mipmap.img_room_music_btn)
            PainterImage(
                modifier = Modifier
                    .constrainAs(musicBtn) {
                        top.linkTo(parent.top, 6.dp)
                        end.linkTo(parent.end, 70.dp)
                    }
                    .size(30.dp)
                    .debouncedClickable {
                        // Builds the action with the current context and invokes it immediately,
                        // so each click creates a new action object.
                        ShowHostMusicPopAction(context)()
                    },
                painter = painter
            )
        }

        // The top-left slot draws seatList index 0, and unlike the other indexed slots it passes
        // no highlight or interactive flags.
        Box(
            modifier = Modifier
                .constrainAs(cs1) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
                .defaultMinSize(minWidth = 71.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Preview and inspection tools get a no-argument placeholder seat, so the layout
            // renders without any seat data.
            if (LocalInspectionMode.current) {
                drawSeat()
            } else {
                // If seatList has no entry at this index, the box stays empty but still takes its
                // 71dp minimum width, so the slots constrained to it keep a valid anchor.
                seatList.getOrNull(0)?.let {
                    drawSeat(
                        vm,
                        it,
                        charmOpen,
                        onAction = onItemClick
                    )
                }
            }
        }
        // Placed 12dp below and 12dp to the right of cs1, diagonally from the top-left seat, and
        // draws index 1.
        Box(
            modifier = Modifier
                .constrainAs(cs2) {
                    top.linkTo(cs1.bottom, 12.dp)
                    start.linkTo(cs1.end, 12.dp)
                }
                .defaultMinSize(minWidth = 71.dp),
            contentAlignment = Alignment.TopStart
        ) {
            if (LocalInspectionMode.current) {
                drawSeat()
            } else {
                seatList.getOrNull(1)?.let {
                    // The seat is highlighted while roomInfo.heartStatus is 1, which is the same
                    // condition that switches the bottom button to its end image.
                    drawSeat(
                        vm,
                        it,
                        charmOpen,
                        isHighlighted = roomInfo.heartStatus == 1,
                        isInteractive = userId == UserConfig.userModel.id,
                        onAction = onItemClick
                    )
                }
            }
        }
        // Sits 12dp under cs1, flush with the parent's start edge, and draws index 2.
        Box(
            modifier = Modifier
                .constrainAs(cs3) {
                    top.linkTo(cs1.bottom, 12.dp)
                    start.linkTo(parent.start)
                }
                .defaultMinSize(minWidth = 71.dp),
            contentAlignment = Alignment.TopStart
        ) {
            if (LocalInspectionMode.current) {
                drawSeat()
            } else {
                seatList.getOrNull(2)?.let {
                    drawSeat(
                        vm,
                        it,
                        charmOpen,
                        isHighlighted = roomInfo.heartStatus == 1,
                        isInteractive = userId == UserConfig.userModel.id,
                        onAction = onItemClick
                    )
                }
            }
        }

        // Sits 14dp below cs3 and shares its start edge; cs5 and cs6 take their top from this
        // slot, so these three form one row.
        Box(
            modifier = Modifier
                .constrainAs(cs4) {
                    top.linkTo(cs3.bottom, 14.dp)
                    start.linkTo(cs3.start)
                }
                .defaultMinSize(minWidth = 71.dp),
            contentAlignment = Alignment.TopStart
        ) {
            if (LocalInspectionMode.current) {
                drawSeat()
            } else {
                seatList.getOrNull(3)?.let {
                    drawSeat(
                        vm,
                        it,
                        charmOpen,
                        isHighlighted = roomInfo.heartStatus == 1,
                        isInteractive = userId == UserConfig.userModel.id,
                        onAction = onItemClick
                    )
                }
            }
        }
        // Same top as cs4 and 12dp to its right, drawing index 4.
        Box(
            modifier = Modifier
                .constrainAs(cs5) {
                    top.linkTo(cs4.top)
                    start.linkTo(cs4.end, 12.dp)
                }
                .defaultMinSize(minWidth = 71.dp),
            contentAlignment = Alignment.TopStart
        ) {
            if (LocalInspectionMode.current) {
                drawSeat()
            } else {
                seatList.getOrNull(4)?.let {
                    drawSeat(
                        vm,
                        it,
                        charmOpen,
                        isHighlighted = roomInfo.heartStatus == 1,
                        isInteractive = userId == UserConfig.userModel.id,
                        onAction = onItemClick
                    )
                }
            }
        }
        // Shares cs4's top line but is positioned horizontally from cs7, ending 12dp before cs7
        // starts. Its place in the row therefore follows the right-hand column and not the left
        // one. Draws index 5.
        Box(
            modifier = Modifier
                .constrainAs(cs6) {
                    top.linkTo(cs4.top)
                    end.linkTo(cs7.start, 12.dp)
                }
                .defaultMinSize(minWidth = 71.dp),
            contentAlignment = Alignment.TopStart
        ) {
            if (LocalInspectionMode.current) {
                drawSeat()
            } else {
                seatList.getOrNull(5)?.let {
                    drawSeat(
                        vm,
                        it,
                        charmOpen,
                        isHighlighted = roomInfo.heartStatus == 1,
                        isInteractive = userId == UserConfig.userModel.id,
                        onAction = onItemClick
                    )
                }
            }
        }
        // Sits 14dp below cs8, flush with the parent's end edge.
        Box(
            modifier = Modifier
                .constrainAs(cs7) {
                    top.linkTo(cs8.bottom, 14.dp)
                    end.linkTo(parent.end)
                }
                .defaultMinSize(minWidth = 71.dp),
            contentAlignment = Alignment.TopStart
        ) {
            if (LocalInspectionMode.current) {
                drawSeat()
            } else {
                // Draws index 6, completing the right-hand end of the lower row.
                seatList.getOrNull(6)?.let {
                    drawSeat(
                        vm,
                        it,
                        charmOpen,
                        isHighlighted = roomInfo.heartStatus == 1,
                        isInteractive = userId == UserConfig.userModel.id,
                        onAction = onItemClick
                    )
                }
            }
        }
        // Mirrors cs2 from the other side: 12dp below cs10 and ending 12dp before cs10's start
        // edge. Draws index 7.
        Box(
            modifier = Modifier
                .constrainAs(cs8) {
                    top.linkTo(cs10.bottom, 12.dp)
                    end.linkTo(cs10.start, 12.dp)
                }
                .defaultMinSize(minWidth = 71.dp),
            contentAlignment = Alignment.TopStart
        ) {
            if (LocalInspectionMode.current) {
                drawSeat()
            } else {
                seatList.getOrNull(7)?.let {
                    drawSeat(
                        vm,
                        it,
                        charmOpen,
                        isHighlighted = roomInfo.heartStatus == 1,
                        isInteractive = userId == UserConfig.userModel.id,
                        onAction = onItemClick
                    )
                }
            }
        }

        // The top-right slot looks up its seat by order 10 instead of by list position, and draws
        // it with isBoss set. Its inspection branch is written in the reverse order of the other
        // slots but behaves the same way.
        Box(
            modifier = Modifier
                .constrainAs(cs10) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                }
                .defaultMinSize(minWidth = 71.dp),
            contentAlignment = Alignment.TopStart
        ) {
            if (!LocalInspectionMode.current) {
                seatList.find { it.order == 10 }?.let {
                    drawSeat(vm, it, charmOpen, isBoss = true, onAction = onItemClick)
                }
            } else {
                drawSeat()
            }
        }
        // Sits 12dp under cs10, aligned to its end edge, and draws index 8, so list positions 0 to
        // 8 fill the nine slots other than cs10.
        Box(
            modifier = Modifier
                .constrainAs(cs9) {
                    top.linkTo(cs10.bottom, 12.dp)
                    end.linkTo(cs10.end)
                }
                .defaultMinSize(minWidth = 71.dp),
            contentAlignment = Alignment.TopStart
        ) {
            if (LocalInspectionMode.current) {
                drawSeat()
            } else {
                seatList.getOrNull(8)?.let {
                    drawSeat(
                        vm,
                        it,
                        charmOpen,
                        isHighlighted = roomInfo.heartStatus == 1,
                        isInteractive = userId == UserConfig.userModel.id,
                        onAction = onItemClick
                    )
                }
            }
        }
        // Linking both start and end to the parent centres this 124 by 28dp button horizontally,
        // 10dp below the top. Its image switches to the end variant when heartStatus is 1 and
        // shows the start variant otherwise.
        PainterImage(
            modifier = Modifier
                .constrainAs(startPk) {
                    top.linkTo(parent.top, 10.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // Gone removes the button from the layout entirely, taking no space, while
                    // seatStatus is NoSeat.
                    visibility = if (seatStatus is SeatState.NoSeat) Visibility.Gone else Visibility.Visible
                }
                .width(124.dp)
                .height(28.dp)
                .debouncedClickable {
                    // New mutableStateOf holders wrap the seatStatus and roomInfo values read in
                    // the latest composition. They are not linked to the flows, so the action
                    // receives a snapshot taken at click time and does not see later updates.
                    ShowHeartPartyConfirmAction(context, vm, mutableStateOf(seatStatus), mutableStateOf(roomInfo))()
                },
            painter = painterResource(if (roomInfo.heartStatus == 1) R.mipmap.img_room_heart_party_seat_btn_end else R.mipmap.img_room_heart_party_seat_btn_start)
        )
    }
}
