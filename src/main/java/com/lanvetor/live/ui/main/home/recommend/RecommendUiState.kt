/*
 * Groups the recommend screen's layout load state, hot labels, hot player lists, banner items and
 * index model into one IUiState value.
 */
package com.lanvetor.live.ui.main.home.recommend

import androidx.annotation.Keep
import com.lanvetor.live.models.HotLabelModel
import com.lanvetor.live.models.LabelPlayerListModel
import com.lanvetor.live.models.RecommendGetIndexModel
import com.lanvetor.live.models.event.BannerCommonModel
import app.effects.LoadState2
import me.ktx.helper.base.vm.IUiState

@Keep
data class RecommendUiState(
    var layoutState: LoadState2 = LoadState2.Content,
    var hotLabelList: List<HotLabelModel> = emptyList(),
    var hotPlayList: List<LabelPlayerListModel>? = null,
    var newRecommendList: List<BannerCommonModel> = emptyList(),
    var recommendIndex: RecommendGetIndexModel = RecommendGetIndexModel()
) : IUiState
