package com.lanvetor.live.ui.room.dialog.sing

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.annotaion.DividerOrientation
import com.drake.net.Post
import com.lanvetor.live.R
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.ext.safeLaunch
import com.lanvetor.live.app.utils.room.manager.VoiceViewManager
import com.lanvetor.live.models.SeatInfo
import com.lanvetor.live.models.SeatType
import com.lanvetor.live.models.WalletDiamond
import recycler.divider
import recycler.linear
import recycler.mutable
import recycler.setup

/*
 * The pieces the room's order dialogs (RoomSendSingDialog, RoomSendPartyDialog) share.
 */

/**
 * The row of people on the seats to order for. Seat models are copies, so the checked flag set
 * here never touches the seats in VoiceViewManager. Empty seats, GOD_RICH seats and the current
 * user are left out. [onChanged] runs after each check change, once the model's flag follows it.
 */
internal fun RecyclerView.setupOrderSeats(onChanged: () -> Unit) {
    linear(RecyclerView.HORIZONTAL).divider {
        setDivider(12, true)
        orientation = DividerOrientation.HORIZONTAL
    }.setup {
        addType<SeatInfo>(R.layout.item_gift_seat_choose)
        R.id.itemRoot.onClick {
            val seat: SeatInfo = getModel()
            // setChecked fires onChecked, which syncs the model flag and recomputes the total.
            setChecked(bindingAdapterPosition, !seat.checked)
        }
        onChecked { position, checked, _ ->
            getModel<SeatInfo>(position).apply {
                this.checked = checked
                notifyChange()
            }
            onChanged()
        }
    }.models = VoiceViewManager.seatListState.value
        .filter { !it.userId.isBlank() && it.type != SeatType.GOD_RICH && it.userId != UserConfig.userModel.id }
        .map { it.copy() }
}

/**
 * Toggles everything. If any seat is unchecked, all become checked. If all are already checked,
 * all are cleared.
 */
internal fun RecyclerView.toggleAllSeats() = mutable.checkedAll(mutable.checkedCount != mutable.itemCount)

/** Shows the user's diamond balance in [view]. */
internal fun showDiamondBalance(view: TextView) {
    view.safeLaunch {
        val diamond = Post<WalletDiamond>("api/v2/wallet/queryByMyDiamond").await()
        view.text = diamond.diamondCost.toString()
    }
}

/** The option cards are plain layouts, so the selection border is a stroked background: white marks the chosen one. */
internal fun View.setBorderColor(color: Int) {
    background = GradientDrawable().apply {
        cornerRadius = 8 * resources.displayMetrics.density
        setStroke((resources.displayMetrics.density + 0.5f).toInt(), color)
    }
}
