/*
 * Holds one serializable price row whose display text and colours depend on its position; position
 * 0 is labelled "价格阶梯" and drawn in darker text. Set the position before reading the derived
 * properties.
 */
package com.lanvetor.live.models

import app.list.ItemPositionSetter
import app.util2.AppGlobals
import com.lanvetor.live.R
import kotlinx.serialization.Serializable

@Serializable
data class PriceInfoModel(
    val priceId: String = "",
    val priceText: String = "",
    val unlockFlow: String = "", // 解锁流水
    val isUnlock: Int?,
    private var itemPosition: Int = 0
): ItemPositionSetter {

    /**
     * Stores the index that every derived property below reads.
     */
    override fun setItemPosition(itemPosition: Int) {
        this.itemPosition = itemPosition
    }

    fun getItemPosition() = this.itemPosition

    val priceTextString: String
        get() = priceText?: ""

    val unlockFlowString: String
        get() = when(unlockFlow) {
            "解锁流水" -> "解锁流水"
            else -> "${unlockFlow}钻"
        }

    val itemPositionText: String
        get() = if (getItemPosition() == 0) "价格阶梯" else getItemPosition().toString()

    val textColor: Int
        get() = if (getItemPosition() == 0) AppGlobals.getCurrentColor(R.color.color_333333)
            else AppGlobals.getCurrentColor(R.color.color_666666)

    val backColor: Int
        get() = if (getItemPosition() % 2 == 0) AppGlobals.getCurrentColor(R.color.color_ECEDF1)
            else AppGlobals.getCurrentColor(R.color.white)

}
