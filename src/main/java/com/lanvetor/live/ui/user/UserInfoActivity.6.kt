package com.lanvetor.live.ui.user

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.lanvetor.live.R
import com.lanvetor.live.app.base.activity.BaseComposeActivity
import com.lanvetor.live.models.PersonInfoModel.GiftWallVo
import com.lanvetor.live.models.PersonInfoModel.UserMedalVo
import app.image.AsyncImage
import app.ui.text.PlainText
import app.util2.shimmerModifier

class UserInfoActivity : BaseComposeActivity() {

    /**
     * 礼物墙
     */
    @Composable
    fun GiftWall(item: GiftWallVo = GiftWallVo()) {
        // FillBounds stretches the background to exactly 100x131dp whatever the image's own aspect
        // ratio.
        Box(
            Modifier
                .width(100.dp)
                .height(131.dp)
                .paint(
                    painterResource(R.mipmap.img_uset_info_gift_wall_bg),
                    contentScale = ContentScale.FillBounds,
                )
        ) {
            // The 68dp column is centred in the 100dp box, so the 64dp logo and the single-line
            // name stay inside the background.
            Column(
                Modifier.width(68.dp).align(Alignment.TopCenter),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(Modifier.height(15.dp))
                AsyncImage(Modifier.size(64.dp), item.giftLogo)

                Spacer(Modifier.height(4.dp))
                // 名称
                PlainText(
                    text = item.giftName,
                    modifier = Modifier.width(68.dp),
                    textAlign = TextAlign.Center,
                    fontSize = 12.sp,
                    color = Color.White,
                    maxLines = 1,
                )

                Spacer(Modifier.height(3.dp))

                // 数量
                PlainText(
                    "x${item.giftNumber}",
                    fontSize = 12.sp,
                    color = Color.White
                )
            }
        }
    }

    /**
     * 勋章
     */
    @Composable
    fun Medal(item: UserMedalVo = UserMedalVo()) {
        Column(Modifier.width(70.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // 图标
            Box(
                Modifier
                    .size(70.dp)
                    .background(Color(0xFFF4EAFF), shape = CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // A 62dp image inside the 70dp circle leaves a 4dp ring of the background colour
                // on each side.
                AsyncImage(modifier = Modifier.size(62.dp), model = item.logo)
            }

            Spacer(modifier = Modifier.height(8.dp))

            PlainText(
                text = item.name,
                color = Color(0xFF464646),
                fontSize = 12.sp,
            )

            Spacer(modifier = Modifier.height(8.dp))
        }
    }

    /**
     * 横幅
     */
    @Composable
    fun UserBanner(
        list: List<Any> = emptyList(),
        onClick: (banner: NestedBanner, data: Any?, position: Int) -> Unit
    ) {
        // An empty list means the data has not arrived yet, so only the shimmer placeholder is
        // drawn until the list fills.
        val shimmer = list.isEmpty()
        Box(
            Modifier
                .fillMaxSize()
                .shimmerModifier(shimmer)
        ) {
            if (!list.isEmpty()) {
                // 记录轮播条播放的位置
                val curPosition = remember { mutableIntStateOf(0) }
                // LocalInspectionMode is true only inside a Compose preview, and the flag is
                // passed on to createBanner.
                val inEdit = LocalInspectionMode.current
                // Compose runs the AndroidView factory once per instance, so the list, onClick and
                // curPosition it captures are the ones from first composition. The update lambda
                // runs on later recompositions.
                AndroidView(
                    { createBanner(inEdit, this@UserInfoActivity, list, onClick, curPosition, it) },
                    Modifier.fillMaxSize(),
                    { ignoreBannerEvent(it) },
                )

                // A single item gets no counter.
                if (list.size > 1) {
                    // 计数
                    Row(
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .padding(bottom = 139.dp, end = 34.dp)
                            .background(
                                Color(0x4dffffff),
                                shape = RoundedCornerShape(15.dp)
                            )
                            .padding(horizontal = 12.dp, vertical = 3.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // curPosition starts at 0, so the counter adds 1 to read one-based. With
                        // three items the first page shows "1/3".
                        PlainText(
                            "${getCurPositionValue(curPosition) + 1}/${list.size}",
                            color = Color.White,
                            fontSize = 12.sp,
                        )
                    }
                }
            }
        }
    }

}
