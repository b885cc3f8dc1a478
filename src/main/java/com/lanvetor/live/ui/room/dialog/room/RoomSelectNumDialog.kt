/*
 * Shows an attached popup with a single-select vertical list of preset gift counts and a text
 * field for a custom count, and reports the chosen count as a string through onNumber. The
 * blindBox flag picks which preset list is shown and whether the field is limited to 1–99 by
 * RangeInputFilter. onCreate binds the list and field once, then sets initialized. After that,
 * changing blindBox swaps the list and filter in place; before it, the setter only stores the flag
 * and onCreate applies it.
 */
package com.lanvetor.live.ui.room.dialog.room

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputFilter
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.annotaion.DividerOrientation
import com.lxj.xpopup.core.AttachPopupView
import com.lanvetor.live.R
import com.lanvetor.live.app.utils.RangeInputFilter
import com.lanvetor.live.databinding.DialogRoomSelectNumBinding
import recycler.bindingAdapter
import recycler.divider
import recycler.linear
import recycler.setModels
import recycler.setup

@SuppressLint("ViewConstructor")
class RoomSelectNumDialog(
    context: Context,
    private val onNumber: (number: String) -> Unit,
) : AttachPopupView(context) {

    /**
     * Bound lazily so that it is first read only from onCreate, or from the blindBox setter once
     * initialized is true.
     */
    private val binding: DialogRoomSelectNumBinding by lazy { DialogRoomSelectNumBinding.bind(popupImplView) }

    val blindBoxNumbers = listOf(
        GiftNumberModel(99, "99连"),
        GiftNumberModel(90, "90连"),
        GiftNumberModel(80, "80连"),
        GiftNumberModel(70, "70连"),
        GiftNumberModel(66, "66连"),
        GiftNumberModel(30, "30连"),
        GiftNumberModel(21, "21连"),
        GiftNumberModel(10, "10连"),
        GiftNumberModel(5, "5连"),
        GiftNumberModel(1, "1连"),
    )

    val numbers = listOf(
        GiftNumberModel(1314, "一生一世"),
        GiftNumberModel(520, "我爱你"),
        GiftNumberModel(200, "爱你哦"),
        GiftNumberModel(99, "天长地久"),
        GiftNumberModel(66, "六六大顺"),
        GiftNumberModel(30, "想你"),
        GiftNumberModel(20, "爱你"),
        GiftNumberModel(14, "一世"),
        GiftNumberModel(13, "一生"),
        GiftNumberModel(5, "五福临门"),
        GiftNumberModel(1, "一心为你"),
    )

    /**
     * Guards the blindBox setter: until onCreate has set up the list and field, the setter must
     * not touch binding.
     */
    var initialized = false

    var blindBox = false
        set(isBlindBox) {
            // Setting the same value returns early, so the current selection and filter stay as
            // they are.
            if (field == isBlindBox) return
            field = isBlindBox

            if (initialized) {
                if (isBlindBox) {
                    binding.etGiftNum.filters = arrayOf<InputFilter>(RangeInputFilter(1f, 99f))
                    // The models are kept in this popup and hold their check state between swaps,
                    // so a count picked earlier would otherwise still show as selected.
                    blindBoxNumbers.forEach { it.check = false }
                    binding.rvNumber.setModels(blindBoxNumbers)
                } else {
                    binding.etGiftNum.filters = arrayOf()
                    numbers.forEach { it.check = false }
                    binding.rvNumber.setModels(numbers)
                }
            }
        }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_room_select_num
    }

    override fun onCreate() {
        super.onCreate()
        // A custom count typed on the keyboard replaces the preset selection
        binding.etGiftNum.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Empty, non-numeric or out-of-Int input becomes 0, which the check below ignores;
                // typing 520 sends "520".
                val giftNum = binding.etGiftNum.text.toString().toIntOrNull() ?: 0
                if (giftNum > 0) {
                    onNumber(giftNum.toString())
                    binding.rvNumber.bindingAdapter.OooOO0o(false)
                    OooOOO0()
                }
            }
            // Returning false means the Done action is not marked as handled here.
            false
        }

        binding.rvNumber.linear(RecyclerView.VERTICAL)
            .divider {
                setDivider(9, true)
                OooOOO0(true)
                orientation = DividerOrientation.VERTICAL
            }
            .setup {
                addType<GiftNumberModel>(R.layout.item_room_selelct_num)
                // singleMode keeps at most one preset row checked.
                singleMode = true

                onClick(R.id.itemRoot) {
                    val m = getModel<GiftNumberModel>()
                    // Tapping the row that is already checked does nothing, so onNumber is not
                    // sent twice for the same pick.
                    if (m.check) return@onClick
                    setChecked(bindingAdapterPosition, !m.check)
                    onNumber(m.value.toString())
                    this@RoomSelectNumDialog.OooOOO0()
                }
                // Copies the checked state into the model and calls notifyChange on it, so the
                // row's binding picks up the new state.
                onChecked { position, checked, allChecked ->
                    getModel<GiftNumberModel>(position).apply {
                        this.check = checked
                        notifyChange()
                    }
                }
            }

        // Applies any blindBox value set before onCreate, since the setter skipped the view
        // updates then.
        if (blindBox) {
            binding.rvNumber.setModels(blindBoxNumbers)
            binding.etGiftNum.filters = arrayOf<InputFilter>(RangeInputFilter(1f, 99f))
        } else {
            binding.rvNumber.setModels(numbers)
            binding.etGiftNum.filters = arrayOf()
        }

        // Set last, so the setter only changes views after the adapter and filter are in place.
        initialized = true
    }
}
