package com.lanvetor.live.ui.user

import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanvetor.live.R
import com.lanvetor.live.app.base.activity.BaseComposeActivity
import com.lanvetor.live.models.PersonInfoModel

import app.ui.widget.TopBar
import app.ui.widget.UserNoRow

import app.image.AsyncImage
import app.image.PainterImage
import app.util2.debouncedClickable
import app.util2.shimmerModifier
import app.effects.angledGradient

import app.ui.text.PlainText

class UserInfoActivity : BaseComposeActivity() {
    private val viewModel by viewModels<UserInfoViewModel>()

    @Composable
    fun UserInfoContent(
        model: PersonInfoModel = PersonInfoModel(),
    ) {
        // The gradient is drawn before navigationBarsPadding, so it fills the area behind the
        // navigation bar while the content stays above it.
        Box(
            Modifier
                .background(
                    Brush.angledGradient(
                        0.1205f to Color(0xFFCFC6FD),
                        0.5785f to Color(0xFFFFFFFF),
                        angle = 315f
                    )
                )
                .fillMaxSize()
                .navigationBarsPadding()
        ) {
            // The status bar inset is applied inside the gradient box, so the gradient also shows
            // behind the status bar.
            Box(
                Modifier
                    .statusBarsPadding()
                    .fillMaxSize()
            ) {
                // The avatar is declared after the card column, so it is drawn over the card's
                // border.
                Box(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // The card's top border sits at 129dp. The avatar spans 66dp to 191dp, so its
                    // centre (128.5dp) rests on that edge.
                    Column(
                        modifier = Modifier
                            .padding(top = 129.dp)
                            .fillMaxSize()
                            .border(
                                3.dp,
                                Color.White,
                                RoundedCornerShape(24.dp, 24.dp, 0.dp, 0.dp)
                            )
                            .padding(horizontal = 18.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // 129dp plus 75dp puts the nickname at 204dp, 13dp below the avatar's
                        // bottom edge.
                        Spacer(Modifier.height(75.dp))
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // The shimmer stays on while model.id is blank, so an unloaded profile
                            // shows a placeholder instead of empty text.
                            PlainText(
                                text = model.nickname,
                                modifier = Modifier
                                    .align(Alignment.CenterVertically)
                                    .shimmerModifier(model.id.isBlank()),
                                color = colorResource(R.color.color_333333),
                                fontSize = 22.sp,
                                fontWeight = FontWeight.Bold
                            )
                            Spacer(Modifier.width(16.dp))
                            // Only sex == 0 picks the male icon. Every other value, including
                            // unexpected ones, shows the female icon.
                            PainterImage(
                                model = painterResource(
                                    if (model.sex == 0) R.mipmap.icon_sex_man
                                    else R.mipmap.icon_sex_female
                                ),
                                modifier = Modifier
                                    .align(Alignment.CenterVertically)
                                    .size(14.dp)
                                    .shimmerModifier(model.id.isBlank()),
                            )
                        }
                        Spacer(Modifier.height(8.dp))
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .shimmerModifier(model.id.isBlank()),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            UserNoRow(
                                siteId = model.userNo.toString(),
                                goodImg = model.goodImgUrl,
                                type = 1
                            )
                        }
                        // weight(1f) takes the height left under the id row, so the notice below
                        // is centred in the free space, not in the whole card.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f),
                            contentAlignment = Alignment.Center
                        ) {
                            Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                PainterImage(
                                    model = painterResource(R.mipmap.img_uset_info_beat),
                                    modifier = Modifier
                                        .align(Alignment.CenterHorizontally)
                                        .size(171.dp),
                                )
                                Spacer(Modifier.height(14.dp))
                                PlainText(
                                    text = "该用户已注销",
                                    modifier = Modifier.align(Alignment.CenterHorizontally),
                                    color = colorResource(R.color.color_6B6B6B),
                                    fontSize = 20.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            }
                        }
                    }
                    //头像和背景结合
                    AsyncImage(
                        model = model.avatar,
                        modifier = Modifier
                            .padding(
                                start = 18.dp,
                                top = 66.dp
                            )
                            .clip(CircleShape)
                            .size(125.dp)
                            .border(
                                3.dp,
                                Color.White,
                                CircleShape
                            )
                            .debouncedClickable { showAvatarPreview(model) }
                    )
                }
                // The top bar comes after the content box, so it draws above the card and avatar
                // and stays tappable for closing.
                TopBar("") {
                    closeScreen()
                }
            }
        }
    }
}
