/*
 * Composes one pass of a constraint-based seat layout: ten seat boxes, a heart party button and,
 * for the user on seat index 0, a music button, all placed through references made from the shared
 * ConstraintLayoutScope. Seat data, room info and the charm flag are read from the State holders
 * given to the class, so each recomposition uses their current values. Each pass first writes
 * contentTracker, sets the composition source, resets the scope and creates fresh references. It
 * then attaches every constraint, and once the composition commits it copies start into end and
 * sends a signal on the channel.
 */
package com.lanvetor.live.ui.room.seat

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.gift.compose.drawSeat
import app.image.PainterImage
import app.util2.debouncedClickable
import com.lanvetor.live.R
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.models.RoomInfo
import com.lanvetor.live.models.SeatInfo
import com.lanvetor.live.ui.room.VoiceRoomVm
import kotlinx.coroutines.channels.Channel
import seat.SeatState

/**
 * Holds the inputs for one ConstraintLayoutScope content block; invoke must run as composable
 * content, because it reads composition locals, calls remember and registers a SideEffect.
 */
internal class VoiceSeatHeartPartyContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<Unit>,
    private val start: MutableState<Boolean>,
    private val end: MutableState<Boolean>,
    private val currentSeatStatusState: State<SeatState>,
    private val context: Context,
    private val seatListFlowState: State<List<SeatInfo>>,
    private val viewModel: VoiceRoomVm,
    private val onItemClick: (SeatInfo, Int) -> Unit,
    private val charmOpenDataState: State<Boolean>,
    private val boosId: String,
    private val roomInfoState: State<RoomInfo>
) {
    /**
     * Seat children are emitted in the order 0 to 7, then 9, then 8, but constraints may name refs
     * whose boxes come later (seat5 names seat6Ref, seat6 names seat7Ref, seat7 names seat9Ref),
     * since all refs exist before any box is emitted.
     */
    @Composable
    operator fun invoke() {
        // Assigning Unit carries no data; its only effect is a state write, which readers of
        // contentTracker observe when that state's equality policy counts an equal value as a
        // change.
        contentTracker.value =
          Unit
        // Only Unknown is replaced, so a source already set to some other value is left as it is.
        if (compositionSource.value ==
          CompositionSource.Unknown) {
          compositionSource.value =
            CompositionSource.Content }
        // Reset comes before createRefs so the references and constraints of this pass start fresh
        // instead of adding to those of the previous pass.
        scope.reset()
        // The twelfth reference is created but never placed.
        val (seat0Ref, seat1Ref,
          seat2Ref, seat3Ref,
          seat4Ref, seat5Ref,
          seat6Ref, seat7Ref,
          seat8Ref, seat9Ref,
          heartPartyRef, spareRef, musicRef) =
          scope.createRefs()
        // The music button appears only when the current status is SeatOccupied with seatIndex 0.
        // The cast on the next line is safe only because of this check, since both lines call
        // seatStatus on the same State.
        if (seatStatus(currentSeatStatusState) is SeatState.SeatOccupied) {
          if ((seatStatus(currentSeatStatusState) as SeatState.SeatOccupied).seatIndex ==
            0) {
            PainterImage(
              painter = painterResource(
                R.mipmap.img_room_music_btn),
              modifier = with(scope) {
                Modifier
                  .constrainAs(musicRef,
                    ConstrainTopEndInsetToParent)
                  .size(30.dp)
                  .debouncedClickable {
                    // The click builds a new ShowHostMusicPopAction each time and runs it at once.
                    ShowHostMusicPopAction(context).invoke() }
              }
            )
          }
        }
        // Each seat box keeps at least 71dp of width even when it draws nothing, so neighbours
        // constrained to it still have something to attach to.
        Box(
          modifier = with(scope) {
            Modifier
              .constrainAs(seat0Ref,
                ConstrainTopStartToParent)
              .defaultMinSize(minWidth =
                71.dp)
          },
          contentAlignment = Alignment.TopStart
        ) {
          // In inspection mode (previews) the argument-free drawSeat is used, so no view model,
          // seat list or room info is read.
          if (LocalInspectionMode.current) {
            drawSeat()
          } else {
            // getOrNull makes a short list safe: with an empty list this box stays empty rather
            // than throwing. Seat 0 gets no heart party or boss flags, unlike seats 1 to 8.
            seatListValue(seatListFlowState).getOrNull(0)?.let {
              seatItem ->
              drawSeat(
                viewModel, seatItem,
                charmOpenValue(charmOpenDataState),
                onItemClick = onItemClick
              ) }
          }
        }
        Box(
          modifier = with(scope) {
            Modifier
              .constrainAs(seat1Ref,
                remember(seat0Ref) { ConstrainBelowRightOfRefNear(seat0Ref) })
              .defaultMinSize(minWidth =
                71.dp)
          },
          contentAlignment = Alignment.TopStart
        ) {
          if (LocalInspectionMode.current)
            drawSeat()
          else {
            // Seats 1 to 8 also pass isHeartPartyOn, true only when heartStatus is exactly 1, and
            // isBoss, true when boosId equals the logged-in user's id from UserConfig.
            seatListValue(seatListFlowState).getOrNull(1)?.let {
              seatItem ->
              drawSeat(
                viewModel, seatItem,
                charmOpenValue(charmOpenDataState),
                isHeartPartyOn = roomInfoValue(roomInfoState).heartStatus
                  == 1, isBoss = boosId ==
                UserConfig.userModel.id,
                onItemClick = onItemClick
              )
            }
          }
        }
        Box(
          modifier = with(scope) {
            Modifier
              .constrainAs(seat2Ref,
                remember(seat0Ref) { ConstrainBelowStartToParentAlt(seat0Ref) })
              .defaultMinSize(minWidth =
                71.dp)
          },
          contentAlignment = Alignment.TopStart
        ) {
          if (LocalInspectionMode.current)
            drawSeat()
          else {
            seatListValue(seatListFlowState).getOrNull(2)?.let {
              seatItem ->
              drawSeat(
                viewModel, seatItem,
                charmOpenValue(charmOpenDataState),
                isHeartPartyOn = roomInfoValue(roomInfoState).heartStatus
                  == 1, isBoss = boosId ==
                UserConfig.userModel.id,
                onItemClick = onItemClick
              ) }
          }
        }
        Box(
          modifier = with(scope) {
            Modifier
              .constrainAs(seat3Ref,
                remember(seat2Ref) { ConstrainBelowStartToParent(seat2Ref) })
              .defaultMinSize(minWidth =
                71.dp)
          },
          contentAlignment = Alignment.TopStart
        ) {
          if (LocalInspectionMode.current)
            drawSeat()
          else {
            seatListValue(seatListFlowState).getOrNull(3)?.let {
              seatItem ->
              drawSeat(
                viewModel, seatItem,
                charmOpenValue(charmOpenDataState),
                isHeartPartyOn = roomInfoValue(roomInfoState).heartStatus
                  == 1, isBoss = boosId ==
                UserConfig.userModel.id,
                onItemClick = onItemClick
              ) }
          }
        }
        Box(
          modifier = with(scope) {
            Modifier
              .constrainAs(seat4Ref,
                remember(seat3Ref) { ConstrainBelowRightOfRef(seat3Ref) })
              .defaultMinSize(minWidth =
                71.dp)
          },
          contentAlignment = Alignment.TopStart
        ) {
          if (LocalInspectionMode.current)
            drawSeat()
          else {
            seatListValue(seatListFlowState).getOrNull(4)?.let {
              seatItem ->
              drawSeat(
                viewModel, seatItem,
                charmOpenValue(charmOpenDataState),
                isHeartPartyOn = roomInfoValue(roomInfoState).heartStatus
                  == 1, isBoss = boosId ==
                UserConfig.userModel.id,
                onItemClick = onItemClick
              ) }
          }
        }
        Box(
          modifier = with(scope) {
            Modifier
              .constrainAs(seat5Ref,
                remember(seat3Ref, seat6Ref) { ConstrainBelowLeftOfBetweenRefs(seat3Ref,
                  seat6Ref) })
              .defaultMinSize(minWidth =
                71.dp)
          },
          contentAlignment = Alignment.TopStart
        ) {
          if (LocalInspectionMode.current)
            drawSeat()
          else {
            seatListValue(seatListFlowState).getOrNull(5)?.let {
              seatItem ->
              drawSeat(
                viewModel, seatItem,
                charmOpenValue(charmOpenDataState),
                isHeartPartyOn = roomInfoValue(roomInfoState).heartStatus
                  == 1, isBoss = boosId ==
                UserConfig.userModel.id,
                onItemClick = onItemClick
              ) }
          }
        }
        Box(
          modifier = with(scope) {
            Modifier
              .constrainAs(seat6Ref,
                remember(seat7Ref) { ConstrainBelowRefEndToParent(seat7Ref) })
              .defaultMinSize(minWidth =
                71.dp)
          },
          contentAlignment = Alignment.TopStart
        ) {
          if (LocalInspectionMode.current)
            drawSeat()
          else {
            seatListValue(seatListFlowState).getOrNull(6)?.let {
              seatItem ->
              drawSeat(
                viewModel, seatItem,
                charmOpenValue(charmOpenDataState),
                isHeartPartyOn = roomInfoValue(roomInfoState).heartStatus
                  == 1, isBoss = boosId ==
                UserConfig.userModel.id,
                onItemClick = onItemClick
              ) }
          }
        }
        Box(
          modifier = with(scope) {
            Modifier
              .constrainAs(seat7Ref,
                remember(seat9Ref) { ConstrainBelowRefEndToParentAlt(seat9Ref) })
              .defaultMinSize(minWidth =
                71.dp)
          },
          contentAlignment = Alignment.TopStart
        ) {
          if (LocalInspectionMode.current)
            drawSeat()
          else {
            seatListValue(seatListFlowState).getOrNull(7)?.let {
              seatItem ->
              drawSeat(
                viewModel, seatItem,
                charmOpenValue(charmOpenDataState),
                isHeartPartyOn = roomInfoValue(roomInfoState).heartStatus
                  == 1, isBoss = boosId ==
                UserConfig.userModel.id,
                onItemClick = onItemClick
              ) }
          }
        }
        // seat9Ref is constrained straight to the parent and is the anchor that seat7 and seat8
        // hang from.
        Box(
          modifier = with(scope) {
            Modifier
              .constrainAs(seat9Ref,
                ConstrainTopEndToParent)
              .defaultMinSize(minWidth =
                71.dp)
          },
          contentAlignment = Alignment.TopStart
        ) {
          if (LocalInspectionMode.current)
            drawSeat()
          else {
            // The host seat is looked up by its order rather than by position.
            seatListValue(seatListFlowState).firstOrNull { it.order == 10 }?.let {
              // Only this seat passes isHostMic as true. Index 9 of the list is never read by
              // position, so a list holding entries 0 to 9 with no order equal to 10 leaves this
              // box empty.
              seatItem ->
              drawSeat(
                viewModel, seatItem,
                charmOpenValue(charmOpenDataState),
                isHostMic =
                  true, onItemClick = onItemClick
              ) }
          }
        }
        // seat8 takes list index 8 but is placed relative to seat9Ref.
        Box(
          modifier = with(scope) {
            Modifier
              .constrainAs(seat8Ref,
                remember(seat9Ref) { ConstrainBelowLeftOfRef(seat9Ref) })
              .defaultMinSize(minWidth =
                71.dp)
          },
          contentAlignment = Alignment.TopStart
        ) {
          if (LocalInspectionMode.current)
            drawSeat()
          else {
            seatListValue(seatListFlowState).getOrNull(8)?.let {
              seatItem ->
              drawSeat(
                viewModel, seatItem,
                charmOpenValue(charmOpenDataState),
                isHeartPartyOn = roomInfoValue(roomInfoState).heartStatus
                  == 1, isBoss = boosId ==
                UserConfig.userModel.id,
                onItemClick = onItemClick
              ) }
          }
        }
        // Example: heartStatus 1 shows the end image, while 0, 2 or any other value shows the
        // start image.
        val painterResId = if (roomInfoValue(roomInfoState).heartStatus
          == 1) { R.mipmap.img_room_heart_party_seat_btn_end } else { R.mipmap.img_room_heart_party_seat_btn_start }
        PainterImage(
          modifier = with(scope) {
            Modifier
              .constrainAs(heartPartyRef,
                remember(currentSeatStatusState) { ConstrainHeartPartyVisibility(currentSeatStatusState) })
              .width(124.dp)
              .height(28.dp)
              .debouncedClickable {
                // The action gets the State holders rather than their current values, so it reads
                // whatever status and room info hold when it runs.
                ShowHeartPartyConfirmAction(context,
                  viewModel,
                  currentSeatStatusState,
                  roomInfoState).invoke() }
          },
          painter = painterResource(
            painterResId
          )
        )
        // Tell the layout that this pass rebuilt the constraints.
        SideEffect {
          // SideEffect runs only after the composition commits, so end catches up with start only
          // when the pass has succeeded.
          end.value = start.value
          // trySend does not suspend; its result is ignored, so if the channel has no room the
          // signal for this pass is dropped.
          channel.trySend(Unit) }
      }
}
