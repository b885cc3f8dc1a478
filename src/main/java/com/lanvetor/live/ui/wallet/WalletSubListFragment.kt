/*
 * Shows one paged wallet record list, picked by the type string and subType number from the
 * fragment's arguments. On refresh or load-more it calls the matching loader on the view model it
 * shares with its parent, 20 rows per page, and adds the returned rows. Each change to the view
 * model's loading value calls Ooooo0o on the refresh layout. The list is a vertical linear list
 * with two row types.
 */
package com.lanvetor.live.ui.wallet

import androidx.fragment.app.viewModels
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.utils.scope
import com.drake.serialize.intent.bundle
import com.lanvetor.live.R
import com.lanvetor.live.app.base.fragment.BaseVBFragment
import com.lanvetor.live.databinding.FragmentPageListBinding
import com.lanvetor.live.models.GiftSendAndGetListModel
import com.lanvetor.live.models.WalletUseInfoModel

class WalletSubListFragment :
    BaseVBFragment<FragmentPageListBinding>(FragmentPageListBinding::inflate) {
    /**
     * If the argument is missing, type is "" and subType is 0.
     */
    private val type: String by bundle("")
    private val subType: Int by bundle(0)
    // Shared with the parent fragment
    private val viewModel: WalletTabVm by viewModels({ requireParentFragment() })
    override fun onTick2() {}
    override fun initView() {
        binding.refreshLayout
            .onRefresh {
                scope {
                    // A type that matches no branch loads nothing and adds no rows.
                    when (type) {
                        "diamond" -> {
                            val data = viewModel.getDiamondDetail(index, 20, subType)
                            // index is the page number the refresh layout is on;
                            // hasNextPage(index, 20) decides whether load-more stays on.
                            addData(data.rows) { data.hasNextPage(index, 20) }
                        }

                        "coin" -> {
                            val data = viewModel.getGoldLogList(index, 20, subType)
                            addData(data.rows) { data.hasNextPage(index, 20) }
                        }

                        "gift" -> {
                            val data = viewModel.getGiftLogList(index, 20, subType)
                            // Each gift row is copied with typeList set to subType, so the row
                            // knows which list it came from.
                            addData(data.rows.map { it.copy(typeList = subType) }) { data.hasNextPage(index, 20) }
                        }

                        "charm" -> {
                            val data = viewModel.getCharmLogList(index, 20, subType)
                            addData(data.rows) { data.hasNextPage(index, 20) }
                        }
                    }
                }
            }
        // the first page is loaded by the observer's first call (with the value it finds), later ones on each date pick;
        // a load of its own here ran beside it and the second answer was added on as page 2
        viewModel.loading.observe(viewLifecycleOwner) {
            binding.refreshLayout.Ooooo0o()
        }
        binding.list.linear()
            .divider {
                setDivider(8, true)
                OooOOO0(true)
                orientation = DividerOrientation.VERTICAL
            }
            .setup {
                // Rows are matched to a layout by their model class.
                addType<WalletUseInfoModel>(R.layout.item_wallet_use_info)
                addType<GiftSendAndGetListModel>(R.layout.item_wallet_gift_use_info)
            }
    }
}
