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
import androidx.compose.runtime.remember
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
import app.image.AsyncImage
import app.image.PainterImage
import app.ui.text.PlainText
import app.util2.formatIntSecondary
import com.lanvetor.live.R
import com.lanvetor.live.models.RoomListUserModel
import kotlinx.coroutines.channels.Channel

/**
 * Composable content for a rank entry, laid out with six constraint refs. It reports back through
 * the shared states and the channel after each composition.
 */
class TabDayTopConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<Any>,
    private val start: MutableState<Any>,
    private val end: MutableState<Any>,
    private val data: RoomListUserModel
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Written on every run of the content so that readers of this state can see the content
        // recomposed.
        contentTracker.value = Unit
        // Only the Unknown source is promoted to Content. Any other value set elsewhere is kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears the refs and constraints from the previous composition, so createRefs hands out
        // the same refs in the same order and constraints do not pile up.
        scope.reset()
        with(scope) {
            val (tag, bgTag, imgTag, nickTag, lvlTag, scoreTag) = scope.createRefs()

            // Emitted before the tag so it draws underneath it. It sits 18dp below the tag's top
            // edge, so the two overlap.
            PainterImage(
                modifier = Modifier.constrainAs(imgTag) {
                    top.linkTo(tag.top, 18.dp)
                    centerHorizontallyTo(parent)
                }
                    .width(100.dp).height(107.dp),
                value = painterResource(R.mipmap.img_room_dialog_rank_top1_bg),
            )

            PainterImage(
                modifier = Modifier.constrainAs(tag) {
                    top.linkTo(parent.top)
                    centerHorizontallyTo(parent)
                }
                    .width(52.dp).height(35.dp),
                value = painterResource(R.mipmap.img_room_dialog_rank_top1),
            )

            // Clipping before the border keeps the image corners and the 1dp border on the same
            // 8dp shape.
            AsyncImage(
                imageUri = data.avatar,
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .size(70.dp)
                    .border(
                        width = 1.dp,
                        color = Color(0XFFF2BC3F),
                        shape = RoundedCornerShape(8.dp)
                    )
                    .constrainAs(bgTag) {
                        top.linkTo(tag.bottom)
                        centerHorizontallyTo(parent)
                    },
            )

            PlainText(
                text = data.userNickname,
                modifier = Modifier.width(100.dp).constrainAs(nickTag) {
                    top.linkTo(bgTag.bottom, 13.dp)
                    centerHorizontallyTo(parent)
                },
                value = Color(0XFFFFFFEC),
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
                maxLines = 1,
            )

            // Centered on imgTag rather than parent. imgTag is itself centered on parent, so the
            // horizontal center is the same.
            Row(modifier = Modifier.constrainAs(lvlTag) {
                top.linkTo(nickTag.bottom)
                centerHorizontallyTo(imgTag)
            },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically) {

                if (data.wealthClassInfo.badgeImg.isNotBlank()) {
                    AsyncImage(
                        imageUri = data.wealthClassInfo.badgeImg,
                        modifier = Modifier.size(19.dp),
                    )
                }

                // Spacers come only before the second and third badges. If the first badge is
                // blank, the row starts with a 4dp gap.
                if (data.charmClassInfo.badgeImg.isNotBlank()) {
                    Spacer(Modifier.width(4.dp))
                    AsyncImage(
                        imageUri = data.charmClassInfo.badgeImg,
                        modifier = Modifier.size(19.dp)
                    )
                }

                if (data.roomVipClassInfo.badgeImg.isNotBlank()) {
                    Spacer(Modifier.width(4.dp))
                    AsyncImage(
                        imageUri = data.roomVipClassInfo.badgeImg,
                        modifier = Modifier.size(19.dp)
                    )
                }
            }

            PlainText(
                text = formatIntSecondary(data.rankScore),
                modifier = Modifier.width(100.dp).constrainAs(scoreTag) {
                    top.linkTo(lvlTag.bottom, 1.dp)
                    centerHorizontallyTo(parent)
                },
                value = Color(0XFFD1D1D1),
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
                maxLines = 1,
            )
        }

        // Runs after every successful composition. The object is reused while scope and channel
        // stay the same. start and end are not keys, so new instances of them are not picked up.
        SideEffect(remember(scope, channel) { TabDayTopSideEffect(scope, start, end, channel) })
    }
}
