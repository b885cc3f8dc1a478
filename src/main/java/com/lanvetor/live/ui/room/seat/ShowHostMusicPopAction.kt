/*
 * Callback that, on each invoke or onClick, builds and shows a dark-themed RoomHostMusicPop with
 * the shadow background and destroy-on-dismiss options both set to false.
 */
package com.lanvetor.live.ui.room.seat

import android.content.Context
import com.lanvetor.live.ui.room.dialog.room.RoomHostMusicPop
import popup.PopupBuilder

class ShowHostMusicPopAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        onClick()
    }

    fun onClick() {
        PopupBuilder.Builder(context)
            .isDarkTheme(true)
            .hasShadowBg(false)
            .isDestroyOnDismiss(false)
            .asCustom(RoomHostMusicPop(context))
            .show()
    }
}
