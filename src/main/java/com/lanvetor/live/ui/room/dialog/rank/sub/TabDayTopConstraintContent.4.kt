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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import app.util2.formatIntSecondary
import app.image.AsyncImage
import app.image.PainterImage
import app.ui.text.PlainText

import com.lanvetor.live.R
import com.lanvetor.live.models.RoomListUserModel

/**
 * ConstraintLayout content of the first-place card in the day ranking:
 * crown, background, avatar, nickname, badges and score.
 */
class TabDayTopConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val dataInlined: RoomListUserModel
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Touches contentTracker on every composition. Readers are notified only if the state's
        // policy treats assigning Unit again as a change.
        contentTracker.value = Unit

        // Capture the helpers hash before reset() so the rebuilt layout can be compared against it
        // below.
        val helpersHashCode = scope.helpersHashCode
        // Clears the previous pass's refs and helpers so createRefs() starts fresh on each
        // composition.
        scope.reset()
        with(scope) {
            val (crownRef, avatarRef, topBgRef, nicknameRef, infoRef, scoreRef) = createRefs()
            // Children draw in composition order, so the background comes first to sit beneath the
            // avatar and crown. Constraints do not depend on this order.
            PainterImage(
                modifier = Modifier
                    .constrainAs(ref = topBgRef) {
                        top.linkTo(crownRef.bottom)
                        centerHorizontallyTo(crownRef)
                    }
                    .width(100.dp)
                    .height(107.dp),
                drawable = painterResource(id = R.mipmap.img_room_dialog_rank_top1_bg),
            )
            PainterImage(
                modifier = Modifier
                    .constrainAs(ref = crownRef) {
                        top.linkTo(parent.top)
                        centerHorizontallyTo(parent)
                    }
                    .width(52.dp)
                    .height(35.dp),
                drawable = painterResource(id = R.mipmap.img_room_dialog_rank_top1),
            )
            // The border follows clip, so it is drawn inside the 8dp rounded corners.
            AsyncImage(
                Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .size(70.dp)
                    .border(
                        width = 1.dp,
                        color = Color(0xFFF2BC3F),
                        shape = RoundedCornerShape(8.dp),
                    )
                    .constrainAs(ref = avatarRef) {
                        // The avatar shares its top edge with the background, overlapping its
                        // upper part.
                        top.linkTo(crownRef.bottom)
                        centerHorizontallyTo(crownRef)
                    },
                dataInlined.avatar,
            )
            PlainText(
                dataInlined.userNickname,
                modifier = Modifier
                    .width(100.dp)
                    .constrainAs(ref = nicknameRef) {
                        top.linkTo(avatarRef.bottom)
                        centerHorizontallyTo(avatarRef)
                    },
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
                color = Color(0xFFFFFFEC),
                maxLines = 1,
            )
            Row(
                modifier = Modifier.constrainAs(ref = infoRef) {
                    top.linkTo(nicknameRef.bottom)
                    // Centered on the background rather than the avatar. Both are centered on the
                    // crown, so they share one column.
                    centerHorizontallyTo(topBgRef)
                },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                dataInlined.wealthClassInfo.badgeImg.takeIf { it.isNotBlank() }?.let { badgeImg ->
                    AsyncImage(Modifier.size(19.dp), badgeImg)
                }
                // apply adds a 4dp Spacer only when this badge is non-blank and passes the string
                // on unchanged. A missing wealth badge leaves a leading gap.
                dataInlined.charmClassInfo.badgeImg.takeIf { it.isNotBlank() }?.apply { Spacer(Modifier.width(4.dp)) }?.let { badgeImg ->
                    AsyncImage(Modifier.size(19.dp), badgeImg)
                }
                dataInlined.roomVipClassInfo.badgeImg.takeIf { it.isNotBlank() }?.apply { Spacer(Modifier.width(4.dp)) }?.let { badgeImg ->
                    AsyncImage(Modifier.size(19.dp), badgeImg)
                }
            }
            PlainText(
                formatIntSecondary(dataInlined.rankScore),
                modifier = Modifier
                    .width(100.dp)
                    .constrainAs(ref = scoreRef) {
                        top.linkTo(infoRef.bottom)
                        centerHorizontallyTo(infoRef)
                    },
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
                color = Color(0xFFD1D1D1),
                maxLines = 1,
            )
        }
        // SideEffect runs onHelpersChanged only after this composition commits, and only when the
        // helpers changed.
        if (scope.helpersHashCode != helpersHashCode) {
            SideEffect(effect = onHelpersChanged)
        }
    }
}
