/*
 * Shows a wallet screen with two pages of WalletGiftSubTabFragment and a from/to date range whose
 * values live in WalletTabVm. initView wires the tab strip to a ViewPager2, then fills both date
 * labels from the view model. Tapping a date label opens a SelectTimeDialog seeded with the
 * current value. A picked timestamp is written back to beginTime or endTime, flips the view
 * model's loading value and refreshes that label.
 */
package com.lanvetor.live.ui.wallet

import android.graphics.Color
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.util2.createFragmentPage2StateAdapter
import app.util2.formatTime
import app.util2.setDebouncedClickListener
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.lanvetor.live.R
import com.lanvetor.live.app.base.fragment.BaseVBFragment
import com.lanvetor.live.app.widget.dialog.SelectTimeDialog
import com.lanvetor.live.databinding.FragmentWalletTabBinding
import delegate.argumentDelegate
import popup.PopupBuilder

class WalletGiftTabFragment : BaseVBFragment<FragmentWalletTabBinding>(FragmentWalletTabBinding::inflate) {

    // Reads the "type" argument from the fragment's bundle, falling back to an empty string
    private val type: String by argumentDelegate(this) { fragment, property ->
        val key = property.name
        // String does not implement Parcelable, so this check is false and the value is always
        // read through getSerializable.
        val value = if (Parcelable::class.java.isAssignableFrom(String::class.java)) {
            fragment?.arguments?.getParcelable<Parcelable>(key) as? String
        } else {
            fragment?.arguments?.getSerializable(key) as? String
        }
        value ?: ""
    }
    /**
     * Scoped to this fragment, so beginTime and endTime survive configuration changes but are not
     * shared with other fragments.
     */
    private val viewModel by viewModels<WalletTabVm>()

    override fun initView() {
        initTabs()
        setupDateViews()
    }

    fun setupDateViews() {
        binding.tabFromDate.apply {
            text = formatTime(viewModel.beginTime, "yyyy.MM.dd")
            setDebouncedClickListener(action = ::onFromDateClick)
        }

        binding.tabToDate.apply {
            text = formatTime(viewModel.endTime, "yyyy.MM.dd")
            setDebouncedClickListener(action = ::onToDateClick)
        }
    }

    override fun onTick2() {

    }

    private fun initTabs() {
        binding.imgTitle.setImageResource(R.mipmap.img_wallet_liwu_title)
        binding.tab.tabIndicator.indicatorColor = Color.parseColor("#50A499")
        // Only two pages exist, so the out item is hidden and the remaining two items are
        // relabelled to match the pager titles.
        binding.tabItemOut.visibility = View.GONE
        binding.tabItemAll.text = "礼物明细"
        binding.tabItemIn.text = "魅力明细"
        setupPager()
    }

    private fun setupPager() {
        binding.page.apply {
            adapter = createFragmentPage2StateAdapter(
                mutableListOf(
                    "礼物明细" to WalletGiftSubTabFragment().apply {
                        arguments = bundleOf(
                            "type" to type,
                            "subType" to 0
                        )
                    },
                    "魅力明细" to WalletGiftSubTabFragment().apply {
                        arguments = bundleOf(
                            "type" to type,
                            "subType" to 1
                        )
                    }
                )
            )
        }
        // A limit of 2 keeps both pages attached instead of recreating them when the user switches
        // tabs.
        binding.page.offscreenPageLimit = 2
        binding.tab.setupViewPager(ViewPager2Delegate.install(binding.page, binding.tab))
        // Swiping is turned off, so pages change only through the tab strip.
        binding.page.isUserInputEnabled = false
    }

    private fun onFromDateSelected(timestamp: Long) {
        viewModel.beginTime = timestamp
        // The value is inverted rather than set, so each pick changes it; if it is still null,
        // ?.not() leaves it null.
        viewModel.loading.value = viewModel.loading.value?.not()
        binding.tabFromDate.text = formatTime(viewModel.beginTime, "yyyy.MM.dd")
    }

    private fun onToDateSelected(timestamp: Long) {
        viewModel.endTime = timestamp
        viewModel.loading.value = viewModel.loading.value?.not()
        binding.tabToDate.text = formatTime(viewModel.endTime, "yyyy.MM.dd")
    }

    private fun onFromDateClick(view: View) {
        // The dialog opens on the current beginTime and reports the chosen timestamp to
        // onFromDateSelected.
        PopupBuilder.Builder(requireContext())
            .setCancelable(true)
            .setContent(
                SelectTimeDialog(
                    requireActivity(),
                    viewModel.beginTime,
                    ::onFromDateSelected
                )
            )
            .show()
    }

    private fun onToDateClick(view: View) {
        // Mirrors onFromDateClick for the end date, opening on endTime and reporting to
        // onToDateSelected.
        PopupBuilder.Builder(requireContext())
            .setCancelable(true)
            .setContent(
                SelectTimeDialog(
                    requireActivity(),
                    viewModel.endTime,
                    ::onToDateSelected
                )
            )
            .show()
    }
}
