/*
 * Sets the wealth refreshing flag, calls getWealthList with 1 when mode is 0 and 2 for any other
 * mode, then clears the flag.
 */
package com.lanvetor.live.ui.rank.sub

import androidx.compose.runtime.MutableState

import com.lanvetor.live.ui.rank.RankVm

internal class ModeSwitchJob(
    private val vm: RankVm,
    private val mode: Int,
    private val state: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        RankSubFragment.setWealthRefreshing(state, true)
        vm.getWealthList(if (mode != 0) 2 else 1)
        RankSubFragment.setWealthRefreshing(state, false)
    }
}
