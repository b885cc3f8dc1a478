/*
 * Reloads the wealth rank list as a suspending coroutine body, passing the shared state to
 * RankSubFragment.setRefreshing before and after the load.
 */
package com.lanvetor.live.ui.rank.sub

import androidx.compose.runtime.MutableState
import com.lanvetor.live.ui.rank.RankVm
import kotlinx.coroutines.CoroutineScope

class RefreshRequest(
    private val vm: RankVm,
    private val type: Int,
    private val state: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    // Marks the list as refreshing while the rank is reloaded
    override suspend operator fun invoke(scope: CoroutineScope) {
        RankSubFragment.setRefreshing(state, true)
        // Type 0 requests list 1; any other type, such as 1 or 5, requests list 2.
        vm.getWealthList(if (type == 0) 1 else 2)
        // If getWealthList throws, this line is skipped and the flag stays true.
        RankSubFragment.setRefreshing(state, false)
    }
}
