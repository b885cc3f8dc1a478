/*
 * Builds one row of a gift ranking list inside a ConstraintLayout scope. On each run it marks the
 * content tracker, clears the scope's old refs and creates thirteen new ones. It then places room,
 * time, sender, receiver and gift children against those refs, with every text, image URL and sex
 * flag taken from the data model. The start and end states and the channel are never read here;
 * they are only passed to the side effect registered at the end.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lanvetor.live.ui.rank.love

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.image.AsyncImage
import app.image.PainterImage
import app.ui.text.AnnotatedText
import app.ui.text.PlainText
import com.lanvetor.live.R
import com.lanvetor.live.models.RankTureLoveModel
import kotlinx.coroutines.channels.Channel

/**
 * Implements a composable lambda so it can be passed where ConstraintLayout content is expected.
 * Inside each constrainAs block, start and end resolve to the constraint anchors of the innermost
 * receiver, not to these MutableState fields.
 */
internal class LoveItemConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<Unit>,
    private val start: MutableState<Any?>,
    private val end: MutableState<Any?>,
    private val data: RankTureLoveModel
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Assigned on every composition pass, before any child is emitted, so the tracker is
        // written each time this content runs.
        contentTracker.value = Unit
        // Only an Unknown source is upgraded to Content; a source recorded earlier is left as it
        // is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        with(scope) {
            // Clears refs from the previous pass so that createRefs starts afresh instead of
            // piling up thirteen more on every recomposition.
            reset()
            // Refs are bound by position, and the constraints below, not the names, decide what
            // each one holds; for example, giftUserAvatarId positions the sender name text and
            // bottomRightId the sender avatar.
            val (topLeftId, topRightId, bottomLeftId, bottomRightId,
                giftUserAvatarId, giftUserSexId, boyAvatarId,
                giftUserNameId, giftFileId, giftCountId,
                girlAvatarId, girlNameId, girlSexId
            ) = createRefs()

            // Line image: centerTo ties it to the sender avatar on all four sides, and a further
            // bottom link points it at the receiver avatar's top.
            PainterImage(
                modifier = Modifier.constrainAs(boyAvatarId) {
                    centerTo(bottomRightId)
                    bottom.linkTo(girlAvatarId.top)
                },
                painter = painterResource(R.mipmap.img_rank_ture_love_item_line)
            )

            // Gift line sits 18dp above the parent bottom, between the sender name text and the
            // receiver name; the literal prefix is plain and the gift name gets its own color
            // span.
            AnnotatedText(
                modifier = Modifier.constrainAs(giftCountId) {
                    bottom.linkTo(parent.bottom, 18.dp)
                    start.linkTo(giftUserAvatarId.end)
                    end.linkTo(girlNameId.start)
                },
                text = buildAnnotatedString {
                    append("赠送")
                    withStyle(
                        style = SpanStyle(
                            color = Color(0xFF757DF5),
                        )
                    ) {
                        append(data.giftName)
                    }
                },
                fontSize = 12.sp,
                lineHeight = 12.sp,
                fontColor = Color(0xFF9F93AA)
            )


            // Gift picture, 29dp square, is centered in the parent's width and stacked directly on
            // top of the gift line.
            AsyncImage(
                modifier = Modifier
                    .size(29.dp)
                    .constrainAs(giftUserNameId) {
                        bottom.linkTo(giftCountId.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                model = data.giftFile,
            )

            // Count is drawn to the right of the gift picture and centered on it vertically; a
            // number of 3 renders as x3.
            PlainText(
                modifier = Modifier.constrainAs(giftFileId) {
                    start.linkTo(giftUserNameId.end)
                    centerVerticallyTo(giftUserNameId)
                },
                fontSize = 12.sp,
                fontColor = Color(0xFF9F93AA),
                text = "x${data.number}"
            )

            // 15dp room icon is pinned to the top-start corner, and the sender avatar centers on
            // it horizontally.
            PainterImage(
                modifier = Modifier
                    .size(15.dp)
                    .constrainAs(topLeftId) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    },
                painter = painterResource(R.mipmap.img_rank_ture_love_item_room_icon)
            )

            // Room name is capped at 110dp wide, starts 4dp after the icon and is bounded by the
            // icon's top and bottom, so it centers vertically on it.
            PlainText(
                modifier = Modifier
                    .widthIn(
                        0.dp, 110
                            .dp
                    )
                    .constrainAs(topRightId) {
                        top.linkTo(topLeftId.top)
                        bottom.linkTo(topLeftId.bottom)
                        start.linkTo(topLeftId.end, 4.dp)
                    },
                fontSize = 12.sp,
                fontColor = Color(0xFF9F93AA),
                text = data.roomName
            )

            // Sender avatar is clipped to a circle before the 2dp white border, so the border
            // follows the circle. Its bottom links to the sender name text, whose top links back
            // to this avatar's bottom.
            AsyncImage(
                modifier = Modifier
                    .size(70.dp)
                    .clip(CircleShape)
                    .border(2.dp, Color.White, CircleShape)
                    .constrainAs(bottomRightId) {
                        centerHorizontallyTo(topLeftId)
                        bottom.linkTo(giftUserAvatarId.top)
                    },
                model = data.fromUserAvatar,
            )

            // Sender name is limited to 73dp and one line, and is centered under the sender
            // avatar.
            PlainText(
                modifier = Modifier
                    .widthIn(0.dp, 73.dp)
                    .constrainAs(giftUserAvatarId) {
                        top.linkTo(bottomRightId.bottom)
                        centerHorizontallyTo(bottomRightId)
                    },
                fontSize = 12.sp,
                maxLines = 1,
                fontColor = Color(0xFF9F93AA),
                text = data.fromUserName
            )

            // 12dp icon placed after the sender name; a fromSex of 0 picks the man icon, and any
            // other value, for example 1, picks the female one.
            PainterImage(
                modifier = Modifier
                    .size(12.dp)
                    .constrainAs(giftUserSexId) {
                        centerVerticallyTo(giftUserAvatarId)
                        start.linkTo(giftUserAvatarId.end)
                    },
                painter = painterResource(
                    if (data.fromSex == 0) {
                        R.mipmap.icon_sex_man
                    } else {
                        R.mipmap.icon_sex_female
                    }
                ),
            )

            // Creation time is pinned to the top-end corner, and the receiver column centers under
            // it.
            PlainText(
                modifier = Modifier.constrainAs(bottomLeftId) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                },
                fontSize = 12.sp,
                fontColor = Color(0xFF9F93AA),
                text = data.createTime
            )

            // Receiver avatar mirrors the sender one but hangs between the time text's bottom and
            // the receiver name's top.
            AsyncImage(
                modifier = Modifier
                    .size(70.dp)
                    .clip(CircleShape)
                    .border(2.dp, Color.White, CircleShape)
                    .constrainAs(girlAvatarId) {
                        centerHorizontallyTo(bottomLeftId)
                        top.linkTo(bottomLeftId.bottom)
                        bottom.linkTo(girlNameId.top)
                    },
                model = data.toUserAvatar,
            )

            // Receiver name sits 5dp under its avatar, with the same 73dp single-line cap as the
            // sender name.
            PlainText(
                modifier = Modifier
                    .widthIn(0.dp, 73.dp)
                    .constrainAs(girlNameId) {
                        top.linkTo(girlAvatarId.bottom, 5.dp)
                        centerHorizontallyTo(girlAvatarId)
                    },
                fontSize = 12.sp,
                maxLines = 1,
                fontColor = Color(0xFF9F93AA),
                text = data.toUserName
            )

            // Applies the same rule to toSex: 0 gives the man icon and anything else gives the
            // female icon.
            PainterImage(
                modifier = Modifier
                    .size(12.dp)
                    .constrainAs(girlSexId) {
                        centerVerticallyTo(girlNameId)
                        start.linkTo(girlNameId.end)
                    },
                painter = painterResource(
                    if (data.toSex == 0) {
                        R.mipmap.icon_sex_man
                    } else {
                        R.mipmap.icon_sex_female
                    }
                ),
            )
        }
        // Registered after the children, so it runs once this composition is applied; it receives
        // the scope with its fresh refs, the start and end states and the channel.
        SideEffect(LoveItemConstraintSideEffect(scope, start, end, channel))
    }
}
