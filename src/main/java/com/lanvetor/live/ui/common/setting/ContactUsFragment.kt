/*
 * Renders a static contact page with Jetpack Compose. A full-screen background colour sits
 * underneath, a header image is drawn across the top, and a column over them holds a top bar, a
 * remote banner, three text lines and a bordered call-out row. All text, the phone number and the
 * image sources are fixed literals, so nothing here depends on loaded state. Tapping the number
 * runs copyPhoneNumber, and the top bar's back action closes the hosting activity.
 */
package com.lanvetor.live.ui.common.setting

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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lanvetor.live.R
import com.lanvetor.live.app.base.fragment.BaseComposeFragment

import app.image.AsyncImage
import app.image.PainterImage
import app.ui.widget.TopBar
import app.ui.text.PlainText
import app.util2.ToastUtils
import app.util2.debouncedClickable
import app.clip.ClipboardUtils

class ContactUsFragment : BaseComposeFragment() {
    @Composable
    override fun renderContent() {
        // Box stacks its children in order, so the header image is drawn first and the column
        // paints on top of it, both anchored at the top-start corner.
        Box(
            modifier = Modifier.fillMaxSize().background(color = colorResource(id = R.color.home_bg)),
            contentAlignment = Alignment.TopStart,
        ) {
            PainterImage(
                modifier = Modifier.fillMaxWidth(),
                painter = painterResource(id = R.mipmap.img_main_title_bg),
            )
            // systemBarsPadding keeps the column's content clear of the status and navigation
            // bars, while the header image behind it, which has no such padding, can still reach
            // under them.
            Column(
                modifier = Modifier.systemBarsPadding().fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // onBack finishes the whole activity instead of popping the fragment, so this
                // screen behaves as if it were the activity's only content.
                TopBar(
                    title = "联系我们",
                    onBack = { finishActivity() }
                )

                //图
                AsyncImage(
                    modifier = Modifier.fillMaxWidth().height(200.dp),
                    model = "https://cdn.example/mobile/img_contact_us.webp",
                )

                Spacer(modifier = Modifier.height(20.dp))

                PlainText(
                    modifier = Modifier.padding(horizontal = 18.dp),
                    text = "公司名称：示例企业",
                    color = Color(0xFF333333),
                    fontSize = 14.sp
                )

                Spacer(modifier = Modifier.height(20.dp))

                PlainText(
                    modifier = Modifier.padding(horizontal = 18.dp),
                    text = "公司邮箱：service@mail.example",
                    color = Color(0xFF333333),
                    fontSize = 14.sp
                )

                Spacer(modifier = Modifier.height(20.dp))

                PlainText(
                    modifier = Modifier.padding(horizontal = 18.dp),
                    text = "公司地址：示例街100号",
                    color = Color(0xFF333333),
                    lineHeight = 20.sp,
                    fontSize = 14.sp
                )

                Spacer(modifier = Modifier.height(30.dp))

                // Modifier order matters here. The first padding sets the 18dp outer margin.
                // Border and background share the same 8dp shape so their corners line up. The
                // last padding comes after them, so it insets the content inside the box.
                Row(
                    modifier = Modifier.padding(horizontal = 18.dp).fillMaxWidth()
                        .border(1.dp, Color(0xFF986DD8), RoundedCornerShape(8.dp))
                        .background(Color(0xFFFDF2FF), RoundedCornerShape(8.dp))
                        .padding(horizontal = 16.dp, vertical = 14.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center,
                ) {
                    // weight(1f) gives this column all the row width left after the fixed 105dp
                    // image, so the hours and number are centred within that remaining space.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        PlainText(
                            text = "呼叫客服   9:00-18:00",
                            color = Color(0xFF333333),
                            fontSize = 14.sp
                        )

                        Spacer(modifier = Modifier.height(20.dp))

                        // The displayed number and the string copied in copyPhoneNumber are
                        // separate literals, so changing one requires changing the other.
                        PlainText(
                            modifier = Modifier.debouncedClickable { copyPhoneNumber() },
                            text = "13000000000",
                            color = Color(0xFF986DD8),
                            fontSize = 18.sp
                        )
                    }

                    AsyncImage(
                        modifier = Modifier.size(width = 105.dp, height = 96.dp),
                        model = "https://cdn.example/mobile/img_contact_us_phone.png",
                    )

                }
            }
        }
    }

    /**
     * The success toast is shown straight after the copy call, because the code does not use any
     * result from copyToClipboard.
     */
    private fun copyPhoneNumber() {
        ClipboardUtils.copyToClipboard("13000000000")
        ToastUtils.showSuccess("复制成功")
    }

    /**
     * requireActivity throws if the fragment is not attached. This method is only reached from the
     * top bar's back callback while the screen is shown.
     */
    private fun finishActivity() {
        requireActivity().finish()
    }

    override fun onTick2() {

    }

}
