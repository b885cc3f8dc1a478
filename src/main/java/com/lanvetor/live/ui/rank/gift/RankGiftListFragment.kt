/*
 * Shows a two-page rank pager with a Compose strip above it that lists last-week rank cards. Both
 * pages are RankSubFragment instances that differ only in their "type" argument. The pager's
 * page-change listener writes the selected position into pageIndex. The Compose strip collects
 * pageIndex to choose which of RankVm's two flows to render, so the strip follows the tab. Tapping
 * either rule view fetches rule text over the network and shows it in a popup.
 */
package com.lanvetor.live.ui.rank.gift

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.viewpager.widget.ViewPager
import com.angcyo.tablayout.delegate.ViewPager1Delegate
import com.drake.net.Get
import com.lanvetor.live.R
import com.lanvetor.live.app.base.fragment.BaseVBFragment
import com.drake.net.utils.scopeNetLife
import com.lanvetor.live.app.widget.dialog.RankRuleDialog
import com.lanvetor.live.databinding.FragmentRankGfitListBinding
import com.lanvetor.live.models.RankListModel
import com.lanvetor.live.models.RankRulerModel
import com.lanvetor.live.ui.rank.RankVm
import com.lanvetor.live.ui.rank.sub.RankSubFragment
import app.image.AsyncImage
import app.image.PainterImage
import kotlinx.coroutines.flow.MutableStateFlow
import popup.Popup
import androidx.compose.material3.Text
import app.util2.createFragmentPagerAdapter
import app.util2.setDebouncedClickListeners

class RankGiftListFragment :
    BaseVBFragment<FragmentRankGfitListBinding>(FragmentRankGfitListBinding::inflate) {
    /**
     * Scoped to the activity, so every fragment of the same activity that asks for RankVm shares
     * this instance and its flows.
     */
    private val vm: RankVm by activityViewModels()
    /**
     * Links the ViewPager listener to the Compose strip. It starts at 0, which matches the pager's
     * initial page, so the strip is correct before any swipe.
     */
    private val pageIndex = MutableStateFlow(0)

    override fun initView() {
        setupTop3Content()
        // Both the rule text and the rule icon lead to the same handler, which receives the
        // clicked view.
        setDebouncedClickListeners(arrayOf(binding.tvRankRule, binding.ivRankRule)) {
            onRuleClicked(it)
        }
        // Each pair is a tab title and its page. The pages differ only in the "type" argument (4
        // or 5), which RankSubFragment reads from its arguments.
        binding.page.adapter = createFragmentPagerAdapter(
            mutableListOf(
                "王" to RankSubFragment().apply {
                    arguments = bundleOf(
                        "type" to 4
                    )
                },
                "星" to RankSubFragment().apply { arguments = bundleOf("type" to 5) }
            )
        )
        // There are only two pages, so a limit of 2 keeps both pages alive and neither is rebuilt
        // when the user switches tabs.
        binding.page.offscreenPageLimit = 2
        binding.tab.setupViewPager(ViewPager1Delegate.install(binding.page, binding.tab))
        // Only onPageSelected does anything here; the scroll callbacks are left empty.
        binding.page.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Position is 0 or 1. Any value other than 0 makes the strip show the secondary
                // flow.
                pageIndex.value = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
    }

    private fun onRuleClicked(view: View?) {
        // The request runs in a scope tied to the fragment's lifecycle. If await throws, the code
        // after it does not run and no popup appears.
        scopeNetLife {
            // Sent with type 3. The dialog below takes the fetched title and content plus the
            // fixed value 2.
            val model = Get<RankRulerModel>("api/v1/rules/rankRules") {
                param("type", 3)
            }.await()
            val popup = Popup.Builder(requireContext())
                .isDestroyOnDismiss(true)
                .asCustom(RankRuleDialog(requireContext(), 2, model.title, model.content))
            popup.show()
        }
    }

    /**
     * Draws one fixed-size 309×85dp card. The card shows a rank marker, an avatar, a name with two
     * badges, and a gift line. The default argument lets the function be called with no data.
     */
    @Composable
    fun RankItem(model: RankListModel = RankListModel()) {
        Row(
            modifier = androidx.compose.ui.Modifier
                .width(309.dp)
                .height(85.dp)
                .clip(RoundedCornerShape(8.dp))
                .border(
                    width = 1.dp,
                    color = Color.White,
                    shape = RoundedCornerShape(8.dp)
                )
                .background(Color(0x7DFFFFFF)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Spacer(modifier = Modifier.width(6.dp))
            // Ranks 1 to 3 get an image. Any other value, including 0 or a negative number, is
            // printed as text. For example, rank 7 prints "7".
            when (model.rank) {
                1 -> {
                    PainterImage(
                        Modifier.size(26.dp),
                        painterResource(id = R.mipmap.img_rank_list_top1_title)
                    )
                }

                2 -> {
                    PainterImage(
                        Modifier.size(26.dp),
                        painterResource(id = R.mipmap.img_rank_list_top2_title)
                    )
                }

                3 -> {
                    PainterImage(
                        Modifier.size(26.dp),
                        painterResource(id = R.mipmap.img_rank_list_top3_title)
                    )
                }

                else -> {
                    // The 26dp minimum width matches the rank images, so the avatar starts at the
                    // same x position for one- and two-digit ranks.
                    Box(
                        modifier = Modifier.defaultMinSize(minWidth = 26.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = model.rank.toString(),
                            color = Color.Black,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.width(7.dp))
            AsyncImage(
                Modifier
                    .size(70.dp)
                    .clip(
                        shape = CircleShape
                    )
                    .border(
                        width = 1.dp,
                        color = Color(0xFFFFFFFF),
                        shape = CircleShape
                    ),
                model.userAvatar
            )
            Spacer(modifier = Modifier.width(6.dp))
            // Weight 1 gives the column whatever width the fixed parts leave. Those parts are
            // 6+26+7+70+6 = 115dp, leaving 194dp of the 309dp card; a rank wider than 26dp shrinks
            // it further.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The weighted single-line name absorbs the leftover space, which keeps the
                    // two 20dp badges pinned to the right edge.
                    Text(
                        text = model.userName,
                        modifier = Modifier.weight(1f),
                        color = Color.Black,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        maxLines = 1
                    )
                    Spacer(modifier = Modifier.width(3.dp))
                    AsyncImage(
                        Modifier
                            .size(20.dp),
                        model.wealthClassInfo.badgeImg
                    )
                    Spacer(modifier = Modifier.width(3.dp))
                    AsyncImage(
                        Modifier
                            .size(20.dp),
                        model.charmClassInfo.badgeImg
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The gift name is weighted in the same way, so the logo and count stay on the
                    // right of the row.
                    Text(
                        text = model.giftName,
                        modifier = Modifier.weight(1f),
                        color = Color(0xFFFF9900),
                        fontSize = 11.sp,
                        maxLines = 1
                    )
                    AsyncImage(
                        Modifier
                            .size(14.dp),
                        model.giftLogo
                    )
                    // The count gets an "x" prefix, so giftNum 12 displays as "x12".
                    Text(
                        text = "x${model.giftNum}",
                        modifier = Modifier,
                        color = Color(0xFFFF9900),
                        fontSize = 11.sp,
                        maxLines = 1
                    )
                }
            }
        }
    }

    private fun setupTop3Content() {
        // Called before the adapter is set. That order is fine because the composition reads only
        // pageIndex and the view model, not the pager.
        binding.top3.setContent {
            // Each state value is collected only while the lifecycle is at least STARTED, and a
            // change to any of them recomposes the strip.
            val curTab by pageIndex.collectAsStateWithLifecycle()
            val listDay by vm.giftPrimaryFlow.collectAsStateWithLifecycle()
            val list by vm.giftSecondaryFlow.collectAsStateWithLifecycle()
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(11.dp)
            ) {
                // This empty item has zero width, but spacedBy still adds 11dp after it, giving
                // the first card the same 11dp leading gap as the gap between cards.
                item {
                    Spacer(modifier = Modifier)
                }
                // Tab 0 shows lastWeekRanks from giftPrimaryFlow. Any other tab shows it from
                // giftSecondaryFlow. Switching tabs swaps the whole item list.
                if (curTab == 0) {
                    itemsIndexed(listDay.lastWeekRanks) { _, item ->
                        RankItem(item)
                    }
                } else {
                    itemsIndexed(list.lastWeekRanks) { _, item ->
                        RankItem(item)
                    }
                }
            }
        }
    }

    override fun onTick2() {
    }
}
