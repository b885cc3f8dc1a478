/*
 * Shows a teen-mode settings page in Compose whose single button label follows the current user's
 * youngMode flag, and keeps that flag current by refetching the user. A MutableStateFlow seeded
 * from UserConfig.userModel holds the user. renderContent collects it, and getUserInfo replaces
 * its value with the result of GetApi.getUserInfo. The refetch runs on every onResume and from the
 * callback handed to TeenModeDialog, which the gradient button opens through Popup. Recomposition
 * then updates the label with no other shared state.
 */
package com.lanvetor.live.ui.common.setting

import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.drake.net.utils.OooOOO0
import com.lanvetor.live.R
import com.lanvetor.live.app.base.fragment.BaseComposeFragment
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.ext.isYoungModeOn
import com.lanvetor.live.app.net.constants.GetApi
import com.lanvetor.live.app.widget.dialog.TeenModeDialog

import kotlinx.coroutines.flow.MutableStateFlow

import popup.Popup

import app.ui.widget.TopBar

import app.image.PainterImage

import app.util2.debouncedClickable

import app.ui.text.PlainText

/**
 * Settings screen for turning teen mode on or off.
 */
class TeenModeFragment : BaseComposeFragment() {

    /**
     * Seeded once with UserConfig.userModel when the fragment is constructed, so the first frame
     * shows the cached user before any fetch completes. Afterward only getUserInfo writes to it.
     */
    private val userFlow = MutableStateFlow(UserConfig.userModel)

    /**
     * Left empty, so this screen adds no behavior to this hook.
     */
    override fun onTick2() {}

    @Composable
    override fun renderContent() {
        // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so a
        // value set while stopped is picked up on return. Each new value recomposes the button
        // label below.
        val userModel by userFlow.collectAsStateWithLifecycle()

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.home_bg)),
            contentAlignment = Alignment.TopStart
        ) {
            // Drawn first inside the Box, so it sits behind the Column that follows, which is laid
            // over it from the top-left corner.
            PainterImage(
                painter = painterResource(R.mipmap.img_main_title_bg),
                modifier = Modifier.fillMaxWidth()
            )

            // The padding is applied to this Column only, so the top bar and content keep clear of
            // the system bars while the background image above is not inset by it.
            Column(
                modifier = Modifier
                    .systemBarsPadding()
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Back finishes the hosting activity rather than popping a fragment, so leaving
                // this screen closes the whole activity.
                TopBar(
                    title = "设置",
                    onBack = {
                        requireActivity().finish()
                    }
                )

                // Arrangement.Center places the logo, the two hint rows and the button in the
                // middle of the height left under the top bar.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(
                            horizontal = 18.dp,
                            vertical = 0.dp
                        ),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    PainterImage(
                        painter = painterResource(R.mipmap.img_teen_mode_logo),
                        modifier = Modifier.size(226.dp)
                    )

                    Spacer(modifier = Modifier.height(34.dp))

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        PainterImage(
                            painter = painterResource(R.mipmap.img_teen_mode_time),
                            modifier = Modifier.size(17.dp)
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        PlainText(
                            text = "若您的手机有可能被未成年人使用，建议您开启青少年模式。",
                            color = colorResource(R.color.color_666666),
                            fontSize = 16.sp,
                            lineHeight = 18.sp
                        )
                    }

                    Spacer(modifier = Modifier.height(24.dp))

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        PainterImage(
                            painter = painterResource(R.mipmap.img_teen_mode_pass),
                            modifier = Modifier.size(17.dp)
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        PlainText(
                            text = "开启后需要输入监护人密码才能使用平台功能。",
                            color = colorResource(R.color.color_666666),
                            fontSize = 16.sp
                        )
                    }

                    Spacer(modifier = Modifier.height(39.dp))

                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(47.dp)
                            .background(
                                brush = Brush.linearGradient(
                                    colors = listOf(
                                        Color(0xFFE9D5F8),
                                        Color(0xFFAEB2F7)
                                    )
                                ),
                                shape = RoundedCornerShape(9.dp)
                            )
                            .debouncedClickable {
                                // Nothing on this screen changes youngMode itself. The label
                                // changes only when a refetched user is written to userFlow.
                                showTeenModeDialog()
                            }
                    ) {
                        // When youngMode.isYoungModeOn() is true this shows the turn-off text, and
                        // when it is false the turn-on text, so the same button serves both
                        // directions.
                        PlainText(
                            text = if (userModel.youngMode.isYoungModeOn()) "关闭青少年模式" else "开启青少年模式",
                            color = Color(0xFF986DD8),
                            fontSize = 20.sp,
                            lineHeight = 18.sp,
                            fontWeight = FontWeight.Bold,
                            modifier = Modifier.align(Alignment.Center)
                        )
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on the first show and on every return to the foreground, so the label is rebuilt
        // from freshly fetched data each time the screen comes back.
        getUserInfo()
    }

    private fun getUserInfo() {
        // Lifecycle-bound coroutine scope from the Net library
        OooOOO0 {
            // If GetApi.getUserInfo throws, the assignment below is never reached and the screen
            // keeps its previous user and label.
            val mUser = GetApi.getUserInfo()
            // Writing value is enough to trigger recomposition. A value equal to the current one
            // is conflated by StateFlow and causes no update.
            userFlow.value = mUser
        }
    }

    private fun showTeenModeDialog() {
        Popup.Builder(requireActivity())
            .asCustom(TeenModeDialog(requireActivity()) {
                // The callback reuses getUserInfo, so any change the dialog makes appears only
                // after the new user is fetched, rather than by editing userFlow locally.
                getUserInfo()
            })
            .show()
    }
}
