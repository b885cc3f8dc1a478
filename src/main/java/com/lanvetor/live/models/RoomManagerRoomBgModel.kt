package com.lanvetor.live.models

import androidx.databinding.BaseObservable
import kotlinx.serialization.Serializable

/**
 * 房间管理 背景
 */
@Serializable
data class RoomManagerRoomBgModel(
    var id: String = "",
    var name: String = "",
    var imageurl: String = "",
    var mobileImgUrl: String = "",
    var checked: Boolean = false
) : BaseObservable()
