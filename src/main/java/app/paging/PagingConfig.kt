/*
 * Converts GlobalPagingConfig into the Paging library's PagingConfig by copying each field by
 * name, so the library's own checks on these values run inside this call.
 */
package app.paging

import androidx.paging.PagingConfig

//拓展方法
fun GlobalPagingConfig.toPagingConfig(): PagingConfig {
    return PagingConfig(
        pageSize = pageSize,
        prefetchDistance = prefetchDistance,
        enablePlaceholders = enablePlaceholders,
        initialLoadSize = initialLoadSize,
        maxSize = maxSize
    )
}
