/*
 * Closed set of income periods, each singleton holding its display label in value.
 */
package com.lanvetor.live.models

sealed class IncomeType(val value: String) {
    data object TODAY : IncomeType("今日")
    data object WEAK : IncomeType("本周")
    data object MONTH : IncomeType("本月")
    data object ALL : IncomeType("累计")
}
