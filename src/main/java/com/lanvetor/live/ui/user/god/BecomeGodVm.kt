/*
 * Holds the state for a wizard and loads skill labels from the server into a read-only flow.
 * getLabelList fetches both label groups and publishes only the one that matches categoryType, so
 * set categoryType before the request finishes.
 */
package com.lanvetor.live.ui.user.god

import androidx.lifecycle.MutableLiveData
import com.drake.net.utils.scopeNetLife
import com.drake.net.Get


import com.lanvetor.live.models.ClassifyModel
import com.lanvetor.live.models.SelectUserSkillModel



import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import me.ktx.helper.base.vm.BaseViewModel
import me.ktx.helper.base.vm.IUiEffect
import me.ktx.helper.base.vm.UiState


import app.util2.logInfo

class BecomeGodVm : BaseViewModel<UiState, IUiEffect>() {
    var editing = false
    val refreshInfoLiveData = MutableLiveData<Any>(0)
    // Index of the wizard page shown (0 choose game .. 3 edit info); the pager follows it.
    val labelsLiveData = MutableLiveData(0)
    var skillModel = SelectUserSkillModel()

    // 1.游戏 2.娱乐
    var categoryType: Int = 1

    init {
        "init: BecomeGodVm".logInfo("BecomeGodVm")
    }

    /**
     * Stays an empty list until a fetch succeeds; labelsFlow exposes it without write access.
     */
    private val mutableLabels = MutableStateFlow<List<Any>>(emptyList())
    val labelsFlow: StateFlow<List<Any>> = mutableLabels

    fun getLabelList() {
        scopeNetLife {
            val ret = Get<ClassifyModel>("api/v2/skill/skillLabels").await()
            //游戏标签
            mutableLabels.value = if (categoryType == 1) ret.gameLabels else ret.amusementLabels
        }
    }

    override fun createInitialUiState(): UiState {
        return UiState()
    }

}
