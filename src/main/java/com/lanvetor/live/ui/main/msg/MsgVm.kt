/*
 * View model that adds nothing to BaseViewModel beyond starting from a default UiState.
 */
package com.lanvetor.live.ui.main.msg

import me.ktx.helper.base.vm.BaseViewModel
import me.ktx.helper.base.vm.IUiEffect
import me.ktx.helper.base.vm.UiState

class MsgVm : BaseViewModel<UiState, IUiEffect>() {
    override fun createInitialUiState(): UiState {
        return UiState()
    }
}
