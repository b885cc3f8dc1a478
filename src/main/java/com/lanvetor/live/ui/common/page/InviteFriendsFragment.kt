/*
 * Shows an invite screen with the signed-in user's avatar, nickname and a share QR code, plus a
 * button that opens a share dialog. initData requests the QR code, decodes it and stores the bytes
 * in qrCodeFlow, while renderContent collects that flow. As a result the QR image is first
 * composed with null and recomposes once the bytes arrive. The avatar and nickname are read from
 * UserConfig.userModel while composing, and both the back action and the share dialog call
 * requireActivity, so they expect the fragment to be attached.
 */
package com.lanvetor.live.ui.common.page

import android.util.Base64
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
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
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.image.AsyncImage
import app.image.PainterImage
import app.ui.text.PlainText
import app.ui.widget.TopBar
import app.util2.debouncedClickable
import com.drake.net.Get
import com.drake.net.utils.OooOo0
import com.lanvetor.live.R
import com.lanvetor.live.app.base.fragment.BaseComposeFragment
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.widget.dialog.ShareDialog
import kotlinx.coroutines.flow.MutableStateFlow
import popup.PopupBuilder

class InviteFriendsFragment : BaseComposeFragment() {

    /**
     * Holds the decoded QR image bytes. It stays null until the request succeeds, and stays null
     * for good if await or Base64.decode throws before the assignment.
     */
    private val qrCodeFlow = MutableStateFlow<ByteArray?>(null)

    override fun initData() {
        super.initData()

        // The result goes into a StateFlow rather than straight into the UI, so it can arrive
        // before or after the first composition and still be shown.
        OooOo0 {
            // substringAfter returns the whole string when the "base64," marker is absent. For
            // example, "data:image/png;base64,ABC" yields "ABC", and a bare "ABC" also yields
            // "ABC", so both reply forms reach the decoder.
            val base64Result = Get<String>("api/v1/user/getShare").await()
            // The share QR code arrives as a data URI; only the Base64 payload is decoded.
            qrCodeFlow.value = Base64.decode(base64Result.substringAfter("base64,"), Base64.DEFAULT)
        }
    }

    override fun onTick2() {

    }

    @Composable
    override fun renderContent() {
        // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED.
        // Because a StateFlow keeps its latest value, bytes set while the screen is stopped still
        // appear when it returns.
        val qrCode by qrCodeFlow.collectAsStateWithLifecycle()

        Box(
            Modifier
                .fillMaxSize()
                .background(colorResource(R.color.home_bg)),
            contentAlignment = Alignment.TopStart
        ) {
            // Drawn first inside the Box, so it sits beneath the Column. It also lacks
            // systemBarsPadding, so it reaches under the status bar while the content below is
            // inset.
            PainterImage(
                Modifier
                    .fillMaxWidth(),
                painterResource(R.mipmap.img_main_title_bg),
            )

            Column(
                modifier = Modifier
                    .systemBarsPadding()
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                // Back finishes the whole hosting activity instead of popping this fragment.
                TopBar(
                    title = "邀请好友",
                    onBack = {
                        requireActivity().finish()
                    }
                )

                Spacer(modifier = Modifier.height(67.dp))

                // Modifier order matters here. The 50dp padding before border insets the card from
                // the screen edges, and the 16dp padding after border is the gap between the
                // outline and its children.
                Column(
                    modifier = Modifier
                        .padding(horizontal = 50.dp)
                        .fillMaxWidth()
                        .border(1.dp, Color(0xFFB2B4F7), RoundedCornerShape(11.dp))
                        .padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {

                    PainterImage(
                        Modifier.size(34.dp),
                        painterResource(R.mipmap.img_login_title_loge),
                    )

                    // Avatar and nickname are plain reads of UserConfig.userModel during
                    // composition; qrCodeFlow is the only flow this screen collects.
                    AsyncImage(
                        Modifier
                            .size(86.dp)
                            .clip(CircleShape)
                            .align(Alignment.CenterHorizontally),
                        UserConfig.userModel.avatar,
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    PlainText(
                        text = UserConfig.userModel.nickname,
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        color = colorResource(R.color.color_333333),
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold,
                    )

                    Spacer(modifier = Modifier.height(24.dp))

                    // Reads the delegated state once into a local, so the value passed to
                    // AsyncImage is the same snapshot for this composition.
                    val qrCodeBytes = qrCode

                    AsyncImage(
                        Modifier
                            .size(192.dp)
                            .align(Alignment.CenterHorizontally),
                        qrCodeBytes,
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    PlainText(
                        text = "扫码下载，即刻起航",
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        color = Color(0xFF986DD8),
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold,
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    PlainText(
                        text = "我在星河App等你来哦~",
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        color = Color(0xFF986DD8),
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }

                Spacer(modifier = Modifier.height(24.dp))

                // The horizontal padding comes before height and background, so the 45dp gradient
                // pill is inset 18dp on each side and the click area matches the painted shape.
                Box(
                    modifier = Modifier
                        .padding(horizontal = 18.dp)
                        .height(45.dp)
                        .fillMaxWidth()
                        .background(
                            brush = Brush.linearGradient(
                                listOf(
                                    Color(0xFFE9D5F8),
                                    Color(0xFFB2B4F7),
                                )
                            ),
                            shape = RoundedCornerShape(9.dp)
                        )
                        .debouncedClickable {
                            // Each click builds a new popup around a fresh ShareDialog.
                            // setShareData runs inside apply before show, so the dialog already
                            // holds its share text and link when it appears.
                            PopupBuilder.Builder(requireActivity())
                                .setCancelable(true)
                                .asCustom(
                                    ShareDialog(requireActivity(), "").apply {
                                        setShareData(
                                            "快来Qx找我玩吧",
                                            "欢迎你",
                                            "",
                                            "https://app.example/download.html",
                                        )
                                    }
                                ).show()
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    PlainText(
                        text = "立即分享",
                        color = Color(0xFF986DD8),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }

        }
    }
}
