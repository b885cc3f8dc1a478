/*
 * Holds one serialized coupon and turns its raw numeric fields into display text, colors and a
 * background for a coupon list. Each display property is computed on every read from status, type,
 * content, cill, validTime, tagType or num, so nothing is cached. None of the shown setters call
 * notifyChange, even though the class extends BaseObservable.
 */
package com.lanvetor.live.models

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.databinding.BaseObservable
import app.util2.AppGlobals
import com.lanvetor.live.R
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so keys missing from the JSON fall back to zero, an empty string or
 * an empty list; receiveStartTime defaults to "0" instead.
 */
@Serializable
data class CouponListModel(

    var category: Int = 0,//优惠券分类
    var cill: Int = 0,//使用门槛
    var content: Int = 0,//内容：满减的减免额度或折扣率
    var couponNo: String = "",//优惠券编码
    var discountLimit: Int = 0,//折扣上限
    var id: String = "",//优惠券id
    var markUrl: String = "",//标记图标链接
    var name: String = "",//优惠券名称
    var num: Int = 0,//优惠券剩余数量
    var receiveEndTime: String = "",//领取结束时间
    var receiveStartTime: String = "0",//领取开始时间
    var skillTagId: String = "",//游戏类型id
    var skillTagInfo: List<SkillTagInfo> = emptyList(),
    var status: Int = 0,//状态：1：可领取 2：领取倒计时 3：已抢光 4：已领取
    var isUse: Int = 0,
    var tagType: Int = 0,//技能类型：1：陪玩类订单通用 2：定制技能可用
    var type: Int = 0,//类型：0：满减 1：减免 2：折扣,3:免费
    var validTime: Int = 0,//领取后失效天数
    var endTime: String = "",
) : BaseObservable() {


    val discountLimitText: String
        get() {
            // Types 0, 1 and any unknown type all show content unchanged; only types 2 and 3
            // reformat it.
            return when (type) {
                0 -> {
                    content.toString()
                }
                1 -> {
                    content.toString()
                }
                2 -> {
                    // For type 2, content is the percent taken off; content 15 gives 85 / 10 =
                    // 8.5, shown as "8.5折", and content 20 gives 8.0.
                    val f = (100 - content).toFloat() / 10F
                    // A whole number like 8.0 is printed through toInt so it reads "8折" rather
                    // than "8.0折".
                    if (f % 1 == 0F) {
                        "${f.toInt()}折"
                    } else {
                        "${f}折"
                    }
                }
                3->{
                    "免"
                }
                else -> {
                    content.toString()
                }
            }
        }

    val cillText: String
        get() {
            // A cill of 0 means no threshold; otherwise cill 50 reads "满50钻可用".
            return if (cill == 0) "无门槛" else "满${cill}钻可用"
        }


    val validTimeText: String
        get() {
            return "领取后${validTime}天失效"
        }


    val textColorMain: Int
        get() {
            // Statuses 1, 4 and any unknown value share one color; only statuses 2 and 3 differ.
            return when (this.status) {
                1 -> {
                    Color.parseColor("#7253BA")
                }
                2 -> {
                    Color.parseColor("#595CB7")
                }
                3 -> {
                    Color.parseColor("#C0BCD6")
                }
                4 -> {
                    //状态为4-已领取
                    Color.parseColor("#7253BA")
                }
                else -> Color.parseColor("#7253BA")
            }
        }


    val tagTypeText: String get() {
        // Any tagType other than 2, including 0, shows the same text as 1.
        return  when (tagType) {
            1 -> {
                "陪玩类订单通用"
            }
            2 -> {
                "定制技能可用"
            }
            else ->{"陪玩类订单通用"}
        }
    }

    val numText: String
        get() {
            // During the countdown (status 2) the remaining count is hidden by returning an empty
            // string.
            return if (status==2){
                ""
            }else{
                "还剩${num}张"
            }
        }

    val btnText: String
        get() {
            // The status 2 label holds a line break so it wraps over two lines; unknown statuses
            // reuse the status 1 label.
            return when (status) {
                1 -> {
                   "立即领取"
                }
                2 -> {
                    "领取倒\n计时"
                }
                3 -> {
                    "抢光了"
                }
                4 -> {
                   "已领取"
                }
                else -> {"立即领取"}
            }
        }

    fun getBackgroundDrawable(context: Context):Drawable?{
        // Statuses 1, 4 and unknown share bg1, while status 2 maps to bg3 and status 3 to bg2.
        return when (status) {
            1 -> {
               AppGlobals.getDrawable(context, R.mipmap.img_coupons_pop_bg1)
            }
            2 -> {
               AppGlobals.getDrawable(context, R.mipmap.img_coupons_pop_bg3)
            }
            3 -> {
                AppGlobals.getDrawable(context, R.mipmap.img_coupons_pop_bg2)
            }
            4->{
                AppGlobals.getDrawable(context, R.mipmap.img_coupons_pop_bg1)
            }
            else -> {
                AppGlobals.getDrawable(context, R.mipmap.img_coupons_pop_bg1)
            }
        }
    }

    /**
     * Each of the four lists holds TagInfo id and name pairs, and every field defaults to empty or
     * zero.
     */
    @Serializable
    data class SkillTagInfo(
         var areaList: List<TagInfo> = emptyList(),
         var classList: List<TagInfo> = emptyList(),
         var gameType: Int = 0,
         var id: String = "",
         var imgUrl: String = "",
         var instanceImg: String = "",
         var isHot: Int = 0,
         var modelList: List<TagInfo> = emptyList(),
         var name: String = "",
         var priceList: List<TagInfo> = emptyList(),
         var priceUnit: Int = 0
    ) {

        @Serializable
        data class TagInfo(
            var id: String = "",
            var name: String = ""
        )
    }


}
