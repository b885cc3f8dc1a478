/*
 * Holds the room screen's lists in LiveData for observers to watch. loadBoxBroadcast posts to the
 * room broadcast endpoint and replaces boxBroadcast with the returned list.
 */
package com.lanvetor.live.ui.main.room

import androidx.lifecycle.MutableLiveData
import com.drake.net.utils.scopeNetLife
import com.drake.net.Post
import com.lanvetor.live.models.RoomBroadcastModel
import com.lanvetor.live.models.RoomReclassifyMobileListModel
import me.ktx.helper.base.vm.BaseViewModel
import me.ktx.helper.base.vm.IUiEffect
import me.ktx.helper.base.vm.UiState

class RoomVm : BaseViewModel<UiState, IUiEffect>() {

    /**
     * 广播数据
     */
    val boxBroadcast = MutableLiveData<List<RoomBroadcastModel>>()

    val reclassifyMobileList = MutableLiveData<List<RoomReclassifyMobileListModel>>()

    /**
     * 创建初始ui状态数据
     */
    override fun createInitialUiState(): UiState {
        return UiState()
    }

    /**
     * 加载广播
     */
    fun loadBoxBroadcast() {
        scopeNetLife {
            val broadcastData =
                Post<List<RoomBroadcastModel>>("api/v2/room/broadcast").await()
            // setting value, not postValue, requires the main thread; if await throws, this line
            // is skipped and observers keep the previous list.
            boxBroadcast.value = broadcastData
        }
    }
}
