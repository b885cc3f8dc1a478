/*
 * Draws one game-room seat as a 50dp circle and reports taps to the caller. An occupied seat shows
 * the user's avatar, adds a host badge when its order is 0, and adds a "游戏中" strip when isGame is
 * 1. An empty seat shows a lock or empty background, chosen by its status. Taps are debounced and
 * passed to the optional callback with a code that depends only on the seat order.
 */
package app.gift.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.image.AsyncImage
import app.image.PainterImage
import app.ui.text.PlainText
import app.util2.debouncedClickable
import com.lanvetor.live.R
import com.lanvetor.live.models.MicSeatState
import com.lanvetor.live.models.SeatInfo
import com.lanvetor.live.ui.room.VoiceRoomVm

/**
 * 座位项
 */
@Composable
fun GameSeatItem(
    vm: VoiceRoomVm = viewModel(),
    info: SeatInfo = SeatInfo(),
    function: ((SeatInfo, Int) -> Unit)? = null,
) {
    // A seat counts as empty when the user id is blank, so an id made only of whitespace is also
    // treated as empty.
    val isEmpty = info.userInfo.userId.isBlank()

    // 点击事件
    fun onSeatClick(info: SeatInfo, function: ((SeatInfo, Int) -> Unit)?) {
        // The callback gets code 0 for the first seat (order 0) and 2 for every other seat,
        // whether it is occupied or not; with a null callback a tap does nothing.
        if (info.order == 0) {
            // 第一个麦位
            function?.invoke(info, 0)
        } else {
            function?.invoke(info, 2)
        }
    }

    // The outer box holds the whole seat and takes the click, and it places the 50dp body at its
    // top center.
    Box(
        Modifier
            .debouncedClickable {
                onSeatClick(info, function)
            },
        contentAlignment = Alignment.TopCenter
    ) {
        // 座位主体：50x50
        Box(
            Modifier.size(50.dp),
            contentAlignment = Alignment.Center
        ) {
            // Children are drawn in order, so the badge and the game strip lie on top of the
            // avatar.
            if (!isEmpty) {
                // 显示头像
                AsyncImage(
                    modifier = Modifier
                        .clip(CircleShape)
                        .size(50.dp),
                    model = info.userInfo.avatar,
                    painter = ColorPainter(Color.Transparent),
                )

                // 房主标识（左上角）
                if (info.order == 0) {
                    // A 28dp badge pinned to the top-left corner, overlapping the avatar; it
                    // appears only when the host seat is occupied.
                    PainterImage(
                        Modifier
                            .size(28.dp)
                            .align(Alignment.TopStart),
                        painterResource(R.mipmap.img_room_game_seat_host)
                    )
                }

                // 游戏状态（底部中间）
                if (info.userInfo.isGame == 1) {
                    // Clipping this 50dp wrapper to a circle trims the rectangular strip to the
                    // avatar's round outline.
                    Box(
                        Modifier
                            .clip(CircleShape)
                            .size(50.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // A 20dp full-width band at the bottom, shaded from top to bottom between
                        // the two listed colors.
                        Box(
                            Modifier
                                .align(Alignment.BottomCenter)
                                .fillMaxWidth()
                                .height(20.dp)
                                .background(
                                    Brush.verticalGradient(
                                        colors = listOf(
                                            Color(0xFFFDD7E3),
                                            Color(0xFFF4F3C8)
                                        ),
                                    )
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            PlainText(
                                "游戏中",
                                color = Color(0xFF6416BE),
                                fontSize = 10.sp
                            )
                        }
                    }
                }
            } else {
                // 根据麦位状态显示不同图片
                when (info.status) {
                    // Only LOCK gets the lock image; every other status falls through to the
                    // empty-seat image.
                    MicSeatState.LOCK -> PainterImage(
                        Modifier.size(50.dp),
                        painterResource(R.mipmap.img_room_seat_lock_bg)
                    )

                    else -> PainterImage(
                        Modifier.size(50.dp),
                        painterResource(R.mipmap.img_room_seat_empty_bg)
                    )
                }
            }
        }
    }


}
