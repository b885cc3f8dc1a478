/*
 * Two Compose building blocks for player cards. PlayerAudio is a voice-clip chip placed in the
 * bottom-end corner of a parent Box. It reads a shared playback pair from PlaybackStateHolder and
 * sends taps to AudioController or PlaybackStateHolder, so every chip on screen reflects the same
 * playing state. LabelPlayerListItem lays out one card from a LabelPlayerListModel: an avatar
 * area, then a content area whose rows change with onlineStatus and isLabel. Taps go to the
 * optional callback with code 0 for the profile areas and 1 for the room areas.
 */
package app.ui.player

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import app.audio.AudioController
import app.audio.PlaybackStateHolder
import app.image.AsyncImage
import app.image.PainterImage
import app.ui.text.AnnotatedText
import app.ui.text.PlainText
import app.util2.debouncedClickable
import app.util2.shimmer
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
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
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lanvetor.live.R
import com.lanvetor.live.models.LabelPlayerListModel

/**
 * 语音播放按钮：点击播放或停止 voiceFile，播放中显示当前进度，否则显示时长
 */
@Composable
public fun BoxScope.PlayerAudio(
    voiceFile: String,
    time: Int
) {
    // The pair is treated as (file, position), and a second value of -1 means nothing is playing.
    // Collection follows the lifecycle, and each new value recomposes the chip, so the handler,
    // icon and label all read the same snapshot.
    val pos by PlaybackStateHolder.state.collectAsStateWithLifecycle()
    // The modifier is tied to BoxScope, which is why PlayerAudio is an extension on BoxScope and
    // can only be called inside a Box.
    Box(modifier = Modifier.align(Alignment.BottomEnd).padding(8.dp)) {
        Row(
            modifier = Modifier
                .background(Color(0xC21C1635), RoundedCornerShape(14.dp))
                .padding(end = 9.dp)
                .debouncedClickable {
                    // This test also appears in the icon and the text below; keep all three
                    // identical. A tap stops playback when this file is playing. Otherwise it
                    // starts this file only if AudioController.isPlaying() is false, so a tap while
                    // another file plays does nothing.
                    if (pos.first == voiceFile && pos.second != -1) {
                        AudioController.resetPlayer()
                    } else if (!AudioController.isPlaying()) {
                        PlaybackStateHolder.playUrl(voiceFile)
                    }
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The stop icon shows only while this chip's file is the one playing with a real
            // position. Every other chip shows the play icon, even while some other file is
            // playing.
            PainterImage(
                painter = if (pos.first == voiceFile && pos.second != -1) painterResource(R.mipmap.img_voice_play_stop) else painterResource(R.mipmap.img_voice_play),
                modifier = Modifier.size(24.dp)
            )
            // The wave image is static and does not change with playback state.
            PainterImage(
                painter = painterResource(R.mipmap.img_voice_play_wave),
                modifier = Modifier
                    .width(21.dp)
                    .height(14.dp)
            )
            // The label is the live position while this file plays, and otherwise the given time,
            // followed by two apostrophes. For example, position 5 gives "5''" and an idle chip
            // with time 30 gives "30''".
            PlainText(
                text = "${if (pos.first == voiceFile && pos.second != -1) pos.second else time}''",
                fontSize = 12.sp,
                lineHeight = 13.sp,
                color = Color.White
            )
        }
    }
}

/**
 * 标签玩家列表项
 * 含头像、昵称、语聊状态、房间 Lottie 动画、标签、价格等
 */
@Composable
fun LabelPlayerListItem(
    model: LabelPlayerListModel = LabelPlayerListModel(),
    isLabel: Boolean = false,
    callback: ((Int, LabelPlayerListModel) -> Unit)? = null
) {
    // Both values are shared by several rows below: shape8 clips the content column, and textBlue
    // colors the skill text, the borders and the price.
    val shape8 = RoundedCornerShape(8.dp)
    val textBlue = Color(0xFF6355E0)

    Column(modifier = Modifier.fillMaxWidth()) {
        // 头像区域 + 语聊中标签
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(0.97461927f)
                .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
                .shimmer(model.id.isBlank())
        ) {
            // The image fills the Box, whose height follows from the aspect ratio. For example, a
            // 100dp wide card gives an avatar about 102.6dp tall.
            AsyncImage(
                model = model.avatar,
                modifier = Modifier
                    .matchParentSize()
                    .debouncedClickable(model.id.isNotBlank()) {
                        // Code 0 is the profile action. It is the same code the content area
                        // sends, so a tap on the avatar or the text behaves the same. Nothing
                        // happens when callback is null.
                        callback?.invoke(0, model)
                    }
            )
            // onlineStatus 2 is the only value that shows the overlay chip. The same test,
            // combined with isLabel, also chooses the room row further down.
            if (model.onlineStatus == 2) {
                Box(modifier = Modifier.padding(8.dp)) {
                    // Modifier order matters here: clip comes before the gradient so the
                    // background is rounded, and the click comes before padding so the padding is
                    // part of the touch area.
                    Row(
                        modifier = Modifier
                            .clip(RoundedCornerShape(15.dp))
                            .background(
                                Brush.linearGradient(
                                    listOf(
                                        Color(0xE60B0724),
                                        Color(0xE6575462)
                                    )
                                )
                            )
                            .debouncedClickable(model.roomId.isNotBlank()) {
                                // Code 1 is the room action. The click is enabled only when roomId
                                // is not blank, so an online player without a room gives a chip
                                // that does nothing when tapped.
                                callback?.invoke(1, model)
                            }
                            .padding(horizontal = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The composition loads asynchronously and is null until then.
                        // LottieAnimation draws nothing in the meantime, and the chip text still
                        // shows.
                        val compo by rememberLottieComposition(
                            LottieCompositionSpec.Asset("anim/anim_ylzt.zip")
                        )
                        // Int.MAX_VALUE iterations makes the animation loop for as long as the
                        // chip is shown.
                        LottieAnimation(
                            compo, Modifier.size(21.dp),
                            iterations = Int.MAX_VALUE
                        )
                        Text(text = "语聊中", color = Color.White, fontSize = 12.sp)
                    }
                }
            }
        }

        // 内容区域 — 昵称 / 房间 / Tag / 价格
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .debouncedClickable(model.id.isNotBlank()) {
                    // This click covers the whole content area, including the bottom bars. The
                    // room row inside handles its own tap with code 1, so it does not also send
                    // code 0.
                    callback?.invoke(0, model)
                }
        ) {
            // White is painted before clip, so the rounded shape8 clips the children but not this
            // background fill.
            Column(
                modifier = Modifier
                    .background(Color.White)
                    .fillMaxWidth()
                    .clip(shape8)
            ) {
                Spacer(modifier = Modifier.height(6.dp))

                // 昵称 + 城市
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 6.dp)
                        .shimmer(model.id.isBlank()),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) lets the nickname take the width left after the city and spacers,
                    // and maxLines = 1 keeps it on one line. The city keeps its full width.
                    PlainText(
                        text = model.nickname,
                        modifier = Modifier.weight(1f),
                        color = colorResource(R.color.color_333333),
                        fontSize = 14.sp,
                        lineHeight = 10.sp,
                        maxLines = 1
                    )
                    Spacer(modifier = Modifier.width(6.dp))
                    PlainText(
                        text = model.city,
                        color = colorResource(R.color.color_999999),
                        fontSize = 14.sp,
                        lineHeight = 10.sp
                    )
                    // The trailing spacer keeps the city 12dp from the right edge.
                    Spacer(modifier = Modifier.width(12.dp))
                }

                Spacer(modifier = Modifier.height(10.dp))

                // 房间 — 仅语聊中且 Label 模式
                if (model.onlineStatus == 2 && isLabel) {
                    // This branch and the one guarded on the opposite condition below are exact
                    // complements, so a card shows either the room row or the tag block, never
                    // both. For example, onlineStatus 2 with isLabel true shows the room row;
                    // onlineStatus 2 with isLabel false shows the tags and the price.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 6.dp, end = 13.dp)
                    ) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(8.dp))
                                .background(
                                    Brush.linearGradient(
                                        listOf(
                                            Color(0xE60B0724),
                                            Color(0xE6575462)
                                        )
                                    )
                                )
                                .debouncedClickable(model.roomId.isNotBlank()) {
                                    callback?.invoke(1, model)
                                }
                                .padding(horizontal = 10.dp, vertical = 5.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            AsyncImage(
                                model = R.mipmap.anim_room_wave,
                                modifier = Modifier
                                    .width(18.dp)
                                    .height(14.dp)
                            )
                            Spacer(modifier = Modifier.width(5.dp))
                            PlainText(
                                text = model.roomName,
                                modifier = Modifier.weight(1f),
                                color = Color.White,
                                fontSize = 10.sp,
                                lineHeight = 11.sp,
                                maxLines = 1
                            )
                        }
                    }
                }

                // Reached whenever the room row was skipped. Inside, isLabel picks the price row
                // (false) or the personal tags (true), so personal tags appear only for cards that
                // are not online in Label mode.
                if (model.onlineStatus != 2 || !isLabel) {
                    // Tag + 语音标签
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 5.dp)
                            .shimmer(model.id.isBlank()),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // 技能标签（渐变背景，Label 模式带技能图标）
                        Row(
                            modifier = Modifier
                                .clip(RoundedCornerShape(6.dp))
                                .background(
                                    if (isLabel)
                                        Brush.linearGradient(
                                            listOf(Color(0xFF98EAFA), Color(0xFFE3A8E5))
                                        )
                                    else
                                        Brush.linearGradient(
                                            listOf(Color(0xFF8C94FA), Color(0xFFE3A8E5))
                                        )
                                )
                                .padding(horizontal = 4.dp, vertical = 2.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Only Label mode adds the skill logo and its 5dp gap. Label mode also
                            // switches the chip gradient to its first color above.
                            if (isLabel) {
                                AsyncImage(
                                    model = model.skillLogo,
                                    modifier = Modifier.size(17.dp)
                                )
                                Spacer(modifier = Modifier.width(5.dp))
                            }
                            PlainText(
                                text = model.skillName,
                                color = textBlue,
                                fontSize = 10.sp,
                                lineHeight = 11.sp,
                                maxLines = 1
                            )
                        }
                        Spacer(modifier = Modifier.width(10.dp))
                        // A blank voiceName drops the outlined chip entirely, while the 10dp
                        // spacer before it is still added.
                        if (model.voiceName.isNotBlank()) {
                            Row(
                                modifier = Modifier
                                    .clip(RoundedCornerShape(6.dp))
                                    .border(1.dp, textBlue, RoundedCornerShape(6.dp))
                                    .padding(horizontal = 4.dp, vertical = 2.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                PlainText(
                                    text = model.voiceName,
                                    color = textBlue,
                                    fontSize = 10.sp,
                                    lineHeight = 11.sp,
                                    maxLines = 1
                                )
                            }
                        }
                    }

                    Spacer(modifier = Modifier.height(10.dp))

                    // 价格 + 播放按钮 / 个性标签
                    if (!isLabel) {
                        // The price row is drawn only outside Label mode. Its play image is
                        // decorative here and has no click of its own, so taps fall through to the
                        // content area's code 0 handler.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 5.dp)
                                .shimmer(model.id.isBlank()),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            AnnotatedText(
                                buildAnnotatedString {
                                    withStyle(
                                        style = SpanStyle(
                                            color = textBlue,
                                            fontSize = 13.sp,
                                            fontWeight = FontWeight.Bold
                                        )
                                    ) {
                                        // Price and unit are joined into one annotated string, so
                                        // they wrap as a single text with two styles: the price
                                        // bold in textBlue and the unit regular.
                                        append(model.price.toString())
                                    }
                                    withStyle(
                                        style = SpanStyle(
                                            color = Color(0xFFA19CC6),
                                            fontSize = 13.sp
                                        )
                                    ) {
                                        append(model.unit)
                                    }
                                },
                                modifier = Modifier.weight(1f)
                            )
                            // The image keeps a fixed 54 by 20dp size, and the weighted price text
                            // takes the rest of the row's width.
                            PainterImage(
                                painter = painterResource(R.mipmap.img_home_user_play),
                                modifier = Modifier
                                    .width(54.dp)
                                    .height(20.dp)
                            )
                        }
                    } else {
                        // An empty list skips the row, so the 10dp spacer above is followed
                        // directly by the bottom spacer.
                        if (model.personalTagNames.isNotEmpty()) {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 5.dp)
                                    .shimmer(model.id.isBlank()),
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // At most the first three tags are shown, and shorter lists show
                                // all of their tags. Overflow is not measured, so long tags can
                                // still push past the row width.
                                model.personalTagNames.take(3).forEach { tag ->
                                    Row(
                                        modifier = Modifier
                                            .clip(RoundedCornerShape(6.dp))
                                            .border(1.dp, textBlue, RoundedCornerShape(6.dp))
                                            .padding(horizontal = 4.dp, vertical = 2.dp),
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        PlainText(
                                            text = tag,
                                            color = textBlue,
                                            fontSize = 10.sp,
                                            lineHeight = 11.sp,
                                            maxLines = 1
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

                // The two bars drawn after this Column are stacked at the bottom of the Box over
                // this area. The gradient is 4dp tall; the white bar is 8dp tall and sits 2dp
                // above the bottom. The white bar is drawn later, so it covers the gradient
                // between 2dp and 4dp, leaving a 2dp gradient strip plus the strip's rounded
                // corners. The top of the white bar is 10dp up, so this 13dp spacer keeps the text
                // rows clear of both bars.
                Spacer(modifier = Modifier.height(13.dp))
            }

            // 渐变分隔条
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .clip(
                        RoundedCornerShape(
                            bottomStart = 8.dp,
                            bottomEnd = 8.dp
                        )
                    )
                    .background(
                        Brush.linearGradient(
                            listOf(
                                Color(0xFF98EAFA),
                                Color(0xFFE3A8E5)
                            )
                        ),
                        RoundedCornerShape(
                            bottomStart = 8.dp,
                            bottomEnd = 8.dp
                        )
                    )
                    .height(4.dp)
            )

            // 底部白色圆角条
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .padding(bottom = 2.dp)
                    .background(
                        Color.White,
                        RoundedCornerShape(8.dp)
                    )
                    .height(8.dp)
            )
        }
    }
}
