/*
 * Shows two hot-list tabs, each a SearchSubFragment told which list to show by a "type" argument
 * of 0 or 1, with a tab layout bound to the pager. After the pages exist it asks the
 * activity-scoped SearchVm to load both hot lists.
 */
package com.lanvetor.live.ui.search.hot

import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.lanvetor.live.app.base.fragment.BaseVBFragment
import com.lanvetor.live.databinding.FragmentSearchHotBinding
import androidx.fragment.app.Fragment
import com.lanvetor.live.ui.search.SearchVm
import com.lanvetor.live.ui.search.sub.SearchSubFragment
import app.util2.createFragmentPage2StateAdapter

class SearchHotFragment : BaseVBFragment<FragmentSearchHotBinding>(FragmentSearchHotBinding::inflate) {
    override fun initView() {
        binding.page.adapter = createFragmentPage2StateAdapter(
            mutableListOf<Pair<String, Fragment>>(
                "热门房间" to SearchSubFragment().apply { arguments = bundleOf("type" to 0) },
                "热门大神" to SearchSubFragment().apply { arguments = bundleOf("type" to 1) }
            )
        )
        // A limit of 2 keeps both pages attached, so switching tabs does not rebuild either one.
        binding.page.offscreenPageLimit = 2
        binding.page.isUserInputEnabled = true
        binding.tabLayout.setupViewPager(ViewPager2Delegate.install(binding.page, binding.tabLayout))

        // Both loads start on every view creation, once the pager is built.
        viewModel.getHotRoom()
        viewModel.getHotGodUser()
    }

    /**
     * activityViewModels shares one SearchVm with the activity and its other fragments.
     */
    private val viewModel: SearchVm by activityViewModels()

    override fun onTick2() = Unit
}
