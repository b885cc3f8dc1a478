/*
 * Draws one top-ranked user card inside a constraint layout scope. The card stacks a background,
 * rank icon, rounded avatar, nickname, up to three level badges and a formatted score from top to
 * bottom. Before placing children, it writes the content tracker, marks the composition source and
 * resets the scope so refs are rebuilt on each composition. After composition, it signals the
 * channel while the start or end state is still zero.
 */
package com.lanvetor.live.ui.room.dialog.rank.sub

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.lanvetor.live.R
import com.lanvetor.live.models.RoomListUserModel
import kotlinx.coroutines.channels.Channel
import app.image.AsyncImage
import image.Image
import app.util2.formatIntSecondary
import app.ui.text.PlainText

@Composable
fun ConstraintLayoutScope.TabDayTopContent(
    data: RoomListUserModel,
    startState: MutableState<Float>,
    endState: MutableState<Float>,
    channel: Channel<Int>,
    contentTracker: MutableState<Unit>,
    compositionSource: Ref<CompositionSource>
) {
    contentTracker.value = Unit
    // Only the first composition moves the source from Unknown to Content; any other value is left
    // untouched.
    if (compositionSource.value == CompositionSource.Unknown) {
        compositionSource.value = CompositionSource.Content
    }
    //重置约束作用域
    reset()
    // Exactly six refs are created, and all are used below; bg and rankIcon are referenced by
    // constraints before their own composables appear.
    val (rankIcon, avatar, bg, name, other, score) = createRefs()

    //背景
    Image(
        painter = painterResource(R.mipmap.img_room_dialog_rank_top3_bg),
        modifier = Modifier
            .constrainAs(bg) {
                // The -18 dp margin pulls the background up, so its top overlaps the lower 18 dp
                // of the 35 dp rank icon.
                top.linkTo(rankIcon.bottom, (-18).dp)
            }
            .width(100.dp)
            .height(107.dp)
    )
    //排行榜图标
    Image(
        painter = painterResource(R.mipmap.img_room_dialog_rank_top3),
        modifier = Modifier
            .constrainAs(rankIcon) {
                // Pinned to the parent top, the icon anchors the whole vertical chain.
                top.linkTo(parent.top)
            }
            .width(52.dp)
            .height(35.dp)
    )
    //头像
    AsyncImage(
        model = data.avatar,
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .size(70.dp)
            .border(1.dp, Color(0xFFD58A51), RoundedCornerShape(8.dp))
            .constrainAs(avatar) {
                // Linking both start and end to the parent centers the 70 dp avatar horizontally,
                // 8 dp below the icon.
                top.linkTo(rankIcon.bottom, 8.dp)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
    )
    //昵称
    PlainText(
        content = data.userNickname,
        modifier = Modifier
            .width(100.dp)
            .constrainAs(name) {
                // The fixed 100 dp width, centered text and single line keep long nicknames from
                // widening the card.
                top.linkTo(avatar.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
        color = Color(0xFFFFFFEC),
        fontSize = 12.sp,
        textAlign = TextAlign.Center,
        maxLines = 1,
    )
    //财富等级 魅力等级 VIP等级
    Row(
        modifier = Modifier
            .constrainAs(other) {
                // Centered on the background's horizontal span rather than on the parent's.
                top.linkTo(name.bottom)
                start.linkTo(bg.start)
                end.linkTo(bg.end)
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each badge shows only when its image URL is not blank; a 4 dp spacer comes before the
        // charm and VIP badges.
        if (data.wealthClassInfo.badgeImg.isNotBlank()) {
            AsyncImage(
                model = data.wealthClassInfo.badgeImg,
                modifier = Modifier
                    .size(19.dp)
            )
        }
        if (data.charmClassInfo.badgeImg.isNotBlank()) {
            Spacer(modifier = Modifier.width(4.dp))
            AsyncImage(
                model = data.charmClassInfo.badgeImg,
                modifier = Modifier
                    .size(19.dp)
            )
        }
        if (data.roomVipClassInfo.badgeImg.isNotBlank()) {
            Spacer(modifier = Modifier.width(4.dp))
            AsyncImage(
                model = data.roomVipClassInfo.badgeImg,
                modifier = Modifier
                    .size(19.dp)
            )
        }
    }
    //分数
    PlainText(
        content = data.rankScore.formatIntSecondary(),
        modifier = Modifier
            .width(100.dp)
            .constrainAs(score) {
                top.linkTo(other.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
        color = Color(0xFFD1D1D1),
        fontSize = 12.sp,
        textAlign = TextAlign.Center,
        maxLines = 1,
    )
    // This runs after each successful composition; trySend never suspends and drops the value if
    // the channel cannot take it.
    SideEffect {
        if (startState.value == 0F) {
            channel.trySend(0)
        }
        // When both states are zero, two zeros are sent in one pass.
        if (endState.value == 0F) {
            channel.trySend(0)
        }
    }
}
