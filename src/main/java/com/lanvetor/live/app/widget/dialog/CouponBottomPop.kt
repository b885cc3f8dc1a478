/*
 * Shows a bottom popup that lists the user's coupons on two swipeable pages, usable and unusable,
 * split by each coupon's status. The caller's OnCouponSelectedListener receives either the tapped
 * coupon or null when the separate checkbox row is tapped. Each of these choices also dismisses
 * the popup.
 */
package com.lanvetor.live.app.widget.dialog

import android.content.Context
import androidx.core.view.isVisible
import app.util2.setDebouncedClickListener
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.OooOOO0_2
import com.lanvetor.live.R
import com.lanvetor.live.app.adapter.CouponsListPagerAdapter
import com.lanvetor.live.databinding.DialogCouponBottomBinding
import com.lanvetor.live.models.CouponUserListModel

class CouponBottomPop(context: Context, val data: List<CouponUserListModel>, val discountType: Int, val itemClickListener: OnCouponSelectedListener?) :
    BottomPopupView(context) {

    interface OnCouponSelectedListener {
        fun onItemClick(model: CouponUserListModel?)
    }

    var binding: DialogCouponBottomBinding? = null;

    override fun getImplLayoutId(): Int = R.layout.dialog_coupon_bottom

    override fun getMaxHeight(): Int {
        // Caps the popup at three quarters of the value returned by OooOOO0_2.OooOOo0(context),
        // truncated by toInt.
        return (OooOOO0_2.OooOOo0(context) * 0.75f).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        // Binding happens here, after super.onCreate, so that popupImplView exists;
        // PageItemClickListener later relies on this non-null binding through binding!!.
        binding = DialogCouponBottomBinding.bind(popupImplView)
        // Any exception thrown while building the pages is caught by runCatching and discarded, so
        // the popup still opens.
        runCatching {
            // Only statuses 1 and 0 fill the pages, and any other status lands in neither list;
            // for statuses [1,1,0,3] the tabs read 2 and 1.
            val GrouData = data.groupBy { it.status }
            val watingUseData = GrouData[1] ?: emptyList<CouponUserListModel>()
            val alUseData = GrouData[0] ?: emptyList<CouponUserListModel>();

            val listdata = listOf(
                watingUseData,
                alUseData
            );

            binding?.apply {
                // The checkbox row is shown only when at least one usable coupon exists.
                llCheck.isVisible = watingUseData.isNotEmpty();
                var checkFlag = true;
                // A discountType of 2 starts the box unchecked, and every other value starts it
                // checked.
                if (discountType == 2) {
                    checkFlag = false;
                }
                cbCheck.isChecked = checkFlag;
                llCheck.setDebouncedClickListener {
                    cbCheck.isChecked = true;
                    // Null tells the caller that no specific coupon was chosen.
                    itemClickListener?.onItemClick(null)
                    dismiss();
                }
                ivClose.setDebouncedClickListener {
                    dismiss();
                }
                viewPager2.adapter = CouponsListPagerAdapter(viewPager2.context, listdata, PageItemClickListener(binding!!, this@CouponBottomPop));
                // Keeps both pages attached while the user swipes between them.
                viewPager2.offscreenPageLimit = 2;
                ViewPager2Delegate.install(viewPager2, tabLayout);
                binding?.tvTab1?.text = "可用优惠券(${watingUseData.size})"
                binding?.tvTab2?.text = "不可用优惠券(${alUseData.size})"
            }
        }
    }

    class PageItemClickListener(
        private val binding: DialogCouponBottomBinding,
        private val pop: CouponBottomPop
    ) : CouponsListPagerAdapter.OnCouponClickListener {
        override fun onItemClick(model: CouponUserListModel, position: Int) {
            // Unchecks the row because a specific coupon now replaces the null choice.
            binding.cbCheck.isChecked = false;
            pop.itemClickListener?.onItemClick(model)
            pop.dismiss();
        }
    }
}
