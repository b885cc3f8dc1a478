/*
 * Draws one voice-room mic seat. It has a fixed 71dp avatar box and a label column below it. An
 * occupied seat stacks the avatar, overlays, animation, countdown, prop border, highlight tint and
 * closed badge. An empty seat shows only a lock, boss or empty background. The label column holds
 * the host icon or seat number, a text label and an optional charm value. Taps are debounced and
 * sent to onAction with code 0 or 2, or they open a confirmation popup. Each positioning pass also
 * stores the avatar box's window coordinates in VoiceViewManager.seatOffsets, keyed by seat order.
 */
package app.gift.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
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
import com.lanvetor.live.app.utils.room.manager.VoiceViewManager
import com.lanvetor.live.models.MicSeatState
import com.lanvetor.live.models.SeatInfo
import com.lanvetor.live.models.event.SeatOffsetModel
import com.lanvetor.live.ui.room.VoiceRoomVm
import com.lanvetor.live.ui.room.dialog.heart.RoomHeartPartySurePop
import popup.PopupBuilder

/**
 * onAction gets the seat and a code: 0 for a tap on the host seat, 2 for other taps that do not
 * open the popup.
 */
@Composable
fun drawSeat(
    vm: VoiceRoomVm = viewModel(),
    info: SeatInfo = SeatInfo(),
    showHeart: Boolean = false,
    isBoss: Boolean = false,
    isHighlighted: Boolean = false,
    isInteractive: Boolean = false,
    onAction: ((SeatInfo, Int) -> Unit)? = null,
) {
    val context = LocalContext.current
    // A seat counts as empty when its user id is blank, so both "" and "  " give the empty layout.
    val isEmpty = info.userInfo.userId.isBlank()
    val hasUser = !isEmpty

    // The trailing Unit makes the lambda return Unit, whatever type the when branches produce.
    val tapHandler = {
        when {
            // The order check comes first, so the host seat (order 0) always reports code 0, even
            // when it is occupied and highlighted.
            info.order == 0 -> onAction?.invoke(info, 0)
            // All four conditions must hold. A highlighted, interactive boss seat, for example,
            // falls through to code 2 and does not open the popup.
            hasUser && !isBoss && isHighlighted && isInteractive -> {
                // The popup can be dismissed by touching outside it.
                PopupBuilder.Builder(context)
                    .dismissOnTouchOutside(true)
                    .asCustom(RoomHeartPartySurePop(context, 10, vm, info))
                    .show()
            }
            else -> onAction?.invoke(info, 2)
        }
        Unit
    }

    Box(
        modifier = Modifier.debouncedClickable { tapHandler() },
        contentAlignment = Alignment.TopCenter,
    ) {
        // 头像区域固定大小
        Box(
            modifier = Modifier
                .size(71.dp)
                .onGloballyPositioned {
                    // The map is keyed by order, so each layout pass overwrites that seat's entry.
                    // An empty seat stores its blank user id.
                    VoiceViewManager.seatOffsets[info.order] =
                        SeatOffsetModel(info.order, info.userInfo.userId,
                            it.positionInWindow().x, it.positionInWindow().y)
                },
            contentAlignment = Alignment.Center,
        ) {
            // Children of a Box are drawn in declaration order, so each numbered layer below is
            // painted over the ones before it.
            if (!isEmpty) {
                // ── 有用户：头像 + 名字 ──

                // 1. 头像本体（居中最底层）
                AsyncImage(
                    Modifier.clip(CircleShape).size(43.dp).run {
                        // Only the boss avatar gets a border. It is applied after the clip and the
                        // 43dp size, so it traces the circular avatar.
                        if (isBoss) border(1.dp, Color(0xffffff99), CircleShape) else this
                    },
                    info.userInfo.avatar,
                    ColorPainter(Color.Transparent),
                )

                // 2. 叠加层
                SeatImageOverlay(vm, info)

                // 3. 麦位动画
                if (info.userInfo.seatPropUrlGif.isNotBlank()) {
                    // The animation fills the whole 71dp box, so it extends beyond the 43dp avatar
                    // beneath it.
                    AsyncImage(
                        Modifier.clip(CircleShape).size(71.dp),
                        info.userInfo.seatPropUrlGif,
                        ColorPainter(Color.Transparent),
                    )
                }

                // 4. 非主持麦位（order != 0）
                if (info.order != 0)
                    // Every occupied seat except the host gets a countdown item, built from its
                    // order and info.userId.
                    CountdownSeatItem(info.order, info.userId)

                // 5. 道具边框
                VoicePropBorder(info)

                // 6. 心动语聚气
                if (isHighlighted) {
                    // The tint is sized to the 43dp avatar and sits above the avatar, overlay,
                    // animation and border layers.
                    Box(
                        modifier = Modifier
                            .clip(CircleShape)
                            .size(43.dp)
                            .background(Color(0x992d0d41)),
                        contentAlignment = Alignment.Center,
                    ) {
                        PainterImage(
                            modifier = Modifier.size(18.dp),
                            painter = painterResource(id = R.mipmap.img_room_party_heart)
                        )
                    }
                }

                // 7. 麦位关闭状态角标（仅角标，背景由头像负责）
                if (info.status == MicSeatState.CLOSE) {
                    // The closed badge goes in the bottom-start corner of the 71dp box, inset
                    // 10dp, over all the other layers.
                    PainterImage(
                        modifier = Modifier
                            .padding(horizontal = 10.dp, vertical = 10.dp)
                            .size(11.dp)
                            .align(Alignment.BottomStart),
                        painter = painterResource(id = R.mipmap.img_room_seat_state_close)
                    )
                }
            } else {
                // ── 空位：背景图居中 ──
                when (info.status) {
                    // The lock state is checked before isBoss, so an empty, locked boss seat shows
                    // the lock background.
                    MicSeatState.LOCK -> PainterImage(
                        Modifier.size(43.dp),
                        painterResource(R.mipmap.img_room_seat_lock_bg),
                    )
                    else -> {
                        if (isBoss) {
                            PainterImage(
                                Modifier.size(43.dp),
                                painterResource(R.mipmap.img_room_seat_boss_bg),
                            )
                        } else {
                            PainterImage(
                                Modifier.size(43.dp),
                                painterResource(R.mipmap.img_room_seat_empty_bg),
                            )
                        }
                    }
                }
            }
        }

        // 底部序号 + 名字 + 热力值（固定位置，独立于头像大小）
        Column(
            modifier = Modifier.align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // This column is taller than the 71dp avatar box, so it sets the outer Box's height
            // and its top lines up with the box's top. The 68dp spacer then starts the label row
            // 3dp above the avatar box's bottom edge.
            Spacer(Modifier.height(68.dp))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The host seat shows an icon, and every other seat shows its order number in a
                // small translucent circle.
                if (info.order == 0) {
                    PainterImage(
                        modifier = Modifier.size(10.dp),
                        painter = painterResource(id = R.mipmap.img_room_seat_host)
                    )
                    Spacer(modifier = Modifier.width(3.dp))
                } else {
                    PlainText(
                        text = "${info.order}",
                        fontSize = 8.sp,
                        color = Color.White,
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .background(Color(0x99333333), CircleShape)
                            .padding(horizontal = 2.dp),
                    )
                    Spacer(modifier = Modifier.width(3.dp))
                }
                // The label is chosen by priority: the nickname if the seat is occupied, then the
                // lock text, then the boss text, then the invite text. An empty, locked boss seat
                // therefore reads as locked.
                PlainText(
                    text = when {
                        hasUser -> info.userInfo.nickname
                        info.status == MicSeatState.LOCK -> "麦位已锁"
                        isBoss -> "老板位"
                        else -> "点击上麦"
                    },
                    maxLines = 1,
                    fontSize = 10.sp,
                    color = Color.White,
                    modifier = Modifier.widthIn(min = 0.dp, max = 61.dp),
                )
            }
            // 热力值（独立占位，不受上方文字变化影响）
            Box(modifier = Modifier.height(14.dp), contentAlignment = Alignment.TopStart) {
                // The 14dp box keeps its height even when it is blank, so seats with and without a
                // charm value line up. The value appears only for occupied seats when showHeart is
                // true.
                if (!isEmpty && showHeart) {
                    // The heart background and the icon-and-value row are both aligned
                    // CenterStart, so the row is drawn on top of the background.
                    PainterImage(
                        Modifier.align(Alignment.CenterStart),
                        painterResource(R.mipmap.img_room_seat_heart_bg),
                    )
                    Row(
                        modifier = Modifier.align(Alignment.CenterStart),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Spacer(modifier = Modifier.width(3.dp))
                        PainterImage(
                            modifier = Modifier.size(11.dp),
                            painter = painterResource(id = R.mipmap.img_room_seat_heart)
                        )
                        Spacer(modifier = Modifier.width(1.dp))
                        // Like the name label, the charm value is capped at 61dp wide and one
                        // line.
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
