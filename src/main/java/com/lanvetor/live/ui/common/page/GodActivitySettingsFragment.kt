/*
 * Shows a settings screen where the user turns one of two discount activities on and reads an HTML
 * explanation of them. The screen's data lives in one MutableStateFlow: getData fills it from
 * getDiscountInfo on every onResume, and renderContent collects it, so each fetch recomposes the
 * screen. Toggling a switch calls setSettingsData, which posts both flags to discountAppSet and
 * then fetches again. The switches therefore show the state the server returns, not the state of
 * the local tap.
 */
package com.lanvetor.live.ui.common.page

import android.widget.TextView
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
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.graphics.toColorInt
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.utils.OooOo0
import com.lanvetor.live.R
import com.lanvetor.live.app.base.fragment.BaseComposeFragment
import com.drake.net.utils.scopeNetLife
import com.lanvetor.live.models.DiscountIndoModel
import com.lanvetor.live.ui.common.setting.SettingSwitchItem
import app.html.HtmlRenderer
import app.image.PainterImage
import kotlinx.coroutines.flow.MutableStateFlow
import app.ui.text.PlainText
import app.ui.widget.TopBar

class GodActivitySettingsFragment : BaseComposeFragment() {
    /**
     * Starts as a default-constructed DiscountIndoModel, so until the first fetch completes the
     * screen renders with that model's default values. Network coroutines write it and
     * renderContent reads it.
     */
    private val discountInfo = MutableStateFlow(DiscountIndoModel())


    override fun onPreCreateView() {
    }

    @Composable
    override fun renderContent() {
        // Lifecycle-aware collection stops reading the flow while the fragment is below STARTED
        // and picks up the latest value when it returns.
        val discountInfo by this.discountInfo.collectAsStateWithLifecycle()

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.home_bg)),
            contentAlignment = Alignment.TopStart
        ) {
            // Drawn first in the Box, so it sits behind the Column. It has no system bar padding,
            // so it extends under the status bar while the content below is inset.
            PainterImage(
                modifier = Modifier.fillMaxWidth(),
                painter = painterResource(R.mipmap.img_main_title_bg),
            )

            Column(
                modifier = Modifier
                    .systemBarsPadding()
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Back finishes the whole hosting activity rather than popping this fragment.
                TopBar(
                    title = "活动设置",
                    onBack = { requireActivity().finish() },
                )

                // Only this inner column scrolls, so the TopBar stays fixed above it.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(modifier = Modifier.height(20.dp))

                    Row(
                        modifier = Modifier.padding(horizontal = 18.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        PlainText(
                            text = "活动设置",
                            color = Color(0xFF333333),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold
                        )
                        Spacer(modifier = Modifier.width(6.dp))
                        PlainText(
                            text = "（二选一）",
                            color = Color(0xFF999999),
                            fontSize = 12.sp
                        )
                    }

                    Spacer(modifier = Modifier.height(20.dp))

                    // Title and subtitle interpolate onePrice, so onePrice 9 gives "9钻专区". The
                    // switch is checked only when onePriceParticipate is exactly 1, and any other
                    // value shows it off. It has no local toggle state and changes only after
                    // setSettingsData reloads the model.
                    SettingSwitchItem(
                        title = "${discountInfo.onePrice}钻专区",
                        subtitle = "所有游戏技能单价均${discountInfo.onePrice}钻石",
                        checked = discountInfo.onePriceParticipate == 1,
                        onCheckedChange = { setSettingsData(1, discountInfo.onePriceParticipate) }
                    )

                    Spacer(modifier = Modifier.height(1.dp))

                    // getOrNull guards a buyXyList shorter than two entries. With [3, 1] the
                    // subtitle shows 3 and then 1. With an empty list both slots render blank
                    // instead of throwing.
                    SettingSwitchItem(
                        title = discountInfo.buyXyListText,
                        subtitle = "所有游戏技能均单次下单数量${discountInfo.buyXyList.getOrNull(0) ?: ""}，赠送${
                            discountInfo.buyXyList.getOrNull(1) ?: ""
                        }",
                        checked = discountInfo.buyXyParticipate == 1,
                        onCheckedChange = { setSettingsData(discountInfo.buyXyParticipate, 1) }
                    )

                    Spacer(modifier = Modifier.height(20.dp))

                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 18.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        PlainText(
                            text = "活动说明",
                            color = Color(0xFF333333),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold
                        )

                        Spacer(modifier = Modifier.height(6.dp))

                        // Skipped in preview mode, where the TextView and HtmlRenderer calls
                        // cannot run because requireContext() needs an attached fragment.
                        if (!LocalInspectionMode.current) {
                            AndroidView(
                                modifier = Modifier.fillMaxWidth(),
                                factory = { ctx ->
                                    TextView(ctx).apply {
                                        // factory runs once when the view is created. The size and
                                        // colour set here persist across recompositions, while
                                        // update re-renders the HTML content.
                                        setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, 12f)
                                        setTextColor("#333333".toColorInt())
                                        HtmlRenderer.create(requireContext(), discountInfo.discountExplain).renderInto(this)
                                    }
                                },
                                // 这个函数在每次发生重组时都会被调用，用来更新 TextView
                                update = { tv ->
                                    HtmlRenderer.create(requireContext(), discountInfo.discountExplain).renderInto(tv)
                                }
                            )

                            Spacer(modifier = Modifier.height(18.dp))
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs from onResume, so returning to this screen refreshes it from the server. Each response
     * replaces the whole state object.
     */
    private fun getData() {
        OooOo0 {
            val res = Get<DiscountIndoModel>("api/v1/userAttest/userAttest/getDiscountInfo").await()
            discountInfo.value = res
        }
    }

    /**
     * Sends the two Ints as buyFreeType and priceType. The post is awaited before the reload so
     * that the fetch sees the saved values. If the post fails, await throws before the reload, and
     * the switches keep showing the previous state.
     */
    fun setSettingsData(buyXyParticipate: Int, onePriceParticipate: Int) {
        scopeNetLife {
            Post<String>("api/v1/userAttest/userAttest/discountAppSet") {
                param("buyFreeType", buyXyParticipate)
                param("priceType", onePriceParticipate)
            }.await()

            // Reload the settings after saving
            val res = Get<DiscountIndoModel>("api/v1/userAttest/userAttest/getDiscountInfo").await()
            // Assigning a new value triggers recomposition through the state collected in
            // renderContent.
            discountInfo.value = res
        }
    }

    /**
     * The fetch runs on every resume, not once, so changes made elsewhere show up when the user
     * returns.
     */
    override fun onResume() {
        super.onResume()
        getData()
    }
}
