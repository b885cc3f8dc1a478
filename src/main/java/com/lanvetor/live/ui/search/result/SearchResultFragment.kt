/*
 * Shows the search results as three tabs, each a SearchSubFragment with a "type" argument of 2, 3
 * or 4. It watches the shared SearchVm's selectedTab to move the pager to a chosen tab from
 * outside this fragment.
 */
package com.lanvetor.live.ui.search.result

import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.lanvetor.live.app.base.fragment.BaseVBFragment
import com.lanvetor.live.databinding.FragmentSearchResultBinding
import androidx.fragment.app.Fragment
import com.lanvetor.live.ui.search.SearchVm
import com.lanvetor.live.ui.search.sub.SearchSubFragment
import app.util2.createFragmentPage2StateAdapter

class SearchResultFragment : BaseVBFragment<FragmentSearchResultBinding>(FragmentSearchResultBinding::inflate) {
    override fun initView() {
        binding.page.adapter = createFragmentPage2StateAdapter(
            mutableListOf<Pair<String, Fragment>>(
                "全部" to SearchSubFragment().apply { arguments = bundleOf("type" to 2) },
                "房间" to SearchSubFragment().apply { arguments = bundleOf("type" to 3) },
                "大神" to SearchSubFragment().apply { arguments = bundleOf("type" to 4) }
            )
        )
        // A limit of 3 keeps all three result pages attached while switching.
        binding.page.offscreenPageLimit = 3
        binding.page.isUserInputEnabled = true
        binding.tabLayout.setupViewPager(ViewPager2Delegate.install(binding.page, binding.tabLayout))

        // The observer follows the view lifecycle, so it stops when the view is destroyed. A value
        // of -1 leaves the page as it is. Any other value is the page index: 1 shows the second
        // tab, with type 3.
        viewModel.selectedTab.observe(viewLifecycleOwner) {
            binding.run {
                if (it != -1) page.currentItem = it!!
            }
        }
    }

    private val viewModel: SearchVm by activityViewModels()

    override fun onTick2() = Unit
}
