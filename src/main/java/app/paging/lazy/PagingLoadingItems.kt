package app.paging.lazy

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.effects.showCenteredLoading

/**
 * [LazyListScope.items] 扩展，合并加载中/错误/无更多状态的占位项，满足首屏与追加场景复用
 *
 * @param pagingData 列表 [LazyPagingItems]
 * @param count 占位重复次数
 * @param loadingContent 加载时的占位内容
 * @param noMoreContent 没有更多时的内容
 * @param errorContent 错误时的占位内容
 */
fun LazyListScope.addListLoadingItems(
    pagingData: LazyPagingItems<*>,
    count:Int = 1,
    loadingContent: @Composable (() -> Unit)? = { showCenteredLoading(modifier = Modifier.fillMaxWidth()) },
    noMoreContent: @Composable (() -> Unit)? = {},
    errorContent: @Composable ((retry: () -> Unit) -> Unit)? = {}
) {
    // The first-load case needs both a refresh in progress and zero items. A refresh over items
    // already shown falls through to the append branch, so pull-to-refresh with existing content
    // gets no placeholder from here.
    if (pagingData.loadState.refresh is LoadState.Loading && pagingData.itemCount == 0) {
        // No key is given, so these rows are keyed by index. The contentType lambda returns the
        // same type for every row.
        items(
            count = count,
            contentType = { "loadingItem_app_fl_loading" },
            itemContent = {
                if(count==1){
                    // With count 1 the row is a fixed 600.dp centered spinner and loadingContent
                    // is ignored. With count 3, loadingContent is drawn three times instead, and a
                    // null loadingContent gives three empty rows.
                    showCenteredLoading(modifier = Modifier.fillMaxWidth().height(600.dp))
                }else{
                    loadingContent?.invoke()
                }
            }
        )
    } else {
        // The append state is read only when the first-load case did not match.
        when (val appendState = pagingData.loadState.append) {
            is LoadState.Loading -> {
                // Here a null loadingContent adds no rows at all, unlike the first-load branch,
                // which still adds count rows.
                if (loadingContent != null) {
                    items(
                        count = count,
                        contentType = { "loadingItem_app_loading" },
                        itemContent = { loadingContent() }
                    )
                }
            }

            is LoadState.Error -> {
                if (errorContent != null) {
                    // A single row with a fixed key; pagingData::retry is handed to the error UI
                    // so it can retry the failed load.
                    item(
                        key = "loadingItem_app_error",
                        contentType = "loadingItem_app_error"
                    ) {
                        errorContent(pagingData::retry)
                    }
                }
            }

            is LoadState.NotLoading -> {
                // The end row needs more than one loaded item: with 0 or 1 items nothing is added.
                // The default noMoreContent is an empty lambda, which still adds an empty row;
                // only null suppresses it.
                if (appendState.endOfPaginationReached && noMoreContent != null&&pagingData.itemCount>1) {
                    item(
                        key = "loadingItem_app_no_more",
                        contentType = "loadingItem_app_error_no_more"
                    ) {
                        noMoreContent()
                    }
                }
            }
        }
    }
}

/**
 * [LazyGridScope.items] 扩展，合并加载中/错误/无更多状态的占位项，满足首屏与追加场景复用
 *
 * @param pagingData 列表 [LazyPagingItems]
 * @param span 加载占位项跨列数（仅 count 为 1 时生效）
 * columns: 错误/无更多项的跨列数，大于 1 时首屏加载居中显示
 * count: 要添加的项目数
 * loadingContent: 添加中的内容显示
 * noMoreContent: 不可加载的当前的内容显示
 * errorContent: 错误显示的内容
 */
fun LazyGridScope.addGridLoadingItems(
    pagingData: LazyPagingItems<*>,
    span: Int = 1,
    columns: Int = 1,
    count:Int = 1,
    loadingContent: @Composable (() -> Unit)? = { showCenteredLoading(modifier = Modifier.fillMaxWidth()) },
    noMoreContent: @Composable (() -> Unit)? = {},
    errorContent: @Composable ((retry: () -> Unit) -> Unit)? = {}
) {
    // The same first-load test as the list version: refresh Loading and itemCount 0.
    if (pagingData.loadState.refresh is LoadState.Loading && pagingData.itemCount == 0) {
        // With count 1 the single row spans span cells, for example span 3 on a 3-column grid
        // fills one whole line. With count above 1 the span lambda is null, so each row takes the
        // default single cell.
        items(
            count = count,
            span = if(count==1){{ GridItemSpan(span) }}else null,
            contentType = { "loadingItem_app_fl_loading" },
            itemContent = {
                if(columns>1&&count==1){
                    // The 600.dp spinner is used only when columns > 1 and count == 1. A
                    // one-column grid, the default, draws loadingContent, which differs from the
                    // list version where count 1 alone is enough.
                    showCenteredLoading(modifier = Modifier.fillMaxWidth().height(600.dp))
                }else{
                    loadingContent?.invoke()
                }
            }
        )
    } else {
        // Append loading rows reuse the same span rule as the first-load rows.
        when (val appendState = pagingData.loadState.append) {
            is LoadState.Loading -> {
                if (loadingContent != null) {
                    items(
                        count = count,
                        span = if(count==1){{ GridItemSpan(span) }}else null,
                        contentType = { "loadingItem_app_loading" },
                        itemContent = {

                            loadingContent()

                        }
                    )
                }
            }

            is LoadState.Error -> {
                if (errorContent != null) {
                    // The error row spans columns cells. Because columns defaults to 1, a
                    // multi-column grid has to pass its column count for this row to fill the
                    // line.
                    item(
                        key = "loadingItem_app_error",
                        span = { GridItemSpan(columns) },
                        contentType = "loadingItem_app_error"
                    ) {
                        errorContent(pagingData::retry)
                    }
                }
            }

            is LoadState.NotLoading -> {
                // Same rule as the list: end of pagination, non-null content and more than one
                // item. The row spans columns cells.
                if (appendState.endOfPaginationReached && noMoreContent != null&&pagingData.itemCount>1) {
                    item(
                        key = "loadingItem_app_no_more",
                        span = { GridItemSpan(columns) },
                        contentType = "loadingItem_app_no_more"
                    ) {
                        noMoreContent()
                    }
                }
            }
        }
    }
}

/**
 * [LazyStaggeredGridScope.items] 扩展，合并加载中/错误/无更多状态的占位项，满足首屏与追加场景复用
 *
 * @param pagingData 列表 [LazyPagingItems]
 * @param span 加载状态跨列策略（默认占满一行）
 * count: 要添加的项目数
 * loadingContent: 添加中的内容显示
 * noMoreContent: 不可加载的当前的内容显示
 * errorContent: 错误显示的内容
 */
fun LazyStaggeredGridScope.addStaggeredGridLoadingItems(
    pagingData: LazyPagingItems<*>,
    span: StaggeredGridItemSpan? = StaggeredGridItemSpan.FullLine,
    count: Int = 1,
    loadingContent: @Composable (() -> Unit)? = { showCenteredLoading(modifier = Modifier.fillMaxWidth()) },
    noMoreContent: @Composable (() -> Unit)? = {},
    errorContent: @Composable ((retry: () -> Unit) -> Unit)? = {}
) {
    // The first-load test matches the list and grid versions.
    if (pagingData.loadState.refresh is LoadState.Loading && pagingData.itemCount == 0) {
        items(
            count = count,
            contentType = { "loadingItem_app_fl_loading" },
            span = if(count==1 && span != null){
                {index->span}
            }else null,
            itemContent = {
                if(span == StaggeredGridItemSpan.FullLine&&count==1){
                    // The big spinner is shown only when span is FullLine and count is 1, which
                    // the defaults satisfy. Any other span, or count above 1, falls back to
                    // loadingContent.
                    showCenteredLoading(modifier = Modifier.fillMaxWidth().height(600.dp))
                }else{
                    loadingContent?.invoke()
                }
            }
        )
    } else {

        // For append loading, the span lambda ignores the index and returns the given span, but
        // only when count is 1 and span is non-null; otherwise the grid's default lane span is
        // used.
        when (val appendState = pagingData.loadState.append) {
            is LoadState.Loading -> {
                if (loadingContent != null) {
                    items(
                        count = count,
                        contentType = { "loadingItem_app_loading" },
                        span = if(count==1 && span != null){
                            {index->span}
                        }else null,
                        itemContent = { loadingContent() }
                    )
                }
            }

            is LoadState.Error -> {
                if (errorContent != null) {
                    // The error row is always FullLine, whatever span was passed.
                    item(
                        key = "loadingItem_app_error",
                        contentType = "loadingItem_app_error",
                        span = StaggeredGridItemSpan.FullLine
                    ) {
                        errorContent(pagingData::retry)
                    }
                }
            }

            is LoadState.NotLoading -> {
                // The end row follows the same item-count rule and is also always FullLine.
                if (appendState.endOfPaginationReached && noMoreContent != null&&pagingData.itemCount>1) {
                    item(
                        key = "loadingItem_app_no_more",
                        contentType = "loadingItem_app_no_more",
                        span = StaggeredGridItemSpan.FullLine
                    ) {
                        noMoreContent()
                    }
                }
            }
        }
    }
}

/*
 * The call forms the screens use for addListLoadingItems.
 */
fun LazyListScope.pagingLoadingItems(
    pagingData: LazyPagingItems<*>,
    count: Int = 1,
    loadingContent: @Composable (() -> Unit)? = { showCenteredLoading(modifier = Modifier.fillMaxWidth()) },
    noMoreContent: @Composable (() -> Unit)? = {},
    errorContent: @Composable ((retry: () -> Unit) -> Unit)? = {}
) = addListLoadingItems(pagingData, count, loadingContent, noMoreContent, errorContent)

/**
 * Same signature and defaults as addListLoadingItems, with the arguments passed through
 * positionally.
 */
fun LazyListScope.loadingItems(
    pagingData: LazyPagingItems<*>,
    count: Int = 1,
    loadingContent: @Composable (() -> Unit)? = { showCenteredLoading(modifier = Modifier.fillMaxWidth()) },
    noMoreContent: @Composable (() -> Unit)? = {},
    errorContent: @Composable ((retry: () -> Unit) -> Unit)? = {}
) = addListLoadingItems(pagingData, count, loadingContent, noMoreContent, errorContent)

/**
 * Another pass-through to addListLoadingItems, with identical behaviour.
 */
fun LazyListScope.appendLoadingItems(
    pagingData: LazyPagingItems<*>,
    count: Int = 1,
    loadingContent: @Composable (() -> Unit)? = { showCenteredLoading(modifier = Modifier.fillMaxWidth()) },
    noMoreContent: @Composable (() -> Unit)? = {},
    errorContent: @Composable ((retry: () -> Unit) -> Unit)? = {}
) = addListLoadingItems(pagingData, count, loadingContent, noMoreContent, errorContent)

/**
 * Pass-through to addListLoadingItems with the same defaults.
 */
fun LazyListScope.addLoadingItems(
    pagingData: LazyPagingItems<*>,
    count: Int = 1,
    loadingContent: @Composable (() -> Unit)? = { showCenteredLoading(modifier = Modifier.fillMaxWidth()) },
    noMoreContent: @Composable (() -> Unit)? = {},
    errorContent: @Composable ((retry: () -> Unit) -> Unit)? = {}
) = addListLoadingItems(pagingData, count, loadingContent, noMoreContent, errorContent)

/**
 * Pass-through to addListLoadingItems; this one too adds no logic of its own.
 */
fun LazyListScope.placeholderItems(
    pagingData: LazyPagingItems<*>,
    count: Int = 1,
    loadingContent: @Composable (() -> Unit)? = { showCenteredLoading(modifier = Modifier.fillMaxWidth()) },
    noMoreContent: @Composable (() -> Unit)? = {},
    errorContent: @Composable ((retry: () -> Unit) -> Unit)? = {}
) = addListLoadingItems(pagingData, count, loadingContent, noMoreContent, errorContent)
