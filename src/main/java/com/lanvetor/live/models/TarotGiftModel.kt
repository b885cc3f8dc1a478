/*
 * Serializable, observable gift record keeping separate selected counts for three tarot cards;
 * posCard picks which count the label reports, and the price and rarity strings become display
 * values.
 */
package com.lanvetor.live.models

import androidx.databinding.BaseObservable
import kotlinx.serialization.Serializable

/**
 * 塔罗牌礼物
 */
@Serializable
data class TarotGiftModel(
    var id: String = "",
    var shortName: String = "",
    var name: String = "",
    var price: String = "",         //价格
    var imgUrl: String = "",
    var isRare: String = "",         //是否是稀有礼物
    var countOne: Int = 0,       //第一张牌已选择的礼物数
    var countTwo: Int = 0,       //第二张牌已选择的礼物数
    var countThree: Int = 0,     //第三张牌已选择的礼物数
    var posCard: Int = 1         //目前是第几张牌:默认第一张
) : BaseObservable() {

    /**
     * posCard 2 with countTwo 4 gives 已选数量×4; any posCard outside 1–3 shows 0.
     */
    fun getCurCardCount():String{
        return  when(posCard){
            1 -> "已选数量×$countOne"
            2 -> "已选数量×$countTwo"
            3 -> "已选数量×$countThree"
            else -> "已选数量×0"
        }
    }

    fun getPriceText():String = "${price}钻"


    /**
     * Only exactly "1" means rare.
     */
    fun getRareBool():Boolean = isRare == "1"
}
