/*
 * Shows a paged list of withdrawal records. Each refresh or load-more on the page posts the
 * current page index and a page size of 20 to the wallet history endpoint, then appends the
 * returned rows. The list draws each WalletHistoryModel with the withdraw record item layout.
 */
package com.lanvetor.live.ui.common.bank

import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.Post
import com.drake.net.utils.scope
import com.lanvetor.live.R
import com.lanvetor.live.app.base.fragment.BaseVBFragment
import com.lanvetor.live.app.ext.setupToolbar
import com.lanvetor.live.databinding.FragementInfoWithdrawBinding
import com.lanvetor.live.models.WalletHistoryModel
import com.lanvetor.live.models.base.BaseList

class WithdrawInfoFragment : BaseVBFragment<FragementInfoWithdrawBinding>(
    FragementInfoWithdrawBinding::inflate
) {

    override fun onTick2() {
    }

    override fun initView() {
        setSystemBarPadding(binding.pageLayout)

        // The back action closes the whole host activity, not just this fragment.
        binding.titleBar.toolBar.setupToolbar("提现记录") {
            requireActivity().finish()
        }
        binding.page.onRefresh {
            scope {
                val result = Post<BaseList<WalletHistoryModel>>("api/v2/wallet/history") {
                    // This page size and the 20 given to hasNextPage below must be changed
                    // together.
                    json("pageNum" to this@onRefresh.index, "pageSize" to 20)
                }.await()
                addData(result.rows) { result.hasNextPage(this@onRefresh.index, 20) }
            }
        }.OooooOO()

        binding.list.linear().divider {
            setDivider(12, true)
            orientation = DividerOrientation.VERTICAL
        }.setup {
            addType<WalletHistoryModel>(R.layout.item_withdraw_record)
        }
    }
}
