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
    private val model: RoomListUserModel,
) {
    @Composable
    operator fun invoke() {
        // Reassigning the tracker makes its readers recompose in the same pass as the content.
        contentTracker.value = Unit
        // Captured before reset() so the later comparison can tell whether this pass changed the
        // constraint helpers.
        val helpersHashCode = scope.helpersHashCode
        // Clears references made in the previous composition, so createRefs() below starts again
        // from the same state on each pass.
        scope.reset()
        with(scope) {
            // Six references for the six children, in declaration order; each child chains below
            // the one named in its top constraint.
            val (refTop, track1, top3Ref, refAvatar, refCenter, track2) = scope.createRefs()
            // Declared first so it is drawn first and sits behind the avatar and text; it hangs
            // from refTop's bottom edge, not the parent top.
            PainterImage(
                modifier = Modifier
                    .constrainAs(top3Ref) {
                        top.linkTo(
                            anchor = refTop.bottom,
                        )
                        start.linkTo(
                            anchor = parent.start,
                        )
                        end.linkTo(
                            anchor = parent.end,
                        )
                    }
                    .width(100.dp)
                    .height(107.dp),
                painter = painterResource(R.mipmap.img_room_dialog_rank_top3_bg),
            )
            PainterImage(
                modifier = Modifier
                    .constrainAs(refTop) {
                        top.linkTo(
                            anchor = parent.top,
                        )
                        start.linkTo(
                            anchor = parent.start,
                        )
                        end.linkTo(
                            anchor = parent.end,
                        )
                    }
                    .width(52.dp)
                    .height(35.dp),
                painter = painterResource(R.mipmap.img_room_dialog_rank_top3),
            )
            // The -4dp top margin pulls the avatar 4dp up over the bottom of refTop; the border
            // uses the same 8dp corner shape as the clip.
            AsyncImage(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .size(70.dp)
                    .border(1.dp, Color(0xFF000000 + 0x00D58A51), RoundedCornerShape(8.dp))
                    .constrainAs(track1) {
                        top.linkTo(
                            anchor = refTop.bottom,
                            margin = (-4).dp,
                        )
                        start.linkTo(
                            anchor = parent.start,
                        )
                        end.linkTo(
                            anchor = parent.end,
                        )
                    },
                data = model.avatar,
            )
            // Held to the 100dp width of the background image, so a long nickname is cut to one
            // line instead of widening the column.
            PlainText(
                value = model.userNickname,
                modifier = Modifier
                    .width(100.dp)
                    .constrainAs(refAvatar) {
                        top.linkTo(
                            anchor = track1.bottom,
                        )
                        start.linkTo(
                            anchor = parent.start,
                        )
                        end.linkTo(
                            anchor = parent.end,
                        )
                    },
                color = Color(0xFF000000 + 0x00FFFFEC),
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
                maxLines = 1,
            )
            Row(
                modifier = Modifier
                    .constrainAs(refCenter) {
                        top.linkTo(
                            anchor = refAvatar.bottom,
                            margin = 1.dp,
                        )
                        // Centres the row on top3Ref, so it stays centred whatever number of
                        // badges it holds.
                        centerHorizontallyTo(
                            other = top3Ref,
                        )
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A blank badge URL adds no image to the row.
                if (model.wealthClassInfo.badgeImg.isNotBlank()) {
                    AsyncImage(
                        modifier = Modifier
                            .size(19.dp),
                        data = model.wealthClassInfo.badgeImg,
                    )
                }
                if (model.charmClassInfo.badgeImg.isNotBlank()) {
                    Spacer(modifier = Modifier.width(4.dp))
                    AsyncImage(
                        modifier = Modifier
                            .size(19.dp),
                        data = model.charmClassInfo.badgeImg,
                    )
                }
                if (model.roomVipClassInfo.badgeImg.isNotBlank()) {
                    Spacer(modifier = Modifier.width(4.dp))
                    AsyncImage(
                        modifier = Modifier
                            .size(19.dp),
                        data = model.roomVipClassInfo.badgeImg,
                    )
                }
            }
            // Same 100dp single-line limit as the nickname, so a large score cannot push the
            // layout wider.
            PlainText(
                value = formatIntSecondary(model.rankScore),
                modifier = Modifier
                    .width(100.dp)
                    .constrainAs(track2) {
                        top.linkTo(
                            anchor = refCenter.bottom,
                            margin = 1.dp,
                        )
                        start.linkTo(
                            anchor = parent.start,
                        )
                        end.linkTo(
                            anchor = parent.end,
                        )
                    },
                color = Color(0xFF000000 + 0x00D1D1D1),
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
                maxLines = 1,
            )
        }
        // onHelpersChanged is scheduled only when the helpers differ; SideEffect runs it after the
        // composition is applied.
        if (scope.helpersHashCode != helpersHashCode) {
            SideEffect(onHelpersChanged)
        }
    }
}
