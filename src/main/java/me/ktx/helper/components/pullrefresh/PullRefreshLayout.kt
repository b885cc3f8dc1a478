/*
 * Composables that pair the pull-refresh gesture modifier and PullRefreshIndicator with either
 * paging content or a state switcher. In the paging variants, PagingContent shows error and empty
 * states, and isError picks the Box-based composables for those states. In the Box-based layouts,
 * pullRefresh(state) is applied before the caller's modifier. The indicator is placed after the
 * content so it draws on top at top center. The caller supplies the refreshing flag, except in
 * PullRefreshStateLayout, which takes it from layoutState.
 */
package me.ktx.helper.components.pullrefresh

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import app.paging.lazy.PagingContent
import app.effects.LoadState2
import app.effects.isRefreshingState
import app.effects.showEmptyState
import app.effects.showEmptyStateBox
import app.effects.showStateSwitcher
import app.effects.showSystemErrorState
import app.effects.showSystemErrorStateBox

//=============================================PullRefreshLayout Paging==========================================================

@Composable
fun PullRefreshPagingBox(
    modifier: Modifier = Modifier,
    pagingData: LazyPagingItems<Any>,
    state: ClientStateTracker,
    enablePullRefresh: Boolean,
    isError: Boolean = false,
    content: @Composable () -> Unit
) {
    // Because pullRefresh(state) is the outermost modifier, the gesture is attached outside any
    // size or padding the caller adds.
    Box(
        modifier = Modifier
            .pullRefresh(state)
            .then(modifier),
        contentAlignment = Alignment.TopStart
    ) {
        // isError only selects which error and empty composables are used; the normal content is
        // the same either way.
        PagingContent(
            pagingData = pagingData,
            errorContent = {
                if (isError) showSystemErrorStateBox(it) else showSystemErrorState(it)
            },
            emptyContent = { if (isError) showEmptyStateBox(it) else showEmptyState(it) }
        ) {
            content()
        }
        // The refreshing flag is enablePullRefresh as passed in, not derived from the paging load
        // state, so the caller must clear it when loading ends.
        PullRefreshIndicator(
            refreshing = enablePullRefresh,
            state = state,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}

@Composable
fun PullRefreshPagingContent(
    modifier: Modifier = Modifier,
    pagingData: LazyPagingItems<Any>,
    isError: Boolean = false,
    content: @Composable () -> Unit,
) {
    // Uses the same error and empty mapping as PullRefreshPagingBox but adds no pull gesture or
    // indicator.
    PagingContent(
        pagingData = pagingData,
        errorContent = { if (isError) showSystemErrorStateBox(it) else showSystemErrorState(it) },
        emptyContent = { if (isError) showEmptyStateBox(it) else showEmptyState(it) }
    ) {
        content()
    }
}

//=============================================================================================================

@Composable
fun PullRefreshStateContent(
    modifier: Modifier = Modifier,
    state: ClientStateTracker,
    enablePullRefresh: Boolean,
    content: @Composable () -> Unit,
) {
    // Same gesture-and-indicator wrapper as PullRefreshPagingBox, without any paging state
    // handling.
    Box(
        modifier = Modifier
            .pullRefresh(state)
            .then(modifier),
        contentAlignment = Alignment.TopStart
    ) {
        content()
        PullRefreshIndicator(
            refreshing = enablePullRefresh,
            state = state,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}

/**
 * showStateSwitcher owns the loading, error and empty states, and onRetryRefresh is forwarded to it as onRetry.
 */
@Composable
fun PullRefreshStateLayout(
    modifier: Modifier = Modifier,
    state: ClientStateTracker,
    layoutState: LoadState2,
    onRetryRefresh: (() -> Unit)? = null,
    content: @Composable () -> Unit
) {
    // The pull-refresh modifier goes to showStateSwitcher instead of a Box; the content lambda
    // must run in a box scope for the indicator's align call to compile.
    showStateSwitcher(
        modifier = Modifier
            .pullRefresh(state)
            .then(modifier),
        state = layoutState,
        onRetry = onRetryRefresh,
    ) {
        content()
        // The refreshing flag follows layoutState.isRefreshingState rather than a separate argument.
        PullRefreshIndicator(
            refreshing = layoutState.isRefreshingState,
            state = state,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}
