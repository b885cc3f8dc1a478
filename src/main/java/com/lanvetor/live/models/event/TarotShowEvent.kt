/*
 * Event that carries one RoomUserInfoModel, and that reference can be replaced after creation.
 */
package com.lanvetor.live.models.event

import com.lanvetor.live.models.RoomUserInfoModel

data class TarotShowEvent(var userInfo: RoomUserInfoModel)
