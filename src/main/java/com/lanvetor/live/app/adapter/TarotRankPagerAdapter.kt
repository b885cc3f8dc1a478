/*
 * Shows ranking pages in a pager-style RecyclerView, where each page is a layout holding an inner
 * RecyclerView that is filled when the page is bound. Page 0 gets a linear list of the cp entries
 * from data[0]. Every other page gets the mq entries from data[1], which mixes a top model and
 * normal rank rows. The page count comes from data.size, but binding only ever reads data[0] and
 * data[1].
 */
package com.lanvetor.live.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.lanvetor.live.R
import com.lanvetor.live.models.TarotHeartBeatChartModel
import com.lanvetor.live.models.TarotRankPageModel
import com.lanvetor.live.models.TarotRapportChartModel
import com.lanvetor.live.models.TarotRapportTopChartModel

class TarotRankPagerAdapter(private val context: Context, private val data: List<TarotRankPageModel>) :
    RecyclerView.Adapter<TarotRankPagerAdapter.PageHolder>() {


    companion object {

        /**
         * The layout depends only on the row's position: row 0 gets the top layout and any later
         * row (for example row 2) gets the normal layout.
         */
        private fun getRankItemLayout(model: TarotHeartBeatChartModel.MyRankInfo, position: Int): Int {
            return when (position) {
                0 -> R.layout.item_tarot_rank_cp_top
                else -> R.layout.item_tarot_rank_cp_nor_top
            }
        }

        private fun RecyclerView.setupCpPage(): BindingAdapter = setup {
            // The lambda receives each model and its position, so every row picks its own layout
            // through getRankItemLayout.
            addType<TarotHeartBeatChartModel.MyRankInfo> { getRankItemLayout(this, it) }
        }


        private fun RecyclerView.setupMqPage(): BindingAdapter = setup {
            // Here the layout is chosen by model class rather than by position.
            addType<TarotRapportTopChartModel>(R.layout.item_tarot_rank_mq_top)
            addType<TarotRapportChartModel.MyRankInfo>(R.layout.item_tarot_rank_mp_nor_top)
        }

    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {

        when (position) {
            0 -> {
                // Each bind runs setup again on the inner list and then assigns models.
                holder.page.linear()
                    .setupCpPage()
                    .models = data[0].cp
            }
            else -> {
                holder.page.linear()
                    .setupMqPage()
                    .models = data[1].mq
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        return PageHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.layout_view_list_pager, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }


    inner class PageHolder(v: View) : RecyclerView.ViewHolder(v) {

        /**
         * Every page's list is looked up by the page id in the inflated layout_view_list_pager.
         */
        val page: RecyclerView = v.findViewById(R.id.page)

    }

}
