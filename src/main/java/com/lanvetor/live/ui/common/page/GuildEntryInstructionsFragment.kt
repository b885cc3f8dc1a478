/*
 * Shows guild entry instructions loaded as HTML from a config endpoint, with an apply button that
 * sends the user to a page chosen by their guild application status. initData requests the
 * agreement named guildInExplain and writes the text into explainFlow. renderContent collects that
 * flow and renders it into a native TextView, redrawing it when the text changes. Tapping the
 * button runs onApplyClick, which first checks the user's audit result and then queries the user's
 * guild record. The record's applyStatus picks the status, manage or settle-in page, and after a
 * rejection the record is passed along as JSON.
 */
package com.lanvetor.live.ui.common.page

import android.text.SpannableStringBuilder
import android.util.TypedValue
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.os.bundleOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.util2.debouncedClickable
import com.drake.net.Get
import com.drake.net.utils.OooO
import com.drake.net.utils.OooOo0
import com.drake.spannable.span.ColorSpan
import com.lanvetor.live.R
import com.lanvetor.live.app.base.fragment.BaseComposeFragment
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.ext.startCommonActivity
import com.lanvetor.live.app.utils.AuditDialogHelper
import com.lanvetor.live.models.GuildQueryByUserIdModel
import com.lanvetor.live.ui.common.PageRoute
import app.clip.DialogHelper
import app.html.HtmlRenderer
import app.image.PainterImage
import json.JsonResponseConverter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.encodeToString
import span.appendSpan
import app.ui.text.PlainText
import app.ui.widget.TopBar

class GuildEntryInstructionsFragment : BaseComposeFragment() {
    /**
     * Starts empty, so the card shows no text until the agreement request completes. Only initData
     * writes it, and renderContent reads it.
     */
    private val explainFlow = MutableStateFlow("")

    private fun onBackClick() {
        requireActivity().finish()
    }

    /**
     * Reaches the network query only when auditResults equals 2. The returned applyStatus then
     * chooses the branch below.
     */
    private fun onApplyClick() {
        // Any other audit result is left to the audit helper
        if (UserConfig.userModel.auditResults != 2) {
            AuditDialogHelper.checkAuditStatus()
            return
        }
        OooO {
            val response = Get<GuildQueryByUserIdModel>("api/v1/guild/guild/queryByUserId") {
                param("userId", UserConfig.userModel.id)
            }.await()
            when (response.applyStatus) {
                // Status 0 opens the add-status page but does not finish this activity, so this
                // screen stays on the back stack, unlike every other branch.
                0 -> {
                    requireActivity().startCommonActivity(PageRoute.GuildAddStatusPage)
                }

                // Status 1 replaces this screen with the manage page.
                1 -> {
                    requireActivity().startCommonActivity(PageRoute.GuildManagePage)
                    requireActivity().finish()
                }

                // Status 2 shows a confirm dialog with the reject reason in red. The dialog's
                // callback then hands the same record to jumpWithModel.
                2 -> {
                    DialogHelper.showConfirm(
                        requireActivity(),
                        "审核被拒绝",
                        SpannableStringBuilder().apply {
                            appendSpan(
                                "拒绝原因:${response.rejectReason}",
                                ColorSpan(requireActivity(), R.color.color_ff2a3e)
                            )
                        },
                        callback = {
                            jumpWithModel(response)
                        }
                    )
                }

                else -> {
                    // Any status other than 0, 1 or 2 opens the settle-in page with no extra data
                    // and closes this screen.
                    requireActivity().startCommonActivity(PageRoute.GuildSettledPage)
                    requireActivity().finish()
                }
            }
        }.catch {
            // A failed query opens the settle-in page
            requireActivity().startCommonActivity(PageRoute.GuildSettledPage)
            requireActivity().finish()
        }
    }

    /**
     * Serializes the whole queried record with the shared JsonResponseConverter json instance
     * under the "json" bundle key. The settle-in page therefore receives the rejected
     * application's data, and this activity is then finished.
     */
    private fun jumpWithModel(response: GuildQueryByUserIdModel) {
        requireActivity().startCommonActivity(PageRoute.GuildSettledPage, bundleOf(
            "json" to JsonResponseConverter.json.encodeToString(response)
        ))
        requireActivity().finish()
    }

    override fun onTick2() {

    }

    override fun initData() {
        super.initData()
        // The response body is taken as a raw String of HTML markup. Assigning it to explainFlow
        // is what triggers recomposition and the re-render below.
        OooOo0 {
            val data = Get<String>("api/v1/config/getAgreement") {
                param("configName", "guildInExplain")
            }.await()
            explainFlow.value = data
        }
    }

    @Composable
    override fun renderContent() {
        // Holds an empty string until the request succeeds. If the request fails, the value stays
        // empty.
        val quitOptionAndExplain by explainFlow.collectAsStateWithLifecycle()
        Box(Modifier
            .fillMaxSize()
            .background(colorResource(R.color.home_bg))) {
            PainterImage(
                Modifier.fillMaxWidth(),
                painterResource(R.mipmap.img_main_title_bg)
            )
            Column(
                Modifier
                    .systemBarsPadding()
                    .fillMaxSize()
            ) {
                TopBar("公会入驻说明", onBack = ::onBackClick)
                Spacer(Modifier.height(12.dp))
                // weight(1f) lets the white card fill the space between the top bar and the
                // button. The card scrolls vertically when the rendered text is taller than that
                // space.
                Column(
                    Modifier
                        .padding(horizontal = 18.dp)
                        .fillMaxSize()
                        .weight(1f)
                        .background(Color.White, RoundedCornerShape(4.dp))
                        .padding(12.dp)
                        .verticalScroll(rememberScrollState())
                ) {
                    // The native TextView is only created outside inspection mode, so previews
                    // show the card empty.
                    if (!LocalInspectionMode.current) {
                        // factory renders the text once, when the view is created, which is
                        // usually while it is still empty. update renders it again each time
                        // quitOptionAndExplain changes, so the fetched text only appears through
                        // update.
                        AndroidView(
                            modifier = Modifier.fillMaxWidth(),
                            factory = { context ->
                                TextView(context).apply {
                                    setTextSize(
                                        TypedValue.COMPLEX_UNIT_SP,
                                        14f
                                    )
                                    setTextColor(android.graphics.Color.parseColor("#333333"))
                                    HtmlRenderer.create(requireContext(), quitOptionAndExplain)
                                        .renderInto(this)
                                }
                            },
                            update = { textView ->
                                HtmlRenderer.create(requireContext(), quitOptionAndExplain)
                                    .renderInto(textView)
                            }
                        )
                    }
                }
                Spacer(Modifier.height(13.dp))
                // The gradient button runs onApplyClick through debouncedClickable, so rapid taps
                // are debounced instead of each starting its own query.
                Box(Modifier
                    .padding(horizontal = 18.dp)
                    .height(45.dp)
                    .fillMaxWidth()
                    .background(
                        Brush.linearGradient(
                            listOf(Color(0xFFE9D5F8), Color(0xFFB2B4F7))
                        ),
                        RoundedCornerShape(9.dp)
                    )
                    .debouncedClickable(onClick = ::onApplyClick), contentAlignment = Alignment.Center) {
                    PlainText(
                        "申请入驻",
                        color = Color(0xFF986DD8),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                Spacer(Modifier.height(20.dp))
            }
        }
    }
}
