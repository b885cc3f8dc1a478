/*
 * Serializable paged result holding a total row count and one page of rows.
 */
package com.lanvetor.live.models.base

import kotlinx.serialization.Serializable

@Serializable
class BaseList<T>(
    var total: Int = 0,
    var rows: List<T> = emptyList()
) {
    // 判断是否还有下一页
    fun hasNextPage(currentPage: Int, itemsPerPage: Int): Boolean {
        // Page 2 of size 10 with total 25: 20 < 25, so true.
        return currentPage * itemsPerPage < total
    }
}
