/*
 * Shows a centered popup after a blind box is opened, with the opened box's prop and the gifts of
 * every user in two separate three-column grids and the price text in the balance view. The main
 * button calls onClick with an empty string and then closes the popup. The close button only
 * dismisses it.
 */
package com.lanvetor.live.ui.room.dialog.box

import android.content.Context
import com.drake.brv.annotaion.DividerOrientation
import com.lxj.xpopup.core.CenterPopupView
import com.lanvetor.live.R
import com.lanvetor.live.databinding.PopBoxOpenSuccessBinding
import com.lanvetor.live.models.BlindBoxOpenModel
import recycler.divider
import recycler.grid
import recycler.setup

class BoxOpenSuccessDialog(
    context: Context,
    private val dataBox: BlindBoxOpenModel,
    private val price: String,
    private val onClick: (String) -> Unit,
) : CenterPopupView(context) {

    /**
     * Bound lazily on first use, which is inside onCreate, from the view that XPopup builds out of
     * getImplLayoutId's layout.
     */
    private val mBind: PopBoxOpenSuccessBinding by lazy { PopBoxOpenSuccessBinding.bind(popupImplView) }

    override fun onCreate() {
        super.onCreate()

        mBind.boxClose.setOnClickListener { dismiss() }
        mBind.tvBalance.text = price

        // The callback runs before dismiss, so the caller acts while the popup is still showing.
        mBind.ivBoxBtn.setOnClickListener {
            onClick("")
            dismiss()
        }

        mBind.boxClose.setOnClickListener { dismiss() }

        // The list holds only dataBox.boxProp, so this grid always shows exactly one cell. The
        // divider gives 10dp spacing, including the outer edges.
        mBind.boxRecyclerView.grid(3).divider {
            setDivider(10, true)
            includeVisible = true
            orientation = DividerOrientation.GRID
        }.setup {
            addType<BlindBoxOpenModel.BoxProp>(R.layout.item_box_open)
        }.models = listOf(dataBox.boxProp)

        // Gifts of all users are shown together in one grid
        mBind.giftRecyclerView.grid(3).divider {
            setDivider(10, true)
            includeVisible = true
            orientation = DividerOrientation.GRID
        }.setup {
            // Cells keep user order and then gift order. For example, users with 2 and 3 gifts
            // give five cells, with the first user's two gifts first.
            addType<BlindBoxOpenModel.UserGift.Gift>(R.layout.item_box_open_gift)
        }.models = dataBox.userGifts.flatMap { it.gifts }
    }

    /**
     * Layout that popupImplView is inflated from, which mBind then binds to.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.pop_box_open_success
    }

}
