/*
 * Attached popup that lists preset gift counts and reports the chosen one. The RecyclerView
 * adapter runs in single-selection mode: a row click asks the adapter to check that row, onChecked
 * writes the result into the GiftNumberModel and redraws the row, and the count is then passed as
 * a string to onNumber before the popup closes. The selection state lives in the model objects of
 * this dialog's list.
 */
package com.lanvetor.live.ui.room.dialog.room

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.lxj.xpopup.core.AttachPopupView
import com.lanvetor.live.R
import com.lanvetor.live.databinding.DialogRoomBoxSelectNumBinding

/**
 * 房间礼物选择数量界面
 * @param context Context
 */
class RoomSelectBoxNumDialog(context: Context, private val onNumber: (number: String) -> Unit) :
    AttachPopupView(context) {

    private val mBind: DialogRoomBoxSelectNumBinding by lazy {
        DialogRoomBoxSelectNumBinding.bind(popupImplView)
    }


    /**
     * Ordered from largest to smallest, so the top row offers 99 and the bottom row offers 1.
     * Every entry carries the same suffix text.
     */
    private val numbers: List<GiftNumberModel> =
                listOf(
                    GiftNumberModel(99, "连"),
                    GiftNumberModel(90, "连"),
                    GiftNumberModel(80, "连"),
                    GiftNumberModel(70, "连"),
                    GiftNumberModel(66, "连"),
                    GiftNumberModel(30, "连"),
                    GiftNumberModel(21, "连"),
                    GiftNumberModel(10, "连"),
                    GiftNumberModel(5, "连"),
                    GiftNumberModel(1, "连"),
                )

    override fun onCreate() {
        super.onCreate()
        mBind.rvNumber.linear(RecyclerView.VERTICAL).divider {
            setDivider(9, true)
            OooOOO0(true)
            orientation = DividerOrientation.VERTICAL
        }.setup {
            addType<GiftNumberModel>(R.layout.item_room_box_number)
            singleMode = true
            onClick(R.id.itemRoot) {
                val model = getModel<GiftNumberModel>()
                // 已选中的数量不再重复回调
                if (model.check) {
                    return@onClick
                }
                // With singleMode on, checking this row also unchecks the row checked before it,
                // and both changes reach onChecked. Example: tapping 66 checks it, reports "66"
                // and dismisses.
                setChecked(bindingAdapterPosition, !model.check)
                onNumber(model.value.toString())
                dismiss()
            }
            onChecked { position, checked, isInit ->
                getModel<GiftNumberModel>(position).run {
                    this.check = checked
                    // Redraws the row from the updated model so it shows the new checked state.
                    notifyChange()
                }
            }
        }
        // Assigning the models fills the list after the adapter is set up; no row starts out
        // checked unless the models already say so.
        mBind.rvNumber.models = numbers
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_room_box_select_num
    }

}
