/*
 * Represents one recharge option, decoded by kotlinx.serialization and used with data binding,
 * exposing display price, payable amount and selection background.
 */
package com.lanvetor.live.models

import android.content.Context
import androidx.databinding.BaseObservable
import app.util2.AppGlobals
import com.lanvetor.live.R
import kotlinx.serialization.Serializable

@Serializable
data class RechargerModel(
    var id:String="",
    var price:String="0",
    var productId:String="",
    var editMoney:String="",/**自定义金额*/
    var diamondNum:String="0",
    var checked:Boolean=false,
    var itemType:Int=0/**0:固定金额类型， 1：自定义金额*/
):BaseObservable(){

    val priceText:String
        get() = "￥$price"

    /**
     * For custom type 1 this is editMoney, otherwise the fixed price; for example, itemType 1 with
     * editMoney "50" gives "50".
     */
    val realPrice:String
        get() = if (itemType==1)  editMoney else price


    /**
     * Returns a resolved color int, one color when checked and another when not.
     */
    fun getSelectBg(context: Context):Int{
        return if (checked) AppGlobals.getColor(context,R.color.color_A1BCC7FF) else AppGlobals.getColor(context,R.color.color_00FFFFFF)
    }
}
