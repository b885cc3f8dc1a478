/*
 * Refreshes the room bottom bar's unread message dot each time the popup it listens to is shown.
 */
package com.lanvetor.live.ui.room.view

import com.lxj.xpopup.core.BasePopupView
import popupcallback.PopupListener

class RoomBottomViewPopupListener(private val roomBottomView: RoomBottomView) : PopupListener() {

    override fun onShow(popup: BasePopupView?) {
        super.onShow(popup)

        roomBottomView.updateUnreadVisibility()
    }

}
