/*
 * Shows a screen from which the signed-in user can withdraw a pending guild request. Before the
 * view is created, queryJoinGuild fetches the apply info for the user's id and stores it in
 * modelFlow. renderContent collects that flow and redraws the logo, the name and a withdraw button
 * whenever a new model arrives. While the model's id is blank, those parts shimmer and the button
 * ignores taps. Once loaded, a confirmed tap posts a cancel request picked by model.type, shows a
 * success toast and finishes the activity.
 */
package com.lanvetor.live.ui.common.page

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
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.utils.OooO
import com.drake.net.utils.OooOo0
import com.lanvetor.live.R
import com.lanvetor.live.app.base.fragment.BaseComposeFragment
import app.clip.DialogHelper
import com.lanvetor.live.app.config.UserConfig
import app.image.AsyncImage
import app.image.PainterImage
import app.ui.text.PlainText
import app.ui.widget.TopBar
import app.util2.ToastUtils
import app.util2.debouncedClickable
import app.util2.shimmerModifier
import com.lanvetor.live.models.GuildUserApplygetApplyInfoModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class CancelJoinGuildFragment : BaseComposeFragment() {
    /**
     * Starts as a default-constructed model, so the first frame draws before any response arrives.
     * queryJoinGuild is the only writer.
     */
    private val modelFlow = MutableStateFlow(GuildUserApplygetApplyInfoModel())
    /**
     * Read-only view of modelFlow, so the composable can observe the model but never assign it.
     */
    private val modelState: StateFlow<GuildUserApplygetApplyInfoModel> = modelFlow

    override fun initView() {}

    /**
     * The fetch starts here, before the compose content exists, so the request is already running
     * by the first frame. Each time this hook runs, a new request is made.
     */
    override fun onPreCreateView() {
        super.onPreCreateView()
        queryJoinGuild()
    }

    @Composable
    override fun renderContent() {
        // Collection follows the lifecycle, so updates made while the fragment is stopped show up
        // when it becomes visible again.
        val model by modelState.collectAsStateWithLifecycle()

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.home_bg)),
            contentAlignment = Alignment.TopStart
        ) {
            // Drawn first inside the Box, so the header image sits behind the Column stacked on
            // top of it.
            PainterImage(
                modifier = Modifier.fillMaxWidth(),
                painter = painterResource(R.mipmap.img_main_title_bg)
            )

            // systemBarsPadding keeps the top bar and content clear of the status and navigation
            // bars, while the background image above still reaches under them.
            Column(
                modifier = Modifier
                    .systemBarsPadding()
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Back closes the whole host activity rather than popping a fragment, so this
                // screen acts as the activity's only page.
                TopBar(
                    title = "加入公会",
                    onBack = {
                        requireActivity().finish()
                    },
                )

                Spacer(Modifier.height(20.dp))

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(110.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Spacer(Modifier.width(18.dp))

                    AsyncImage(
                        modifier = Modifier
                            .size(57.dp)
                            .shimmerModifier(enabled = model.id.isBlank()),
                        model = model.guildLogo,
                    )

                    Spacer(Modifier.width(16.dp))

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // weight(1f) lets the name take the space the button leaves over, so a
                        // long name squeezes itself and not the button.
                        PlainText(
                            text = model.guildName,
                            modifier = Modifier
                                .weight(1f)
                                .shimmerModifier(enabled = model.id.isBlank()),
                            color = Color(0xFF333333),
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold,
                        )

                        Spacer(Modifier.width(12.dp))

                        // cancel application button
                        Box(
                            modifier = Modifier
                                .shimmerModifier(enabled = model.id.isBlank())
                                .background(
                                    Brush.linearGradient(listOf(Color(0xFFE9D5F8), Color(0xFFB2B4F7))),
                                    RoundedCornerShape(28.dp)
                                )
                                .debouncedClickable(!model.id.isBlank()) {
                                    // The request is sent only after the user confirms. The lambda
                                    // captures the model from the current composition, so it uses
                                    // the id and type shown at tap time.
                                    DialogHelper.showConfirm(requireActivity(), "确认撤销？") {
                                        // The request inside is awaited, so the toast and finish
                                        // on the following lines run only after the post returns.
                                        // If the await throws, those lines are skipped and the
                                        // screen stays open.
                                        OooO {
                                            // type 1 withdraws a quit request, other types withdraw a join application
                                            if (model.type == 0) {
                                                // Sends the loaded application's id so that the call
                                                // targets this specific request.
                                                Post<String>("api/v1/guild/guildUserApply/cancelApply") {
                                                    param("guildApplyId", model.id)
                                                }.await()
                                            } else if (model.type == 1) {
                                                // Sends no parameters, unlike the other branches.
                                                Post<String>("api/v1/guild/guildUserQuit/cancalQuit").await()
                                            } else {
                                                Post<String>("api/v1/guild/guildUserApply/cancelApply") {
                                                    param("guildApplyId", model.id)
                                                }.await()
                                            }
                                            // Reached only after the awaited post on the chosen
                                            // branch has completed.
                                            ToastUtils.showToast("撤销成功")
                                            requireActivity().finish()
                                        }
                                    }
                                }
                                .padding(horizontal = 20.dp, vertical = 12.dp),
                            contentAlignment = Alignment.TopStart
                        ) {
                            PlainText(
                                text = "撤销申请",
                                color = Color(0xFF6416BE),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                            )
                        }

                        Spacer(Modifier.width(18.dp))
                    }
                }
            }
        }
    }

    /**
     * Asks for the apply info that matches UserConfig.userModel.id and publishes the result, which
     * renderContent then picks up through modelState.
     */
    private fun queryJoinGuild() {
        OooOo0 {
            // The response is parsed straight into GuildUserApplygetApplyInfoModel, the same type
            // that modelFlow holds.
            val model = Get<GuildUserApplygetApplyInfoModel>("api/v1/guild/guildUserApply/getApplyInfo") {
                param("userId", UserConfig.userModel.id)
            }.await()

            // Replacing the value makes collectors recompose. If the loaded id is non-blank, the
            // shimmer ends and the button becomes clickable.
            modelFlow.value = model
        }
    }

}
