/*
 * A bottom popup that lists BottomSelectModel rows in a RecyclerView with dividers and a cancel
 * button. onCreate binds to popupImplView, which holds the layout named by getImplLayoutId. It
 * then attaches the cancel handler and sets up the list adapter with the given models. Tapping a
 * row whose isUnlock is false passes that model to onClick and closes the popup. Other rows are
 * ignored.
 */
package com.lanvetor.live.app.widget.dialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.lxj.xpopup.core.BottomPopupView
import com.lanvetor.live.R
import com.lanvetor.live.databinding.DialogBottomSelectBinding
import com.lanvetor.live.models.BottomSelectModel
import app.util2.setDebouncedClickListener
import recycler.divider
import recycler.linear
import recycler.setup

//底部选择器
class BottomSelectDialog(
    context: Context,
    private val list: List<BottomSelectModel>,
    private val onClick: (BottomSelectModel) -> Unit,
) : BottomPopupView(context) {

    private var binding: DialogBottomSelectBinding? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_bottom_select

    override fun onCreate() {
        super.onCreate()
        binding = DialogBottomSelectBinding.bind(popupImplView)
        binding?.tvCancel?.setDebouncedClickListener { onCloseClick(it) }
        binding
            ?.recyclerView
            ?.linear()
            ?.divider {
                // Draws a one-unit divider between rows in the colour set below.
                setDivider(1, true)
                setColor("#FFF3F3F3")
            }
            ?.setup { setupAdapter(it) }
            ?.models = list
    }

    private fun BindingAdapter.setupAdapter(rv: RecyclerView) {
        addType<BottomSelectModel>(R.layout.item_bottom_select)
        // Only taps on the view with id itemRoot in each row are handled.
        onClick(R.id.itemRoot) {
            onItemClick(it)
        }
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }

    private fun BindingAdapter.BindingViewHolder.onItemClick(viewId: Int) {
        val item = getModel<BottomSelectModel>()
        // Rows with isUnlock true do nothing: there is no callback and the dialog stays open.
        if (!item.isUnlock) {
            // The callback runs before dismiss, so it runs while the popup is still showing.
            onClick(item)
            dismiss()
        }
    }
}
