/*
 * Shows a fixed status screen telling the user that their guild join application is under review.
 * No data is loaded and no state is kept. renderContent draws a header image behind a column that
 * holds a top bar, an illustration, several status lines and a bottom button. The top bar's back
 * action and the bottom button both end up finishing the host activity, so leaving this screen
 * closes the whole activity rather than going back one fragment.
 */
package com.lanvetor.live.ui.common.page

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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

import app.image.PainterImage
import app.ui.text.AnnotatedText
import app.ui.text.PlainText
import app.ui.widget.TopBar
import app.util2.debouncedClickable

import com.lanvetor.live.R
import com.lanvetor.live.app.base.fragment.BaseComposeFragment

class GuildAddStatusFragment : BaseComposeFragment() {

    /**
     * Finishes the whole host activity, not just this fragment, so the user returns to whatever
     * screen launched that activity.
     */
    private fun onBackClick() {
        requireActivity().finish()
    }

    /**
     * Used by the top bar's back action. It has the same effect as onBackClick.
     */
    private fun onReviewClick() {
        requireActivity().finish()
    }

    /**
     * Left empty, so periodic ticks cause no updates and the screen stays static.
     */
    override fun onTick2() {
    }

    @Composable
    override fun renderContent() {
        // Box stacks its children in the order they are declared, so the header image below is
        // drawn first and the Column is drawn on top of it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.home_bg)),
            contentAlignment = Alignment.TopStart
        ) {
            // Has no systemBarsPadding, so the image reaches up under the status bar. The Column's
            // content is still inset below the system bars.
            PainterImage(
                painter = painterResource(id = R.mipmap.img_main_title_bg),
                modifier = Modifier.fillMaxWidth()
            )
            Column(
                modifier = Modifier
                    .systemBarsPadding()
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The back arrow calls onReviewClick rather than onBackClick. Both finish the
                // activity, so the two exits behave the same.
                TopBar(
                    title = "审核",
                    onBack = {
                        onReviewClick()
                    }
                )
                Spacer(modifier = Modifier.height(60.dp))
                PainterImage(
                    modifier = Modifier
                        .height(152.dp)
                        .width(128.dp)
                        .align(Alignment.CenterHorizontally),
                    painter = painterResource(id = R.mipmap.img_companion_bear_3d),
                )
                Spacer(modifier = Modifier.height(26.dp))
                PlainText(
                    text = "审核中",
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = colorResource(id = R.color.color_333333),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.height(23.dp))
                PlainText(
                    text = "您的公会入驻申请已提交",
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = colorResource(id = R.color.color_999999),
                    fontSize = 16.sp
                )
                Spacer(modifier = Modifier.height(23.dp))
                // Builds one text with mixed styles. Only the "1-3 working days" span gets its own
                // color. The text before and after it falls back to the color_999999 passed below.
                AnnotatedText(
                    text = buildAnnotatedString {
                        append("我们会在")
                        withStyle(style = SpanStyle(color = Color(0xFF6416BE))) {
                            append("1-3个工作日")
                        }
                        append("对您提交的资料进行审核")
                    },
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = colorResource(id = R.color.color_999999),
                    fontSize = 16.sp
                )
                Spacer(modifier = Modifier.height(23.dp))
                PlainText(
                    text = "请您耐心等待",
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = colorResource(id = R.color.color_999999),
                    fontSize = 16.sp
                )
                // Takes all vertical space left after the fixed-height items. This pushes the
                // button to the bottom, with 30dp below it. If the content already fills the
                // height, the spacer gets no height.
                Spacer(modifier = Modifier.weight(1f))
                // padding comes before height and background in the chain, so the gradient and
                // rounded shape are inset 18dp on each side instead of spanning the full width.
                Box(
                    modifier = Modifier
                        .padding(horizontal = 18.dp)
                        .height(45.dp)
                        .fillMaxWidth()
                        .background(
                            Brush.linearGradient(
                                listOf(
                                    Color(0xFFE9D5F8),
                                    Color(0xFFB2B4F7)
                                )
                            ),
                            RoundedCornerShape(9.dp)
                        )
                        .debouncedClickable {
                            // The main button exits the same way as the top bar's back arrow.
                            onBackClick()
                        },
                    contentAlignment = Alignment.Center
                ) {
                    PlainText(
                        text = "返回我的",
                        color = Color(0xFF986DD8),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                // Keeps the button 30dp above the bottom edge of the area inset from the system
                // bars.
                Spacer(modifier = Modifier.height(30.dp))
            }
        }
    }
}
