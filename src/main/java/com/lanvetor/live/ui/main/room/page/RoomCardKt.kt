/*
 * Draws one voice-room list card in Compose: a white rounded panel with the room name, heat count,
 * category badge, a "语聊中" status pill and up to five overlapping avatars, plus a cover image and
 * the room logo stacked over it in one Box. While model.id is blank, every section is drawn with
 * shimmerModifier and the card ignores clicks. A tap goes through onRoomClick, which passes the
 * model to the caller's callback if one is given and otherwise opens the room from the top
 * activity.
 */
package com.lanvetor.live.ui.main.room.page

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.lanvetor.live.R
import com.lanvetor.live.app.ext.enterVoiceRoom
import com.lanvetor.live.models.RoomDelModel
import app.image.AsyncImage
import app.image.PainterImage
import app.util2.ActivityStack
import app.util2.debouncedClickable
import app.util2.shimmerModifier
import app.ui.text.PlainText

/**
 * 直播间卡片
 */
@Composable
fun RoomCard(
    model: RoomDelModel = RoomDelModel(),
    onClick: ((RoomDelModel) -> Unit)? = null
) {
    // Box draws its children in order, so the cover and the logo, declared after the Column, paint
    // over the panel. The logo is 87dp wide at the very start, and the panel text begins at 20dp +
    // 82dp = 102dp, so the logo never covers the text.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 2.dp)
            .debouncedClickable(enabled = model.id.isNotBlank()) {
                // onRoomClick uses the elvis operator: a non-null callback returns Unit, so the
                // fallback is skipped. With no callback, enterVoiceRoom(model.id) runs on the top
                // activity, and nothing happens if there is none.
                onRoomClick(onClick, model)
            },
        contentAlignment = Alignment.TopStart
    ) {
        //主布局
        Column(
            modifier = Modifier
                .padding(top = 7.dp, end = 2.dp, start = 20.dp)
                .fillMaxWidth()
                .height(92.dp)
                .background(Color.White, RoundedCornerShape(6.dp))
                .padding(start = 82.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Fixed top gap inside the 92dp-high panel. The rows below have fixed heights and
            // spacers so that they fit.
            Spacer(modifier = Modifier.height(9.dp))
            //房间名
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .shimmerModifier(model.id.isBlank()),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // weight(1f, false) lets the name take only the width it needs but shrink when
                // space runs out, so the heat indicator after it stays visible. The name is
                // limited to one line.
                PlainText(
                    text = model.name,
                    modifier = Modifier.weight(1f, false),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 14.sp,
                    color = colorResource(id = R.color.color_333333),
                    maxLines = 1
                )
                //热度
                if (model.hotNum > 0) {
                    // Shown only for a positive hotNum, so a zero or negative heat hides the icon
                    // and the number together.
                    Row(
                        modifier = Modifier,
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Spacer(modifier = Modifier.width(3.dp))
                        PainterImage(
                            modifier = Modifier.size(8.dp),
                            painter = painterResource(id = R.mipmap.icon_room_hot),
                        )
                        Spacer(modifier = Modifier.width(3.dp))
                        PlainText(
                            text = model.hotNum.toString(),
                            fontSize = 10.sp,
                            lineHeight = 10.sp,
                            color = colorResource(id = R.color.color_666666),
                            maxLines = 1
                        )
                    }
                }
            }
            // Small gap between the name row and the category row.
            Spacer(modifier = Modifier.height(3.dp))
            //分类、语聊中
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .shimmerModifier(model.id.isBlank()),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                //加载分类标签图
                AsyncImage(
                    modifier = Modifier
                        .height(18.dp),
                    contentScale = ContentScale.Inside,
                    model = model.typeMarkUrl
                )
                // Keeps a fixed gap after the badge even when typeMarkUrl yields no image.
                Spacer(modifier = Modifier.width(10.dp))
                //房间状态提示 语聊中
                if (model.roomStatus != 0) {
                    // The pill appears for any nonzero roomStatus. Only zero hides it.
                    Row(
                        modifier = Modifier
                            .clip(RoundedCornerShape(15.dp))
                            .background(
                                brush = Brush.linearGradient(colors = listOf(Color(0xFF4D4777), Color(0xFFACA4CC)))
                            )
                            .padding(horizontal = 4.dp), verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // rememberLottieComposition loads the asset zip asynchronously. Its value
                        // is null until loading finishes, and LottieAnimation draws nothing until
                        // then, after which it loops forever.
                        LottieAnimation(
                            composition = rememberLottieComposition(
                                LottieCompositionSpec.Asset("anim/anim_ylzt.zip")
                            ).value, iterations = LottieConstants.IterateForever,
                            modifier = Modifier.size(16.dp)
                        )
                        // The label text is fixed and does not change with the roomStatus value.
                        Text(
                            text = "语聊中",
                            fontSize = 12.sp,
                            color = Color.White,
                            lineHeight = 13.sp
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(5.dp))
            //房间用户头像列表
            val paddingStartDp = 22.dp
            // paddingStartDp (22dp) sets both this row's height and each avatar's size, so the
            // avatars fill the row exactly.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(paddingStartDp)
                    .shimmerModifier(model.id.isBlank()),
                contentAlignment = Alignment.TopStart
            ) {
                val startDp = 12.dp
                // Starting offset of the last avatar shown. With 5 avatars it is (5 - 1) * 12 =
                // 48dp, and with 3 it is 24dp. An empty list gives -12, but the loop below then
                // never runs.
                var rawStart = (model.userAvatarList.take(5).size - 1) * startDp.value.toInt()
                /**
                 * 图片重叠效果：
                 * 给每个头像根据其索引添加不同尺寸的padding来实现
                 * 后面的头像为防止被前面头像遮住，必须要显示在前面
                 */
                model.userAvatarList.take(5).asReversed().forEach {
                    // Each avatar is 22dp wide and placed 12dp from its neighbour, so neighbours
                    // overlap by 10dp. Because the list is reversed, the first avatar is drawn
                    // last, at offset 0, and ends up on top.
                    AsyncImage(
                        modifier = Modifier
                            .padding(start = rawStart.dp)
                            .clip(
                                CircleShape
                            )
                            .size(paddingStartDp),
                        model = it
                    )
                    // Moves the next (earlier) avatar 12dp to the left. With 5 avatars the offsets
                    // are 48, 36, 24, 12 and 0.
                    rawStart -= startDp.value.toInt()
                }
            }
        }

        //封面图，封面图是长方形上下两个角为弧形，无法直接加载，需要通过布局占位的方法获得
        if (LocalInspectionMode.current) {
            // Only in the layout preview: a local drawable stands in for the cover so the preview
            // shows it without loading from the network.
            PainterImage(
                modifier = Modifier.padding(start = 20.dp).fillMaxWidth().height(101.dp),
                painter = painterResource(id = R.mipmap.test_bg_room),
                contentScale = ContentScale.FillBounds
            )
        }
        // The cover is drawn only when roomIdent is non-blank, and that string is passed as the
        // image model. At 101dp high it is drawn over the panel, which ends at 7dp + 92dp = 99dp.
        if (model.roomIdent.isNotBlank()) {
            // FillBounds stretches the image to exactly this box, matching the panel's 20dp start
            // inset.
            AsyncImage(
                modifier = Modifier.padding(start = 20.dp).fillMaxWidth().height(101.dp),
                model = model.roomIdent,
                contentScale = ContentScale.FillBounds,
            )
        }
        //房间logo
        AsyncImage(
            modifier = Modifier
                .clip(RoundedCornerShape(12.dp))
                .size(87.dp)
                .shimmerModifier(model.id.isBlank()),
            model = model.logo
        )
    }
}

/**
 * 点击直播间卡片的回调处理
 */
fun onRoomClick(callback: ((RoomDelModel) -> Unit)?, model: RoomDelModel) =
    callback?.invoke(model) ?: ActivityStack.getTopActivity()?.enterVoiceRoom(model.id)
