/*
 * Shows a centred popup listing tarot rapport detail rows for the current user within a date
 * range, paged through a pull-to-refresh list. onCreate binds the view, sets the range to the last
 * month, wires the date pickers and the list, and starts the first load. Each load posts the user
 * id, the range and the refresh layout's current page index, then appends the returned rows.
 * Picking a new start or end date stores it in the shared fields and reloads from the first page.
 */
package com.lanvetor.live.ui.room.dialog.tarot

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.DefaultDecoration
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.drake.net.utils.scope
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.lanvetor.live.R
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.widget.dialog.SelectTimeDialog
import com.lanvetor.live.databinding.PopTarotInfoListBinding
import com.lanvetor.live.models.TarotRapportDetailModelRow
import popup.PopupBuilder
import app.util2.addMonthsFromToday
import app.util2.currentTimeMillis
import app.util2.formatTime
import app.util2.setDebouncedClickListener

/**
 * 语音房占卜详情
 *
 */
class TarotInfoListDialog(context: Context) :
    CenterPopupView(context) {

    /**
     * Range bounds in epoch milliseconds, read by every request; they stay 0 until onCreate sets
     * them.
     */
    private var startDate: Long = 0L
    private var endDate: Long = 0L
    
    /**
     * Null until onCreate binds the layout, so getData does nothing if called before that.
     */
    private var binding: PopTarotInfoListBinding? = null

    /** 获取布局ID */
    override fun getImplLayoutId() = R.layout.pop_tarot_info_list

    override fun onCreate() {
        super.onCreate()
        binding = PopTarotInfoListBinding.bind(popupImplView)
        binding?.apply { 
            ivClose.setDebouncedClickListener { onCloseClick(it) }

            // 默认查询最近一个月
            startDate = addMonthsFromToday(-1)
            // Both dates must be set before showLoading below, because the request built in
            // addParams reads them.
            endDate = currentTimeMillis()
            tvFromDate.text = formatTime(startDate, "yyyy.MM.dd")
            tvDate.text = formatTime(endDate, "yyyy.MM.dd")
            
            // The pickers open on the current field value and write the chosen value back through
            // the callbacks below.
            tvDate.setDebouncedClickListener { onEndDateClick(this, it) }
            tvFromDate.setDebouncedClickListener { onStartDateClick(this, it) }
            
            pager.linear().divider {
                configureDivider(this)
            }.setup {
                setupAdapter(this, it)
            }

            refresh.onRefresh {
                // Shows the loading state, which also starts the first onRefresh call for page 1.
                onRefresh(this)
            }.showLoading()

        }
    }

    /** 获取弹窗宽度 */
    override fun getMaxWidth() = (XPopupUtils.OooOOo(context) * 1f).toInt()

    /** 获取弹窗高度 */
    override fun getMaxHeight() = (XPopupUtils.OooOOo0(context) * .85f).toInt()

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun getData(){
        // Starts a refresh, so the list reloads from page 1 with the current date range.
        binding?.refresh?.refreshing()
    }
    
    private fun configureDivider(decoration: DefaultDecoration) {
        // An 8 dp gap between rows.
        decoration.setDivider(8, true)
    }

    private fun setupAdapter(setup: BindingAdapter, recyclerView: RecyclerView) {
        // Each row is a DetailInfo inflated from item_tarot_info_list.
        setup.addType<TarotRapportDetailModelRow.DetailInfo>(R.layout.item_tarot_info_list)
    }

    private fun onRefresh(layout: PageRefreshLayout) {
        layout.scope {
            val data = Post<TarotRapportDetailModelRow>("api/v2/funGame/tarot/rapport/detail") {
                addParams(this@TarotInfoListDialog, layout, this)
            }.await()
            // The summary label is written only when page 1 loads, so loading later pages leaves
            // the value from the first page in place. (Before addData, which moves the index on.)
            if (layout.index == 1) {
                binding?.tvRankTip?.text = "默契总值" + data.ext.summary
            }
            layout.addData(data.rows) {
                hasRows(data, this)
            }
            
        }
    }

    /**
     * The request uses dashed dates, while the labels use dotted ones. The page number comes from
     * layout.index, with 20 rows per page.
     */
    private fun addParams(dialog: TarotInfoListDialog, layout: PageRefreshLayout, requestBuilder: BodyRequest) { 
        requestBuilder.apply { 
            json(
                "userId" to UserConfig.userModel.id,
                "startTime" to formatTime(startDate, "yyyy-MM-dd"),
                "endTime" to formatTime(endDate, "yyyy-MM-dd"),
                "pageNum" to layout.index,
                "pageSize" to 20
            )
        }
    }

    private fun hasRows(data: TarotRapportDetailModelRow, _adapter: BindingAdapter): Boolean {
        // Serves as the has-more check for addData. A null or empty page gives false, which stops
        // further loading; for example, a page with 20 rows allows another page.
        return !data.rows.isNullOrEmpty()
    }

    private fun onStartDateClick(
        binding: PopTarotInfoListBinding,
        it: View
    ) {
        PopupBuilder.Builder(context)
            .isDestroyOnDismiss(true)
            .asCustom(SelectTimeDialog(context, startDate) { onStartDateSelected(binding, it) })
            .show()
    }

    private fun onStartDateSelected(
        binding: PopTarotInfoListBinding,
        it: Long,
    ) {
        // The new start date is stored before the reload, so the next request uses it.
        this.startDate = it
        binding.tvFromDate.text = formatTime(it, "yyyy.MM.dd")
        getData()
    }

    private fun onEndDateClick(
        binding: PopTarotInfoListBinding,
        it: View
    ) {
        PopupBuilder.Builder(context)
            .isDestroyOnDismiss(true)
            .asCustom(SelectTimeDialog(context, endDate) { onEndDateSelected(binding, it) })
            .show()
    }

    private fun onEndDateSelected(
        binding: PopTarotInfoListBinding,
        it: Long
    ) {
        // The new end date is stored before getData, so the reload queries the new range.
        this.endDate = it
        binding.tvDate.text = formatTime(it, "yyyy.MM.dd")
        getData()
    }
}
