/*
 * When the popup is dismissed, clears the fragment's sort button selection, then asks the fragment
 * to refresh its filter styles.
 */
package com.lanvetor.live.ui.classification

import com.lxj.xpopup.core.BasePopupView
import popup.PopupListener

class PopupDismissFirstCallback(private val fragment: GodListFragment) : PopupListener() {
    override fun onDismiss(popupView: BasePopupView?) {
        super.onDismiss(popupView)
        fragment.binding.btnSort.isSelected = false
        fragment.updateFilterStyles()
    }
}
