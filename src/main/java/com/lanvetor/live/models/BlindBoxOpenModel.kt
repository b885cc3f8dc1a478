/*
 * Holds the result of opening a blind box, in a form kotlinx.serialization can read: one box
 * configuration plus a list of users, each with their own gift list. Every field has a default, so
 * decoding succeeds when keys are missing.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

/**
 * 盲盒开启
 */
@Serializable
data class BlindBoxOpenModel (
    var boxProp: BoxProp = BoxProp(), //盲盒配置
    var userGifts: List<UserGift> = listOf() // 用户礼物列表
)
{
    /*
        盲盒配置
     */
    @Serializable
    data class BoxProp(
        var id: String = "",
        var name: String = "",
        var logo: String = "",
        var effectUrl: String = "",
        var timeText: String = "",
    )

    /*
        用户礼物
     */
    @Serializable
    data class UserGift(
        var userId: String = "",
        var avatar: String = "",
        var userNo: Int = 0,
        var nickname: String = "",
        var gifts: List<Gift> = listOf() // 礼物列表
    )
    {
        /**
         * A single gift entry in a user's list; isFullScreen defaults to 1, while every other
         * number defaults to 0.
         */
        @Serializable
        data class Gift(
            var giftId: String = "",
            var giftName: String = "",
            var giftShortName: String = "",
            var giftImgUrl: String = "",
            var price: Int = 0,
            var pcEffectUrl: String = "",
            var mobileEffectUrl: String = "",
            var number: Int = 0,
            var isFullScreen: Int = 1,
            var totalGiftPricel: Int = 0,
        ) {
            /**
             * Computed each time and not serialized; for example, giftName "Rose" with number 3
             * gives "Rose*3".
             */
            val giftNameText:String
                get() = giftName + "*" + number
        }
    }


}
