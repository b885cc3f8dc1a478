/*
 * Icon-and-label item that can be bound through data binding; type takes the value of name when it
 * is not passed.
 */
package com.lanvetor.live.models.event

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.databinding.BaseObservable
import app.util2.AppGlobals

data class RoomIconModel(@DrawableRes var icon:Int, var name: String, val type: String = name):BaseObservable(){
    /**
     * Resolves the icon resource id against the given context through AppGlobals and may return
     * null.
     */
    fun getDrawableRes(context: Context): Drawable? {
        return AppGlobals.getDrawable(context, icon)
    }
}
