/*
 * Shows one paged list of wallet records, picking the view-model query from the string argument
 * `type` and passing the integer `subType` to it. The view model comes from the grandparent
 * fragment, so it is shared with the fragments under it. Each emission of `loading` calls into the
 * refresh layout, whose refresh handler runs `requestPage` in a coroutine scope.
 */
package com.lanvetor.live.ui.wallet

import androidx.fragment.app.viewModels
import com.drake.brv.PageRefreshLayout
import com.drake.brv.annotaion.DividerOrientation
import com.drake.net.utils.scope
import com.lanvetor.live.R
import com.lanvetor.live.app.base.fragment.BaseVBFragment
import com.lanvetor.live.databinding.FragmentPageListBinding
import com.lanvetor.live.models.GiftSendAndGetListModel
import com.lanvetor.live.models.WalletUseInfoModel
import delegate.lazyField
import recycler.divider
import recycler.linear
import recycler.setup

class WalletGiftSubListFragment: BaseVBFragment<FragmentPageListBinding>(FragmentPageListBinding::inflate) {
    // Read from the fragment arguments under the property name, falling back to the default
    private val type: String by lazyField { property ->
        (this?.arguments?.getSerializable(property.name) as? String) ?: ""
    }
    /**
     * Falls back to 0 when the argument is absent or not an Int; every query receives it
     * unchanged.
     */
    private val subType: Int by lazyField { property ->
        (this?.arguments?.getSerializable(property.name) as? Int) ?: 0
    }
    /**
     * Needs this fragment to sit two levels deep; otherwise `requireParentFragment` throws
     * IllegalStateException.
     */
    private val viewModel by viewModels<WalletTabVm>(ownerProducer = {
        requireParentFragment().requireParentFragment()
    })

    override fun initView() {
        binding.refreshLayout.onRefresh { requestPage() }
        // the first page is loaded by the observer's first call, later ones on each date pick (as WalletSubListFragment)
        viewModel.loading.observe(viewLifecycleOwner) {
            binding.refreshLayout.Ooooo0o()
        }

        binding.list.linear().divider {
            OooOO0o(8, true)
            OooOOO0(true)
            OooOOO(DividerOrientation.VERTICAL)
        }.setup {
            addType<WalletUseInfoModel>(R.layout.item_wallet_use_info)
            addType<GiftSendAndGetListModel>(R.layout.item_wallet_gift_use_info)
        }
    }

    override fun onTick2() {

    }

    /**
     * As an extension on PageRefreshLayout, `index` is the layout's current page, and every branch
     * asks for 20 rows. A `type` outside these four, including the empty default, matches no
     * branch, so no rows are added.
     */
    private fun PageRefreshLayout.requestPage() = scope {
        when(type) {
            "coin" -> { // 金币
                val result = viewModel.getGoldLogList(index, 20, subType)
                o000oOoO(result.rows) { result.hasNextPage(index, 20) }
            }
            "diamond" -> { // 钻石
                val result = viewModel.getDiamondDetail(index, 20, subType)
                o000oOoO(result.rows) { result.hasNextPage(index, 20) }
            }
            "gift" -> { // 礼物
                val result = viewModel.getGiftLogList(index, 20, subType)
                // Each gift row is copied with `typeList` set to this list's `subType`.
                o000oOoO(result.rows.map {
                    it.copy(typeList = subType)
                }) { result.hasNextPage(index, 20) }
            }
            "charm" -> { // 魅力
                val result = viewModel.getCharmLogList(index, 20, subType)
                o000oOoO(result.rows) { result.hasNextPage(index, 20) }
            }
        }
    }
}
