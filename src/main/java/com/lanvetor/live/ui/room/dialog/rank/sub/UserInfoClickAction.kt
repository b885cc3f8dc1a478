/*
 * Forwards a user-row click by copying the model's userId and mystery fields into a
 * RoomUserInfoModel and passing it to the fragment's onItemClick, skipping the call when that
 * callback is null.
 */
package com.lanvetor.live.ui.room.dialog.rank.sub

import com.lanvetor.live.models.RoomListUserModel
import com.lanvetor.live.models.RoomUserInfoModel

class UserInfoClickAction(
    private val fragment: SubRoomRankListFragment,
    private val model: RoomListUserModel
) :
    () -> Unit {
    override fun invoke() {
        fragment.onItemClick?.invoke(
            RoomUserInfoModel(
                userId = model.userId,
                mysteryMenId = model.mysteryMenId,
                isMysteryMen = model.isMysteryMen
            )
        )
    }
}
