package com.lanvetor.live.ui.search

import me.ktx.helper.base.vm.IUiEffect

/**
 * @Describe  ui 事件
 */
sealed interface SearchEffect : IUiEffect {
    /**
     * 搜索结果
     * */
    data class SearchResult(val text: String) : SearchEffect
}
