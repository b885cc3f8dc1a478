/*
 * Renders one loaded evaluation from the paged list through the activity's EvaluationItem and
 * passes the view model along.
 */
package com.lanvetor.live.ui.user.skill

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems

import com.lanvetor.live.models.PlayerEvaluationListModel

class EvaluationListItem(
    private val items: LazyPagingItems<PlayerEvaluationListModel.EvaluationVo>,
    private val activity: SkillInfoActivity,
    private val vm: SkillInfoVm,
) {
    @Composable
    fun renderEvaluationItem(itemScope: LazyItemScope, index: Int) {
        // Indexing LazyPagingItems tells the pager which item was reached. It returns null for a
        // placeholder that has not loaded yet, and that placeholder renders nothing.
        val vo = items[index]
        if (vo != null) {
            activity.EvaluationItem(vo, vm)
        }
    }

}
