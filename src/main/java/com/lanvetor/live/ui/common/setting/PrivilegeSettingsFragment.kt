/*
 * Shows a screen of four privilege switches that are read from and written to the server. On
 * creation the fragment fetches the current settings into a state flow, and the Compose UI renders
 * from that flow. Each switch change posts only that one key as "1" or "0". It then fetches the
 * full settings again, so the switches show what the server returned rather than the local tap.
 */
package com.lanvetor.live.ui.common.setting

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.drake.net.Post
import com.drake.net.utils.OooOo0
import com.drake.net.utils.OooO
import com.lanvetor.live.R
import com.lanvetor.live.app.base.fragment.BaseComposeFragment
import com.lanvetor.live.models.PriviegeSttingModel
import app.image.PainterImage
import kotlinx.coroutines.flow.MutableStateFlow
import me.ktx.helper.R as OR
import app.ui.widget.TopBar

class PrivilegeSettingsFragment : BaseComposeFragment() {

    /**
     * Holds the latest server settings; until the first response arrives, the switches render from
     * a default-constructed model.
     */
    private val settingsFlow = MutableStateFlow(PriviegeSttingModel())

    override fun onPreCreateView() {
        super.onPreCreateView()

        // Initial load before the view is built; its result replaces the whole model in the flow.
        OooOo0 {
            settingsFlow.value = Post<PriviegeSttingModel>("api/v2/user/getWealthPrivilege").await()
        }
    }

    override fun onTick2() {

    }

    @Composable
    override fun renderContent() {

        // Reading the flow as state makes every reload recompose all four switches at once.
        val privilegeSettings by settingsFlow.collectAsStateWithLifecycle()

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.home_bg)),
            contentAlignment = Alignment.TopStart
        ) {

            ///------背景部分-------
            PainterImage(
                Modifier.fillMaxWidth(),
                painterResource(R.mipmap.img_main_title_bg),
            )

            // The second background image is fixed at 239dp high and anchored to the bottom-right
            // corner, over the full-width header image.
            PainterImage(
                Modifier
                    .height(239.dp)
                    .align(Alignment.BottomEnd),
                painterResource(OR.mipmap.img_msg_bg_beat),
            )
            ///------背景部分-------


            Column(
                modifier = Modifier
                    .systemBarsPadding()
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                ///----标题栏---
                TopBar(title = "特权设置") {
                    // The back action closes the hosting activity, not just this fragment.
                    requireActivity().finish()
                }
                Spacer(Modifier.height(12.dp))

                // Only this inner column scrolls, so the top bar above stays in place while the
                // switch list moves.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // A switch shows as on only when its field equals exactly 1; any other value
                    // shows it as off.
                    SettingSwitchItem(
                        title = "上线通知",
                        subtitle = "开启后上线全站通知",
                        privilegeSettings.onlineNotify == 1
                    ) {
                        // The tap does not change settingsFlow here, so the switch only moves once
                        // the reload in setRoomUserSetData delivers new data.
                        updateOnlineNotify(it)
                    }

                    Spacer(Modifier.height(1.dp))

                    SettingSwitchItem(
                        title = "隐身功能",
                        subtitle = "开启后可隐身访问房间",
                        privilegeSettings.hideEnter == 1
                    ) {
                        updateHideEnter(it)
                    }

                    Spacer(Modifier.height(1.dp))

                    SettingSwitchItem(
                        title = "神秘人功能",
                        subtitle = "开启后显示神秘人进入房间",
                        privilegeSettings.mysteryMen == 1
                    ) {
                        updateMysteryMen(it)
                    }

                    Spacer(Modifier.height(1.dp))

                    SettingSwitchItem(
                        title = "等级隐藏",
                        subtitle = "开启后魅力值和财富值以加密方式显示",
                        privilegeSettings.levelHide == 1
                    ) {
                        updateLevelHide(it)
                    }
                }


            }

        }


    }


    /**
     * Maps the switch state to the string form the server uses: true becomes "1" and false becomes
     * "0".
     */
    private fun updateOnlineNotify(it: Boolean) {

        setRoomUserSetData("onlineNotify" to if (it) "1" else "0")

    }

    ///隐身
    private fun updateHideEnter(it: Boolean) {

        setRoomUserSetData("hideEnter" to if (it) "1" else "0")

    }

    ///神秘人
    private fun updateMysteryMen(it: Boolean) {

        setRoomUserSetData("mysteryMen" to if (it) "1" else "0")

    }

    ///等级隐藏
    private fun updateLevelHide(it: Boolean) {

        setRoomUserSetData("levelHide" to if (it) "1" else "0")

    }


    // Saves one privilege switch, then reloads all settings from the server
    private fun setRoomUserSetData(param: Pair<String, String>) {
        OooO {
            // A fresh single-entry map is built on each call, so the request body carries only the
            // changed key, for example {"hideEnter":"1"}.
            val map = mutableMapOf<String, String>()
            map[param.first] = param.second
            Post<String>("api/v2/user/setWealthPrivilege") {
                json(map)
            }.await()

            // This runs after the save has been awaited, so the fetched model includes the change
            // just sent. It replaces all four values, including any the server changed.
            settingsFlow.value = Post<PriviegeSttingModel>("api/v2/user/getWealthPrivilege").await()


        }
    }

}
