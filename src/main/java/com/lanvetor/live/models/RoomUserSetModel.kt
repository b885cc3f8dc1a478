package com.lanvetor.live.models

import kotlinx.serialization.Serializable

/**
 * Flags are Int codes compared against 2 and, for allSpecialEffects, also 1. The default 0 matches
 * neither.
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
     * True only when allSpecialEffects is also 2, so any other master value makes every getIs*
     * check below false.
     */
    val isAllSpecialVoice: Boolean get() {
        return allSpecialEffects == 2 && allSpecialVoice == 2
    }

    val isAllGift: Boolean get() {
        return allSpecialEffects == 2 && allGift == 2
    }

    val isOnlineNotify: Boolean get() {
        return allSpecialEffects == 2 && onlineNotify == 2
    }

    val isGiftBanner: Boolean get() {
        return allSpecialEffects == 2 && allGfitBanner == 2
    }

    val isAllIn: Boolean get() {
        return allSpecialEffects == 2 && allIn == 2
    }

    val isAllBulletChat: Boolean get() {
        return allSpecialEffects == 2 && allBulletChat == 2
    }

    val isAllRadio: Boolean get() {
        return allSpecialEffects == 2 && allRadio == 2
    }

    val isAllBackImg: Boolean get() {
        return allSpecialEffects == 2 && allBackImg == 2
    }

    val isAllRadioUp: Boolean get() {
        return allSpecialEffects == 2 && allRadioUp == 2
    }

    val isAllBlindBox: Boolean get() {
        return allSpecialEffects == 2 && allBlindBox == 2
    }

    /**
     * A row is checked when its item is shielded. The master row is checked at allSpecialEffects
     * == 1, and every other row whenever its getIs* check is false. With all fields at 0, the
     * master row is unchecked but every other row is checked.
     */
    val listUi: List<ShieldItemModel> get() {
        return listOf(
            ShieldItemModel("屏蔽所有特效", "allSpecialEffects", allSpecialEffects == 1),
            ShieldItemModel("屏蔽上线通知", "onlineNotify", !isOnlineNotify),
            ShieldItemModel("屏蔽礼物特效", "allGift", !isAllGift),
            ShieldItemModel("屏蔽礼物横幅", "allGfitBanner", !isGiftBanner),
            ShieldItemModel("屏蔽入场特效", "allIn", !isAllIn),
            ShieldItemModel("屏蔽世界喇叭", "allRadio", !isAllRadio),
            ShieldItemModel("屏蔽房间弹幕", "allBulletChat", !isAllBulletChat),
            ShieldItemModel("屏蔽升级广播", "allRadioUp", !isAllRadioUp),
        )
    }

}
