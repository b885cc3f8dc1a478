/*
 * Holds one selectable tag and derives its display label and its checked or unchecked colours from
 * the checked flag. Each getter reads the current fields on every call and caches nothing.
 */
package com.lanvetor.live.models

import android.content.Context
import android.graphics.Color
import androidx.databinding.BaseObservable
import app.util2.AppGlobals
import kotlinx.serialization.Serializable
import me.ktx.helper.R

/**
 * 标签 model
 **/
@Serializable
data class SelectTagModel(
    var id: String = "",
    var text: String = "",
    var logo: String = "",
    var name: String = "",
    var checked: Boolean = false
) : BaseObservable() {

    /**
     * Falls back to name when text is empty or whitespace only, e.g. text "  " with name "Music"
     * returns "Music".
     */
    fun getTextName(): String {
        if (text.isBlank()) {
            return name
        }
        return text
    }

    /**
     * 选中背景 色渐变背景 第一种样式
     */
    fun getBgColor(context: Context): Any? {
        // Returns a Drawable when checked and a colour Int otherwise, so callers must handle both
        // types.
        return if (checked) {
            AppGlobals.getDrawable(context, R.drawable.shape_common_dialg_qd_bg_gradient)
        } else {
            Color.parseColor("#F6F6F6")
        }

    }


    /**
     * The three colour getters each pick one of two fixed parsed colours, chosen only by checked.
     */
    fun getFilterTextColor(): Int {
        return if (checked) {
            Color.parseColor("#6662A8")
        } else {
            Color.parseColor("#666666")
        }

    }

    fun getFilterTextColorBg(): Int {
        return if (checked) {
            Color.parseColor("#F6F3FA")
        } else {
            Color.parseColor("#FFFFFF")
        }

    }

    fun getTextColor(): Int {
        return if (checked) {
            Color.parseColor("#986DD8")
        } else {
            Color.parseColor("#666666")
        }

    }
}
