/*
 * Fetches a player list once, when the view model is created, and publishes it through the UI
 * state. The init block calls getHotPlayerList, which runs in a network scope, awaits the GET
 * response and copies the filtered rows into hotPlayerList.
 */
package com.lanvetor.live.ui.main.msg.page

import com.drake.net.utils.scopeNetLife
import com.drake.net.Get
import com.lanvetor.live.models.LabelPlayerListModel
import com.lanvetor.live.models.base.BaseList
import me.ktx.helper.base.vm.BaseViewModel
import me.ktx.helper.base.vm.IUiEffect

class MsgListVm : BaseViewModel<MsgListVmUiState, IUiEffect>() {

    init {
        getHotPlayerList()
    }

    override fun createInitialUiState() = MsgListVmUiState()

    /**
     * 获取热播榜单用户列表
     */
    fun getHotPlayerList() {
        scopeNetLife {
            val params = HashMap<String, String>().apply {
                // Always requests page 1 with 15 rows, and no later pages are loaded here.
                put("pageNum", 1.toString())
                put("pageSize", 15.toString())
            }
            val data = Get<BaseList<LabelPlayerListModel>>("api/v1/palyer/labelPlayerList") {
                addParams(params)
            }.await()

            // Only players whose online status is 2 are kept
            setState {
                copy(hotPlayerList = data.rows.filter { p -> p.onlineStatus == 2 })
            }
        }
    }

}
