/*
 * Holds one mic seat's state, its seat and user props and a checked flag, and derives the label,
 * colours and prop URLs a gift-popup seat view binds to. Effect URLs are looked up by file type,
 * svga first down to jpeg, in the seat's own prop map, then in the seated user's map, ending with
 * an empty string. The image URL falls back to the user's when the seat's is blank.
 */
package com.lanvetor.live.models

import android.content.Context
import android.graphics.Color
import androidx.databinding.BaseObservable
import app.util2.AppGlobals
import com.lanvetor.live.R
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding can omit any of them; with none given, the seat is
 * FREE, AUDIENCE and order -1.
 */
@Serializable
data class SeatInfo(
    var id:String="",
    var status: MicSeatState = MicSeatState.FREE,//麦位状态
    var order:Int=-1,//我的标记-1
    var userId:String="",
    var type: SeatType=SeatType.AUDIENCE,
    var validTime: String="",//有效期
    var costDiamond:String="",//钻石消耗
    var voiceProp: VoiceProp = VoiceProp(), // 语音框
    var microProp: MicroProp = MicroProp(), // 麦位框
    var userInfo: RoomUserInfoModel = RoomUserInfoModel(), //麦上用户信息

    var checked:Boolean=false//是否被点中
) :BaseObservable() {
    //礼物弹窗麦位背景颜色
    fun getGiftSeatBgColor(context: Context) : Int{
        // Computed on each call from checked, so a toggled seat shows the new colour on the next
        // read.
        return if (checked) AppGlobals.getColor(context, R.color.color_FF2DF1FF)
        else AppGlobals.getColor(context, R.color.color_002DF1FF)
    }
    //麦上数字（展示）
    val giftTextSeat:String get() = if(order==0) "主持" else order.toString()

    //麦上数字背景（展示）
    val giftTextSeatBgColor:Int get(){
        // Parsed from hex strings on every read rather than cached.
        return if(checked) Color.parseColor("#FF2DF1FF") else Color.parseColor("#B3130C1C")
    }
    //麦上数字颜色（展示）
    val giftTextSeatColor:Int get(){
        return if(checked) Color.parseColor("#083B55") else Color.parseColor("#FFFFFF")
    }
    //麦位特效(麦位没有特效url则去麦位关联的用户特效url)
    fun getSeatPropUrl():String = microProp.effectUrlMap.get("svga")
            ?:microProp.effectUrlMap.get("gif")
            ?:microProp.effectUrlMap.get("webp")
            ?:microProp.effectUrlMap.get("png")
            ?:microProp.effectUrlMap.get("jpg")
            ?:microProp.effectUrlMap.get("jpeg") ?:userInfo.microProp.effectUrlMap.get("svga")
            ?:userInfo.microProp.effectUrlMap.get("gif")
            ?:userInfo.microProp.effectUrlMap.get("webp")
            ?:userInfo.microProp.effectUrlMap.get("png")
            ?:userInfo.microProp.effectUrlMap.get("jpg")
            ?:userInfo.microProp.effectUrlMap.get("jpeg") ?:""

    //麦位图片(麦位没有图片url则去麦位关联的用户图片url)
    val seatPropUrlGif: String get() = microProp.imgUrl.ifBlank { userInfo.microProp.imgUrl }
    //是否在麦上
    fun isOnSeat() = status == MicSeatState.HAS_PEOPLE  || status == MicSeatState.CLOSE

}
