/*
 * Shows a bottom popup that lists price rules in a vertical list, with a header row placed before
 * the caller's entries. In onCreate the layout is bound, a copy of the list gets the header at
 * index 0, and the copy is handed to the RecyclerView as its models.
 */
package com.lanvetor.live.app.widget.dialog

import android.content.Context
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.lxj.xpopup.core.BottomPopupView
import com.lanvetor.live.R
import com.lanvetor.live.databinding.PopPriceRulesBinding
import com.lanvetor.live.models.PriceInfoModel

class PriceRulesPop(context: Context, val priceInfoVoList: List<PriceInfoModel>) : BottomPopupView(context) {
    var popBinding: PopPriceRulesBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.pop_price_rules
    }

    override fun onCreate() {
        super.onCreate()
        popBinding = PopPriceRulesBinding.bind(popupImplView)
        // The copy lets the header be inserted without changing the priceInfoVoList passed in.
        val mutableList = priceInfoVoList.toMutableList()
        // Header row shown above the price entries
        mutableList.add(0, PriceInfoModel("", "单价", "解锁流水", 1, 0))
        // If popBinding or recyclerView is null, the safe-call chain stops and no models are
        // assigned.
        popBinding?.recyclerView?.run {
            linear()
            setup {
                addType<PriceInfoModel>(R.layout.item_price_rules)
            }
        }?.models = mutableList
    }
}
