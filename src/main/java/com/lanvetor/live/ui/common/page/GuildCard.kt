/*
 * Draws one guild recommendation card: a padded background image, a logo on the left, and a row
 * holding the guild's text, chat and invite-code chips and an apply button. Each piece is handed
 * the same model.id.isBlank() check for shimmer, and the negated check enables each
 * debouncedClickable, so an entry with a blank id is drawn but none of its actions can be
 * triggered. The three actions route data outward: chat opens IMManager with ownerUserId, the
 * invite chip copies inviteCode and shows a toast, and the apply button passes id to the caller's
 * callback.
 */
package com.lanvetor.live.ui.common.page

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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.lanvetor.live.R
import com.lanvetor.live.app.third.rongcloud.IMManager
import com.lanvetor.live.models.QueryRecommendInfoModel

import app.image.AsyncImage
import app.image.PainterImage

import app.util2.ToastUtils
import app.util2.debouncedClickable
import app.util2.shimmer

import app.clip.ClipboardUtils

import app.ui.text.PlainText

/**
 * 公会卡片
 */
@Composable
fun GuildCard(
    model: QueryRecommendInfoModel = QueryRecommendInfoModel(),
    onApplyClick: ((String) -> Unit)? = null
) {
    // The card has a fixed 110dp height. The background image is inset 10dp from the start, while
    // the logo is aligned CenterStart with no inset, so the logo overhangs the background's left
    // edge.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(110.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // 背景
        PainterImage(
            painter = painterResource(R.mipmap.img_guild_item_bg),
            modifier = Modifier
                .padding(start = 10.dp)
                .matchParentSize()
        )
        // 头像
        AsyncImage(
            model = model.guildLogo,
            modifier = Modifier
                .size(57.dp)
                .align(Alignment.CenterStart)
                .shimmer(model.id.isBlank())
        )

        // The 67dp start padding is the 57dp logo plus the 10dp background inset. This keeps the
        // text and button to the right of the logo, since both share the Box.
        Row(
            modifier = Modifier
                .padding(start = 67.dp)
                .fillMaxWidth().align(Alignment.Center),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ){
            // 公会信息
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.weight(1f),
            ) {
                // 公会名称
                PlainText(
                    text = model.guildName,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    color = Color(0xFF333333),
                    modifier = Modifier.shimmer(model.id.isBlank()),
                )
                // This gap and the one below give the fixed vertical spacing between the name,
                // owner and chat lines. Together the column must fit inside the card's 110dp
                // height.
                Spacer(modifier = Modifier.height(4.dp))
                // 会长名字
                PlainText(
                    text = "会长：${model.guildOwnerName}",
                    color = Color(0xFF333333),
                    fontSize = 12.sp,
                    modifier = Modifier.shimmer(model.id.isBlank()),
                )
                Spacer(modifier = Modifier.height(4.dp))
                // 私聊TA
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(15.dp))
                        .background(
                            brush = Brush.linearGradient(
                                colors = listOf(
                                    Color(0xFF4D4777) ,
                                    Color(0xFFACA4CC) ,
                                )
                            )
                        )
                        .shimmer(model.id.isBlank())
                        .debouncedClickable(model.id.isNotBlank()) { openChat(model) }
                        .padding(horizontal = 4.dp)
                    ,
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // The composition is remembered across recompositions, so the asset zip is not
                    // reloaded on each redraw. The delegate value stays null until loading
                    // finishes, and LottieAnimation draws nothing while it is null.
                    val composition by rememberLottieComposition(
                        LottieCompositionSpec.Asset("anim/anim_ylzt.zip")
                    )
                    // IterateForever loops the icon for as long as the chip is shown.
                    LottieAnimation(
                        composition = composition,
                        modifier = Modifier
                            .size(16.dp),
                        iterations = LottieConstants.IterateForever
                    )
                    Text(
                        text = "私聊TA",
                        color = Color.White,
                        fontSize = 12.sp,
                        lineHeight= 13.sp,
                    )
                }

                // This gap is larger than the 4dp ones above, which separates the invite-code line
                // from the chat chip.
                Spacer(modifier = Modifier.height(8.dp))
                // 邀请码
                Row(
                    modifier = Modifier
                        .shimmer(model.id.isBlank())
                        .debouncedClickable(model.id.isNotBlank()){ copyInviteCode(model) },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Tapping anywhere on this row, text or icon, runs copyInviteCode. The click
                    // and shimmer modifiers sit on the enclosing Row, not on the text itself.
                    PlainText(
                        text = "邀请码：${model.inviteCode}",
                        fontSize = 14.sp,
                        color = Color(0xFF6416BE),
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    // The copy icon is tinted with the same purple as the invite-code text, so the
                    // two read as one control.
                    PainterImage(
                        painter = painterResource(R.mipmap.icon_mine_copy),
                        modifier = Modifier.size(10.dp),
                        colorFilter = ColorFilter.tint(Color(0xFF6416BE))
                    )
                }
            }
            // The info Column takes weight 1f, so the apply button keeps its natural width. The
            // Column absorbs the remaining space minus this 12dp gap.
            Spacer(Modifier.width(12.dp))
            // 申请按钮
            Box(
                modifier = Modifier
                    .shimmer(model.id.isBlank())
                    .background(
                        brush = Brush.linearGradient(
                            colors = listOf(
                                Color(0xFFE9D5F8), // 起始颜色
                                Color(0xFFB2B4F7)  // 结束颜色
                            )
                        ),
                        shape = RoundedCornerShape(28.dp)
                    )
                    .debouncedClickable(model.id.isNotBlank()){ onApplyClick?.invoke(model.id) }
                    .padding(horizontal = 20.dp, vertical = 12.dp),
                contentAlignment = Alignment.TopStart
            ){
                // The button's background and click area come before its padding in the modifier
                // chain. This means the 20dp and 12dp padding is both painted and tappable.
                PlainText(
                    text = "申请加入",
                    fontSize = 16.sp,
                    color = Color(0xFF6416BE),
                    fontWeight = FontWeight.Bold,
                )
            }
        }
    }
}

/**
 * 复制
 */
private fun copyInviteCode(model: QueryRecommendInfoModel) {
    // The whole inviteCode string is copied as it is, without the "邀请码：" label shown on screen.
    ClipboardUtils.copyToClipboard(model.inviteCode)
    // The success toast is shown right after the copy call, and the code does not check the copy's
    // result first.
    ToastUtils.showSuccess("复制成功")
}

/**
 * 私聊TA
 */
private fun openChat(model: QueryRecommendInfoModel) {
    // The chat is keyed by the guild owner's user id, not by the guild id. The owner is the person
    // addressed by this chip.
    IMManager.toChatActivity(model.ownerUserId)
}
