/*
 * Loads the data for one room ranking list and exposes it as state flows for the UI to collect.
 * getRankList sets the loading flag, then starts network coroutines chosen by rank type: a VIP
 * value request for non-visitor users on the VIP list, a day chart request for the hand-in-hand
 * list, or otherwise the current user's info followed by the first page of ranked users. Only the
 * day chart or list request clears the loading flag, from its finally handler.
 */
package com.lanvetor.live.ui.room.dialog.rank.sub

import com.drake.net.utils.scopeNetLife
import com.drake.channel.sendEvent
import com.drake.net.Post
import com.drake.net.scope.AndroidScope
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.ext.notVisitor
import com.lanvetor.live.app.net.constants.GetApi
import com.lanvetor.live.models.DateType
import com.lanvetor.live.models.GeartGuestsDayChartModel
import com.lanvetor.live.models.RoomListUserModel
import com.lanvetor.live.models.RoomVipValueModel
import com.lanvetor.live.models.UserListType
import com.lanvetor.live.models.UserModel
import com.lanvetor.live.models.base.BaseList
import com.lanvetor.live.models.event.DialogRankRoomTabMsgEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.util2.logInfo
import me.ktx.helper.base.vm.BaseViewModel
import me.ktx.helper.base.vm.IUiEffect
import me.ktx.helper.base.vm.UiState

class SubRoomRankListVm : BaseViewModel<UiState, IUiEffect>() {

    init {
        logInfo("init", "SubRoomRankListVm")
    }

    private val _rankUsers = MutableStateFlow<List<RoomListUserModel>>(listOf())
    val rankUsersState: StateFlow<List<RoomListUserModel>> get() = _rankUsers
    private val _vipValue = MutableStateFlow(RoomVipValueModel())
    val vipValueState: StateFlow<RoomVipValueModel> get() = _vipValue
    private val _selfUser = MutableStateFlow(UserModel())
    val selfUserState: StateFlow<UserModel> get() = _selfUser
    private val _dayChartList = MutableStateFlow<List<GeartGuestsDayChartModel>>(listOf())
    val dayChartState: StateFlow<List<GeartGuestsDayChartModel>> get() = _dayChartList
    /**
     * Starts true so the UI shows loading before the first getRankList call completes.
     */
    private val _loading = MutableStateFlow(true)
    val loadingState: StateFlow<Boolean> get() = _loading

    /**
     * Called from finally, so loading ends whether the list request succeeded or failed.
     */
    private fun onRankUsersFinally(s: AndroidScope, e: Throwable?) {
        _loading.value = false
    }

    private fun onDayChartFinally(s: AndroidScope, e: Throwable?) {
        _loading.value = false
    }

    fun getRankList(
        rankType: UserListType,
        roomId: String,
        dateType: DateType,
    ) {
        _loading.value = true
        // A VIP call also falls into the else branch below, so the VIP value and the user list
        // load in parallel; visitors get only the list.
        if (rankType == UserListType.VIP && UserConfig.userModel.isVisitor.notVisitor()) {
            scopeNetLife {
                val mVipValue: RoomVipValueModel =
                    Post<RoomVipValueModel>("api/v2/room/getRoomVipValue") {
                        addParams("roomId" to roomId)
                    }.await()
                // This request has no finally handler, so the loading flag does not wait for it.
                _vipValue.value = mVipValue
            }
        }
        // Exactly one of the day chart or list requests runs per call, so exactly one finally
        // handler resets loading.
        if (rankType == UserListType.HAND_IN_HAND) {
            scopeNetLife {
                val mDayChartList: List<GeartGuestsDayChartModel> =
                    Post<List<GeartGuestsDayChartModel>>("api/v2/heartGuests/dayChart") {
                        addParams("roomId" to roomId)
                    }.await()
                _dayChartList.value = mDayChartList
            }.finally { e ->
                onDayChartFinally(this, e)
            }
        } else {
            scopeNetLife {
                // If fetching user info throws, the list request never runs and the previous rows
                // stay, but finally still clears loading.
                val mSelfUser: UserModel = GetApi.getUserInfo()
                _selfUser.value = mSelfUser
                val mUsers: BaseList<RoomListUserModel> =
                    Post<BaseList<RoomListUserModel>>("api/v2/room/listUser") {
                        // Only page 1 with up to 200 rows is requested; later pages are never
                        // fetched.
                        addParams(
                            "roomId" to roomId,
                            "type" to rankType.type,
                            "dateType" to dateType.type,
                            "pageNum" to 1,
                            "pageSize" to 200,
                        )
                    }.await()
                _rankUsers.value = mUsers.rows
                // Online list also reports its total to the tab header
                if (rankType == UserListType.ONLINE) {
                    // Sends the response's total rather than the size of rows, which pageSize caps
                    // at 200.
                    sendEvent(DialogRankRoomTabMsgEvent(data = mUsers.total.toString()))
                }
            }.finally { e ->
                onRankUsersFinally(this, e)
            }
        }
    }

    override fun createInitialUiState(): UiState {
        return UiState()
    }

    override fun onCleared() {
        super.onCleared()
        logInfo("onCleared", "SubRoomRankListVm")
    }
}
