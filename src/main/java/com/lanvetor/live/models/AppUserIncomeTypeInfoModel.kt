/*
 * Holds a user's play and gift income, each split into current and previous day, week and month
 * counts plus an accumulated total, and turns a period key into display text. Callers pass the
 * same IncomeType value string to the Play or Gift getters and to getLastText, so the figures and
 * the label stay in step. Any unrecognised key falls back to the day figures. The zero defaults
 * let decoding succeed when fields are absent.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

@Serializable
data class AppUserIncomeTypeInfoModel(
    var play: Play = Play(),
    var gift: Gift = Gift()
) {
    @Serializable
    data class Play(
        var yesterday: Int = 0,
        var today: Int = 0,
        var lastWeek: Int = 0,
        var thisWeek: Int = 0,
        var lastMonth: Int = 0,
        var thisMonth: Int = 0,
        var accrue: Int = 0
    ) {
        /**
         * Picks the current-period count for the key, for example the WEAK value returns thisWeek,
         * and any other string returns today.
         */
        fun getCoinText(value: String): String {
            return when (value) {
                IncomeType.TODAY.value -> today.toString()
                IncomeType.WEAK.value -> thisWeek.toString()
                IncomeType.MONTH.value -> thisMonth.toString()
                IncomeType.ALL.value -> accrue.toString()
                else -> {
                    today.toString()
                }
            }
        }

        fun getLastCoinText(value: String): String {
            return when (value) {
                IncomeType.TODAY.value -> yesterday.toString()
                IncomeType.WEAK.value -> lastWeek.toString()
                IncomeType.MONTH.value -> lastMonth.toString()
                // An accumulated total has no earlier counterpart field, so the fixed text "0" is
                // returned.
                IncomeType.ALL.value -> "0"
                else -> {
                    yesterday.toString()
                }
            }
        }
    }

    @Serializable
    data class Gift(
        var yesterday: Int = 0,
        var today: Int = 0,
        var lastWeek: Int = 0,
        var thisWeek: Int = 0,
        var lastMonth: Int = 0,
        var thisMonth: Int = 0,
        var accrue: Int = 0
    ) {
        /**
         * Gift income uses the same key-to-field mapping as Play.getCoinText, so both sections
         * follow one selected period.
         */
        fun getGiftText(value: String): String {
            return when (value) {
                IncomeType.TODAY.value -> today.toString()
                IncomeType.WEAK.value -> thisWeek.toString()
                IncomeType.MONTH.value -> thisMonth.toString()
                IncomeType.ALL.value -> accrue.toString()
                else -> {
                    today.toString()
                }
            }
        }

        fun getLastGiftText(value: String): String {
            return when (value) {
                IncomeType.TODAY.value -> yesterday.toString()
                IncomeType.WEAK.value -> lastWeek.toString()
                IncomeType.MONTH.value -> lastMonth.toString()
                IncomeType.ALL.value -> "0"
                else -> {
                    yesterday.toString()
                }
            }
        }
    }

    /**
     * Returns the label shown beside the getLast* figures; for ALL this is the accumulated label,
     * while those figures read "0".
     */
    fun getLastText(value: String): String {
        return when (value) {
            IncomeType.TODAY.value -> "昨日"
            IncomeType.WEAK.value -> "上周"
            IncomeType.MONTH.value -> "上月"
            IncomeType.ALL.value -> "累计"
            else -> {
                "昨日"
            }
        }
    }
}
