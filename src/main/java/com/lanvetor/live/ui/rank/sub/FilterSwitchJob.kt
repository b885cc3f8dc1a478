/*
 * Sets the refreshing flag, calls getCharList with 1 when filter is 3 and 2 otherwise, then clears
 * the flag with no delay.
 */
package com.lanvetor.live.ui.rank.sub

import androidx.compose.runtime.MutableState

import com.lanvetor.live.ui.rank.RankVm

private class FilterSwitchJob(
    private val vm: RankVm,
    private val filter: Int,
    private val state: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        RankSubFragment.setRefreshing(state, true)
        vm.getCharList(if (filter != 3) 2 else 1)
        RankSubFragment.setRefreshing(state, false)
    }
}
