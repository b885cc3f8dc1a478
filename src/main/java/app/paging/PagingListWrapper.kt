/*
 * Pairs a list of unchecked element type with a more-data flag.
 */
package app.paging

data class PagingListWrapper(
    /**
     * 列表
     */
    var list: List<*>,
    /**
     * 是否还有更多
     */
    var hasMore: Boolean
)
