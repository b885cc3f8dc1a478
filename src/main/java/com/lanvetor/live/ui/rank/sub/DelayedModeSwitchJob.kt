/*
 * Suspending job that sets the refreshing flag, asks the VM for the char list, waits, then clears
 * the flag.
 */
package com.lanvetor.live.ui.rank.sub

import androidx.compose.runtime.MutableState

import com.lanvetor.live.ui.rank.RankVm

import kotlinx.coroutines.delay

private class DelayedModeSwitchJob(
    private val vm: RankVm,
    private val mode: Int,
    private val state: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        RankSubFragment.setRefreshing(state, true)
        // Mode 3 requests list 1; every other mode, such as 0, requests list 2.
        vm.getCharList(if (mode == 3) 1 else 2)
        // Keeps the flag true for 2000 ms after getCharList returns.
        delay(2000L)
        RankSubFragment.setRefreshing(state, false)
    }
}
