/*
 * Serializable model of a prop item that can be decorated, together with its purchase options.
 * PropModel holds display and ownership fields plus a list of PropsSecond options. Each
 * PropsSecond is observable for data binding, maps its checked flag to a background color, and
 * maps its unit code to a duration label.
 */
package com.lanvetor.live.models

import android.content.Context
import androidx.databinding.BaseObservable
import app.util2.AppGlobals
import com.lanvetor.live.R
import kotlinx.serialization.Serializable

@Serializable
data class PropModel(
    var id: String = "",
    var type: Int = 0,  // 道具分类：0=麦位框，1=进场秀 2=聊天气泡，3=勋章 4=麦位声波
    var subtype: Int = 0,
    var name: String = "",
    var timeText: String = "",
    var classLevelType: String = "",
    var isCustom: Int = 0,
    var logo: String = "",
    var propsSecondList: List<PropsSecond> = listOf(),
    var toDate: String = "",
    var isTimeLimit: Int = 0,
    var status: Int = 0,
    var isUnlock: Int = 0,
    var isDressUp: Int = 0,
    var activityId: String = "",
    var activityName: String = "", //活动名称
    var wealthClassId: String = "",
    var wealthClassName: String = "", //名称
    var roomVipClassId: String = "",
    var roomVipClassName: String = "", //名称
    var blindBoxId: String = "",
    var blindBoxName: String = "", //名称
    var rechargeFirstId: String = "",
){
    /**
     * Returns true when isUnlock is 1 or at least one PropsSecond option exists. For example,
     * isUnlock 0 with an empty list gives false.
     */
    fun getIsLock(): Boolean{
        return isUnlock == 1 || propsSecondList.isNotEmpty()
    }

    /**
     * Maps type codes 0 to 4 to the category labels listed on the type field, and any other code
     * yields an empty string.
     */
    val typeName: String get() {
        return when (type) {
            0 -> "麦位框"
            1 -> "进场秀"
            2 -> "聊天气泡"
            3 -> "勋章"
            4 -> "麦位声波"
            else -> ""
        }
    }
    @Serializable
    data class PropsSecond (
        var id: String = "",
        var propsId: String = "",
        var price: Int = 0,
        var propsTime: Int = 0,
        var propsTimeUnit: Int = 0,  //时长类型：0=小时 1=天 2=周 3=月
        var checked: Boolean = false,
    ): BaseObservable(){
        /**
         * A checked option gets color_FFFDF2FF, and an unchecked one gets color_00FFFFFF.
         */
        fun getSelectBg(context: Context): Int{
            return if (checked){
                AppGlobals.getColor(context, R.color.color_FFFDF2FF)
            }else
                AppGlobals.getColor(context, R.color.color_00FFFFFF)
        }
        /**
         * Joins the count and the unit label, so propsTime 7 with unit 2 gives "7周". Unknown unit
         * codes fall back to 天.
         */
        fun getTextPropsTime(): String{
            val unit = when(propsTimeUnit){
                0 -> "小时"
                1 -> "天"
                2 -> "周"
                3 -> "月"
                else -> "天"
            }
            return "${propsTime}${unit}"
        }

        /**
         * Repeats the unit mapping from getTextPropsTime, so both must be edited together to stay
         * consistent.
         */
        val textPropsTimeUnit: String get() {
            return when(propsTimeUnit){
                0 -> "小时"
                1 -> "天"
                2 -> "周"
                3 -> "月"
                else -> "天"
            }
        }
    }
}
