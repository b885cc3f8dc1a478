package com.lanvetor.live.ui.common.page

import androidx.compose.runtime.State
import androidx.paging.compose.LazyPagingItems
import app.effects.isIdleState
import com.lanvetor.live.models.SelectUserSkillModel

internal class RefreshEffect(
    val godPager : LazyPagingItems<SelectUserSkillModel> ,
    val state: State<*>,
) {
    /**
     * Refreshes only when the observed state is idle; in any other state the call does nothing.
     */
    suspend operator fun invoke() {
        if (state.value.isIdleState) {
            godPager.refresh()
        }
    }
}
