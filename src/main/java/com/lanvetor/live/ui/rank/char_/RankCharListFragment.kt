/*
 * Shows a charm ranking screen: a podium of last week's top three users fed by the activity-scoped
 * RankVm's charmSecondaryFlow, plus a pager with daily and weekly RankSubFragment tabs. initView
 * calls bindListeners, which starts collecting the flow and wires the podium clicks. Each filled
 * podium slot stores its user id in its layout's tag, and a click reads that tag back to open
 * UserInfoActivity. The rule buttons request rules with type 2 and show the returned title and
 * content in a popup.
 */
package com.lanvetor.live.ui.rank.char_

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.util2.ActivityStack
import app.util2.createFragmentPagerAdapter
import app.util2.setDebouncedClickListener
import app.util2.setDebouncedClickListeners
import coil.load
import com.angcyo.tablayout.delegate.ViewPager1Delegate
import com.drake.net.Get
import com.drake.serialize.intent.putExtras
import com.lanvetor.live.app.base.fragment.BaseVBFragment
import com.drake.net.utils.scopeNetLife
import com.lanvetor.live.app.widget.dialog.RankRuleDialog
import com.lanvetor.live.databinding.FragmentRankCharListBinding
import com.lanvetor.live.models.RankListModel
import com.lanvetor.live.models.RankRulerModel
import com.lanvetor.live.ui.rank.RankVm
import com.lanvetor.live.ui.rank.sub.RankSubFragment
import com.lanvetor.live.ui.user.UserInfoActivity
import popup.PopupBuilder
import kotlinx.coroutines.launch

class RankCharListFragment :
    BaseVBFragment<FragmentRankCharListBinding>(FragmentRankCharListBinding::inflate) {

    /**
     * Obtained from the host activity, so every fragment of the same activity shares this RankVm
     * and sees the same charmSecondaryFlow emissions.
     */
    private val rankVm by activityViewModels<RankVm>()

    override fun onTick2() {
    }

    fun bindListeners() {
        // The collection is launched in the fragment's lifecycleScope, so a new collector starts
        // each time bindListeners runs.
        lifecycleScope.launch {
            rankVm.charmSecondaryFlow.collect { model ->
                // Fill the top three places of last week's ranking; missing places fall back to an empty model.
                if (model.lastWeekRanks.isNotEmpty()) {
                    // With two entries in the list, index 2 yields a fresh RankListModel and that
                    // slot is filled only if its userId is not blank. A skipped slot keeps
                    // whatever it last showed, and an empty list leaves all three slots unchanged.
                    model.lastWeekRanks.getOrElse(0) { RankListModel() }.also { top1 ->
                        if (top1.userId.isNotBlank()) {
                            binding.imgRankTop1.load(top1.userAvatar)
                            binding.tvRankTop1Name.text = top1.userName
                            // This tag is the only link between the displayed user and the click
                            // handler below; a slot never filled keeps a null tag, so its click
                            // does nothing.
                            binding.llRankTop1.tag = top1.userId
                            binding.imgRankTop1wealth.load(top1.wealthClassInfo.badgeImg)
                            binding.imgRankTop1char.load(top1.charmClassInfo.badgeImg)
                        }
                    }
                    model.lastWeekRanks.getOrElse(1) { RankListModel() }.also { top2 ->
                        if (top2.userId.isNotBlank()) {
                            binding.imgRankTop2.load(top2.userAvatar)
                            binding.tvRankTop2Name.text = top2.userName
                            binding.llRankTop2.tag = top2.userId
                            binding.imgRankTop2wealth.load(top2.wealthClassInfo.badgeImg)
                            binding.imgRankTop2char.load(top2.charmClassInfo.badgeImg)
                        }
                    }
                    model.lastWeekRanks.getOrElse(2) { RankListModel() }.also { top3 ->
                        if (top3.userId.isNotBlank()) {
                            binding.imgRankTop3.load(top3.userAvatar)
                            binding.tvRankTop3Name.text = top3.userName
                            binding.llRankTop3.tag = top3.userId
                            binding.imgRankTop3wealth.load(top3.wealthClassInfo.badgeImg)
                            binding.imgRankTop3char.load(top3.charmClassInfo.badgeImg)
                        }
                    }
                }
            }
        }
        // The click acts only when the tag holds a non-blank id. It starts UserInfoActivity from
        // ActivityStack.topActivity rather than from this fragment's context, and does nothing if
        // there is no top activity.
        binding.llRankTop1.setDebouncedClickListener { _ ->
            if (binding.llRankTop1.tag != null && binding.llRankTop1.tag.toString().isNotBlank()) {
                ActivityStack.topActivity?.apply {
                    val pairs = arrayOf<Pair<String, Any?>>("userId" to binding.llRankTop1.tag)
                    val intent = Intent(this, UserInfoActivity::class.java)
                    if (pairs.isNotEmpty()) {
                        intent.putExtras(*pairs)
                    }
                    startActivity(intent)
                }
            }
        }
        // Same flow as the first slot, reading the second slot's tag.
        binding.llRankTop2.setDebouncedClickListener { _ ->
            if (binding.llRankTop2.tag != null && binding.llRankTop2.tag.toString().isNotBlank()) {
                ActivityStack.topActivity?.apply {
                    val pairs = arrayOf<Pair<String, Any?>>("userId" to binding.llRankTop2.tag)
                    val intent = Intent(this, UserInfoActivity::class.java)
                    if (pairs.isNotEmpty()) {
                        intent.putExtras(*pairs)
                    }
                    startActivity(intent)
                }
            }
        }
        // Same flow as the first slot, reading the third slot's tag.
        binding.llRankTop3.setDebouncedClickListener { _ ->
            if (binding.llRankTop3.tag != null && binding.llRankTop3.tag.toString().isNotBlank()) {
                ActivityStack.topActivity?.apply {
                    val pairs = arrayOf<Pair<String, Any?>>("userId" to binding.llRankTop3.tag)
                    val intent = Intent(this, UserInfoActivity::class.java)
                    if (pairs.isNotEmpty()) {
                        intent.putExtras(*pairs)
                    }
                    startActivity(intent)
                }
            }
        }
    }

    override fun initView() {
        // Must run here, after the binding exists, because both the collector and the listeners
        // touch binding views.
        bindListeners()
        setDebouncedClickListeners(arrayOf(binding.tvRankRule, binding.ivRankRule)) { _ ->
            scopeNetLife {
                val model = Get<RankRulerModel>("api/v1/rules/rankRules") {
                    param("type", 2)
                }.await()
                // The popup closes when the user touches outside it.
                PopupBuilder.Builder(requireContext())
                    .dismissOnTouchOutside(true)
                    .asCustom(
                        RankRuleDialog(
                            requireContext(),
                            1,
                            model.title,
                            model.content
                        )
                    )
                    .show()
            }
        }
        // Two pages, each a RankSubFragment told which list to load through its "type" argument: 2
        // for the daily tab and 3 for the weekly tab.
        binding.page.adapter = createFragmentPagerAdapter(
            mutableListOf(
                Pair("日榜", RankSubFragment().also { fragment ->
                    fragment.arguments = bundleOf("type" to 2)
                }),
                Pair("周榜", RankSubFragment().also { fragment ->
                    fragment.arguments = bundleOf("type" to 3)
                }),
            )
        )
        // With only two pages, a limit of 2 keeps both pages alive, so swiping between tabs does
        // not recreate either fragment.
        binding.page.offscreenPageLimit = 2
        // Links the tab layout to the pager so that tab taps and page swipes stay in step.
        binding.tab.setupViewPager(ViewPager1Delegate.install(binding.page, binding.tab))
    }
}
