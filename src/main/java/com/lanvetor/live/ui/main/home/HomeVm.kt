/*
 * The home view model holds no logic of its own: it starts from a default UiState and adds no
 * effects.
 */
package com.lanvetor.live.ui.main.home

import me.ktx.helper.base.vm.BaseViewModel
import me.ktx.helper.base.vm.IUiEffect

class HomeVm : BaseViewModel<me.ktx.helper.base.vm.UiState, IUiEffect>() {
    override fun createInitialUiState(): me.ktx.helper.base.vm.UiState = me.ktx.helper.base.vm.UiState()
}
