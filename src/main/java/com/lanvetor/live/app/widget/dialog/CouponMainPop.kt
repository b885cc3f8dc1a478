/*
 * Shows a centred popup that lists coupons from api/v2/coupon/list and lets the user claim one
 * coupon or all listed coupons through api/v2/coupon/receive. onCreate binds the layout, wires the
 * close and claim-all buttons, sets up the list adapter and then loads the data. A status 2 row
 * starts a per-second Interval kept in intervals under its row position. When that Interval
 * finishes, the row becomes status 1 and the whole list is reloaded. A claim updates one row's
 * status and num, while claim-all replaces the whole list. Dismissing cancels the stored
 * intervals.
 */
package com.lanvetor.live.app.widget.dialog

import android.content.Context
import android.util.SparseArray
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.net.Post
import com.drake.net.time.Interval
import com.drake.net.utils.OooOo0O
import com.drake.net.utils.scopeDialog
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lxj.xpopup.core.CenterPopupView
import com.lanvetor.live.R
import com.lanvetor.live.databinding.DialogCouponMainBinding
import com.lanvetor.live.models.CouponListModel
import java.util.concurrent.TimeUnit
import recycler.linear
import recycler.models
import recycler.setupAdapter
import app.util2.currentTimeMillis
import app.util2.formatDurationWithDays
import app.util2.parseTimeToMillis
import app.util2.setDebouncedClickListener

class CouponMainPop(context: Context,private val fragmentActivity: FragmentActivity) : CenterPopupView(context) {

    /**
     * Stays null until onCreate binds it, so the network callbacks reach the list through safe
     * calls.
     */
    var binding: DialogCouponMainBinding? = null

    override fun getImplLayoutId() = R.layout.dialog_coupon_main

    override fun onCreate() {
        super.onCreate()

        // The binding must exist before the listeners and adapter below use it.
        binding=DialogCouponMainBinding.bind(popupImplView)

        binding?.apply {
            ivClose.setDebouncedClickListener { onCloseClick() }

            rvCoupon.linear()
                .setupAdapter {
                    setupCouponList(this@CouponMainPop, it)
                }

            llGetCoupon.setDebouncedClickListener { onGetCouponClick(this@apply) }
        }

        // Runs after the adapter is set up, so the loaded models have an adapter to render them.
        getData()
    }

    /**
     * Holds one countdown per adapter position, keyed by layoutPosition, so a rebind of that
     * position can find and cancel the earlier one.
     */
    private val intervals = SparseArray<Interval>()
    override fun onDismiss() {
        super.onDismiss()
        for (i in 0 until intervals.size()) {
            intervals.valueAt(i).cancel()
        }
    }

    /**
     * 配置优惠券列表适配器（item、bind、click）
     */
    private fun BindingAdapter.setupCouponList(pop:CouponMainPop,recyclerView: RecyclerView){
        addType<CouponListModel>(R.layout.item_pop_coupons_list)
        onBind {
            val data=getModel<CouponListModel>()
            // Only status 2 rows get a countdown. Every other row has its endTime cleared so a
            // recycled view shows no old text.
            if (data.status == 2) {
                //距领取开始时间
                val time1 = parseTimeToMillis(data.receiveStartTime)
                if (time1>0){
                    val time2= currentTimeMillis()
                    // Remaining whole seconds until the claim window opens. For example, a start
                    // time 90000 ms after now gives 90.
                    val second=((time1-time2)/1000)
                    // Cancels the countdown already running for this position, so a rebind or
                    // recycle does not leave two timers writing to the row.
                    if (pop.intervals.get(layoutPosition)!=null){
                        val interval=pop.intervals.get(layoutPosition)
                        interval?.cancel()
                    }
                    val countdown = Interval(1L,1L,TimeUnit.SECONDS,second)
                        .subscribe {
                            // Each tick's value is formatted into endTime, and notifyChange pushes
                            // the new text to the bound item view.
                            data.endTime = formatDurationWithDays(it)
                            data.notifyChange()
                        }.finish {
                            data.endTime=""
                            data.status=1
                            data.notifyChange()
                            // Once the wait is over, the list is reloaded so the row reflects the
                            // server's current state.
                            pop.getData()
                        }
                    pop.intervals.put(layoutPosition, countdown)
                    countdown.start()
                }else{
                    data.endTime=""
                    data.notifyChange()
                }

            } else {
                data.endTime=""
                data.notifyChange()
            }

        }
        // A tap claims the coupon only while its status is 1. Other statuses do nothing.
        onClick(R.id.llCouponsGet) {
            val data=getModel<CouponListModel>()
            if (data.status==1){
                pop.fragmentActivity.scopeDialog {
                    val result = Post<List<CouponListModel>>("api/v2/coupon/receive") {
                        json("couponNos" to arrayOf(data.couponNo))
                    }.await()
                    // An empty response leaves the row unchanged. Otherwise the first returned
                    // item supplies the new status and num.
                    if (result.isNotEmpty()){
                        //更新当前状态
                        result.first().let {
                            data.status=it.status
                            data.num=it.num
                            data.notifyChange()
                        }

                    }
                }
            }
        }
    }

    /**
     * 关闭按钮
     */
    private fun onCloseClick(){
        dismiss()
    }

    /**
     * 一键领取
     */
    private fun onGetCouponClick(couponBinding: DialogCouponMainBinding){
        fragmentActivity.scopeDialog {
            val json = JsonObject().apply {
                val array = JsonArray()
                // Collects the couponNo of every CouponListModel currently shown. A null number is
                // sent as an empty string.
                couponBinding.rvCoupon.models?.forEach {
                    if (it is CouponListModel) {
                        array.add(it.couponNo ?: "")
                    }
                }
                add("couponNos", array)
            }
            val data = Post<List<CouponListModel>>("api/v2/coupon/receive") {
                json(json.toString())
            }.await()
            // The response replaces the whole list as returned, without the status 3 and 4
            // filtering that getData applies.
            binding?.rvCoupon?.models = data
        }

    }

    private fun getData(){
        fragmentActivity.OooOo0O {
            val data = Post<List<CouponListModel>>("api/v2/coupon/list").await()
            // An empty response keeps whatever list is already shown.
            if (data.isNotEmpty()){
                val list= mutableListOf<CouponListModel>()
                data.forEach {
                    // Rows with status 3 or 4 are left out of the displayed list.
                    if (it.status!=3&&it.status!=4){
                        list.add(it)
                    }
                }
                binding?.rvCoupon?.models = list
            }
        }
    }
}
