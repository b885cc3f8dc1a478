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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.image.AsyncImage
import app.image.PainterImage
import app.ui.text.PlainText
import app.util2.formatIntSecondary
import com.lanvetor.live.R
import com.lanvetor.live.models.RoomListUserModel

private class TabDayTopConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val model: RoomListUserModel
) {
    @Composable
    operator fun invoke() {
        // Writing this state on every composition lets its readers see that this content
        // recomposed.
        contentTracker.value = Unit

        // Read the hash before reset() so the check at the end can tell whether this pass changed
        // the helpers.
        val helpersHashCode = scope.helpersHashCode
        // Clears the previous pass's refs and helpers, so createRefs() below starts fresh on every
        // composition.
        scope.reset()

        // Six refs, bound in declaration order; reordering the names would swap which element gets
        // which constraint.
        val (topRankIc, avatarRef, topRankBg, nameRef, badgeRow, scoreRef) = scope.createRefs()

        // Top Rank BG
        PainterImage(
            modifier = scope.constrainAs(
                Modifier,
                topRankBg,
                remember(topRankIc) { SubRoomRankListFragment.ConstrainTopRankBg(topRankIc) }
            )
                .width(100.dp)
                .height(107.dp),
            painter = painterResource(R.mipmap.img_room_dialog_rank_top2_bg)
        )

        // Top Rank Ic
        PainterImage(
            modifier = scope.constrainAs(Modifier, topRankIc, SubRoomRankListFragment.ConstrainTopRankIcon)
                .width(52.dp)
                .height(35.dp),
            painter = painterResource(R.mipmap.img_room_dialog_rank_top2)
        )

        // Avatar
        AsyncImage(
            modifier = scope.constrainAs(
                Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .size(70.dp)
                    .border(1.dp, Color(0XFF707070), RoundedCornerShape(8.dp)),
                avatarRef,
                remember(topRankIc) { SubRoomRankListFragment.TopBelowRefNegGap(topRankIc) }
            ),
            data = model.avatar
        )

        // Name
        PlainText(
            modifier = scope.constrainAs(
                Modifier.width(100.dp),
                nameRef,
                remember(avatarRef) { SubRoomRankListFragment.TopBelowRefGap13(avatarRef) }
            ),
            text = model.userNickname,
            color = Color(0XFFFFFFEC),
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
            maxLines = 1
        )

        // Badges
        Row(
            modifier = scope.constrainAs(
                Modifier,
                badgeRow,
                remember(nameRef, topRankBg) { SubRoomRankListFragment.BadgesRowConstraint(nameRef, topRankBg) }
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A badge whose image URL is blank is skipped entirely.
            if (model.wealthClassInfo.badgeImg.isNotBlank()) {
                AsyncImage(modifier = Modifier.size(19.dp), data = model.wealthClassInfo.badgeImg)
            }
            // The 4dp gap sits before the charm and VIP badges only, not before the wealth badge.
            if (model.charmClassInfo.badgeImg.isNotBlank()) {
                Spacer(modifier = Modifier.width(4.dp))
                AsyncImage(modifier = Modifier.size(19.dp), data = model.charmClassInfo.badgeImg)
            }
            if (model.roomVipClassInfo.badgeImg.isNotBlank()) {
                Spacer(modifier = Modifier.width(4.dp))
                AsyncImage(modifier = Modifier.size(19.dp), data = model.roomVipClassInfo.badgeImg)
            }
        }

        // Score
        PlainText(
            modifier = scope.constrainAs(
                Modifier.width(100.dp),
                scoreRef,
                remember(badgeRow) { SubRoomRankListFragment.TopBelowRefGap1(badgeRow) }
            ),
            text = formatIntSecondary(model.rankScore),
            color = Color(0XFFD1D1D1),
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
            maxLines = 1
        )

        // SideEffect runs the callback only after this composition is applied, not during it.
        if (scope.helpersHashCode != helpersHashCode) {
            SideEffect(onHelpersChanged)
        }
    }
}
