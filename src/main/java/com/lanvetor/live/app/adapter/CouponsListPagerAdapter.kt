/*
 * Pages through coupon lists. Each element of data must be a collection, and it becomes the models
 * of one page's vertical BRV list. Tapping a coupon's name toggles its tips. Tapping its use
 * button calls the listener, or, when there is none, opens the classification screen and finishes
 * the host.
 */
package com.lanvetor.live.app.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.recycler.divider
import app.recycler.linear
import app.recycler.setup
import app.util2.ActivityStack
import com.drake.brv.annotaion.DividerOrientation
import com.lanvetor.live.R
import com.lanvetor.live.models.CouponUserListModel
import com.lanvetor.live.ui.classification.ClassificationActivity

/**
 * data is untyped, so an element that is not a collection throws ClassCastException when its page
 * binds.
 */
class CouponsListPagerAdapter(
    private val context: Context,
    private val data: List<*>,
    private val onItemClickListener: OnCouponClickListener? = null,

) :
    RecyclerView.Adapter<CouponsListPagerAdapter.PageHolder>() {
    inner class PageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rvPage: RecyclerView = itemView.findViewById(R.id.page)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        return PageHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.layout_coupons_list_pager, parent, false)
        )
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {


        // The list is set up again on every bind. An empty collection becomes a single empty
        // string so that it matches the String type and shows the empty layout. For example, data
        // [[], [a, b]] yields page 0 with one empty row and page 1 with two coupons.
        holder.rvPage.linear().divider {
            OooOO0o(16, true)
            OooOOO0(true)
            orientation = DividerOrientation.VERTICAL
        }.setup {
            // Status 0 selects the valid layout, and any other status selects the plain coupon
            // layout.
            addType<CouponUserListModel> { if ((this as CouponUserListModel).status == 0) R.layout.item_coupons_valid_list else R.layout.item_coupons_list }
            addType<String> { R.layout.item_coupons_epymt_list }
            onClick(R.id.itemRoot) {}

            onClick(R.id.llCouponsNameSub) {
                val currentItem = getModel<CouponUserListModel>()
                // Tips can only be toggled when showDownBool is set.
                if (currentItem.showDownBool) {
                    currentItem.showTips = !currentItem.showTips
                    currentItem.notifyChange()
                }

            }
            onClick(R.id.llCouponsUse) {
                val currentItem = getModel<CouponUserListModel>()
                // Only coupons whose status is not 0 react to the use button.
                if (currentItem.status != 0) {
                    // onItemClick returns Unit, so the elvis branch runs only when no listener was
                    // given. bindingAdapterPosition is the coupon's index inside this page.
                    this@CouponsListPagerAdapter.onItemClickListener?.onItemClick(currentItem, bindingAdapterPosition)
                        ?: let {
                            // Without a listener, open the classification page and close the current screen
                            ActivityStack.topActivity?.let { topContext ->
                                topContext.startActivity(Intent(topContext, ClassificationActivity::class.java))
                            }
                            // The screen is finished only when the context passed in is an
                            // Activity.
                            if (context is Activity) {
                                (context as Activity).finish()
                            }

                        }
                }
            }
        }.models =
            if (context.let { (data[position] as Collection<*>) }.isEmpty()) listOf("") else (data[position] as List<Any?>)

    }

    /**
     * There is one page per element of data.
     */
    override fun getItemCount(): Int {
        return data.size
    }

    interface OnCouponClickListener {
        fun onItemClick(data: CouponUserListModel, index: Int)
    }


}
