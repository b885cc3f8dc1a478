/*
 * Shows a wallet ledger for one asset kind given by the "type" argument. The kind picks a title
 * image and a tab indicator colour, then builds a pager of three list pages that are split by
 * subType. A date row shows the view model's begin and end times. Picking a new date writes it
 * back to the view model, flips its loading flag and updates the label.
 */
package com.lanvetor.live.ui.wallet

import android.graphics.Color
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import delegate.ArgumentDelegates
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.lanvetor.live.R
import com.lanvetor.live.app.base.fragment.BaseVBFragment
import com.lanvetor.live.app.widget.dialog.SelectTimeDialog
import com.lanvetor.live.databinding.FragmentWalletTabBinding
import kotlin.reflect.KProperty
import popup.PopupBuilder
import app.util2.createFragmentPage2StateAdapter
import app.util2.formatTime
import app.util2.setDebouncedClickListener

/**
 * 账本 页面
 */
class WalletTabFragment :
    BaseVBFragment<FragmentWalletTabBinding>(FragmentWalletTabBinding::inflate) {

    // Reads the "type" argument from the fragment's arguments, "" when absent
    private val type: String by ArgumentDelegates.create(this) { fragment: Fragment?, property: KProperty<*> ->
        fragment?.arguments?.getSerializable(property.name) as? String ?: ""
    }
    /**
     * Scoped to this fragment, so beginTime and endTime survive configuration changes and feed
     * both the labels and the pickers.
     */
    private val viewModel by viewModels<WalletTabVm>()

    override fun initView() {
        applyTypeTheme()
        bindDateViews()
    }

    override fun initData() {

    }

    private fun applyTypeTheme() {
        // Only "coin", "gift" and "diamond" are handled; any other value, including the empty
        // default, leaves the title as laid out and sets no pager adapter.
        when (type) {
            "coin" -> {
                binding.imgTitle.setImageResource(R.mipmap.img_wallet_jingbi_title)
                binding.tab.tabIndicator.indicatorColor = Color.parseColor("#F3794B")
                setupTabs()
            }

            "gift" -> {
                binding.imgTitle.setImageResource(R.mipmap.img_wallet_liwu_title)
                binding.tab.tabIndicator.indicatorColor = Color.parseColor("#50A499")
                setupTabs()
            }

            "diamond" -> {
                binding.imgTitle.setImageResource(R.mipmap.img_wallet_zuangshi_title)
                binding.tab.tabIndicator.indicatorColor = Color.parseColor("#9A88F7")
                setupTabs()
            }
        }
    }

    /**
     * Each page gets the same type plus a subType that matches its tab label in order: 0 for all
     * entries, 1 for income and 2 for expense.
     */
    private fun setupTabs() {
        val items = mutableListOf<Pair<String, Fragment>>()
        items += "全部" to WalletSubListFragment().apply {
            arguments = bundleOf("type" to type, "subType" to 0)
        }
        items += "收入" to WalletSubListFragment().apply {
            arguments = bundleOf("type" to type, "subType" to 1)
        }
        items += "支出" to WalletSubListFragment().apply {
            arguments = bundleOf("type" to type, "subType" to 2)
        }
        binding.page.adapter = createFragmentPage2StateAdapter(items)
        // With three pages, a limit of 3 keeps every page created while the pager is shown.
        binding.page.offscreenPageLimit = 3
        binding.tab.setupViewPager(ViewPager2Delegate.install(binding.page, binding.tab))
    }

    private fun bindDateViews() {
        // Both labels use the same zero-padded year.month.day pattern.
        binding.tabFromDate.text = formatTime(viewModel.beginTime, "yyyy.MM.dd")
        binding.tabFromDate.setDebouncedClickListener { showFromDatePicker(it) }

        binding.tabToDate.text = formatTime(viewModel.endTime, "yyyy.MM.dd")
        binding.tabToDate.setDebouncedClickListener { showToDatePicker(it) }
    }

    private fun showFromDatePicker(view: View) {
        PopupBuilder.Builder(requireContext()).setCancelable(true).setContent(
            SelectTimeDialog(requireActivity(), viewModel.beginTime) {
                onFromDateSelected(it)
            }
        ).show()
    }

    private fun showToDatePicker(view: View) {
        PopupBuilder.Builder(requireContext()).setCancelable(true).setContent(
            SelectTimeDialog(requireActivity(), viewModel.endTime) {
                onToDateSelected(it)
            }
        ).show()
    }

    private fun onFromDateSelected(l: Long) {
        viewModel.beginTime = l
        // Flipping the boolean gives a new value on every pick; if loading holds null, it stays
        // null.
        viewModel.loading.value = viewModel.loading.value?.not()
        binding.tabFromDate.text = formatTime(viewModel.beginTime, "yyyy.MM.dd")
    }

    private fun onToDateSelected(l: Long) {
        viewModel.endTime = l
        // Same toggle as for the begin date, so a pick on either end flips the flag.
        viewModel.loading.value = viewModel.loading.value?.not()
        binding.tabToDate.text = formatTime(viewModel.endTime, "yyyy.MM.dd")
    }

}
