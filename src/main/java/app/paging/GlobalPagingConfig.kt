/*
 * Holds paging settings; initialLoadSize defaults to twice the given pageSize, so a pageSize of 15
 * gives 30.
 */
package app.paging

data class GlobalPagingConfig(
    val pageSize: Int = 10,
    val initialLoadSize: Int = pageSize * 2,
    val prefetchDistance: Int = 7,
    val maxSize: Int = Int.MAX_VALUE,
    val enablePlaceholders: Boolean = false
)
