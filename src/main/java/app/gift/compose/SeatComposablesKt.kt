/*
 * Draws one special voice-room seat: an avatar or an empty-seat image under a 60 dp frame, a title
 * plate with the nickname and a countdown of the seat's valid time, and a status row with a closed
 * icon and a charm counter. GodSeatItem picks each part from the SeatInfo it gets, hands clicks to
 * invokeOnClick, and on each layout pass writes the seat's window position into the shared
 * VoiceViewManager.seatOffsets map. ValidTimeCountdown runs the timer and stores it in the view
 * model's syncInterval, so one such timer per view model is kept running through that field.
 */
package app.gift.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.drake.net.time.Interval
import com.lanvetor.live.R
import com.lanvetor.live.app.utils.room.manager.VoiceViewManager
import com.lanvetor.live.models.MicSeatState
import com.lanvetor.live.models.SeatInfo
import com.lanvetor.live.models.event.SeatOffsetModel
import com.lanvetor.live.ui.room.VoiceRoomVm
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.awaitCancellation
import app.image.AsyncImage
import app.image.PainterImage
import app.util2.currentTimeMillis
import app.util2.formatHourMinuteSecond
import app.util2.formatNumericString
import app.util2.debouncedClickable
import app.util2.parseTimeToMillis
import app.ui.text.PlainText

/**
 * Takes all its content from info, so a new SeatInfo recomposes the whole seat. With the default
 * arguments it shows an empty seat and clicks do nothing.
 */
@Composable
fun GodSeatItem(
    vm: VoiceRoomVm = viewModel(),
    info: SeatInfo = SeatInfo(),
    showHeart: Boolean = false,
    onClick: ((SeatInfo, Int) -> Unit)? = null,
) {
    // An occupied seat is one with a non-blank userId. The avatar, the nickname and the closed
    // icon all depend on this, but the heart row uses isOnSeat() instead.
    val isEmpty = info.userId.isBlank()

    // debouncedClickable is used so that quick repeated taps do not reach the caller's callback
    // several times.
    Column(
        modifier = Modifier.debouncedClickable(
            onClick = { invokeOnClick(onClick, info) },
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The position is recorded from this 60 dp box, not from the 40 dp avatar, so the stored
        // offset is the box's top-left corner in the window.
        Box(
            modifier = Modifier
                .size(60.dp)
                .onGloballyPositioned { recordSeatPosition(info, it) },
            contentAlignment = Alignment.Center
        ) {
            if (isEmpty) {
                PainterImage(
                    modifier = Modifier
                        .size(40.dp),
                    painter = painterResource(R.mipmap.img_room_seat_god_bg),
                )
            } else {
                AsyncImage(
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape),
                    model = info.userInfo.avatar
                )
                // The dark round overlay with its label is drawn only over a real avatar, and only
                // when the status is LEAVE.
                if (info.status == MicSeatState.LEAVE) {
                    Box(
                        modifier = Modifier
                            .size(40.dp)
                            .clip(CircleShape)
                            .background(Color(0xCC000000)),
                        contentAlignment = Alignment.Center
                    ) {
                        PlainText(
                            text = "未上麦",
                            fontSize = 10.sp,
                            color = Color(0xFFEDEDF0),
                            textAlign = TextAlign.Center,
                            maxLines = 1
                        )
                    }
                }
            }

            // Comes after the avatar in the Box, so the seat prop frame is drawn on top of it at
            // the full 60 dp size.
            AsyncImage(
                modifier = Modifier
                    .size(60.dp),
                model = info.seatPropUrlGif,
            )
        }
        Spacer(Modifier.height(4.dp))
        Box(
            modifier = Modifier
                .height(37.dp),
            contentAlignment = Alignment.Center
        ) {
            PainterImage(
                painter = painterResource(R.mipmap.img_room_seat_god_title_bg),
            )
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Width is capped at 78 dp with one line, so long nicknames are cut off. An
                // occupied seat with a blank nickname still shows the fixed title.
                PlainText(
                    modifier = Modifier.widthIn(min = 0.dp, max = 78.dp),
                    text = if (isEmpty || info.userInfo.nickname.isBlank()) {
                        "神豪位"
                    } else {
                        info.userInfo.nickname
                    },
                    color = Color(0xFFEDEDF0),
                    fontSize = 11.sp,
                    textAlign = TextAlign.Center,
                    maxLines = 1
                )
                // The countdown starts only for an occupied seat with non-blank validTime.
                // Otherwise the same placeholder text that ValidTimeCountdown starts and ends with
                // is shown.
                if (isEmpty || info.validTime.isBlank()) {
                    PlainText(
                        modifier = Modifier.widthIn(min = 0.dp, max = 78.dp),
                        text = "虚位以待",
                        fontSize = 11.sp,
                        color = Color(0xFFD0D0DB),
                        textAlign = TextAlign.Center,
                        maxLines = 1
                    )
                } else {
                    // Leaving this branch removes the composable, which cancels its effect and so
                    // stops its timer in the finally block.
                    ValidTimeCountdown(vm, info.validTime)
                }
            }

        }
        Spacer(Modifier.height(2.dp))
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The closed icon is 11 dp wide and pushes the heart box to the right when it is
            // shown.
            if (!isEmpty && info.status == MicSeatState.CLOSE) {
                PainterImage(
                    modifier = Modifier.size(11.dp),
                    painter = painterResource(R.mipmap.img_room_seat_state_close),
                )
            }
            Box(
                modifier = Modifier.height(14.dp), contentAlignment = Alignment.TopStart
            ) {
                // The charm badge needs both isOnSeat() and the caller's showHeart flag.
                if (info.isOnSeat() && showHeart) {
                    PainterImage(
                        modifier = Modifier.align(Alignment.CenterStart),
                        painter = painterResource(R.mipmap.img_room_seat_heart_bg),
                    )
                    Row(
                        modifier = Modifier
                            .align(Alignment.CenterStart),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Spacer(Modifier.width(3.dp))
                        PainterImage(
                            modifier = Modifier.size(11.dp),
                            painter = painterResource(R.mipmap.img_room_seat_heart),
                        )
                        Spacer(Modifier.width(1.dp))
                        PlainText(
                            modifier = Modifier.widthIn(min = 0.dp, max = 61.dp),
                            text = info.userInfo.currentRoomCharmValue.formatNumericString(),
                            fontSize = 10.sp,
                            color = Color.White,
                            maxLines = 1,
                        )
                    }
                }
            }
        }

    }
}

/**
 * The timer runs in an effect keyed on timeStr, so a new time string cancels the old coroutine and
 * timer and starts a fresh one.
 */
@Composable
fun ValidTimeCountdown(vm: VoiceRoomVm = viewModel(), timeStr: String) {
    // The state is remembered without a key, so when timeStr changes the last shown text stays
    // until the new timer ticks.
    var countdownTime by remember { mutableStateOf("虚位以待") }

    // Ticks every second until the seat's valid time runs out, replacing any previous countdown
    LaunchedEffect(timeStr) {
        val validMillis = parseTimeToMillis(timeStr)
        // A parse result of zero or below starts no timer, and the label keeps its current text.
        if (validMillis > 0) {
            // For a remaining time of 90,500 ms, the count passed to Interval is 90,500 / 1000 =
            // 90, because integer division drops the half second.
            val remainMillis = validMillis - currentTimeMillis()
            // Any timer already on the view model is cancelled first, so a countdown started by
            // another seat on the same view model stops.
            vm.syncInterval?.cancel()
            // Ticks are read only when the received value is zero or more, and the finish callback
            // puts the placeholder text back.
            val interval = Interval(1, 1, TimeUnit.SECONDS, (remainMillis / 1000)).subscribe { _, millis ->
                if (millis >= 0) {
                    countdownTime = formatHourMinuteSecond(millis)
                }
            }.finish { _, _ ->
                countdownTime = "虚位以待"
            }.start()
            // Keeping the timer on the view model lets other code reach it and cancel it.
            vm.syncInterval = interval
            try {
                // Holds the coroutine open so that the finally block runs exactly when the effect
                // is cancelled, because the key changed or the composable left.
                awaitCancellation()
            } finally {
                interval.cancel()
            }
        }
    }

    PlainText(
        modifier = Modifier.widthIn(min = 0.dp, max = 78.dp),
        text = countdownTime,
        fontSize = 11.sp,
        color = Color(0xFFD0D0DB),
        textAlign = TextAlign.Center,
        maxLines = 1
    )
}

/**
 * The second argument is always 1 for this seat type. A null callback makes the click a no-op.
 */
private fun invokeOnClick(onClick: ((SeatInfo, Int) -> Unit)?, info: SeatInfo) {
    onClick?.invoke(info, 1)
}

// Stores the seat's on-screen position, keyed by seat order
private fun recordSeatPosition(info: SeatInfo, coordinates: LayoutCoordinates) {
    // put replaces the earlier entry for the same order, so each seat order keeps only its latest
    // position and user id. The id here comes from userInfo, not from info.userId.
    VoiceViewManager.seatOffsets.put(
        info.order, SeatOffsetModel(
            info.order,
            info.userInfo.userId,
            coordinates.positionInWindow().x,
            coordinates.positionInWindow().y
        )
    )
}
