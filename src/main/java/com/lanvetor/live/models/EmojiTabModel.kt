/*
 * Describes one emoji tab and resolves its two icons: the value "emoji" maps to a bundled
 * drawable, and any other value is returned unchanged.
 */
package com.lanvetor.live.models

import android.content.Context
import androidx.databinding.BaseObservable
import app.util2.AppGlobals
import com.lanvetor.live.R

data class EmojiTabModel(
    val id: String = "",
    val name: String = "",
    val normalImg: String = "",
    val selectImg: String = "",
    //是否选中
    var isChecked: Boolean = false,
    //是否是魔法表情包
    var isMagic: Boolean = false,
) : BaseObservable() {

    /**
     * Returns a Drawable for "emoji" and the raw string otherwise, so the result is typed Any?.
     */
    fun getNormalImgData(context: Context): Any? = when (normalImg) {
        "emoji" -> AppGlobals.getDrawable(context, R.mipmap.ic_emoji_tab)
        else -> normalImg
    }

    /**
     * Same rule as the normal icon, but using the selected-state drawable.
     */
    fun getSelectImgData(context: Context): Any? = when (selectImg) {
        "emoji" -> AppGlobals.getDrawable(context, R.mipmap.ic_emoji_tab_select)
        else -> selectImg
    }
}
