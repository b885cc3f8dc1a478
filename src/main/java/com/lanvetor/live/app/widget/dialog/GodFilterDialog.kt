/*
 * Drops down a shadowed list of tags that acts as a single choice. Tapping a row passes that tag
 * to the caller, closes the popup and marks the row checked. The selection is stored in each
 * SelectTagModel's checked flag, so the list passed in is changed in place. Because of that,
 * reopening the popup with the same list restores the last choice.
 */
package com.lanvetor.live.app.widget.dialog

import android.content.Context
import com.lxj.xpopup.impl.PartShadowPopupView
import com.lanvetor.live.R
import com.lanvetor.live.databinding.DialogGodFilterBinding
import com.lanvetor.live.models.SelectTagModel
import recycler.bindingAdapter
import recycler.linear
import recycler.setup

class GodFilterDialog(
    context: Context,
    private val data: List<SelectTagModel>,
    private val onSelect: (SelectTagModel) -> Unit
) : PartShadowPopupView(context) {

    private val mBind: DialogGodFilterBinding by lazy {
        DialogGodFilterBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_god_filter

    override fun onCreate() {
        super.onCreate()

        mBind.page.linear().setup {
            addType<SelectTagModel>(R.layout.item_god_fitler)

            // In single mode, checking one row unchecks the row checked before it, and onChecked
            // fires for each row that changes.
            singleMode = true
            onClick(R.id.itemRoot) {
                getModel<SelectTagModel>().run {
                    // The callback and dismiss run before the checked state is updated, so the
                    // callback sees the model's earlier checked value.
                    onSelect(this)
                    dismiss()
                    // This guard keeps a second tap on the selected row from toggling it off.
                    if (!checked) {
                        setChecked(bindingAdapterPosition, !checked)
                    }
                }
            }
            // Writes the state back to the model, and notifyChange refreshes that row's binding.
            onChecked { position, checked, _ ->
                getModel<SelectTagModel>(position).run {
                    this.checked = checked
                    notifyChange()
                }
            }
        }.models = data

        // Preselect the first checked tag
        val index = data.indexOfFirst { it.checked }
        // indexOfFirst gives -1 when no tag is checked, so nothing is preselected in that case.
        if (index >= 0) {
            mBind.page.bindingAdapter.setChecked(index, true)
        }
    }
}
