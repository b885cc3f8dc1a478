package com.lanvetor.live.ui.main.home.activity

import androidx.annotation.Keep
import com.lanvetor.live.models.ActivityListModel
import app.effects.LoadState2
import me.ktx.helper.base.vm.IUiState

// 📦 定义页面状态 (UiState)
@Keep
data class ActivityUiState(
    /**
     * 页面的全局加载/错误状态。
     */
    var layoutState: LoadState2 = LoadState2.Content,

    /**
     * 业务数据列表。
     */
    var data: List<ActivityListModel.AllActivityInfo> = listOf(),
) : IUiState
