/*
 * Shows a privacy settings screen with one personRecommend switch and keeps it in step with the
 * server. initData loads the settings into settingsFlow, renderContent draws the screen from that
 * flow, and a tap on the switch goes through onPersonRecommendChanged to setSettingsData.
 * setSettingsData posts the change and then fetches the settings again, so settingsFlow is the
 * only state the screen reads.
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
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.image.PainterImage
import app.ui.widget.TopBar
import com.drake.net.Post
import com.drake.net.utils.OooO
import com.drake.net.utils.OooOo0
import com.lanvetor.live.R
import com.lanvetor.live.app.base.fragment.BaseComposeFragment
import com.lanvetor.live.app.ext.toBoolean
import com.lanvetor.live.models.PrivacySettingModel
import kotlinx.coroutines.flow.MutableStateFlow

class PrivacySettingsFragment : BaseComposeFragment() {

    /**
     * Starts as a default PrivacySettingModel, so the switch shows default values until the first
     * fetch replaces them.
     */
    private val settingsFlow = MutableStateFlow(PrivacySettingModel())

    override fun initData() {
        super.initData()
        // If the await throws, the assignment never runs and settingsFlow keeps its previous
        // value.
        OooOo0 {
            settingsFlow.value = Post<PrivacySettingModel>("api/v2/user/getPrivacySetting").await()
        }
    }

    @Composable
    override fun renderContent() {
        // Each new settingsFlow value triggers recomposition, but only while the lifecycle is at
        // least STARTED.
        val settings = settingsFlow.collectAsStateWithLifecycle()

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.home_bg)),
            contentAlignment = Alignment.TopStart,
        ) {
            PainterImage(
                Modifier.fillMaxWidth(),
                painterResource(R.mipmap.img_main_title_bg),
            )

            // Box draws later children on top, so this 239dp image pinned to the bottom end sits
            // behind the Column.
            PainterImage(
                Modifier
                    .height(239.dp)
                    .align(Alignment.BottomEnd),
                painterResource(me.ktx.helper.R.mipmap.img_msg_bg_beat),
            )

            Column(
                modifier = Modifier
                    .systemBarsPadding()
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                TopBar("隐私设置", onBack = ::closePage)

                Spacer(Modifier.height(12.dp))

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The checked value follows settingsFlow, which a tap updates only after both
                    // the save and the reload complete.
                    SettingSwitchItem(
                        title = "个性化推荐",
                        subtitle = "关闭之后将无法看到个性化推荐内容",
                        checked = settings.readSettings().personRecommend.toBoolean(),
                        onCheckedChange = { onPersonRecommendChanged(it) },
                    )

                    Spacer(Modifier.height(1.dp))
                }
            }
        }
    }

    private fun closePage() {
        // Finishes the whole host activity, not just this fragment.
        requireActivity().finish()
    }

    /**
     * Reading State.value inside composition subscribes that composition to later changes.
     */
    private fun State<PrivacySettingModel>.readSettings(): PrivacySettingModel = value

    private fun onPersonRecommendChanged(enabled: Boolean) {
        setSettingsData(
            params = mutableMapOf(
                "personRecommend" to if (enabled) 1 else 0,
            ),
        )
    }

    // Saves the changed values, then reloads the settings from the server.
    private fun setSettingsData(params: MutableMap<String, Any?>) {
        // The reload starts only after the save's await returns, so it reads the saved value. If
        // the save throws, the reload is skipped and the switch stays at its old state.
        OooO {
            Post<String?>("api/v2/user/privacySetting") {
                // Only the changed key goes into the JSON body.
                json(params)
            }.await()
            settingsFlow.value = Post<PrivacySettingModel>("api/v2/user/getPrivacySetting").await()
        }
    }

    override fun onTick2() = Unit
}
