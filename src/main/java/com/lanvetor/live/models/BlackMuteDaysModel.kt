/*
 * Reads a serializable config entry whose configValue holds comma-separated parts, and derives a
 * sum and a display text from the first two parts. Each derivation splits configValue again on
 * every call, so it always reflects the current mutable value.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

/**
 * 禁言时长配置接口数据
 */

@Serializable
data class BlackMuteDaysModel(
    var configGroup: String = "",
    var configName: String = "",
    var configValue: String = "",
    var title: String = "",
) {
    /**
     * An empty configValue yields one empty element, so the list is never empty.
     */
    fun getConfigValueList(): List<String> {
        return configValue.split(",")
    }

    fun getConfigValueListAll(): Int {
        var configValue0: String = "0"
        var configValue1: String = "0"
        if (getConfigValueList().isNotEmpty() && getConfigValueList().size > 0) {
            configValue0 = getConfigValueList()[0]
        }
        if (getConfigValueList().isNotEmpty() && getConfigValueList().size > 1) {
            configValue1 = getConfigValueList()[1]
        }

        // Parts that are missing or not numeric count as 0, and parts after the second are
        // ignored: "3,1" gives 4, "3" gives 3.
        return (configValue0.toIntOrNull() ?: 0) + (configValue1.toIntOrNull() ?: 0)
    }

    val configValueListText: String get() {
        var configValue0: String = ""
        var configValue1: String = ""
        if (getConfigValueList().isNotEmpty() && getConfigValueList().size > 0) {
            configValue0 = getConfigValueList()[0]
        }
        if (getConfigValueList().isNotEmpty() && getConfigValueList().size > 1) {
            configValue1 = getConfigValueList()[1]
        }
        // "3,1" gives "买3送1", while a missing second part leaves that slot empty.
        return "买${configValue0}送${configValue1}"
    }
}
