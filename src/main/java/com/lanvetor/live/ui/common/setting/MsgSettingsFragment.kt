/*
 * Shows a message settings screen whose switches mirror flags on the user's profile and send
 * changes back through GetApi. userState starts from the cached UserConfig.userModel, is refetched
 * on every resume, and is read by renderContent through collectAsStateWithLifecycle. Each toggle
 * calls saveSettings with a one-entry map, then refetches the profile. A switch therefore changes
 * position only once the new profile is put in userState, never on the tap itself. The player-only
 * rows show only when the isPlayer flag is on or the composable runs in inspection mode. The
 * remaining rows open system settings through ClipHelper or the greeting page.
 */
package com.lanvetor.live.ui.common.setting

import androidx.compose.foundation.background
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import clip.ClipHelper
import app.image.PainterImage
import app.ui.text.PlainText
import app.ui.widget.TopBar
import app.util2.debouncedClickable

import com.drake.net.utils.OooO
import com.drake.net.utils.OooOOO0
import com.lanvetor.live.R
import com.lanvetor.live.app.base.fragment.BaseComposeFragment
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.ext.isFlagOn
import com.lanvetor.live.app.ext.startCommonActivity
import com.lanvetor.live.app.net.constants.GetApi
import com.lanvetor.live.ui.common.PageRoute

import kotlinx.coroutines.flow.MutableStateFlow

class MsgSettingsFragment : BaseComposeFragment() {

    /**
     * Seeded with the cached model so the first frame has values before any network reply. Each
     * fetch replaces the whole value rather than merging fields.
     */
    private val userState = MutableStateFlow(UserConfig.userModel)

    /**
     * Refetching on every resume means values changed elsewhere, such as on the greeting page,
     * show up when the user comes back.
     */
    override fun onResume() {
        super.onResume()
        loadUserInfo()
    }

    /**
     * The block passed to OooOOO0 writes the fetched model straight into userState, which
     * recomposes every switch bound to it.
     */
    private fun loadUserInfo() {
        OooOOO0 {
            userState.value = GetApi.getUserInfo()
        }
    }

    /**
     * Saving and refetching run in order inside one OooO block, so the state reflects what the
     * server returns after the save. For example, turning notDisturb on sends {"notDisturb": "1"},
     * then the checked value is read from the refetched model.
     */
    private fun saveSettings(params: Map<String, String>) {
        OooO {
            GetApi.savePersonalInfo(params)
            userState.value = GetApi.getUserInfo()
        }
    }

    @Composable
    override fun renderContent() {
        // Collection pauses while the lifecycle is below STARTED, and each new userState value
        // triggers recomposition of the tree below.
        val userModel by userState.collectAsStateWithLifecycle()

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.home_bg))
        ) {
            // Children of the Box draw in order, so this title background and the next image sit
            // behind the Column.
            PainterImage(
                modifier = Modifier
                    .fillMaxWidth(),
                painter = painterResource(R.mipmap.img_main_title_bg)
            )

            // Decorative image pinned to the bottom-end corner, 239dp high, behind the scrolling
            // content.
            PainterImage(
                modifier = Modifier
                    .height(239.dp)
                    .align(Alignment.BottomEnd),
                painter = painterResource(me.ktx.helper.R.mipmap.img_msg_bg_beat)
            )

            // systemBarsPadding keeps the controls clear of the status and navigation bars while
            // the background images still fill the screen.
            Column(
                modifier = Modifier
                    .systemBarsPadding()
                    .fillMaxSize()
            ) {
                // Back finishes the whole host activity, not just this fragment.
                TopBar(
                    title = "消息设置",
                    onBack = ::closeActivity
                )

                Spacer(modifier = Modifier.height(12.dp))

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState())
                ) {
                    // The whole row is the tap target, and the debounce guards against opening
                    // settings twice from a fast double tap.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.White)
                            .debouncedClickable(onClick = ::openMsgReminderSettings)
                            .padding(horizontal = 18.dp, vertical = 15.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        PlainText(
                            text = "消息提醒设置",
                            color = colorResource(R.color.color_333333),
                            fontSize = 14.sp
                        )

                        // weight(1f) takes the width left over after the title, and TextAlign.End
                        // pushes the status text against the arrow. The status comes from
                        // ClipHelper.isEnabled() at composition time, not from userState.
                        PlainText(
                            modifier = Modifier.weight(1f),
                            text = if (ClipHelper.isEnabled()) "已开启" else "去开启",
                            color = colorResource(R.color.color_999999),
                            fontSize = 14.sp,
                            textAlign = TextAlign.End
                        )

                        Spacer(modifier = Modifier.width(12.dp))

                        PainterImage(
                            modifier = Modifier.size(13.dp),
                            painter = painterResource(R.mipmap.icon_right_back),
                            colorFilter = ColorFilter.tint(colorResource(R.color.color_333333))
                        )
                    }

                    // These 1dp gaps let home_bg show between the white rows as divider lines.
                    Spacer(modifier = Modifier.height(1.dp))

                    // 消息防打扰
                    SettingSwitchItem(
                        title = "消息防打扰",
                        subtitle = "开启后非好友用户至多向你发送1条名片",
                        checked = isFlagOn(userModel.notDisturb),
                        onCheckedChange = {
                            saveSettings(mutableMapOf("notDisturb" to if (it) "1" else "0"))
                        }
                    )

                    // The rows below are rendered only when isFlagOn(userModel.isPlayer) holds or
                    // LocalInspectionMode is true, so previews always show them.
                    Spacer(modifier = Modifier.height(1.dp))

                    // 大神功能（仅大神用户可见）
                    if (isFlagOn(userModel.isPlayer) || LocalInspectionMode.current) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(Color.White)
                                .padding(horizontal = 18.dp, vertical = 14.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The weighted column takes all width not used by the switch, which
                            // keeps the switch at the row's end.
                            Column(modifier = Modifier.weight(1f)) {
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    PlainText(
                                        text = "自动打招呼",
                                        color = Color(0xFF333333),
                                        fontSize = 15.sp
                                    )
                                    Spacer(modifier = Modifier.width(14.dp))
                                    // Only this edit icon opens the greeting page; the surrounding
                                    // row has no click handler.
                                    PainterImage(
                                        modifier = Modifier
                                            .size(18.dp)
                                            .debouncedClickable(onClick = { openTargetPage() }),
                                        painter = painterResource(R.mipmap.icon_mine_edit),
                                        colorFilter = ColorFilter.tint(Color(0xFFDEDEDE))
                                    )
                                }
                                Spacer(modifier = Modifier.height(6.dp))
                                PlainText(
                                    text = "主动触达高停留用户，提高亲密度",
                                    color = Color(0xFF999999),
                                    fontSize = 11.sp
                                )
                            }

                            // The Box stacks an on/off label over the switch track. When checked,
                            // the label sits at the start while the thumb is at the end. When
                            // unchecked, it sits at the end, opposite the thumb.
                            Box {
                                // Widened to 64dp so the overlaid label fits beside the thumb.
                                // Like the others, this switch changes only after saveSettings
                                // refetches the profile.
                                Switch(
                                    checked = isFlagOn(userModel.autoGreet),
                                    onCheckedChange = {
                                        saveSettings(mutableMapOf("autoGreet" to if (it) "1" else "0"))
                                    },
                                    modifier = Modifier.width(64.dp),
                                    colors = SwitchDefaults.colors(
                                        checkedThumbColor = Color(0xFFFFFFFF),
                                        checkedTrackColor = Color(0xFF39C95A),
                                        uncheckedThumbColor = Color(0xFFFFFFFF),
                                        uncheckedTrackColor = Color(0xFFDEDEDE),
                                        uncheckedBorderColor = Color(0xFFDEDEDE)
                                    )
                                )
                                // Uses the same autoGreet flag as checked, so the label always
                                // matches the track state.
                                if (isFlagOn(userModel.autoGreet)) {
                                    PlainText(
                                        text = "开",
                                        modifier = Modifier
                                            .padding(start = 12.dp)
                                            .align(Alignment.CenterStart),
                                        color = Color.White,
                                        fontSize = 15.sp
                                    )
                                } else {
                                    PlainText(
                                        text = "关",
                                        modifier = Modifier
                                            .padding(end = 12.dp)
                                            .align(Alignment.CenterEnd),
                                        color = Color.White,
                                        fontSize = 15.sp
                                    )
                                }
                            }
                        }

                        Spacer(modifier = Modifier.height(1.dp))

                        // Opens the same system settings screen as the reminder row above.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(Color.White)
                                .debouncedClickable(onClick = ::openGodMsgSettings)
                                .padding(horizontal = 18.dp, vertical = 15.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            PlainText(
                                text = "大神消息通知",
                                color = colorResource(R.color.color_999999),
                                fontSize = 12.sp
                            )
                        }

                        Spacer(modifier = Modifier.height(1.dp))

                        // Writes "1" or "0" under sysOrderMsg, following the same
                        // save-then-refetch path as the other switches.
                        SettingSwitchItem(
                            title = "系统派单消息",
                            subtitle = "系统向大神推送派单消息",
                            checked = isFlagOn(userModel.sysOrderMsg),
                            onCheckedChange = {
                                saveSettings(mutableMapOf("sysOrderMsg" to if (it) "1" else "0"))
                            }
                        )
                    }
                }
            }
        }
    }

    override fun onTick2() {

    }

    /**
     * requireActivity throws if the fragment is not attached, so this must only run from UI
     * callbacks while it is shown.
     */
    private fun openTargetPage() {
        requireActivity().startCommonActivity(PageRoute.GreetMsgPage)
    }

    /**
     * Both settings rows route here or to the identical method below, so they lead to the same
     * ClipHelper screen.
     */
    private fun openMsgReminderSettings() {
        ClipHelper.openSettings(requireActivity())
    }

    private fun openGodMsgSettings() {
        ClipHelper.openSettings(requireActivity())
    }

    /**
     * Ends the host activity, taking this fragment with it.
     */
    private fun closeActivity() {
        requireActivity().finish()
    }
}
