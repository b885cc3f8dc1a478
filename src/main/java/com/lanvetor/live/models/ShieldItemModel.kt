/*
 * Holds one selectable option as a name, a type and a check flag, and picks its background and
 * text color from that flag each time a getter is called.
 */
package com.lanvetor.live.models

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.databinding.BaseObservable
import com.lanvetor.live.R
import app.util2.AppGlobals

data class ShieldItemModel(
    var name: String = "",
    var type: String = "",
    var check: Boolean = false) : BaseObservable() {

    /**
     * A checked item gets the gradient drawable; an unchecked one gets a new flat color fill on
     * each call.
     */
    fun getSelectBg(context: Context): Drawable? {
        return if (check) {
            AppGlobals.getDrawable(context, R.drawable.dialog_room_btn_re_gradient)
        } else {
            ColorDrawable(AppGlobals.getColor(context, R.color.color_1AFFFFFF))
        }
    }

    fun getSelectTextColor(context: Context): Int {
        return if (check) {
            AppGlobals.getColor(context, R.color.color_333333)
        } else {
            AppGlobals.getColor(context, R.color.color_FFFFEC)
        }
    }
}
