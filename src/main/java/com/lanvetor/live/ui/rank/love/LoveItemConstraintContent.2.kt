/*
 * Draws one entry of a gift-giving ranking list as a ConstraintLayout. A top row holds the room
 * icon and name on the left and the send time on the right. Below it, a circular sender avatar
 * sits on the left and a receiver avatar on the right, each above its width-capped name and a sex
 * icon. Between the two names, a middle row shows the gift text, the gift image and the count.
 * Every value is read from the single RankTureLoveModel passed in, and nothing is held with
 * remember.
 */
package com.lanvetor.live.ui.rank.love

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout

import app.image.AsyncImage
import app.image.PainterImage
import app.ui.text.AnnotatedText
import app.ui.text.PlainText

import com.lanvetor.live.R
import com.lanvetor.live.models.RankTureLoveModel

@Composable
fun LoveItem(data: RankTureLoveModel) {
    ConstraintLayout {
        // Thirteen references, each bound by exactly one constrainAs below; several names do not
        // match what they pin (roomAvatar holds the gift text, roomNickName the count, sex the
        // sender's sex icon, starBg the divider), so rewire by usage, not by name.
        val (roomIcon, roomName, time, fromAvatar, fromNickName, sex, starBg, giftIcon, roomNickName, roomAvatar, toAvatar, toNickName, toSex) = createRefs()

        // 中间的分界线
        PainterImage(
            painter = painterResource(R.mipmap.img_rank_ture_love_item_line),
            modifier = Modifier.constrainAs(starBg) {
                // Linking both ends spans the divider from the sender avatar's left edge to the
                // receiver avatar's right edge, directly under the sender avatar.
                start.linkTo(fromAvatar.start)
                end.linkTo(toAvatar.end)
                top.linkTo(fromAvatar.bottom)
            }
        )

        // Only the gift name takes the span colour; the "赠送" prefix uses the text colour passed to
        // AnnotatedText.
        val text = buildAnnotatedString {
            append("赠送")
            withStyle(
                style = SpanStyle(
                    color = Color(0XFF757DF5)
                )
            ) {
                append(data.giftName)
            }
        }
        // 赠送文字
        AnnotatedText(
            text, Modifier
                .constrainAs(roomAvatar) {
                    // Centred vertically on the receiver's name row and horizontally in the gap
                    // between the two names, so the gift line sits level with the names.
                    top.linkTo(toNickName.top)
                    bottom.linkTo(toNickName.bottom)
                    start.linkTo(fromNickName.end)
                    end.linkTo(toNickName.start)
                },
            color = Color(0XFF9F93AA),
            fontSize = 12.sp,
            lineHeight = 12.sp
        )

        // 礼物icon
        AsyncImage(
            model = data.giftFile,
            modifier = Modifier
                .size(29.dp)
                .constrainAs(giftIcon) {
                    // Icon and count chain rightwards from the gift text's end, so a longer gift
                    // name pushes both to the right.
                    start.linkTo(roomAvatar.end)
                    top.linkTo(roomAvatar.top)
                    bottom.linkTo(roomAvatar.bottom)
                }
        )

        // 礼物数量
        PlainText(
            "x" + data.number, Modifier.constrainAs(roomNickName) {
                // The count follows an "x" prefix, so a number of 3 renders as "x3", placed just
                // right of the gift icon.
                start.linkTo(giftIcon.end)
                top.linkTo(giftIcon.top)
                bottom.linkTo(giftIcon.bottom)
            },
            color = Color(0XFF9F93AA),
            fontSize = 12.sp
        )

        // 房间icon
        PainterImage(
            painter = painterResource(R.mipmap.img_rank_ture_love_item_room_icon),
            modifier = Modifier
                .size(15.dp)
                .constrainAs(roomIcon) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
        )

        // 房间名
        PlainText(
            data.roomName,
            Modifier
                .widthIn(0.dp, 110.dp)
                .constrainAs(roomName) {
                    // The room name is capped at 110dp wide and centred on the 15dp room icon's
                    // row.
                    start.linkTo(roomIcon.end)
                    top.linkTo(roomIcon.top)
                    bottom.linkTo(roomIcon.bottom)
                },
            color = Color(0XFF9F93AA),
            fontSize = 12.sp
        )

        // from头像
        AsyncImage(
            model = data.fromUserAvatar,
            modifier = Modifier
                .size(70.dp)
                .clip(CircleShape)
                .border(2.dp, Color.White, CircleShape)
                .constrainAs(fromAvatar) {
                    // The 70dp avatar is clipped to a circle before the 2dp white border is drawn,
                    // and it sits between the room icon row and the sender's name.
                    top.linkTo(roomIcon.bottom)
                    bottom.linkTo(fromNickName.top)
                    start.linkTo(parent.start)
                }
        )

        // from姓名
        PlainText(
            data.fromUserName,
            Modifier
                .widthIn(0.dp, 73.dp)
                .constrainAs(fromNickName) {
                    // Top tied to the avatar bottom and bottom to the parent, so the name row
                    // forms the item's bottom edge; width capped at 73dp on one line.
                    top.linkTo(fromAvatar.bottom)
                    bottom.linkTo(parent.bottom)
                },
            color = Color(0XFF9F93AA),
            fontSize = 12.sp,
            maxLines = 1
        )

        // from性别
        PainterImage(
            painter = painterResource(if (data.fromSex == 0) R.mipmap.icon_sex_man else R.mipmap.icon_sex_female),
            modifier = Modifier
                .size(12.dp)
                .constrainAs(sex) {
                    // A fromSex of 0 shows the male icon and any other value, e.g. 1, the female
                    // icon; it is placed right after the sender name.
                    start.linkTo(fromNickName.end)
                    top.linkTo(fromNickName.top)
                    bottom.linkTo(fromNickName.bottom)
                }
        )

        // 送礼时间
        PlainText(
            data.createTime,
            Modifier.constrainAs(time) {
                // The time anchors the top-right corner, and the receiver avatar hangs below it.
                end.linkTo(parent.end)
                top.linkTo(parent.top)
            },
            color = Color(0XFF9F93AA),
            fontSize = 12.sp
        )

        // to头像
        AsyncImage(
            model = data.toUserAvatar,
            modifier = Modifier
                .size(70.dp)
                .clip(CircleShape)
                .border(2.dp, Color.White, CircleShape)
                .constrainAs(toAvatar) {
                    // Mirrors the sender avatar on the right, but stacked under the time text
                    // instead of the room icon.
                    top.linkTo(time.bottom)
                    bottom.linkTo(toNickName.top)
                    end.linkTo(parent.end)
                }
        )

        // to姓名
        PlainText(
            data.toUserName,
            Modifier
                .widthIn(0.dp, 73.dp)
                .constrainAs(toNickName) {
                    // The receiver name is centred horizontally under its avatar and, like the
                    // sender name, capped at 73dp on one line.
                    start.linkTo(toAvatar.start)
                    end.linkTo(toAvatar.end)
                    top.linkTo(toAvatar.bottom)
                    bottom.linkTo(parent.bottom)
                },
            color = Color(0XFF9F93AA),
            fontSize = 12.sp,
            maxLines = 1
        )

        // to性别
        PainterImage(
            painter = painterResource(if (data.toSex == 0) R.mipmap.icon_sex_man else R.mipmap.icon_sex_female),
            modifier = Modifier
                .size(12.dp)
                .constrainAs(toSex) {
                    // Same rule as the sender, using toSex: 0 shows the male icon, otherwise
                    // female, placed after the receiver name.
                    start.linkTo(toNickName.end)
                    top.linkTo(toNickName.top)
                    bottom.linkTo(toNickName.bottom)
                }
        )
    }
}
