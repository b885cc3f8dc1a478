/*
 * Loads skill labels from one endpoint and flattens them into a single list for display, putting a
 * HotTitleLabel header before each of four groups. Observers read the result through labels, which
 * starts empty and changes only when getLabelListByFirstType finishes a request.
 */
package com.lanvetor.live.ui.classification

import com.drake.net.utils.scopeNetLife
import com.drake.net.Get
import com.lanvetor.live.models.ClassifyModel
import com.lanvetor.live.models.HotTitleLabel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import me.ktx.helper.base.vm.BaseViewModel
import me.ktx.helper.base.vm.IUiEffect
import me.ktx.helper.base.vm.UiState

class ClassificationVm : BaseViewModel<UiState, IUiEffect>() {

    /**
     * Typed as List<Any> because headers and label items share one list, so consumers must tell
     * them apart by type.
     */
    private val mutableLabels: MutableStateFlow<List<Any>> = MutableStateFlow(listOf())
    val labels: StateFlow<List<Any>> = mutableLabels

    override fun createInitialUiState(): UiState {
        return UiState()
    }

    fun getLabelListByFirstType() {
        scopeNetLife {
            val data = Get<ClassifyModel>("api/v2/skill/skillLabels")
                .await()
            // 列表集合
            val labelList = mutableListOf<Any>()
            labelList.add(HotTitleLabel("热门"))
            labelList.addAll(
                data.hotLabels.map { it.copy(classifyItemType = "热门") }
            )
            labelList.add(HotTitleLabel("游戏"))
            labelList.addAll(
                data.gameLabels.map { it.copy(classifyItemType = "游戏") }
            )
            labelList.add(HotTitleLabel("娱乐"))
            labelList.addAll(
                data.amusementLabels.map { it.copy(classifyItemType = "娱乐") }
            )
            labelList.add(HotTitleLabel("聊天室"))
            labelList.addAll(
                data.roomLabels.map { it.copy(classifyItemType = "聊天室") }
            )
            // Published only after all four groups are appended, so collectors never see a partial
            // list; if the request throws, the previous value stays.
            mutableLabels.value = labelList
        }
    }

}
