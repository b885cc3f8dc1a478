/*
 * Holds three registration tag categories (interest, style and age), each as an observable option
 * list plus a selected tag.
 */
package com.lanvetor.live.ui.common.reg

import androidx.lifecycle.MutableLiveData
import com.lanvetor.live.models.SelectTagModel
import me.ktx.helper.base.vm.BaseViewModel
import me.ktx.helper.base.vm.IUiEffect
import me.ktx.helper.base.vm.UiState

class RegTagVm: BaseViewModel<UiState, IUiEffect>()  {
    /**
     * Each list starts empty, and each selection starts as a default SelectTagModel until other
     * code sets it.
     */
    val interestTags = MutableLiveData<List<SelectTagModel>>(emptyList())
    val selectedInterest = MutableLiveData<SelectTagModel>(SelectTagModel())
    val styleTags = MutableLiveData<List<SelectTagModel>>(emptyList())
    val selectedStyle = MutableLiveData<SelectTagModel>(SelectTagModel())
    val ageTags = MutableLiveData<List<SelectTagModel>>(emptyList())
    val selectedAge = MutableLiveData<SelectTagModel>(SelectTagModel())


    override fun createInitialUiState(): UiState {
        return UiState()
    }
}
