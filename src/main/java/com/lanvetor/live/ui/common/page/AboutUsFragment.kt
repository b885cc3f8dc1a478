/*
 * Shows a fixed about page built with Compose. It has a top bar, a centred logo, an organisation
 * line, the app name and a version label. Below them is a description paragraph, and pinned to the
 * bottom of the screen are a filing number and a link that opens in the external browser. Nothing
 * here holds state or loads data, so the layout depends only on resources and literals.
 */
package com.lanvetor.live.ui.common.page

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanvetor.live.R
import com.lanvetor.live.app.base.fragment.BaseComposeFragment
import com.lanvetor.live.app.ext.openInBrowser
import app.image.PainterImage
import app.ui.text.PlainText
import app.util2.debouncedClickable
import app.ui.widget.TopBar

class AboutUsFragment : BaseComposeFragment() {

    /**
     * Left empty because the whole UI is produced by renderContent.
     */
    override fun initView() {
    }

    @Composable
    override fun renderContent() {

        // The column fills the screen on a white background, and systemBarsPadding keeps the
        // content clear of the status and navigation bars. Children default to start alignment, so
        // every centred child sets its own align modifier.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color.White)
                .systemBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The back action finishes the whole hosting activity, not just this fragment.
            TopBar(title = "关于我们") {
                requireActivity().finish()
            }

            Spacer(modifier = Modifier.height(49.dp))

            PainterImage(
                modifier = Modifier
                    .size(85.dp)
                    .align(Alignment.CenterHorizontally),
                painter = painterResource(id = R.mipmap.img_login_title_loge)
            )

            Spacer(modifier = Modifier.height(10.dp))

            PlainText(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = "示例工作室旗下产品",
                color = Color(0xFF333333),
                fontSize = 15.sp
            )

            Spacer(modifier = Modifier.height(10.dp))

            // Only the app name comes from resources. The other texts are hard-coded literals.
            PlainText(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = stringResource(id = R.string.app_name),
                color = Color(0xFF333333),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )

            Spacer(modifier = Modifier.height(6.dp))

            // The version is a fixed literal and is not read from the installed package, so it
            // does not change with the build unless this text is edited.
            PlainText(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = "v1.0.9.0",
                color = Color(0xFF999999),
                fontSize = 13.sp
            )

            Spacer(modifier = Modifier.height(52.dp))

            // The paragraph is limited to the screen width minus 33dp on each side. The 20sp line
            // height gives 6sp of extra spacing over the 14sp font size.
            PlainText(
                modifier = Modifier
                    .padding(horizontal = 33.dp)
                    .align(Alignment.CenterHorizontally),
                text = "玩伴Live是一款优质好用的游戏互动语聊以及游戏电竞综合平台，汇聚了各游戏领域的高颜值、高水准的技术大神，TA们通过专业的技能、优质的服务进行游戏陪玩，与玩家一起提升技能，为玩家提供贴心，便捷，专业的游戏陪练指导和娱乐服务，让用户享受更好的游戏乐趣。",
                color = Color(0xFF333333),
                fontSize = 14.sp,
                lineHeight = 20.sp
            )

            // The weighted spacer takes whatever height is left over and pushes the filing lines
            // to the bottom. The column does not scroll, so when the content is taller than the
            // screen this spacer gets no height.
            Spacer(modifier = Modifier.weight(1f))

            PlainText(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = "APP备案号：赣ICP备2024038114号-2A",
                color = Color(0xFF333333),
                fontSize = 13.sp
            )

            Spacer(modifier = Modifier.height(6.dp))

            // The label and the link are centred together as one row.
            Row(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                PlainText(
                    text = "查询链接：",
                    color = Color(0xFF333333),
                    fontSize = 13.sp
                )

                // The tap opens the same address that is shown as the link text, so the two
                // literals must be changed together.
                PlainText(
                    modifier = Modifier.debouncedClickable {
                        requireActivity().openInBrowser("https://beian.miit.gov.cn/")
                    },
                    text = "https://beian.miit.gov.cn/",
                    color = Color(0xFFB2B4F7),
                    fontSize = 13.sp,
                    textDecoration = TextDecoration.Underline
                )
            }

            // Leaves a fixed gap below the link, above the bottom inset.
            Spacer(modifier = Modifier.height(30.dp))
        }

    }
}
