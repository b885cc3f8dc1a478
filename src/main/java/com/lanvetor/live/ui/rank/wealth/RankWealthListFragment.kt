/*
 * Shows last week's top three users in a header, a two-tab pager of ranking lists, and a popup
 * with the ranking rules. Header data arrives from the activity-shared RankVm flow, and each slot
 * keeps its user id in its view tag. That tag is what the slot's tap handler reads back to open
 * the user's profile. initView wires everything, so nothing in the header, rule buttons or pager
 * works until it has run.
 */
package com.lanvetor.live.ui.rank.wealth

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import coil.load
import com.angcyo.tablayout.delegate.ViewPager1Delegate
import com.drake.net.Get
import com.drake.serialize.intent.putExtras
import com.lanvetor.live.app.base.fragment.BaseVBFragment
import com.drake.net.utils.scopeNetLife
import com.lanvetor.live.app.widget.dialog.RankRuleDialog
import com.lanvetor.live.databinding.FragmentRankWealthListBinding
import com.lanvetor.live.models.RankListModel
import com.lanvetor.live.models.RankRulerModel
import com.lanvetor.live.ui.rank.RankVm
import com.lanvetor.live.ui.rank.sub.RankSubFragment
import com.lanvetor.live.ui.user.UserInfoActivity
import kotlinx.coroutines.launch
import popup.Popup
import app.util2.ActivityStack
import app.util2.createFragmentPagerAdapter
import app.util2.setDebouncedClickListener
import app.util2.setDebouncedClickListeners

class RankWealthListFragment : BaseVBFragment<FragmentRankWealthListBinding>(FragmentRankWealthListBinding::inflate) {

    /**
     * activityViewModels returns the instance scoped to the host activity, so other fragments in
     * that activity that use the same delegate share this flow.
     */
    private val rankVm by activityViewModels<RankVm>()

    private fun bindTopThreeClicks() {
        // Collection lives in the fragment's lifecycleScope, and every emission rebinds whichever
        // header slots have data.
        lifecycleScope.launch {
            // Show the top three of last week's ranking
            rankVm.wealthSecondaryFlow.collect {
                // An empty list changes nothing, so the header keeps whatever an earlier emission
                // put there.
                if (it.lastWeekRanks.isNotEmpty()) {
                    // getOrElse avoids an index error when fewer than three entries exist. In any
                    // case a slot is filled only when its entry's user id is non-blank.
                    val rankOne = it.lastWeekRanks.getOrElse(0) { RankListModel() }
                    if (rankOne.userId.isNotBlank()) {
                        binding.imgRankTop1.load(rankOne.userAvatar)
                        binding.tvRankTop1Name.text = rankOne.userName
                        // Stored for the click listener below, which sends it to the profile
                        // screen.
                        binding.llRankTop1.tag = rankOne.userId

                        binding.imgRankTop1wealth.load(rankOne.wealthClassInfo.badgeImg)

                        binding.imgRankTop1char.load(rankOne.charmClassInfo.badgeImg)

                    }

                    val rankTwo = it.lastWeekRanks.getOrElse(1) { RankListModel() }
                    if (rankTwo.userId.isNotBlank()) {
                        binding.imgRankTop2.load(rankTwo.userAvatar)
                        binding.tvRankTop2Name.text = rankTwo.userName
                        binding.llRankTop2.tag = rankTwo.userId

                        binding.imgRankTop2wealth.load(rankTwo.wealthClassInfo.badgeImg)

                        binding.imgRankTop2char.load(rankTwo.charmClassInfo.badgeImg)
                    }

                    val rankThree = it.lastWeekRanks.getOrElse(2) { RankListModel() }
                    if (rankThree.userId.isNotBlank()) {
                        binding.imgRankTop3.load(rankThree.userAvatar)
                        binding.tvRankTop3Name.text = rankThree.userName
                        binding.llRankTop3.tag = rankThree.userId

                        binding.imgRankTop3wealth.load(rankThree.wealthClassInfo.badgeImg)

                        binding.imgRankTop3char.load(rankThree.charmClassInfo.badgeImg)
                    }
                }
            }
        }

        // Until a non-blank id has been stored in the tag, a tap here does nothing. Slots two and
        // three follow the same pattern with their own views.
        binding.llRankTop1.setDebouncedClickListener {
            if (binding.llRankTop1.tag != null && binding.llRankTop1.tag.toString().isNotBlank()) {
                val pair = arrayOf("userId" to binding.llRankTop1.tag)
                // Starts from the top activity in ActivityStack rather than this fragment's
                // context; if there is none, the tap is dropped.
                ActivityStack.topActivity?.let { context ->
                    val intent = Intent(context, UserInfoActivity::class.java)
                    if (pair.isNotEmpty()) {
                        intent.putExtras(*pair)
                    }
                    context.startActivity(intent)
                }
            }
        }

        binding.llRankTop2.setDebouncedClickListener {
            if (binding.llRankTop2.tag != null && binding.llRankTop2.tag.toString().isNotBlank()) {
                val pair = arrayOf("userId" to binding.llRankTop2.tag)
                ActivityStack.topActivity?.let { context ->
                    val intent = Intent(context, UserInfoActivity::class.java)
                    if (pair.isNotEmpty()) {
                        intent.putExtras(*pair)
                    }
                    context.startActivity(intent)
                }
            }
        }

        binding.llRankTop3.setDebouncedClickListener {
            if (binding.llRankTop3.tag != null && binding.llRankTop3.tag.toString().isNotBlank()) {
                val pair = arrayOf("userId" to binding.llRankTop3.tag)
                ActivityStack.topActivity?.let { context ->
                    val intent = Intent(context, UserInfoActivity::class.java)
                    if (pair.isNotEmpty()) {
                        intent.putExtras(*pair)
                    }
                    context.startActivity(intent)
                }
            }
        }
    }

    /**
     * Left empty: this fragment does no work on this hook.
     */
    override fun onTick2() {

    }

    override fun initView() {
        bindTopThreeClicks()

        // The rule text and its icon share one handler. Each tap fetches the rules with type 1 and
        // then builds a new popup, which is destroyed when dismissed.
        setDebouncedClickListeners(arrayOf(binding.tvRankRule, binding.ivRankRule)) {
            scopeNetLife {
                val resp = Get<RankRulerModel>("api/v1/rules/rankRules") {
                    param("type", 1)
                }.await()

                Popup.Builder(requireContext())
                    .destroyOnDismiss(true)
                    .asCustom(RankRuleDialog(requireContext(), 0, resp.title, resp.content))
                    .show()
            }
        }
        // Two pages of the same fragment class: "type" 0 goes with the first tab title and 1 with
        // the second, and the titles label the tabs.
        binding.page.adapter = this.createFragmentPagerAdapter(mutableListOf(
            "日榜" to RankSubFragment().apply {
                arguments = bundleOf("type" to 0)
            },
            "周榜" to RankSubFragment().apply {
                arguments = bundleOf("type" to 1)
            },
        ))
        // A limit of 2 is more than the number of other pages, so both pages stay alive and
        // switching tabs doesn't recreate them.
        binding.page.offscreenPageLimit = 2
        // Links the tab layout to the ViewPager so that a tab selection and a page swipe keep each
        // other in sync.
        binding.tab.setupViewPager(ViewPager1Delegate.install(binding.page, binding.tab))
    }
}
