/*
 * Shows the screen where a user applies to leave their signed guild, built in Compose on a
 * fragment base class. Two state flows hold the data: one holds the user's guild record and the
 * other holds the quit options and explanation. Network requests started from onPreCreateView fill
 * both before any UI is drawn. renderContent collects both flows and redraws as results arrive,
 * and it renders the explanation HTML into a native TextView. The buttons either open a force-quit
 * page or, after a 45-day check and a confirmation dialog, post one of two quit requests and then
 * close the activity.
 */
package com.lanvetor.live.ui.common.page

import androidx.lifecycle.lifecycleScope
import android.content.Context
import android.text.SpannableStringBuilder
import android.widget.TextView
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
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.utils.OooOo0
import com.drake.spannable.span.ColorSpan
import com.lanvetor.live.R
import com.lanvetor.live.app.base.fragment.BaseComposeFragment
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.ext.launchRequest
import com.lanvetor.live.app.ext.startCommonActivity
import com.lanvetor.live.models.QueryByUserIdModel
import com.lanvetor.live.models.QuitInfoModel
import com.lanvetor.live.ui.common.PageRoute
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.clip.DialogHelper
import app.html.HtmlRenderer
import app.image.PainterImage
import app.span.appendSpan
import app.span.appendText
import app.ui.text.PlainText
import app.ui.widget.TopBar
import app.util2.ToastUtils
import app.util2.debouncedClickable
import app.util2.shimmerModifier

/**
 * 申请退会页面
 */
class ApplyWithdrawalFragment : BaseComposeFragment() {

    /**
     * Holds the guild record for the current user. It stays at the default model until the lookup
     * returns at least one entry.
     */
    private val dataState: MutableStateFlow<QueryByUserIdModel> =
        MutableStateFlow(QueryByUserIdModel())
    /**
     * Holds the quit rules and explanation from the server. Its isNormalQuit and
     * isFullFortyFiveDays flags decide which buttons appear and which quit request is sent.
     */
    private val quitInfoState: MutableStateFlow<QuitInfoModel> = MutableStateFlow(QuitInfoModel())
    /**
     * Read-only view of dataState, so renderContent collects the guild record without write
     * access.
     */
    private val dataFlow: StateFlow<QueryByUserIdModel> = dataState

    /**
     * Starting both queries here, before composition, lets results land in the flows early.
     * renderContent picks them up whenever they change.
     */
    override fun onPreCreateView() {
        super.onPreCreateView()
        queryJoinGuild()
    }

    @Composable
    override fun renderContent() {
        // Lifecycle-aware collection pauses while the fragment is below STARTED. Each new value
        // recomposes only the parts that read it.
        val data = dataFlow.collectAsStateWithLifecycle()
        // This local State shadows the MutableStateFlow field of the same name. Everything below,
        // including the click handlers, receives this State rather than the flow.
        val quitInfoState = this.quitInfoState.collectAsStateWithLifecycle()
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.home_bg)),
            contentAlignment = Alignment.TopStart
        ) {
            PainterImage(
                modifier = Modifier.fillMaxWidth(),
                painter = painterResource(R.mipmap.img_main_title_bg),
            )
            Column(
                modifier = Modifier
                    .systemBarsPadding()
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top
            ) {
                // The back arrow closes the whole activity, not just this fragment.
                TopBar(title = "申请退会") { requireActivity().finish() }
                // Only this middle section scrolls. weight(1f) gives it all the height the buttons
                // leave free, so the buttons stay pinned at the bottom.
                Column(
                    modifier = Modifier
                        .padding(horizontal = 18.dp)
                        .fillMaxSize()
                        .weight(1f)
                        .verticalScroll(rememberScrollState())
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(shape = RoundedCornerShape(4.dp))
                            .background(Color.White)
                            .padding(horizontal = 12.dp, vertical = 30.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // "签约公会" 标签
                        PlainText(
                            text = "签约公会",
                            color = colorResource(R.color.color_333333),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                        )
                        Spacer(modifier = Modifier.weight(1f))
                        // While guildName is blank, the name shows a shimmer placeholder. That
                        // happens before the lookup returns, or when the lookup returned an empty
                        // list.
                        PlainText(
                            modifier = Modifier.shimmerModifier(data.value.guildName.isBlank()),
                            text = data.value.guildName,
                            color = Color(0xFF6416BE),
                            fontSize = 16.sp
                        )
                    }
                    Spacer(modifier = Modifier.height(1.dp))
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .background(Color.White, RoundedCornerShape(4.dp))
                            .padding(12.dp)
                    ) {
                        PlainText(
                            text = "退会说明",
                            color = colorResource(R.color.color_333333),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                        )
                        Spacer(modifier = Modifier.height(6.dp))
                        // 退会说明用原生 TextView 展示
                        if (!LocalInspectionMode.current) {
                            // factory builds the TextView once. update reads quitInfoState.value,
                            // so an explanation that arrives later triggers recomposition and is
                            // re-rendered into the same view.
                            AndroidView(
                                factory = { context -> createQuitExplainView(quitInfoState, context) },
                                modifier = Modifier.fillMaxWidth(),
                                update = { view -> bindQuitExplain(quitInfoState, view) }
                            )
                        }
                    }
                }
                Spacer(modifier = Modifier.height(13.dp))
                Column(modifier = Modifier.fillMaxWidth()) {
                    // Force quit is offered for any isNormalQuit other than 1, including 0 and any
                    // unexpected value.
                    if (quitInfoState.value.isNormalQuit != 1) {
                        Box(
                            modifier = Modifier
                                .padding(horizontal = 18.dp)
                                .height(45.dp)
                                .fillMaxWidth()
                                .background(
                                    Brush.linearGradient(
                                        colors = listOf(
                                            Color(0xFFE9D5F8),
                                            Color(0xFFB2B4F7)
                                        )
                                    ),
                                    RoundedCornerShape(9.dp)
                                )
                                .debouncedClickable {
                                    onForceQuitClick(quitInfoState)
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            PlainText(
                                text = "强制退会",
                                color = Color(0xFF986DD8),
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Bold,
                            )
                        }
                        Spacer(modifier = Modifier.height(11.dp))
                    }
                    // The apply button stays disabled until the guild lookup supplies a non-blank
                    // name, so the dialog title never shows an empty guild.
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 18.dp)
                            .height(45.dp)
                            .fillMaxWidth()
                            .border(
                                width = 1.dp,
                                color = Color(0xFF986DD8),
                                shape = RoundedCornerShape(9.dp)
                            )
                            .debouncedClickable(enabled = data.value.guildName.isNotBlank()
                            ) {
                                showQuitDialog(quitInfoState, data)
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        PlainText(
                            text = "申请退会",
                            color = Color(0xFF986DD8),
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                    Spacer(modifier = Modifier.height(22.dp))
                }
            }
        }
    }

    /**
     * Blocks with a warning toast when isFullFortyFiveDays is 0. Otherwise it picks the dialog
     * text from isNormalQuit: 0 warns that a guild manager must approve, and any other value
     * offers unconditional leaving.
     */
    private fun ApplyWithdrawalFragment.showQuitDialog(
        quitInfoState: State<QuitInfoModel>,
        data: State<QueryByUserIdModel>
    ) {
        if (quitInfoState.value.isFullFortyFiveDays == 0) {
            ToastUtils.showWarning("您入会未满45天,暂时不能退会")
            return
        }
        val content = if (quitInfoState.value.isNormalQuit == 0) {
            "您已入会满45天，申请退会需公会管理者审核，建议先与公会管理者进行友好协商。"
        } else {
            "您可以无条件退会,是否退出？"
        }
        DialogHelper.showConfirm(
            requireActivity(),
            content = content,
            title = SpannableStringBuilder().apply {
                appendText("确定退出 ")
                // Only the guild name gets the color span, with plain text on both sides. For
                // example, a guild named A shows as "确定退出 A 公会？" with just A highlighted.
                appendSpan(data.value.guildName, ColorSpan(requireContext(), R.color.color_ff2a3e))
                appendText(" 公会？")
            }
        ) {
            // isNormalQuit is read when the user confirms, not when the dialog opened, so the
            // latest quit info chooses the request. A value of 0 sends nicelyQuit, and anything
            // else sends noConditionQuit.
            when (quitInfoState.value.isNormalQuit) {
                0 -> nicelyQuit()
                else -> noConditionQuit()
            }
        }
    }

    /**
     * Applies the same 45-day gate as the apply path. Passing it opens the force-out page and
     * finishes this activity, so pressing back there does not return to this screen.
     */
    private fun onForceQuitClick(quitInfoState: State<QuitInfoModel>) {
        if (quitInfoState.value.isFullFortyFiveDays == 0) {
            ToastUtils.showWarning("您入会未满45天,暂时不能退会")
            return
        }
        requireActivity().startCommonActivity(PageRoute.ForceOutGuildPage)
        requireActivity().finish()
    }

    /**
     * Renders whatever explanation exists when the view is first created, often still the default
     * model. A later value reaches the view through bindQuitExplain in AndroidView's update.
     */
    private fun createQuitExplainView(
        quitInfoState: State<QuitInfoModel>,
        context: Context
    ): TextView = TextView(context).apply {
        textSize = 12f
        setTextColor(android.graphics.Color.parseColor("#999999"))
        HtmlRenderer.create(requireContext(), quitInfoState.value.quitExplain)
            .renderInto(this)
    }

    /**
     * Re-renders the whole HTML into the existing view on every update call rather than building a
     * new TextView.
     */
    private fun bindQuitExplain(quitInfoState: State<QuitInfoModel>, view: TextView) {
        HtmlRenderer.create(requireContext(), quitInfoState.value.quitExplain)
            .renderInto(view)
    }

    override fun onTick2() {
    }

    /**
     * Replaces quitInfoState with each response it receives. dataState changes only when the guild
     * list has at least one entry, and only the first entry is used.
     */
    fun queryJoinGuild() {
        OooOo0 {
            // The two requests run in separate scopes, so a failed or empty guild lookup does not
            // stop quit info from loading. An empty list leaves dataState at its default.
            Get<List<QueryByUserIdModel>>("api/v1/guild/guildUser/queryByUserId") {
                // The user id is read from UserConfig when the request is built.
                param("userId", UserConfig.userModel.id)
            }.await().firstOrNull()?.let { dataState.value = it }
        }
        OooOo0 {
            quitInfoState.value = Get<QuitInfoModel>("api/v1/guild/guildUserQuit/getQuitOptionAndExplain").await()
        }
    }

    /**
     * Sends the quit request that needs guild manager approval. The activity finishes only if
     * await returns without throwing.
     */
    fun nicelyQuit() {
        lifecycleScope.launchRequest {
            Post<String>("api/v1/guild/guildUserQuit/nicelyQuit").await()
            requireActivity().finish()
        }
    }

    /**
     * Sends the unconditional quit request, with the same finish-after-await order as nicelyQuit.
     */
    fun noConditionQuit() {
        lifecycleScope.launchRequest {
            Post<String>("api/v1/guild/guildUserQuit/noConditionQuit").await()
            requireActivity().finish()
        }
    }
}
