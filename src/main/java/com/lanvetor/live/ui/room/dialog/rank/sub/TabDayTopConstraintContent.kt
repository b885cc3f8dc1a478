/*
 * Builds the content lambda for an inline constraint layout that shows one top-ranked user: crown
 * icon, background card, avatar, nickname, level badges and score. Each composition first marks
 * the content tracker, then rebuilds the scope's references and constraints from scratch. After
 * the composition is applied, a side effect snapshots the resulting constraints. The first
 * snapshot seeds both the start and end states, and each later snapshot is posted to the channel.
 * The caller supplies all shared state, so the same tracker, source ref, scope, channel and
 * start/end holders must be passed on every recomposition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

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
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.RawConstraintSet

import com.lanvetor.live.R
import com.lanvetor.live.models.RoomListUserModel

import kotlinx.coroutines.channels.Channel

import app.image.AsyncImage
import app.image.PainterImage
import app.ui.text.PlainText
import app.util2.formatIntSecondary

internal fun TabDayTopConstraintContent(
    contentTracker: MutableState<Any?>,
    compositionSource: Ref<CompositionSource>,
    scope: ConstraintLayoutScope,
    channel: Channel<RawConstraintSet>,
    start: MutableState<RawConstraintSet?>,
    end: MutableState<RawConstraintSet?>,
    model: RoomListUserModel
): @Composable () -> Unit = {
    contentTracker.value = Unit
    if (compositionSource.value == CompositionSource.Unknown) {
        // The source is only moved from Unknown, so a source set to any other value elsewhere is
        // kept.
        compositionSource.value = CompositionSource.Content
    }
    scope.reset()
    val (iconId, avatarId, backgroundId, nickNameId, badgesId, charmScoreId) = scope.createRefs()
    with(scope) {
        // The background is composed before the icon and avatar so it draws beneath them, even
        // though its top is linked to the icon placed later.
        PainterImage(
            modifier = Modifier
                .constrainAs(backgroundId) {
                    top.linkTo(iconId.bottom)
                    linkTo(parent.start, parent.end)
                }.width(100.dp).height(107.dp),
            painter = painterResource(R.mipmap.img_room_dialog_rank_top2_bg),
        )
        PainterImage(
            modifier = Modifier
                .constrainAs(iconId) {
                    top.linkTo(parent.top)
                    linkTo(parent.start, parent.end)
                }.width(52.dp).height(35.dp),
            painter = painterResource(R.mipmap.img_room_dialog_rank_top2),
        )
        // The avatar shares the background's top anchor (the icon's bottom), so it overlaps the
        // upper part of the 100x107 card.
        AsyncImage(
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .size(70.dp)
                .border(1.dp, Color(0xFF707070), RoundedCornerShape(8.dp))
                .constrainAs(avatarId) {
                    top.linkTo(iconId.bottom)
                    linkTo(parent.start, parent.end)
                },
            url = model.avatar
        )
        PlainText(
            modifier = Modifier
                .width(100.dp)
                .constrainAs(nickNameId) {
                    top.linkTo(avatarId.bottom, margin = 13.dp)
                    linkTo(parent.start, parent.end)
                },
            value = model.userNickname,
            color = Color(0xFFFFFFEC),
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
            maxLines = 1
        )
        Row(
            modifier = Modifier
                .constrainAs(badgesId) {
                    top.linkTo(nickNameId.bottom, margin = 1.dp)
                    // Anchoring to the background's edges with fillToConstraints makes the badge
                    // row exactly as wide as the card, 100dp.
                    linkTo(backgroundId.start, backgroundId.end)
                    width = Dimension.fillToConstraints
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each badge appears only when its image URL is not blank. The 4dp spacer goes before
            // the charm and VIP badges, not after the wealth badge. If the wealth badge is blank
            // but charm is set, the row therefore starts with a 4dp gap.
            if (model.wealthClassInfo.badgeImg.isNotBlank()) {
                AsyncImage(
                    modifier = Modifier.size(19.dp),
                    url = model.wealthClassInfo.badgeImg,
                )
            }
            if (model.charmClassInfo.badgeImg.isNotBlank()) {
                Spacer(modifier = Modifier.width(4.dp))
                AsyncImage(
                    modifier = Modifier.size(19.dp),
                    url = model.charmClassInfo.badgeImg,
                )
            }
            if (model.roomVipClassInfo.badgeImg.isNotBlank()) {
                Spacer(modifier = Modifier.width(4.dp))
                AsyncImage(
                    modifier = Modifier.size(19.dp),
                    url = model.roomVipClassInfo.badgeImg,
                )
            }
        }

        // The score sits 1dp under the badge row even when every badge is blank, because the empty
        // Row still occupies its place in the chain.
        PlainText(
            modifier = Modifier
                .width(100.dp)
                .constrainAs(charmScoreId) {
                    top.linkTo(badgesId.bottom, margin = 1.dp)
                    linkTo(parent.start, parent.end)
                },
            value = formatIntSecondary(model.rankScore),
            color = Color(0xFFD1D1D1),
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
            maxLines = 1
        )
    }
    SideEffect {
        // The container's constraint object is cloned, so later resets of the scope do not change
        // a set that has already been published.
        val set = RawConstraintSet(scope.containerObject.clone())
        val tmpStart = start.value
        val tmpEnd = end.value
        // Once both states hold a set, each new snapshot goes through trySend, which returns
        // instead of suspending if the channel cannot take it.
        if (tmpStart != null && tmpEnd != null) {
            channel.trySend(set)
        } else {
            // On the first pass, start and end are given the same set object, so both ends of any
            // transition begin identical.
            start.value = set
            end.value = start.value
        }
    }
}
