/*
 * Shows a fixed status screen telling the user that their certification application has been
 * submitted and is under review. No data is loaded and no state is kept. renderContent layers a
 * full-width header image behind a column holding the top bar, an illustration, four centred lines
 * of text and a return button near the bottom. The top bar's back action and the button both call
 * finishActivityOnClick, so leaving this screen closes the whole hosting activity instead of
 * popping just the fragment.
 */
package com.lanvetor.live.ui.common.page

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.Spacer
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

import com.lanvetor.live.R
import com.lanvetor.live.app.base.fragment.BaseComposeFragment

import app.ui.widget.TopBar
import app.image.PainterImage
import app.util2.debouncedClickable
import app.ui.text.AnnotatedText
import app.ui.text.PlainText

class GodAddStatusFragment : BaseComposeFragment() {
    @Composable
    override fun renderContent() {
        // Box draws its children in order, so the header image comes first and sits behind the
        // Column, pinned to the top edge by TopStart.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.home_bg)), contentAlignment = Alignment.TopStart) {
            PainterImage(
                modifier = Modifier.fillMaxWidth(),
                painter = painterResource(R.mipmap.img_main_title_bg)
            )
            // systemBarsPadding is applied only to the Column, so the header image can extend
            // under the status bar while the bar, text and button stay clear of the system insets.
            Column(
                modifier = Modifier
                    .systemBarsPadding()
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Back uses the same finishActivityOnClick as the bottom button, so both exits
                // behave identically.
                TopBar(title = "审核", onBack = { finishActivityOnClick() })
                Spacer(modifier = Modifier.height(60.dp))
                PainterImage(
                    modifier = Modifier
                        .height(152.dp)
                        .width(128.dp)
                        .align(Alignment.CenterHorizontally),
                    painter = painterResource(R.mipmap.img_companion_bear_3d)
                )
                Spacer(modifier = Modifier.height(26.dp))
                PlainText(
                    text = "审核中",
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = colorResource(R.color.color_333333),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.height(23.dp))
                PlainText(
                    text = "您的大神认证申请已提交",
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = colorResource(R.color.color_999999),
                    fontSize = 16.sp
                )
                Spacer(modifier = Modifier.height(23.dp))
                AnnotatedText(
                    text = buildAnnotatedString {
                        append("我们会在")
                        // Only the "1-3个工作日" span gets the fixed purple colour; the rest of this
                        // line takes the color_999999 resource passed to AnnotatedText below.
                        withStyle(SpanStyle(color = Color(0xFF6416BE))) { append("1-3个工作日") }
                        append("对您提交的资料进行审核")
                    },
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = colorResource(R.color.color_999999),
                    fontSize = 16.sp
                )
                Spacer(modifier = Modifier.height(23.dp))
                PlainText(
                    text = "审核通过您即可正常接单",
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = colorResource(R.color.color_999999),
                    fontSize = 16.sp
                )
                // The weighted spacer takes all height left in the Column, pushing the button down
                // to sit 30dp above the bottom inset; if the content already fills the screen it
                // gets no height.
                Spacer(modifier = Modifier.weight(1f))
                // Padding comes before background and debouncedClickable, so both the 9dp-rounded
                // gradient and the click area are inset 18dp from each side rather than spanning
                // the full width.
                Box(
                    modifier = Modifier
                        .padding(horizontal = 18.dp)
                        .height(45.dp)
                        .fillMaxWidth()
                        .background(
                            brush = Brush.linearGradient(
                                colors = listOf(
                                    Color(0xFFE9D5F8),
                                    Color(0xFFB2B4F7)
                                )
                            ), RoundedCornerShape(9.dp)
                        )
                        .debouncedClickable(onClick = { finishActivityOnClick() }), contentAlignment = Alignment.Center) {
                    PlainText(
                        text = "返回",
                        color = Color(0xFF986DD8),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                Spacer(modifier = Modifier.height(30.dp))
            }
        }
    }

    /**
     * Left empty, so whatever the base class drives through this hook does nothing on this screen.
     */
    override fun onTick2() {}

    /**
     * requireActivity throws if the fragment is not attached to an activity; it is called only
     * from the two click handlers above.
     */
    private fun finishActivityOnClick() {
        requireActivity().finish()
    }
}
