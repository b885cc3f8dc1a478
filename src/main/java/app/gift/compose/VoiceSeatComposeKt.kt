/*
 * Draws one voice-room seat as a 71dp circle with a name row and an optional charm row below it.
 * VoiceSeatItem picks between an occupied layer stack (avatar, image overlay, seat prop animation,
 * countdown, speaking border, boss tag) and a vacant placeholder chosen by lock state and seat
 * order. The helper composables each read their own shared flows: RtcManager volume flows, the
 * seat image flows of the view model's seatSyncTimer, and the countdown flows of VoiceViewManager,
 * all keyed by seat order or user. Each seat also records its window position in
 * VoiceViewManager.seatOffsets, and the boss tag uses its own window position to anchor a popup.
 */
package app.gift.compose

import android.graphics.PointF
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.drake.net.utils.OooOOOo
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lanvetor.live.R
import com.lanvetor.live.app.utils.room.manager.VoiceViewManager
import com.lanvetor.live.app.utils.room.task.SeatImageTaskData
import com.lanvetor.live.models.MicSeatState
import com.lanvetor.live.models.SeatInfo
import com.lanvetor.live.models.event.SeatOffsetModel
import com.lanvetor.live.ui.room.VoiceRoomVm
import com.lanvetor.live.ui.room.dialog.seat.BossRequirePop
import app.rtc.RtcManager
import app.image.AsyncImage
import app.image.PainterImage
import app.ui.text.PlainText
import app.util2.debouncedClickable
import app.util2.formatNumericString
import app.util2.logDebug
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import callback.PopupListener
import popup.PopupBuilder

@Composable
fun VoiceSeatItem(
    vm: VoiceRoomVm = viewModel(),
    seatInfo: SeatInfo = SeatInfo(),
    showRank: Boolean = false,
    ocTap: ((seat: SeatInfo, index: Int) -> Unit)? = null,
) {
    // A blank userId counts as a vacant seat; this flag picks between the occupied layer stack and
    // the placeholder image, and between the nickname and a status label.
    val isLeave = seatInfo.userInfo.userId.isBlank()
    Box(
        Modifier.debouncedClickable(
            onClick = {
                if (seatInfo.order == 0) {
                    // The host seat (order 0) reports index 0 and every other seat reports index
                    // 2, so callers can tell the host from the rest without reading the order.
                    ocTap?.invoke(seatInfo, 0)
                } else {
                    ocTap?.invoke(seatInfo, 2)
                }
            }
        ), Alignment.TopCenter
    ) {
        Box(
            Modifier
                .size(71.dp)
                .onGloballyPositioned { coordinates ->
                    // Remember where this seat sits in the window
                    val point = coordinates.positionInWindow()
                    // Keyed by seat order, so each layout pass overwrites the previous entry for
                    // that seat. A vacant seat stores its blank userId together with the position.
                    VoiceViewManager.seatOffsets[seatInfo.order] =
                        SeatOffsetModel(seatInfo.order, seatInfo.userInfo.userId, point.x, point.y)
                },
            contentAlignment = Alignment.Center,
        ) {
            // Children of this Box are stacked in declaration order, so later layers draw over the
            // 43dp avatar: the image overlay, the 71dp prop animation, the countdown, the speaking
            // border and the boss tag.
            if (!isLeave) {
                AsyncImage(
                    Modifier
                        .clip(CircleShape)
                        .size(43.dp)
                        .then(
                            if (seatInfo.order == 1 && vm.isGameRoom) {
                                Modifier.border(1.dp, Color(0xFFFFFF99), CircleShape)
                            } else {
                                Modifier
                            }
                        ),
                    seatInfo.userInfo.avatar,
                    ColorPainter(Color.Transparent)
                )
                SeatImageOverlay(vm, seatInfo)
                if (seatInfo.userInfo.seatPropUrlGif.isNotBlank()) {
                    AsyncImage(
                        Modifier
                            .clip(CircleShape)
                            .size(71.dp),
                        seatInfo.userInfo.seatPropUrlGif,
                        ColorPainter(Color.Transparent)
                    )
                }
                // The host seat never shows a countdown. Every other occupied seat asks
                // CountdownSeatItem, which decides for itself whether anything is drawn.
                if (seatInfo.order != 0) {
                    CountdownSeatItem(seatInfo.order, seatInfo.userId)
                }
                VoicePropBorder(seatInfo)
                if (seatInfo.order == 1 && vm.isGameRoom) {
                    BossSeatItem(vm)
                }
            } else {
                // A vacant seat shows the lock image when it is locked. Otherwise seat 1 in a game
                // room gets the boss image and all other seats get the empty image.
                when (seatInfo.status) {
                    MicSeatState.LOCK -> {
                        PainterImage(Modifier.size(43.dp), painterResource(R.mipmap.img_room_seat_lock_bg))
                    }

                    else -> {
                        if (seatInfo.order == 1 && vm.isGameRoom) {
                            PainterImage(Modifier.size(43.dp), painterResource(R.mipmap.img_room_seat_boss_bg))
                        } else {
                            PainterImage(Modifier.size(43.dp), painterResource(R.mipmap.img_room_seat_empty_bg))
                        }
                    }
                }
            }
        }
        Column(
            Modifier.align(Alignment.BottomCenter),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // The Column is taller than the 71dp seat box, so it sets the outer Box height and
            // starts at its top. This spacer therefore places the name row 68dp down, just under
            // the seat circle.
            Spacer(Modifier.height(68.dp))
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The closed-mic icon is shown only on an occupied seat. The 3dp spacer after it
                // is always present, so labels keep the same left inset either way.
                if (!isLeave && seatInfo.status == MicSeatState.CLOSE) {
                    PainterImage(
                        Modifier.size(11.dp),
                        painterResource(R.mipmap.img_room_seat_state_close)
                    )
                }
                Spacer(Modifier.width(3.dp))
                if (seatInfo.order == 0) {
                    PainterImage(
                        Modifier.size(10.dp),
                        painterResource(R.mipmap.img_room_seat_host)
                    )
                    Spacer(Modifier.width(3.dp))
                } else {
                    PlainText(
                        text = seatInfo.order.toString(),
                        modifier = Modifier
                            .background(Color(0x99333333), CircleShape)
                            .padding(horizontal = 2.dp),
                        fontSize = 8.sp,
                        color = Color.White,
                        textAlign = TextAlign.Center
                    )
                    Spacer(Modifier.width(3.dp))
                }
                // An occupied seat shows the nickname. A vacant seat shows the lock text if it is
                // locked, the boss text for seat 1 in a game room, and the tap-to-join text
                // otherwise. The 61dp cap and single line keep long names from widening the seat.
                PlainText(
                    text = if (!isLeave) {
                        seatInfo.userInfo.nickname
                    } else {
                        if (seatInfo.status == MicSeatState.LOCK) {
                            "麦位已锁"
                        } else if (seatInfo.order == 1 && vm.isGameRoom) {
                            "老板位"
                        } else {
                            "点击上麦"
                        }
                    },
                    modifier = Modifier.widthIn(0.dp, 61.dp),
                    fontSize = 10.sp,
                    color = Color.White,
                    maxLines = 1
                )
            }
            // The fixed 14dp height reserves this row even when the charm value is hidden, so
            // seats with and without ranking line up vertically.
            Box(Modifier.height(14.dp), contentAlignment = Alignment.TopStart) {
                if (!isLeave && showRank) {
                    PainterImage(Modifier.align(Alignment.CenterStart), painterResource(R.mipmap.img_room_seat_heart_bg))
                    Row(
                        Modifier.align(Alignment.CenterStart),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Spacer(Modifier.width(3.dp))
                        PainterImage(Modifier.size(11.dp), painterResource(R.mipmap.img_room_seat_heart))
                        Spacer(Modifier.width(1.dp))
                        PlainText(
                            text = seatInfo.userInfo.currentRoomCharmValue.formatNumericString(),
                            modifier = Modifier.widthIn(0.dp, 61.dp),
                            fontSize = 10.sp,
                            color = Color.White,
                            maxLines = 1
                        )
                    }
                }
            }
        }
    }

}

/**
 * Draws the speaking ring when this seat's user is loud enough. It first looks up the user in the
 * ranked volume list and, if they are missing, uses the single latest volume pair. Example: with a
 * list of [("12", 45)] and userNo 12 the ring shows. If 12 is not in the list and the single pair
 * is ("12", 20), nothing is drawn because 20 is below 30. A closed-mic seat never gets the ring.
 */
@Composable
fun VoicePropBorder(seatInfo: SeatInfo = SeatInfo()) {
    val vRankValues by RtcManager.volumeListFlow.collectAsState(listOf(Pair("", 0)))
    val singleUser by RtcManager.volumePairFlow.collectAsState(Pair("", 0))
    // Prefer the ranked entry for this user, otherwise fall back to the latest single user
    val topBroadcaster =
        vRankValues.firstOrNull { it.first == seatInfo.userInfo.userNo.toString() } ?: singleUser
    if (topBroadcaster.first == seatInfo.userInfo.userNo.toString()
        && seatInfo.status != MicSeatState.CLOSE
        && topBroadcaster.second >= 30
    ) {
        AsyncImage(
            Modifier.size(71.dp),
            seatInfo.userInfo.voicePropUrlGif.run {
                // A blank prop URL falls back to the bundled default border resource, so a
                // speaking user without a custom prop still gets a ring.
                if (isBlank()) {
                    R.mipmap.default_mic_border
                } else {
                    this
                }
            },
            ColorPainter(Color.Transparent)
        )
    }
}


/**
 * Reads the image state for this seat order from the seat sync timer. If no flow exists for the
 * order yet, a fresh flow holding a default SeatImageTaskData is collected instead. The image is
 * drawn over the avatar only while isShow is set.
 */
@Composable
fun SeatImageOverlay(vm: VoiceRoomVm = viewModel(), seatInfo: SeatInfo = SeatInfo()) {
    val state by vm.seatSyncTimer.seatImageFlows.getOrDefault(seatInfo.order, MutableStateFlow(SeatImageTaskData()))
        .collectAsStateWithLifecycle()
    if (state.isShow) {
        AsyncImage(
            Modifier
                .size(43.dp)
                .clip(CircleShape),
            state.image,
            ColorPainter(Color.Transparent)
        )
    }
}

/**
 * Adds the small boss-requirement tag at the bottom of seat 1 in game rooms. Tapping it opens
 * BossRequirePop with the view model's order info, and the arrow icon reflects whether that popup
 * is showing.
 */
@Composable
fun BoxScope.BossSeatItem(vm: VoiceRoomVm = viewModel()) {
    // Holds a drawable id rather than a boolean, so the popup listener can swap the arrow image
    // directly.
    val selectImg = remember { mutableIntStateOf(R.drawable.svg_icon_gold_arrow_down) }
    val boxOffset = remember { mutableStateOf(Offset.Zero) }
    val cxt = LocalContext.current
    val scope = rememberCoroutineScope()
    Row(
        Modifier
            .padding(bottom = 7.dp)
            .onGloballyPositioned {
                // Refreshed on every placement, so the popup is anchored at the tag's current
                // window position rather than where it was first laid out.
                boxOffset.value = it.positionInWindow()
            }
            .debouncedClickable {
                scope.launch {
                    OooOOOo {
                        // Order info is fetched on each tap, inside the OooOOOo block in the
                        // launched coroutine, so the popup always receives fresh data.
                        val orderInfo = vm.getOrderInfo()
                        // Anchor the popup at this item's window position; the arrow flips while it is shown
                        PopupBuilder.Builder(cxt)
                            .hasShadowBg(false)
                            .atPoint(PointF(boxOffset.value.x, boxOffset.value.y))
                            .gap(40)
                            .dismissOnTouchOutside(true)
                            .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                            .popupListener(object : PopupListener() {
                                override fun onShow(popupView: BasePopupView?) {
                                    super.onShow(popupView)
                                    // Flips the arrow to point up while the popup is open;
                                    // onDismiss below restores it, including a dismissal by
                                    // touching outside.
                                    selectImg.intValue = R.drawable.svg_icon_gold_arrow_up
                                }

                                override fun onDismiss(popupView: BasePopupView?) {
                                    super.onDismiss(popupView)
                                    selectImg.intValue = R.drawable.svg_icon_gold_arrow_down
                                }
                            })
                            .asCustom(BossRequirePop(cxt, orderInfo))
                            .show()
                    }
                }

            }
            .background(
                Color(0xFFFFFF99),
                RoundedCornerShape(10.dp)
            )
            .padding(
                horizontal = 6.dp, vertical = 2.dp
            )
            .align(Alignment.BottomCenter),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        PlainText("老板需求", fontSize = 8.sp, color = Color(0xFFD8AA11))
        Spacer(Modifier.size(4.dp))
        PainterImage(Modifier.size(7.dp, 4.dp), painterResource(selectImg.intValue))
    }

}

/**
 * Reads the countdown flow for this seat order from VoiceViewManager. Its pair holds the user the
 * countdown belongs to and the seconds left, and a missing order falls back to ("", 0), which
 * never displays.
 */
@Composable
fun CountdownSeatItem(seatOrder: Int, userId: String) {
    val countdownFlow = VoiceViewManager.countdownManager.seatFlows.getOrDefault(seatOrder, MutableStateFlow(Pair("", 0)))
    val countdownState = countdownFlow.collectAsStateWithLifecycle()
    logDebug("==========" + countdownState.value, "CountdownSeatItem")
    // Show the remaining seconds only for the user the countdown belongs to
    if (userId == countdownState.value.first && countdownState.value.second > 0) {
        Box(
            Modifier
                .clip(CircleShape)
                .size(43.dp)
                .background(Color(0xB3333333)), contentAlignment = Alignment.Center
        ) {
            PlainText(
                text = "${countdownState.value.second}s",
                fontSize = 14.sp,
                color = Color.White,
                textAlign = TextAlign.Center,
                maxLines = 1
            )
        }
    }
}
