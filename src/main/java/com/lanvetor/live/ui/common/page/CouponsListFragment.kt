/*
 * Lists the user's coupons in two tabs. Inside the OooOo0 block it posts to the coupon list
 * endpoint, groups the result by status and passes the two lists to a pager adapter. Each tab
 * label shows its list's size.
 */
package com.lanvetor.live.ui.common.page

import android.view.View
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.drake.net.Post
import com.drake.net.utils.OooOo0
import com.lanvetor.live.app.adapter.CouponsListPagerAdapter
import com.lanvetor.live.app.base.fragment.BaseVBFragment
import com.lanvetor.live.app.ext.setupToolbar
import com.lanvetor.live.databinding.FragmentCouponsListBinding
import com.lanvetor.live.models.CouponUserListModel

class CouponsListFragment : BaseVBFragment<FragmentCouponsListBinding>(FragmentCouponsListBinding::inflate) {

    override fun initView() {
        binding.run {
            titleBar.toolBar.setupToolbar("优惠券") { onToolbarBackClick(it) }
            OooOo0 {

                val list = Post<List<CouponUserListModel>>("api/v2/coupon/user/list").await()
                // 分组
                val grouped = list.groupBy { it.status }

                // Status 1 is shown as available and status 0 as unavailable. Any other status
                // appears on neither page, and a missing group becomes an empty list, so its count
                // reads 0.
                val availableCoupons = grouped[1] ?: emptyList() // 可用
                val unavailableCoupons = grouped[0] ?: emptyList() // 不可用

                // Index 0 must hold the available coupons so that the pages line up with the tab
                // labels below.
                val pages = listOf(availableCoupons, unavailableCoupons)

                viewPager.adapter = CouponsListPagerAdapter(requireActivity(), pages)
                viewPager.offscreenPageLimit = 2
                ViewPager2Delegate.install(viewPager, tabLayout)

                tabOneText.text  = "可用优惠券(${availableCoupons.size})"
                tabTwoText.text  = "不可用优惠券(${unavailableCoupons.size})"
            }
        }
    }

    /**
     * Finishes the whole hosting activity instead of popping only this fragment.
     */
    fun onToolbarBackClick(view: View) {
        requireActivity().finish()
    }

    override fun onTick2() {
    }
}
