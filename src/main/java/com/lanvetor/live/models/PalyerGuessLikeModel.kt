/*
 * Serializable, observable data holder for one profile entry; its two methods pick a drawable from
 * the sex field and load it through AppGlobals.getDrawable with the caller's context.
 */
package com.lanvetor.live.models

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.databinding.BaseObservable
import app.util2.AppGlobals
import com.lanvetor.live.R
import kotlinx.serialization.Serializable

/**
 * 猜你喜欢个人信息
 */
@Serializable
data class PalyerGuessLikeModel(
    var id: String = "",
    var nickname: String = "",
    var avatar: String = "",
    var sex: Int = 0,  //1女 0男
    var userNo: Int = 0,
    var age: Int = 0,
    var onlineStatus:Int = 0,
    var checked: Boolean = false,
    ): BaseObservable() {

    /**
     * Only sex 0 selects the male oval; every other value, not just 1, gets the female shape.
     */
    fun getSexBg(context: Context): Drawable?{
        return AppGlobals.getDrawable(context,
            if (sex == 0){
                R.drawable.shape_sex_male_oval
            }else R.drawable.shape_sex_female_oval)
    }

    /**
     * Uses the same zero check to choose the white sex icon, so sex 2 also shows the female icon.
     */
    fun getSexTextBg(context: Context): Drawable? {
        return AppGlobals.getDrawable(context,
            if (sex == 0){
                R.mipmap.ic_white_sex_boy
            }else R.mipmap.ic_white_sex_gril
        )
    }
}
