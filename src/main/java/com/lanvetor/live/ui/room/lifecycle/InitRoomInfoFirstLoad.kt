/*
 * Fetches the "recommend" config group off the main thread. If on-mic recommendation is "1" and
 * the current user is new, it shows a cancelable RoomHostTipsDialog on the room's activity.
 */
package com.lanvetor.live.ui.room.lifecycle

import com.lanvetor.live.app.ext.isTrue
import com.lanvetor.live.app.utils.room.manager.VoiceViewManager
import com.lanvetor.live.ui.room.dialog.room.RoomHostTipsDialog
import com.lanvetor.live.app.net.deferred.DeferredWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import popup.PopupBuilder

suspend fun CoroutineScope.initRoomInfoFirstLoad(lifecycle: RoomInfoLifecycle) {
    // Putting a new Job in the context detaches this async from the calling scope. Its failure
    // does not cancel that scope, and cancelling the scope does not cancel it.
    val configGroupDeferred = DeferredWrapper(async(Dispatchers.IO + SupervisorJob()) {
        configGroupGet("api/v1/config/queryByConfigGroup") {
            param("configGroup", "recommend")
        }
    })
    // 获取配置组
    val configGroupModel = configGroupDeferred.await()
    val userInfo = VoiceViewManager.getCurrentUserInfo()
    // Both must hold. onMicRecommend is compared as the string "1", so a value such as "01" does
    // not count.
    if (configGroupModel.onMicRecommend == "1" && userInfo.isNewUser.isTrue) {
        PopupBuilder.Builder(lifecycle.activity)
            .setCancelable(true)
            .asCustom(RoomHostTipsDialog(lifecycle.activity, 1, lifecycle.userRoleAction))
            .show()
    }
}
