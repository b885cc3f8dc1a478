/*
 * Hosts a two-tab pager of FootListSubFragment pages, each built with its own "type" argument,
 * plus toolbar buttons that act on a fragment-scoped FootListVm. A page-change callback records
 * the selected index, and the clear button hands that index to viewModel.clear. The edit and done
 * buttons flip viewModel.editState and swap which of the two buttons is visible.
 */
package com.lanvetor.live.ui.common.foot

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import app.util2.createFragmentPage2StateAdapter
import app.util2.setDebouncedClickListener
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.lanvetor.live.app.base.fragment.BaseVBFragment
import com.lanvetor.live.app.ext.setupToolbar
import com.lanvetor.live.databinding.FragementFootListBinding

class FootListFragment : BaseVBFragment<FragementFootListBinding>(FragementFootListBinding::inflate) {

    private val viewModel by viewModels<FootListVm>()

    /**
     * Starts at 0, so clear targets the first page even before any swipe fires the callback.
     */
    private var currentPosition = 0

    override fun onTick2() {
    }

    override fun initView() {
        setSystemBarPadding(binding.main)
        binding.titleBar.toolBar.setupToolbar { onBackClick(it) }

        // List order sets the page position: the second entry is position 1 but carries type 2, so
        // position and type are not the same value.
        val dataList = mutableListOf<Pair<String, Fragment>>(
            "房间足迹" to FootListSubFragment().apply {
                arguments = bundleOf("type" to 0)
            },
            "用户足迹" to FootListSubFragment().apply {
                arguments = bundleOf("type" to 2)
            },
        )
        binding.page.adapter = createFragmentPage2StateAdapter(dataList)
        // With only two pages, a limit of 2 keeps both alive, so switching tabs does not recreate
        // them.
        binding.page.offscreenPageLimit = 2
        binding.tab.setupViewPager(
            ViewPager2Delegate.install(
                binding.page,
                binding.tab
            )
        )

        binding.page.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                setCurrentPosition(position)
                when (position) {
                    0 -> {
                        binding.btnClear.isVisible = true
                    }
                    1 -> {
                        binding.btnClear.isVisible = true
                    }
                }
            }
        })

        binding.btnClear.setDebouncedClickListener { onClearClick(it) }
        binding.btnEdit.setDebouncedClickListener { onEditClick(it) }
        binding.btnNotEdit.setDebouncedClickListener { onDoneEditClick(it) }

    }

    private fun setCurrentPosition(position: Int) {
        currentPosition = position
    }

    private fun onBackClick(view: View) {
        requireActivity().finish()
    }

    private fun onClearClick(view: View) {
        // Passes the pager position rather than the page's "type", e.g. 1 on the second tab.
        viewModel.clear(currentPosition)
    }

    private fun onEditClick(view: View) {
        // After this swap only btnNotEdit shows until done is pressed.
        viewModel.editState.value = true
        binding.btnNotEdit.isVisible = true
        binding.btnEdit.isGone = true
    }

    private fun onDoneEditClick(view: View) {
        // Mirrors onEditClick, so exactly one of btnEdit and btnNotEdit stays visible.
        viewModel.editState.value = false
        binding.btnNotEdit.isGone = true
        binding.btnEdit.isVisible = true
    }
}
