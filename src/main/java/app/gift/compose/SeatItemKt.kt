/*
 * Draws one mic seat of a voice room and decides what a tap on it does. SeatItem observes the room
 * model from VoiceRoomVm and branches on whether the seat has a user. An occupied seat gets an
 * avatar with layered decorations. An empty seat gets a lock or empty image chosen from status,
 * leftMode and order. Taps go to onSeatClick, which either opens RoomHeartSurePop or calls the
 * caller's callback with code 0 or 2. Each layout pass of the 71dp seat box writes its window
 * position into VoiceViewManager.seatOffsets, keyed by seat order.
 */
package app.gift.compose

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.image.AsyncImage
import app.image.PainterImage
import app.ui.text.PlainText
import app.util2.debouncedClickable
import app.util2.formatNumericString
import com.lanvetor.live.R
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.utils.room.manager.VoiceViewManager
import com.lanvetor.live.models.MicSeatState
import com.lanvetor.live.models.RoomGetModel
import com.lanvetor.live.models.SeatInfo
import com.lanvetor.live.models.event.SeatOffsetModel
import com.lanvetor.live.ui.room.VoiceRoomVm
import com.lanvetor.live.ui.room.dialog.heart.RoomHeartSurePop
import popup.PopupBuilder

/**
 * 点击座位或者空位
 */
@Composable
fun SeatItem(
    vm: VoiceRoomVm = viewModel(),
    info: SeatInfo = SeatInfo(),
    leftMode: Boolean = false,
    onClick: ((SeatInfo, Int) -> Unit)? = null
) {
    // A seat counts as empty when the user id is blank, meaning empty or whitespace only. This one
    // flag picks avatar or placeholder, the label text and the charm row, and becomes hasUser for
    // the click handler.
    val noPeople = info.userInfo.userId.isBlank()
    // observeAsState recomposes this seat whenever roomModel emits. The value is null until the
    // first emission, and every check below treats null as "no round running".
    val model = vm.roomModel.observeAsState()
    val context = LocalContext.current
    Box(
        modifier = Modifier.debouncedClickable {
            // The State object itself is passed rather than its value, so the click handler reads
            // the room as it is at tap time, not as it was when this lambda was composed.
            onSeatClick(info, onClick, !noPeople, vm, context, model)
        },
        contentAlignment = Alignment.TopCenter
    ) {
        Box(
            modifier = Modifier
                .size(71.dp)
                .onGloballyPositioned { recordSeatOffset(info, it) },
            contentAlignment = Alignment.Center)
        {
            if (!noPeople) {
                //头像
                AsyncImage(
                    modifier = Modifier
                        .clip(CircleShape)
                        .size(43.dp),
                    model = info.userInfo.avatar
                )

                SeatImageOverlay(vm, info)

                //麦位倒计时
                if (info.order != 0)
                    // Seat order 0 is handled separately throughout. It gets no countdown, no
                    // dimming mask, a host icon instead of a number, and its own click code.
                    CountdownSeatItem(seatOrder = info.order, userId = info.userId)

                //音波框
                VoicePropBorder(info)

                if (info.order != 0) {
                    val currentRoom = model.value
                    // While roundStatus is 2, an occupied non-zero seat whose user has isChoose
                    // other than 1 gets a half-transparent circular mask over the avatar. Because
                    // it is declared after VoicePropBorder, it draws on top of it. roundStatus 2
                    // is also the condition for the swap popup in onSeatClick.
                    if (currentRoom != null && currentRoom.roundStatus == 2 && info.userInfo.isChoose != 1)
                        Box(
                            modifier = Modifier
                                .size(43.dp)
                                .clip(RoundedCornerShape(100.dp))
                                .background(Color(0x8046035D))
                        )
                }

                //头像框
                if (info.userInfo.crownEffect.isNotBlank())
                    // The crown is pinned to the top-left of the 71dp box with a 3dp inset, so it
                    // does not move with the centred avatar.
                    AsyncImage(
                        Modifier
                            .padding(start = 3.dp)
                            .width(33.dp)
                            .height(32.dp)
                            .align(Alignment.TopStart),
                        info.userInfo.crownEffect
                    )
            } else {
                // Image choice checks leftMode first, then order 0, then falls back to the
                // default. For example, a locked seat with leftMode true and order 0 gets the left
                // lock image, and the host check is never reached.
                when (info.status) {
                    MicSeatState.LOCK -> {
                        PainterImage(
                            painter = painterResource(
                                if (leftMode)
                                    R.mipmap.img_room_mode_heart_left_mic_lock
                                else if (info.order == 0)
                                    R.mipmap.img_room_seat_lock_bg
                                else
                                    R.mipmap.img_room_mode_heart_mic_lock
                            )
                            , modifier = Modifier
                                .size(43.dp))
                    }
                    else -> PainterImage(
                        painter = painterResource(
                            if (leftMode)
                                R.mipmap.img_room_mode_heart_left_mic
                            else if (info.order == 0)
                                R.mipmap.img_room_seat_empty_bg
                            else
                                R.mipmap.img_room_mode_heart_mic
                        )
                        , modifier = Modifier
                            .size(43.dp))
                }
            }
        }
        Column(
            modifier = Modifier.align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 68dp spacer puts the name row near the bottom edge of the 71dp avatar box.
            // Because of the spacer, the column is taller than that box and sets the outer Box's
            // height.
            Spacer(Modifier.height(68.dp))
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                //报麦状态
                if (!noPeople && info.status == MicSeatState.CLOSE)
                    PainterImage(
                        painter = painterResource(R.mipmap.img_room_seat_state_close),
                        modifier = Modifier.size(11.dp)
                    )
                Spacer(modifier = Modifier.width(3.dp))
                if (info.order == 0) {
                    PainterImage(
                        painter = painterResource(R.mipmap.img_room_seat_host),
                        modifier = Modifier.size(10.dp)
                    )
                    Spacer(modifier = Modifier.width(3.dp))
                } else {
                    PlainText(
                        text = info.order.toString(),
                        modifier = Modifier
                            .background(Color(0x99333333), CircleShape)
                            .padding(horizontal = 2.dp),
                        color = Color.White,
                        fontSize = 8.sp,
                        textAlign = TextAlign.Center
                    )
                    Spacer(modifier = Modifier.width(3.dp))
                }
                // The label is picked in order: the nickname if occupied, else the locked text,
                // else the boss-seat text for seat 1 in a game room, else the tap-to-join text.
                // For example, an empty unlocked seat 1 with isGameRoom false shows "点击上麦". The
                // text is capped at 61dp and one line.
                PlainText(
                    text =
                    if (!noPeople) info.userInfo.nickname else
                        if (info.status == MicSeatState.LOCK) "麦位已锁" else
                            if (info.order == 1 && vm.isGameRoom) "老板位" else "点击上麦",
                    modifier = Modifier.widthIn(0.dp, 61.dp),
                    color = Color.White,
                    fontSize = 10.sp,
                    maxLines = 1,
                )
            }

            //麦上的人显示魅力值
            Box(modifier = Modifier.height(14.dp), contentAlignment = Alignment.TopStart) {
                // The 14dp box keeps its height even when the seat is empty, so occupied and empty
                // seats line up at the same total height.
                if (!noPeople) {
                    PainterImage(
                        painter = painterResource(id = R.mipmap.img_room_seat_heart_bg),
                        modifier = Modifier.align(Alignment.CenterStart)
                    )
                    Row(
                        modifier = Modifier.align(Alignment.CenterStart),
                        verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                        Spacer(modifier = Modifier.width(3.dp))
                        PainterImage(
                            painter = painterResource(R.mipmap.img_room_seat_heart),
                            modifier = Modifier.size(11.dp)
                        )
                        Spacer(modifier = Modifier.width(1.dp))
                        PlainText(
                            text = info.userInfo.currentRoomCharmValue.formatNumericString(),
                            modifier = Modifier.widthIn(0.dp, 61.dp),
                            color = Color.White,
                            fontSize = 10.sp,
                            maxLines = 1,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Seat 0 always forwards code 0, whether or not anyone sits there. Any other seat opens the popup
 * only when all five conditions hold: it is occupied, the room is loaded, roundStatus is 2,
 * vm.canSwapSeat(order) is true, and the occupant is not the logged-in user. In every other case
 * it forwards code 2. For example, seat 3 held by another user during round 2, with swapping
 * allowed, shows the popup. With a null callback, the non-popup paths do nothing.
 */
private fun onSeatClick(
    info: SeatInfo,
    click: ((SeatInfo, Int) -> Unit)?,
    hasUser: Boolean,
    vm: VoiceRoomVm,
    context: Context,
    model: State<RoomGetModel?>
) {
    if (info.order == 0) {
        click?.invoke(info, 0)
    } else {
        val currentRoom = model.value
        if (
            hasUser &&
            currentRoom != null &&
            currentRoom.roundStatus == 2 &&
            vm.canSwapSeat(info.order) &&
            UserConfig.userModel.id != info.userInfo.userId
        ) {
            // On this path the caller's callback is not invoked; the popup receives the view model
            // and seat directly.
            PopupBuilder.Builder(context)
                .isDestroyOnDismiss(true)
                .asCustom(
                    RoomHeartSurePop(
                        context,
                        10,
                        vm, info
                    )
                ).show()
        } else {
            click?.invoke(info, 2)
        }
    }
}

/**
 * Entries are keyed by seat order, so each layout overwrites the previous entry for that seat. The
 * stored x and y are window-relative pixel coordinates, stored with the occupant id held when the
 * layout ran.
 */
private fun recordSeatOffset(info: SeatInfo, layoutCoordinate: LayoutCoordinates) {
    VoiceViewManager.seatOffsets.put(
        info.order,
        SeatOffsetModel(
            info.order,
            info.userInfo.userId,
            layoutCoordinate.positionInWindow().x,
            layoutCoordinate.positionInWindow().y
        )
    )
}
