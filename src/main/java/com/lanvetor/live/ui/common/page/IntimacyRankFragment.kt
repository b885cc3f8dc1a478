/*
 * Shows the intimacy ranking page: a toolbar, a background image loaded with Coil, a rules button
 * that opens a web page, and a refreshable list. Each refresh posts to the rank endpoint and hands
 * the FriendRankInfoModel list to the PageRefreshLayout, whose RecyclerView binds each row through
 * bindItem. Rows with expireIntimacy above zero get a one-second Interval, stored in countdowns by
 * layout position, that writes the remaining time into endTime. onDestroyView cancels every stored
 * Interval.
 */
package com.lanvetor.live.ui.common.page

import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.PageRefreshLayout
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.Post
import com.drake.net.time.Interval
import com.drake.net.utils.scope
import com.lanvetor.live.R
import com.lanvetor.live.app.base.fragment.BaseVBFragment
import com.lanvetor.live.app.ext.buildFileUrl
import com.lanvetor.live.app.ext.openWebPageInFragment
import com.lanvetor.live.app.ext.setupToolbar
import com.lanvetor.live.databinding.FragmentIntimacyRankBinding
import com.lanvetor.live.models.FriendRankInfoModel
import coil.Coil
import coil.request.ImageRequest
import app.util2.currentTimeMillis
import app.util2.formatDurationWithDays
import app.util2.parseTimeMillis
import app.util2.setDebouncedClickListener
import java.util.concurrent.TimeUnit

class IntimacyRankFragment : BaseVBFragment<FragmentIntimacyRankBinding>(FragmentIntimacyRankBinding::inflate) {
    /**
     * Running countdowns keyed by row layout position, so a rebind of the same position can cancel
     * its earlier timer; emptied in onDestroyView.
     */
    private val countdowns = SparseArray<Interval>()

    override fun initView() {
        binding.titleBar.toolBar.setupToolbar(
            title = "亲密值排行",
            onBack = ::closePage
        )

        Coil.imageLoader(binding.ivBg.context).enqueue(
            ImageRequest.Builder(binding.ivBg.context)
                .data("https://file.app.example/mobile/9.png")
                .target(binding.ivBg)
                .build()
        )
        binding.ivRule.setDebouncedClickListener(action = ::openIntimacyRules)
        // The refresh callback runs with the PageRefreshLayout as receiver, so this passes that
        // layout to refreshRankData.
        binding.page.onRefresh { refreshRankData(this) }.OooooOO()
        binding.list.linear().divider {
            setDivider(10, true)
            OooOOO0(true)
            orientation = DividerOrientation.VERTICAL
        }.setup {
            setupAdapter(this, it)
        }
    }

    override fun initData() = Unit

    override fun onDestroyView() {
        // Cancels each stored timer before super so no countdown keeps ticking after the view is
        // destroyed.
        for (i in 0 until countdowns.size()) countdowns.valueAt(i)?.cancel()
        countdowns.clear()
        super.onDestroyView()
    }

    private fun openIntimacyRules(view: View){
        openWebPageInFragment(
            buildFileUrl("https://m.app.example/intimacyRules"),
            title = "亲密规则"
        )
    }

    private fun refreshRankData(refreshLayout: PageRefreshLayout) {
        refreshLayout.scope {
            val rankInfoData =
                Post<List<FriendRankInfoModel>>("api/v2/friend/rankInfo").await()
            // The trailing lambda returns false on every load, reporting that no further page
            // follows this one.
            refreshLayout.addData(rankInfoData) { false }
        }
    }

    private fun closePage(view: View) {
        requireActivity().finish()
    }

    private fun setupAdapter(adapter : BindingAdapter, recyclerView : RecyclerView) {
        adapter.run {
            addType<FriendRankInfoModel>(R.layout.item_intimacy_rank)
            onBind(::bindItem)
        }
    }

    private fun bindItem(holder: BindingAdapter.BindingViewHolder) {
        val rankModel = holder.OooO0oO<FriendRankInfoModel>()
        if (rankModel.expireIntimacy > 0) {
            // Milliseconds left until expiry; a null expireTime is treated as 0, which makes the
            // result negative.
            val expTime = (rankModel.expireTime?.parseTimeMillis() ?: 0L) - currentTimeMillis()
            // Cancel the countdown previously started for this row before starting a new one
            if (countdowns.get(holder.layoutPosition) != null) {
                countdowns.get(holder.layoutPosition)?.cancel()
            }
            // The Interval is given end 1, period 1 and unit SECONDS, and starts at the whole
            // seconds left, so it counts down. For example, 90,500 ms left gives a start of 90
            // after integer division.
            countdowns.put(holder.layoutPosition, Interval(
                1L,
                1L,
                TimeUnit.SECONDS,
                expTime / 1000
            ).subscribe { count ->
                rankModel.endTime = formatDurationWithDays(count)
                // notifyChange pushes the new endTime to the views bound to this row.
                rankModel.notifyChange()
            }.finish {
                rankModel.endTime = ""
                rankModel.notifyChange()
                // When the countdown runs out, the row text is cleared first, then the page layout
                // is told through Ooooo0o.
                binding.page.Ooooo0o()
            }.start())
        } else {
            // A row without expiring intimacy gets an empty endTime, so it shows no countdown
            // text.
            rankModel.endTime = ""
            rankModel.notifyChange()
        }
    }
}
