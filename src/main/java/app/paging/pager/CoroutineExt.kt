/*
 * Builds paged data flows from a page-number loader. createPager passes basePager a start key of 1
 * and turns each loaded PagingListWrapper into a Paging load result. cachedPagingFlow also caches
 * that flow in the view model's scope. The remaining functions are alternate entry points that
 * delegate to one of these two.
 */
package app.paging.pager

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import app.paging.GlobalPagingConfig
import app.paging.PagingListWrapper
import kotlinx.coroutines.flow.Flow
import me.ktx.helper.components.paging.basePager

fun ViewModel.cachedPagingFlow(
    pagerConfig: GlobalPagingConfig,
    loadData: suspend (page: Int) -> PagingListWrapper
): Flow<PagingData<Any>> {
    // cachedIn keeps the loaded pages in viewModelScope, so a new collector reuses them instead of
    // starting again from page 1.
    return createPager(pagerConfig, loadData).cachedIn(viewModelScope)
}


fun createPager(
    pagerConfig: GlobalPagingConfig,
    loadData: suspend (page: Int) -> PagingListWrapper
): Flow<PagingData<Any>> {
    return basePager(pagerConfig, initialKey = 1) {
        // A missing or non-Int key falls back to page 1, the same as the initial key.
        val page = key as? Int ?: 1
        try {
            val response = loadData(page)
            val data = response.list.filterNotNull()
            // Paging stops on an empty page even when hasMore is true; for example, an empty list
            // with hasMore true gives a null nextKey.
            val hasNext = data.isNotEmpty() && response.hasMore
            // Page 1 gets a null prevKey so nothing is loaded before it, while page 3 gets prevKey
            // 2 and, if hasNext, nextKey 4.
            PagingSource.LoadResult.Page(
                data = data,
                prevKey = if ((page - 1) <= 0) null else (page - 1),
                nextKey = if (hasNext) (page + 1) else null
            )
        } catch (ex: Exception) {
            // A failing loader is reported as an Error result, which Paging can show and retry,
            // rather than being rethrown.
            PagingSource.LoadResult.Error(ex)
        }
    }
}

/*
 * The call forms the screens use for cachedPagingFlow / createPager.
 */
fun createPagingFlow(
    viewModel: ViewModel,
    config: GlobalPagingConfig,
    loadData: suspend (page: Int) -> PagingListWrapper
): Flow<PagingData<Any>> = viewModel.cachedPagingFlow(config, loadData)

fun pager(
    viewModel: ViewModel,
    config: GlobalPagingConfig,
    loadData: suspend (page: Int) -> PagingListWrapper
): Flow<PagingData<Any>> = viewModel.cachedPagingFlow(config, loadData)

fun pagingFlow(
    config: GlobalPagingConfig,
    loadData: suspend (page: Int) -> PagingListWrapper
): Flow<PagingData<Any>> = createPager(config, loadData)

fun getPagingData(
    config: GlobalPagingConfig,
    loadData: suspend (page: Int) -> PagingListWrapper
): Flow<PagingData<Any>> = createPager(config, loadData)
