@file:OptIn(ExperimentalMaterialApi::class)

package me.ktx.helper.components.pullrefresh

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.material.pullrefresh.rememberPullRefreshState as materialPullRefreshState

/**
 * The pull-to-refresh state the PullRefresh* layouts take (Compose Material's): a pull past the
 * threshold calls [onRefresh]; the indicator spins while [refreshing].
 */
@Composable
fun rememberPullRefreshState(refreshing: Boolean, onRefresh: () -> Unit): PullRefreshState =
    materialPullRefreshState(refreshing, onRefresh)
