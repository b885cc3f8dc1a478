/*
 * Shows gift records for a wallet as a tab strip above a ViewPager2 of WalletGiftSubListFragment
 * pages, configured by its own type and subType arguments. A subType of 0 gives two pages,
 * received and sent, which pass this fragment's type on with subTypes 1 and 2. Any other subType
 * gives three charm pages with subTypes 0, 1 and 2. A selection callback restyles the tab views.
 */
package com.lanvetor.live.ui.wallet

import android.graphics.Color
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.lanvetor.live.R
import com.lanvetor.live.app.base.fragment.BaseVBFragment
import com.lanvetor.live.databinding.FragmentWalletGiftSubTabBinding
import delegate.bundle
import me.ktx.helper.widget.alpha.UITextView
import app.util2.AppGlobals
import app.util2.createFragmentPage2StateAdapter
import app.util2.dp2px

class WalletGiftSubTabFragment : BaseVBFragment<FragmentWalletGiftSubTabBinding>(FragmentWalletGiftSubTabBinding::inflate) {
    // Property names double as the argument keys
    private val type: String by bundle(defValue = "")
    /**
     * Picks the layout in setupTabs: 0 gives the received/sent pages and every other value gives
     * the charm pages.
     */
    private val subType: Int by bundle(defValue = 0)

    /**
     * The instance is owned by the parent fragment, so requireParentFragment throws if this
     * fragment has no parent.
     */
    private val viewModel: WalletTabVm by viewModels(ownerProducer = { requireParentFragment() })

    override fun onTick2() {

    }

    override fun initView() {
        setupTabs()
    }

    fun setupTabs() {
        binding.tab.tabIndicator.indicatorColor = Color.parseColor("#50A499")

        binding.tab.configTabLayoutConfig {
            onSelectViewChange = { fromIndex, selectViewList, fromSelect, select ->
                fun updateTab(view: View, selected: Boolean) {
                    // Tab views with no child tagged "tabItem" are left unstyled.
                    val item = view.findViewWithTag<UITextView>("tabItem")
                    if (item != null) {
                        if (selected) {
                            // Only the border colour is cleared here, so a width set by an earlier
                            // deselect stays but draws nothing.
                            item.setBorderColor(0)
                            item.setBackgroundColor(Color.parseColor("#B0B3F7"))
                        } else {
                            item.setBorderWidth(dp2px(1f))
                            item.setBorderColor(AppGlobals.getColor(requireContext(), R.color.color_B0B3F7))
                            item.setBackgroundColor(0)
                        }
                    }
                }

                if (!fromSelect) {
                    // Restyling runs only when fromSelect is false; with a null fromIndex, only
                    // the newly selected tab changes.
                    if (fromIndex != null) {
                        updateTab(fromIndex, false)
                    }
                    // first() throws if the selection list is empty.
                    updateTab(selectViewList.first(), true)
                }
            }
        }

        // The layout declares three tab items, so here the out item is hidden and the other two
        // are relabelled to match the two pages.
        if (subType == 0) {
            // 收送列表
            binding.tabItemOut.visibility = View.GONE
            binding.tabItemAll.text = "收到"
            binding.tabItemIn.text = "送礼"
            setupSendReceiveTabs()
        } else {
            // 魅力列表
            setupCharmTabs()
        }
    }

    private fun setupCharmTabs() {
        // 魅力：全部/收入/支出 (type=charm, subType 0=全部, 1=收入, 2=支出)
        binding.page.adapter = createFragmentPage2StateAdapter(
            mutableListOf(
                    "全部" to WalletGiftSubListFragment().apply { this.arguments = bundleOf("type" to "charm", "subType" to 0) },
                    "收入" to WalletGiftSubListFragment().apply { this.arguments = bundleOf("type" to "charm", "subType" to 1) },
                    "支出" to WalletGiftSubListFragment().apply { this.arguments = bundleOf("type" to "charm", "subType" to 2) }
            )
        )
            // With three pages, a limit of 3 keeps all of them created alongside the current one.
            binding.page.offscreenPageLimit = 3

        binding.tab.setupViewPager(ViewPager2Delegate.install(binding.page, binding.tab))
    }

    fun setupSendReceiveTabs() {
        // 列表：收到/送礼 (subType 1=收到, 2=送礼)
        binding.page.adapter = createFragmentPage2StateAdapter(
            mutableListOf(
                "收到" to WalletGiftSubListFragment().apply { this.arguments = bundleOf("type" to type, "subType" to 1) },
                "送礼" to WalletGiftSubListFragment().apply { this.arguments = bundleOf("type" to type, "subType" to 2) }
            )
        )
            // Unlike the charm pages, these pages pass this fragment's type rather than a fixed
            // "charm".
            binding.page.offscreenPageLimit = 2

        binding.tab.setupViewPager(ViewPager2Delegate.install(binding.page, binding.tab))
    }
}
