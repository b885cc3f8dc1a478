/*
 * Loads the activity list over the network and folds each stage into a copied ActivityUiState. It
 * sets the refreshing state first, then the list with a layout state derived from whether it is
 * empty, or the error state if the request block throws.
 */
package com.lanvetor.live.ui.main.home.activity

import com.drake.net.utils.scopeNetLife
import com.drake.net.Post
import com.lanvetor.live.models.ActivityListModel
import app.effects.LoadState2
import app.effects.toStateValue
import me.ktx.helper.base.vm.BaseViewModel
import me.ktx.helper.base.vm.IUiEffect

/**
 * 活动列表页面的 ViewModel：拉取活动列表并更新 [ActivityUiState]。
 */
class ActivityVm : BaseViewModel<ActivityUiState, IUiEffect>() {

    override fun createInitialUiState(): ActivityUiState = ActivityUiState()

    /**
     * 拉取活动列表；请求失败时切换到错误状态。
     */
    fun getActivityList() {
        scopeNetLife {
            // Set before the await, so the refreshing state shows while the request is pending.
            setState { setLoadingState() }

            Post<ActivityListModel>("api/v2/activity/list").await().let { model ->
                setState { applyActivityList(model) }
            }
        }.catch {
            setState { setErrorState() }
        }
    }

    private companion object {
        private fun ActivityUiState.setErrorState() = copy(layoutState = LoadState2.Error)

        private fun ActivityUiState.setLoadingState() = copy(layoutState = LoadState2.Refreshing)

        /**
         * The data is replaced either way; an empty list and a non-empty one give toStateValue
         * different inputs for the layout state.
         */
        private fun ActivityUiState.applyActivityList(model: ActivityListModel) = copy(
            data = model.allActivityInfoList,
            layoutState = model.allActivityInfoList.isNotEmpty().toStateValue,
        )
    }
}
