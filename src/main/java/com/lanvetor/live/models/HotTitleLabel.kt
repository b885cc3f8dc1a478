/*
 * Holds a section title and turns it into a title image through AppGlobals.getDrawable, choosing
 * the mipmap resource by exact match on the title text.
 */
package com.lanvetor.live.models

import android.content.Context
import android.graphics.drawable.Drawable

import com.lanvetor.live.R

import app.util2.AppGlobals

data class HotTitleLabel(
    val title: String = "",
) {
    fun getImageText(context: Context): Drawable? {
        // Only the four literal titles below are matched, so any other title falls to the else
        // branch and gets the same image as the first branch.
        return when (title) {
            "热门" -> {
                AppGlobals.getDrawable(context, R.mipmap.img_class_title_hot)
            }
            "聊天室" -> {
                AppGlobals.getDrawable(context, R.mipmap.img_class_title_roomg)
            }
            "游戏" -> {
                AppGlobals.getDrawable(context, R.mipmap.img_class_title_game)
            }
            "娱乐" -> {
                AppGlobals.getDrawable(context, R.mipmap.img_class_title_fun)
            }
            else -> {
                AppGlobals.getDrawable(context, R.mipmap.img_class_title_hot)
            }
        }
    }
}
