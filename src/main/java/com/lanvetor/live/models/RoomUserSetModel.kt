/*
 * Holds one user's display settings for one room as integer flags and turns them into
 * shield-toggle rows. Each getIs* check reports a category as allowed only when both the master
 * allSpecialEffects flag and that category's own flag equal 2. getListUi negates those checks, so
 * a row is marked shielded in every other case.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization treats each one as optional, and a
 * missing key decodes to "" or 0.
 */
@Serializable
data class RoomUserSetModel(
    var id: String = "",
    var roomId: String = "",
    var userId: String = "",
    var allSpecialEffects: Int = 0, // 屏蔽所有特效
    var allSpecialVoice: Int = 0,
    var allGift: Int = 0,
    var onlineNotify: Int = 0, // 上线通知
    var allGfitBanner: Int = 0,// 礼物横幅
    var allIn: Int = 0, // 入场特效
    var allBulletChat: Int = 0, // 房间弹幕
    var allRadio: Int = 0, // 世界喇叭
    var allBackImg: Int = 0,
    var allRadioUp: Int = 0, // 升级广播
    var allBlindBox: Int = 0, // 盲盒
    var handoffConfirm: Int = 0,
    var createTime: String = "",
    var createBy: String = "",
    var updateTime: String = "",
    var updateBy: String = "",
    var delFlag: Int = 0
) {

    /**
     * Any value other than 2 in either flag, including the default 0, gives false; for example,
     * allSpecialEffects 2 with allSpecialVoice 1 gives false.
     */
    fun getIsAllSpecialVoice(): Boolean {
        return allSpecialEffects == 2 && allSpecialVoice == 2
    }

    fun getIsAllGift(): Boolean {
        return allSpecialEffects == 2 && allGift == 2
    }

    fun getIsOnlineNotify(): Boolean {
        return allSpecialEffects == 2 && onlineNotify == 2
    }

    fun getIsGiftBanner(): Boolean {
        return allSpecialEffects == 2 && allGfitBanner == 2
    }

    fun getIsAllIn(): Boolean {
        return allSpecialEffects == 2 && allIn == 2
    }

    fun getIsAllBulletChat(): Boolean {
        return allSpecialEffects == 2 && allBulletChat == 2
    }

    fun getIsAllRadio(): Boolean {
        return allSpecialEffects == 2 && allRadio == 2
    }

    fun getIsAllBackImg(): Boolean {
        return allSpecialEffects == 2 && allBackImg == 2
    }

    fun getIsAllRadioUp(): Boolean {
        return allSpecialEffects == 2 && allRadioUp == 2
    }

    fun getIsAllBlindBox(): Boolean {
        return allSpecialEffects == 2 && allBlindBox == 2
    }

    /**
     * The master row is checked only when its value is 1, unlike the other rows. With the default
     * 0 it is unchecked while every other row is checked, because their checks need 2.
     */
    fun getListUi(): List<ShieldItemModel> {
        return listOf(
            ShieldItemModel("屏蔽所有特效", "allSpecialEffects", allSpecialEffects == 1),
            ShieldItemModel("屏蔽上线通知", "onlineNotify", !getIsOnlineNotify()),
            ShieldItemModel("屏蔽礼物特效", "allGift", !getIsAllGift()),
            ShieldItemModel("屏蔽礼物横幅", "allGfitBanner", !getIsGiftBanner()),
            ShieldItemModel("屏蔽入场特效", "allIn", !getIsAllIn()),
            ShieldItemModel("屏蔽世界喇叭", "allRadio", !getIsAllRadio()),
            ShieldItemModel("屏蔽房间弹幕", "allBulletChat", !getIsAllBulletChat()),
            ShieldItemModel("屏蔽升级广播", "allRadioUp", !getIsAllRadioUp()),
        )
    }

}
