/*
 * Shows a centered popup that lists the given tarot gift models in a three-column grid, with a
 * close button that calls OooOOO0. onCreate binds the views and fills the list from dataList.
 */
package com.lanvetor.live.ui.room.dialog.tarot

import android.content.Context
import com.drake.brv.annotaion.DividerOrientation
import com.lxj.xpopup.core.CenterPopupView
import com.lanvetor.live.R
import com.lanvetor.live.databinding.DialogTarotGiftCardInfoBinding
import com.lanvetor.live.models.TarotGiftModel
import recycler.divider
import recycler.grid
import recycler.setup
import app.util2.setDebouncedClickListener

class TarotGiftCardInfoDialog(
    context: Context,
    val dataList: List<TarotGiftModel>,
) : CenterPopupView (context) {
    private var binding : DialogTarotGiftCardInfoBinding? = null
    override fun onCreate() {
        super.onCreate()
        binding = DialogTarotGiftCardInfoBinding.bind(popupImplView)
        binding?.apply {
            ivClose.setDebouncedClickListener {
                OooOOO0()
            }
            // Each TarotGiftModel in dataList gets an item_tarot_gift_list_card cell, three per
            // row, with grid-oriented dividers configured through OooOO0o(6, true) and OooOOO.
            giftList
                .grid(3)
                .divider {
                    OooOO0o(6, true)
                    OooOOO(DividerOrientation.GRID)
                }.setup {
                    addType<TarotGiftModel>(R.layout.item_tarot_gift_list_card)
                }.OoooOOo(dataList)
        }
    }
    /**
     * The views in this layout must match DialogTarotGiftCardInfoBinding, because onCreate binds
     * popupImplView with it.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_tarot_gift_card_info
    }
}
