/*
 * Wraps a caller-supplied suspend loader in an anonymous PagingSource and exposes the resulting
 * Pager's flow of PagingData, with keys and items both typed as Any.
 */
package me.ktx.helper.components.paging

import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.flow.Flow
import app.paging.GlobalPagingConfig
import app.paging.toPagingConfig

/**
 * 基础分页数据加载
 *
 * @param pagerConfig 分页加载器配置
 * @param initialKey （第一页时的默认请求key）
 * @param loadData 分页数据请求
 */
fun basePager(
    pagerConfig: GlobalPagingConfig,
    initialKey: Any,
    loadData: suspend PagingSource.LoadParams<Any>.() -> PagingSource.LoadResult<Any, Any>
): Flow<PagingData<Any>> {
    return Pager(
        config = pagerConfig.toPagingConfig(),
        initialKey = initialKey,
        pagingSourceFactory = {
            object : PagingSource<Any, Any>() {
                /**
                 * Every refresh restarts from initialKey and ignores the anchor position in state,
                 * so pull-to-refresh reloads the first page rather than the page being viewed.
                 */
                override fun getRefreshKey(state: PagingState<Any, Any>): Any? {
                    return initialKey
                }

                /**
                 * LoadParams is the receiver of loadData, so the lambda can read key and loadSize
                 * directly.
                 */
                override suspend fun load(params: LoadParams<Any>): LoadResult<Any, Any> {
                    return params.loadData()
                }
            }
        }
    ).flow
}
