/*
 * Observable selectable time option whose check flag switches its background and text colors
 * between selected and unselected styles.
 */
package com.lanvetor.live.models

import android.content.Context
import android.graphics.Color

import androidx.databinding.BaseObservable

import app.util2.AppGlobals

import com.lanvetor.live.R

data class RoomPkTimeModel(
    var text:String="",
    var time:Int=5,
    var check:Boolean=false):BaseObservable(){

    /**
     * Returns Any? because the checked branch yields a drawable lookup and the unchecked branch an
     * ARGB color Int.
     */
    fun getBgColor(context: Context):Any?{
        return if (check)  AppGlobals.getDrawable(context, R.drawable.dialog_room_btn_re_gradient)
        else Color.parseColor("#1AFFFFFF")
    }

    fun getTextColor():Int{
        return if (check) Color.parseColor("#333333")
        else Color.parseColor("#FFFFEC")
    }

}
