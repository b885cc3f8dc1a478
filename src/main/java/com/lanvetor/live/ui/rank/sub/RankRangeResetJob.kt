/*
 * Sets the gift refreshing flag, calls getGiftList with 1 when range is 4 and 2 otherwise, then
 * clears the flag.
 */
package com.lanvetor.live.ui.rank.sub

import androidx.compose.runtime.MutableState

import com.lanvetor.live.ui.rank.RankVm

private class RankRangeResetJob(
    private val vm: RankVm,
    private val range: Int,
    private val state: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        RankSubFragment.setGiftRefreshing(state, true)
        vm.getGiftList(if (range != 4) 2 else 1)
        RankSubFragment.setGiftRefreshing(state, false)
    }
}
