@file:OptIn(ExperimentalMaterialApi::class)

package me.ktx.helper.components.pullrefresh

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.material.pullrefresh.PullRefreshIndicator as MaterialPullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh as materialPullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState as materialPullRefreshState

/**
 * Pull-to-refresh state of the PullRefresh* layouts: Compose Material's pull refresh, held so the
 * layouts and screens need no opt-in to its experimental API.
 */
class ClientStateTracker internal constructor(internal val state: PullRefreshState)

/** A pull past the threshold calls [onRefresh]; the indicator spins while [refreshing]. */
@Composable
fun rememberPullRefreshState(refreshing: Boolean, onRefresh: () -> Unit): ClientStateTracker =
    ClientStateTracker(materialPullRefreshState(refreshing, onRefresh))

fun Modifier.pullRefresh(state: ClientStateTracker): Modifier = materialPullRefresh(state.state)

@Composable
fun PullRefreshIndicator(refreshing: Boolean, state: ClientStateTracker, modifier: Modifier = Modifier) =
    MaterialPullRefreshIndicator(refreshing, state.state, modifier)
