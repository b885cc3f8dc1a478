/*
 * Holds the screen state: a load state that starts as Content, and the player list, which stays
 * empty until the request completes.
 */
package com.lanvetor.live.ui.main.msg.page

import androidx.annotation.Keep
import app.effects.LoadState2
import com.lanvetor.live.models.LabelPlayerListModel
import me.ktx.helper.base.vm.IUiState

@Keep
data class MsgListVmUiState(
    var layoutState: LoadState2 = LoadState2.Content,
    var hotPlayerList: List<LabelPlayerListModel> = emptyList()
) : IUiState
