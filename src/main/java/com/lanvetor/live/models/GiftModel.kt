/*
 * A serializable gift record that extends BaseObservable and derives display values from its own
 * fields: a text colour from checked, a count label from num, and visibility flags from num,
 * funGameType and markUrl.
 */
package com.lanvetor.live.models

import android.content.Context
import androidx.databinding.BaseObservable
import app.util2.AppGlobals
import com.lanvetor.live.R
import com.lanvetor.live.app.ext.isNewMark
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding still succeeds when a field is missing from the input.
 */
@Serializable
data class GiftModel(
    var giftId: String = "",
    var giftName: String = "",
    var giftShortName: String = "",
    var giftImgUrl: String = "",
    var subType: Int = 0,
    var type: Int = 0,
    var wealthClassName: String = "",
    var mobileEffectUrl: String = "",
    var pcEffectUrl: String = "",
    var price: String = "",
    var effectConfig: String = "",
    var charmValue: String = "",
    var num: Int = 0,
    var activityDiscount: Int = 0,
    var activityId: String = "",
    var isActivity: Int = 0,
    var sort: Int = 0,
    var isNew: Int = 0,
    var createTime: String = "",
    var markUrl: String = "",
    var score: Int = 0,
    var funGameType: Int = 0,
    var isBlindBox: Boolean = false,
    var checked: Boolean = false,
):BaseObservable(){
    /**
     * The colour resource is chosen by checked and resolved through AppGlobals with the given
     * context.
     */
    fun getCheckGiftTextColor(context: Context):Int{
        return if (checked) AppGlobals.getColor(context, R.color.color_B4B4B4) else AppGlobals.getColor(context,R.color.white)
    }

    /**
     * For num 3 this yields "x3"; getShowGiftNum hides the label when num is zero or negative.
     */
    fun getGiftNumText():String{
        return "x${num}"
    }

    /**
     * Only funGameType 1 gets this fixed text, matching getShowFunDesc; any other value gives an
     * empty string.
     */
    fun getFunDescText():String{
        return if (funGameType == 1) "默契三选一" else ""
    }

    fun getShowGiftNum():Boolean{
        return num > 0
    }

    fun getShowFunDesc():Boolean{
        return funGameType == 1
    }

    /**
     * Type 2 has its own flag, so no gift shows both this and the description.
     */
    fun getShowFunRed():Boolean{
        return funGameType == 2
    }

    /**
     * A whitespace-only markUrl counts as no mark.
     */
    fun getShowActive():Boolean{
        return markUrl.isNotBlank()
    }

    // The "new" mark is only shown when no activity mark image is set
    fun getShowNew():Boolean{
        return !markUrl.isNotBlank() && isNew.isNewMark()
    }
}
